/*
 * A Spring-managed AbstractEOTDao for EOTEntity whose save, update and delete pass straight to the
 * superclass implementations. Its session factory comes from the bean named sessionFactory.
 */
package com.meldavan.platform.server.dao;

import com.meldavan.platform.base.EOTEntity;

import java.io.Serializable;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class MybatisConfigDao extends AbstractEOTDao {
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory2;

	/**
	 * Stores the factory only in this class's own field; the superclass setter is not called.
	 */
	@Override
	public void setSessionFactory(SessionFactory sessionFactory) {
		sessionFactory2 = sessionFactory;
	}

	/**
	 * Delegates unchanged to the superclass.
	 */
	@Override
	protected Session getCurrentSession() {
		return super.getCurrentSession();
	}

	@Override
	public Logger getLog() {
		return null;
	}

	@Override
	public Class getEntityClass() {
		return null;
	}

	@Override
	public EOTEntity get(Class<EOTEntity> c, Serializable id) {
		return null;
	}

	/**
	 * Writes go through saveImp, updateImp and deleteImp without extra checks.
	 */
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
