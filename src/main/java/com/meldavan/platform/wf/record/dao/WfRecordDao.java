/*
 * Hibernate data access for WfRecord entities, registered as the Spring bean wfRecordDao. Every
 * operation runs on the session factory's current contextual session, so callers need a session
 * bound to the current context. Each method logs at debug level and makes one session call. On a
 * RuntimeException it logs the error and rethrows the same exception, so the caller's transaction
 * handling still sees the failure. getEntityClass and getLog give AbstractEOTDao the entity type
 * and the logger.
 */
package com.meldavan.platform.wf.record.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.wf.record.domain.WfRecord;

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
 * WfRecord entities.
 * 
 * @see com.meldavan.platform.wf.record.domain.WfRecord
 */
@Component("wfRecordDao")
public class WfRecordDao extends AbstractEOTDao {
	private static final Logger logger = LoggerFactory
			.getLogger(WfRecordDao.class);

	/**
	 * Field-injected from the bean named sessionFactory; the setter below also allows wiring by
	 * hand.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;
	
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**
	 * Returns the factory's contextual session rather than opening one, so nothing in this class
	 * closes or flushes it.
	 */
	protected Session getCurrentSession()
	{
		return sessionFactory.getCurrentSession();
	}
	protected void initDao() {
		// do nothing
	}

	/**
	 * save assigns the identifier and makes the instance persistent; the insert itself may wait
	 * until the session flushes.
	 */
	public void save(WfRecord transientInstance) {
		logger.debug("saving com.meldavan.platform.wf.record.domain.WfRecord instance");
		try {
			getCurrentSession().save(transientInstance);
			logger.debug("save successful");
		} catch (RuntimeException re) {
			logger.error("save failed", re);
			throw re;
		}
	}

	public void delete(WfRecord persistentInstance) {
		logger.debug("deleting com.meldavan.platform.wf.record.domain.WfRecord instance");
		try {
			getCurrentSession().delete(persistentInstance);
			logger.debug("delete successful");
		} catch (RuntimeException re) {
			logger.error("delete faile", re);
			throw re;
		}
	}

	public WfRecord findById(java.lang.Long id) {
		logger.debug("getting com.meldavan.platform.wf.record.domain.WfRecord instance with id: " + id);
		try {
			WfRecord instance = (WfRecord) getCurrentSession().get(
					"", id);
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Example.create turns the instance's non-null simple properties into equality criteria; its
	 * identifier and associations are not used.
	 */
	public List findByExample(WfRecord instance) {
		logger.debug("finding com.meldavan.platform.wf.record.domain.WfRecord instance by example");
		try {
			List results = getCurrentSession()
					.createCriteria(
							"")
					.add(Example.create(instance)).list();
			logger.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			logger.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * propertyName is spliced into the HQL text while value is bound to positional parameter 0. A
	 * name p gives from ...WfRecord as model where model.p= ?, so the name must be a mapped
	 * property of WfRecord.
	 */
	public List findByProperty(String propertyName, WfRecord value) {
		logger.debug("finding com.meldavan.platform.wf.record.domain.WfRecord instance with property: "
				+ propertyName + ", value: " + value);
		try {
			String queryString = "from com.meldavan.platform.wf.record.domain.WfRecord as model where model."
					+ propertyName + "= ?";
			Query querywfRecord = getCurrentSession()
					.createQuery(queryString);
			querywfRecord.setParameter(0, value);
			return querywfRecord.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}

	@SuppressWarnings("unchecked")
	public List findByOpcode(WfRecord opcode) {
		return findByProperty("", opcode);
	}

	@SuppressWarnings("unchecked")
	public List findAll() {
		logger.debug("finding all com.meldavan.platform.wf.record.domain.WfRecord instances");
		try {
			String queryString = "from com.meldavan.platform.wf.record.domain.WfRecord";
			Query querywfRecord = getCurrentSession()
					.createQuery(queryString);
			return querywfRecord.list();
		} catch (RuntimeException re) {
			logger.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Copies the detached instance's state onto a managed instance and returns that instance; the
	 * argument itself stays detached, so keep using the result.
	 */
	public WfRecord merge(com.meldavan.platform.wf.record.domain.WfRecord detachedInstance) {
		logger.debug("merging com.meldavan.platform.wf.record.domain.WfRecord instance");
		try {
			WfRecord result = (WfRecord) getCurrentSession().merge(
					detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts a transient instance, or reattaches a detached one and schedules its
	 * update.
	 */
	public void attachDirty(WfRecord instance) {
		logger.debug("attaching dirty com.meldavan.platform.wf.record.domain.WfRecord instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Locking with LockOptions.NONE reattaches an unchanged detached instance with no version
	 * check or database lock; edits made while it was detached are not written.
	 */
	public void attachClean(WfRecord instance) {
		logger.debug("attaching clean com.meldavan.platform.wf.record.domain.WfRecord instance");
		try {
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	public static WfRecordDao getFromApplicationContext(ApplicationContext ctx) {
		return (WfRecordDao) ctx.getBean("wfRecordDao");
	}

	@Override
	public Class getEntityClass() {
		return WfRecord.class;
	}

	@Override
	public Logger getLog() {
		return logger;
	}
}
