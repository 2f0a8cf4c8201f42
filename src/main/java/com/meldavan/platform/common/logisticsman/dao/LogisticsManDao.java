/*
 * Hibernate data access for LogisticsMan entities, registered as the "logisticsManDao" bean. Every
 * operation uses the session bound to the current context by the injected SessionFactory and logs
 * its step at debug level. On a RuntimeException it logs an error and rethrows it unchanged, so
 * the caller's transaction handling still sees it. The entity class and logger reach the base
 * class through getEntityClass and getLog.
 */
package com.meldavan.platform.common.logisticsman.dao;

import com.meldavan.platform.common.logisticsman.domain.LogisticsMan;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import java.util.List;

import org.hibernate.LockOptions;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Example;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component("logisticsManDao")
public class LogisticsManDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory
			.getLogger(LogisticsManDao.class);

	/**
	 * Field injection fills this; the setter lets code outside the container supply one.
	 */
	@Autowired
	private SessionFactory sessionFactory;

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**
	 * getCurrentSession needs a session already bound to the current context, usually by a
	 * surrounding transaction; no session is opened here.
	 */
	protected Session getCurrentSession() {
		return sessionFactory.getCurrentSession();
	}

	protected void initDao() {
		// do nothing
	}

	/**
	 * Makes a transient instance persistent; the write itself may wait until the session flushes.
	 */
	public void save(LogisticsMan transientInstance) {
		log.debug("saving com.meldavan.platform.common.logisticsman.domain.LogisticsMan instance");
		try {
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(LogisticsMan persistentInstance) {
		log.debug("deleting com.meldavan.platform.common.logisticsman.domain.LogisticsMan instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	public LogisticsMan findById(java.lang.Long id) {
		log.debug("getting com.meldavan.platform.common.logisticsman.domain.LogisticsMan instance with id: "
				+ id);
		try {
			LogisticsMan instance = (LogisticsMan) getCurrentSession().get("",
					id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(LogisticsMan instance) {
		log.debug("finding com.meldavan.platform.common.logisticsman.domain.LogisticsMan instance by example");
		try {
			List results = getCurrentSession().createCriteria("")
					.add(Example.create(instance)).list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * The property name goes into the query text as given, so it must be a mapped property of the
	 * entity; only the value is bound, as positional parameter 0.
	 */
	public List findByProperty(String propertyName, LogisticsMan value) {
		log.debug("finding com.meldavan.platform.common.logisticsman.domain.LogisticsMan instance with property: "
				+ propertyName + ", value: " + value);
		try {
			String queryString = "from com.meldavan.platform.common.logisticsman.domain.LogisticsMan as model where model."
					+ propertyName + "= ?";
			Query querylogisticsMan = getCurrentSession().createQuery(
					queryString);
			querylogisticsMan.setParameter(0, value);
			return querylogisticsMan.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(LogisticsMan opcode) {
		return findByProperty("", opcode);
	}

	/**
	 * Loads every row with no paging or ordering, so the list grows with the table.
	 */
	public List findAll() {
		log.debug("finding all com.meldavan.platform.common.logisticsman.domain.LogisticsMan instances");
		try {
			String queryString = "from com.meldavan.platform.common.logisticsman.domain.LogisticsMan";
			Query querylogisticsMan = getCurrentSession().createQuery(
					queryString);
			return querylogisticsMan.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Returns the managed copy holding the merged state; the argument stays detached, so callers
	 * should keep using the result.
	 */
	public LogisticsMan merge(LogisticsMan detachedInstance) {
		log.debug("merging com.meldavan.platform.common.logisticsman.domain.LogisticsMan instance");
		try {
			LogisticsMan result = (LogisticsMan) getCurrentSession().merge(
					detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts or updates depending on whether the instance is seen as new, and
	 * attaches it to the session.
	 */
	public void attachDirty(LogisticsMan instance) {
		log.debug("attaching dirty com.meldavan.platform.common.logisticsman.domain.LogisticsMan instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Lock mode NONE reattaches an unmodified detached instance without a version check or a
	 * database lock.
	 */
	public void attachClean(LogisticsMan instance) {
		log.debug("attaching clean com.meldavan.platform.common.logisticsman.domain.LogisticsMan instance");
		try {
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(
					instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public static LogisticsManDao getFromApplicationContext(
			ApplicationContext ctx) {
		return (LogisticsManDao) ctx.getBean("logisticsManDao");
	}

	public Class getEntityClass() {
		return LogisticsMan.class;
	}

	public Logger getLog() {
		return log;
	}
}
