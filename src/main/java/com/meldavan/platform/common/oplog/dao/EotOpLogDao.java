/*
 * Hibernate DAO for EotOpLog. Every operation asks the SessionFactory for the current session, so
 * calls must run where a session is bound to the current context, usually inside a transaction;
 * without one, getCurrentSession throws. Each method logs at debug level. On a RuntimeException it
 * logs at error level and rethrows the same exception, so callers see Hibernate's failure
 * unchanged.
 */
package com.meldavan.platform.common.oplog.dao;

import com.meldavan.platform.common.oplog.domain.EotOpLog;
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
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * A data access object (DAO) providing persistence and search support for
 * EotOpLog entities.
 * 
 * @see com.meldavan.platform.common.oplog.domain.EotOpLog
 */

@Component("eotOpLogDao")
public class EotOpLogDao extends AbstractEOTDao {
	private static final Logger logger = LoggerFactory
			.getLogger(EotOpLogDao.class);

	/**
	 * Spring injects this straight into the field by bean name; the setter below lets code outside
	 * Spring supply one.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	protected Session getCurrentSession() {
		return this.sessionFactory.getCurrentSession();
	}
	protected void initDao() {
		// do nothing
	}
	public void save(EotOpLog transientInstance) {
		logger.debug("saving com.meldavan.platform.common.oplog.domain.EotOpLog instance");
		try {
			// Makes the transient instance persistent and gives it an identifier from the
			// generator declared on the entity.
			getCurrentSession().save(transientInstance);
			logger.debug("save successful");
		} catch (RuntimeException re) {
			logger.error("save failed", re);
			throw re;
		}
	}

	public void delete(EotOpLog persistentInstance) {
		logger.debug("deleting com.meldavan.platform.common.oplog.domain.EotOpLog instance");
		try {
			getCurrentSession().delete(persistentInstance);
			logger.debug("delete successful");
		} catch (RuntimeException re) {
			logger.error("delete faile", re);
			throw re;
		}
	}

	public EotOpLog findById(java.lang.Long id) {
		logger.debug("getting com.meldavan.platform.common.oplog.domain.EotOpLog instance with id: "
				+ id);
		try {
			EotOpLog instance = (EotOpLog) getCurrentSession().get(EotOpLog.class.getName(),
					id);
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(EotOpLog instance) {
		logger.debug("finding com.meldavan.platform.common.oplog.domain.EotOpLog instance by example");
		try {
			// Example.create matches only the instance's non-null, non-identifier properties, so
			// an instance with only opname set returns every log with that opname.
			List results = getCurrentSession()
					.createCriteria(EotOpLog.class.getName())
					.add(Example.create(instance)).list();
			logger.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			logger.error("find by example failed", re);
			throw re;
		}
	}

	public List findByProperty(String propertyName, EotOpLog value) {
		logger.debug("finding com.meldavan.platform.common.oplog.domain.EotOpLog instance with property: "
				+ propertyName + ", value: " + value);
		try {
			// The property name goes into the query text, so it must name a mapped EotOpLog
			// property; the value is bound as positional parameter 0.
			String queryString = "from com.meldavan.platform.common.oplog.domain.EotOpLog as model where model."
					+ propertyName + "= ?";
			Query queryeotOpLog = getCurrentSession()
					.createQuery(queryString);
			queryeotOpLog.setParameter(0, value);
			return queryeotOpLog.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(EotOpLog opcode) {
		return findByProperty("", opcode);
	}

	public List findAll() {
		logger.debug("finding all com.meldavan.platform.common.oplog.domain.EotOpLog instances");
		try {
			String queryString = "from com.meldavan.platform.common.oplog.domain.EotOpLog";
			Query queryeotOpLog = getCurrentSession()
					.createQuery(queryString);
			return queryeotOpLog.list();
		} catch (RuntimeException re) {
			logger.error("find all failed", re);
			throw re;
		}
	}

	public EotOpLog merge(EotOpLog detachedInstance) {
		logger.debug("merging com.meldavan.platform.common.oplog.domain.EotOpLog instance");
		try {
			// merge copies the detached state onto the session's managed instance and returns that
			// one; the argument itself stays detached.
			EotOpLog result = (EotOpLog) getCurrentSession().merge(
					detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(EotOpLog instance) {
		logger.debug("attaching dirty com.meldavan.platform.common.oplog.domain.EotOpLog instance");
		try {
			// saveOrUpdate inserts a transient instance and schedules an update for a detached
			// one.
			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(EotOpLog instance) {
		logger.debug("attaching clean com.meldavan.platform.common.oplog.domain.EotOpLog instance");
		try {
			// Reattaches an unmodified detached instance with LockOptions.NONE, so no version
			// check or database lock is taken.
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(
					instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	public static EotOpLogDao getFromApplicationContext(
			ApplicationContext ctx) {
		// Looks the bean up under the same name given in the @Component annotation.
		return (EotOpLogDao) ctx.getBean("eotOpLogDao");
	}

	/**
	 * Reports EotOpLog as the entity class this DAO manages.
	 */
	public Class getEntityClass() {
		return EotOpLog.class;
	}

	public Logger getLog() {
		return logger;
	}
}
