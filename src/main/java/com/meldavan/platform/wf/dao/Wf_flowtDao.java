/*
 * Spring-managed Hibernate DAO registered under the bean name wf_flowDao and built on
 * AbstractEOTDao, with the sessionFactory bean injected into its field. It binds no entity class,
 * since getEntityClass returns null, and adds no queries of its own.
 */
package com.meldavan.platform.wf.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component("wf_flowDao")
public class Wf_flowtDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory
			.getLogger(Wf_flowtDao.class);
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
	public Class getEntityClass() {
		return null;
	}

	@Override
	public Logger getLog() {
		return log;
	}

	protected void initDao() {

	}

	/**
	 * Looks the DAO up by its bean name; the cast throws ClassCastException if some other type is
	 * registered as wf_flowDao.
	 */
	public static Wf_flowtDao getFromApplicationContext(ApplicationContext ctx) {
		return (Wf_flowtDao) ctx.getBean("wf_flowDao");
	}
}
