/*
 * Hibernate DAO bean "eOTJasperUtilDao", which is injected into the jasper service. Saves go
 * through the inherited saveImp, while updates and deletes call the current session directly. get
 * and getEntityClass return null, so id lookups through this DAO find nothing.
 */
package com.meldavan.platform.common.jasper.dao;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.server.dao.SystemDao;

import java.io.Serializable;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("eOTJasperUtilDao")
public class EOTJasperUtilDao extends AbstractEOTDao {
	private static final Logger logger = LoggerFactory.getLogger(SystemDao.class);
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;
	public EOTJasperUtilDao () {
		super();
	}
	@Override
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}
	@Override
	protected Session getCurrentSession() {
		return super.getCurrentSession();
	}
	@Override
	public Logger getLog() {
		return logger;
	}
	@Override
	public Class getEntityClass() {
		return null;
	}
	/**
	 * Returns null for every class and id, without querying the session.
	 */
	@Override
	public EOTEntity get(Class<EOTEntity> entityClass, Serializable id) {
		return null;
	}
	/**
	 * Saving uses the base class's saveImp, whereas update and delete below bypass it and use the
	 * session directly.
	 */
	@Override
	public void save(EOTEntity entity) {
		saveImp(entity);
	}
	@Override
	public void update(EOTEntity entity) {
		getCurrentSession().update(entity);
	}
	@Override
	public void delete(EOTEntity o) {
		getCurrentSession().delete(o);
	}
}
