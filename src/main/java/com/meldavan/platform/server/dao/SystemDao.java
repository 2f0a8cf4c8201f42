/*
 * Spring-managed DAO that hands save, update and delete straight to the inherited saveImp,
 * updateImp and deleteImp helpers. getEntityClass and get return null for any input, so this class
 * serves writes on any EOTEntity.
 */
package com.meldavan.platform.server.dao;

import com.meldavan.platform.base.EOTEntity;

import java.io.Serializable;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * <p>
 * Title: 底层数据操作类
 * </p>
 * <p>
 * Description:与操作层进行交互
 * </p>
 */
@Component
public class SystemDao extends AbstractEOTDao {
	private static final Logger systemDaoLogger = LoggerFactory.getLogger(SystemDao.class);
	
	/**
	 * Injected with the Spring bean named sessionFactory; the overriding setter below stores into
	 * this same field instead of calling the parent setter.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;

	@Override
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	@Override
	protected Session getCurrentSession() {
		return super.getCurrentSession();
	}
	@Override
	public Logger getLog()
	{
		return systemDaoLogger;
	}

	@Override
	public Class getEntityClass() {
		return null;
	}

	/**
	 * Returns null whatever class and id are passed.
	 */
	@Override
	public EOTEntity get(Class<EOTEntity> c, Serializable id) {
		return null;
	}

	@Override
	public void save(EOTEntity entity) {
		saveImp(entity);
	}

	@Override
	public void update(EOTEntity entity) {
		updateImp(entity);
	}

	@Override
	public void delete(EOTEntity o) {
		deleteImp(o);
	}

	
}
