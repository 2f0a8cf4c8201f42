/*
 * Gives Hibernate persistence for LogisticsRecord entities: saving, deleting, lookups, queries,
 * merging and reattaching. Every operation goes through getCurrentSession, which takes the session
 * bound to the current context from the injected SessionFactory, so callers must run where such a
 * session exists, typically inside a transaction. Each method logs at debug level first. On a
 * RuntimeException it logs at error level and rethrows the same exception unchanged, so callers
 * see the Hibernate failure itself. The class is registered as the Spring bean logisticsRecordDao,
 * the same name getFromApplicationContext looks up.
 */
package com.meldavan.platform.common.logisticsrecord.dao;

import com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord;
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

@Component("logisticsRecordDao")
public class LogisticsRecordDao extends AbstractEOTDao{
	private static final Logger log = LoggerFactory.getLogger(LogisticsRecordDao.class);
	/**
	 * Filled by Spring field injection; the setter below lets code that builds the DAO by hand
	 * supply the factory instead.
	 */
	@Autowired
	private SessionFactory sessionFactory;
	
	public void setSessionFactory(SessionFactory sessionFactory){
		this.sessionFactory = sessionFactory;
	}

	/**
	 * Hibernate's getCurrentSession throws if no session is bound to the current context, so every
	 * DAO method fails in that case.
	 */
	@Override
	protected Session getCurrentSession() {
		return sessionFactory.getCurrentSession();
	}
	
	/**
	 * Left empty, so the DAO needs no setup beyond having its SessionFactory set.
	 */
	protected void initDao(){
	}
	
	/**
	 * The instance becomes persistent in the current session and its recordid is drawn from the
	 * entity's sequence; the insert itself may wait until the session flushes.
	 */
	public void save(LogisticsRecord transientInstance) {
		log.debug("saving com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord instance");
		try {
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	/**
	 * The instance must be known to the session or carry an id; the row is removed when the
	 * session flushes, not at this call.
	 */
	public void delete(LogisticsRecord persistentInstance) {
		log.debug("deleting com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}
	// methods about query
	// findById
	public LogisticsRecord findById(Long id) {
		log.debug("getting com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord instance with id: " + id);
		try {
			LogisticsRecord instance = (LogisticsRecord) getCurrentSession().get("", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
	// findByExample
	public List findByExample(LogisticsRecord instance) {
		// Example.create matches on the instance's non-null simple properties and, by Hibernate's
		// default, skips null ones and the identifier.
		log.debug("finding com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord instance by example");
		try {
			List results = getCurrentSession().createCriteria("").add(
					Example.create(instance)).list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}
	// findByProperty
	public List findByProperty(String propertyName, LogisticsRecord value) {
		// The property name becomes part of the HQL text, so it must name a mapped property of
		// LogisticsRecord. The value is passed separately as a parameter.
		log.debug("finding com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord instance with property: "
				+ propertyName + ", value: " + value);
		try {
			String queryString = "from com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord as model where model."
					+ propertyName + "= ?";
			Query querylogisticsRecord = getCurrentSession().createQuery(queryString);
			// Binds the value to the single positional parameter at index 0, the only '?' in the
			// query string.
			querylogisticsRecord.setParameter(0, value);
			return querylogisticsRecord.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}
	public List findByOpcode(LogisticsRecord opcode) {
		return findByProperty("", opcode);
	}

	// findAll
	public List findAll() {
		// Returns every row of the table in one list, with no paging or ordering.
		log.debug("finding all com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord instances");
		try {
			String queryString = "from com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord";
			Query querylogisticsRecord = getCurrentSession().createQuery(queryString);
			return querylogisticsRecord.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public LogisticsRecord merge(LogisticsRecord detachedInstance) {
		// Hibernate copies the detached state onto a managed instance and returns that copy; the
		// argument itself stays detached, so callers must keep using the returned object.
		log.debug("merging com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord instance");
		try {
			LogisticsRecord result = (LogisticsRecord) getCurrentSession().merge(
					detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(LogisticsRecord instance) {
		// saveOrUpdate inserts an instance without an id or reattaches one with an id, scheduling
		// an update at flush.
		log.debug("attaching dirty com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(LogisticsRecord instance) {
		// Locking with LockOptions.NONE reattaches a detached instance without a version check and
		// without scheduling an update, so it suits only instances whose state already matches the
		// database.
		log.debug("attaching clean com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord instance");
		try {
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public static LogisticsRecordDao getFromApplicationContext(ApplicationContext ctx) {
		return (LogisticsRecordDao) ctx.getBean("logisticsRecordDao");
	}

	public Class getEntityClass(){
		return LogisticsRecord.class;
	}
	
	/**
	 * Exposes this class's own logger to callers.
	 */
	public Logger getLog() {
		return log;
	}
}
