/*
 * Hibernate data access for WfRecordDtl entities, published as the Spring bean wfRecordDtlDao, in
 * the same shape as WfRecordDao. All work goes through the session factory's current contextual
 * session, so a session must already be bound when a method is called. Every method logs at debug
 * level and makes one session call. It logs, then rethrows, any RuntimeException, so failures
 * still reach the caller. getEntityClass and getLog report the entity class and logger to
 * AbstractEOTDao.
 */
package com.meldavan.platform.wf.record.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.wf.record.domain.WfRecordDtl;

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

@Component("wfRecordDtlDao")
public class WfRecordDtlDao extends AbstractEOTDao {

	private static final Logger logger = LoggerFactory.getLogger(WfRecordDtlDao.class);

	/**
	 * Wired by field from the bean named sessionFactory; setSessionFactory is there for manual
	 * wiring.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**
	 * Reuses the session bound to the current context; this class never opens or closes sessions
	 * itself.
	 */
	protected Session getCurrentSession() {
		return sessionFactory.getCurrentSession();
	}

	protected void initDao() {
		// do nothing
	}

	/**
	 * The generated identifier is assigned by save, while the insert may be deferred until flush.
	 */
	public void save(WfRecordDtl transientInstance) {
		logger.debug("saving com.meldavan.platform.wf.record.domain.WfRecordDtl instance");
		try {
			getCurrentSession().save(transientInstance);
			logger.debug("save successful");
		} catch (RuntimeException re) {
			logger.error("save failed", re);
			throw re;
		}
	}

	public void delete(WfRecordDtl persistentInstance) {
		logger.debug("deleting com.meldavan.platform.wf.record.domain.WfRecordDtl instance");
		try {
			getCurrentSession().delete(persistentInstance);
			logger.debug("delete successful");
		} catch (RuntimeException re) {
			logger.error("delete faile", re);
			throw re;
		}
	}

	public WfRecordDtl findById(java.lang.Long id) {
		logger.debug("getting com.meldavan.platform.wf.record.domain.WfRecordDtl instance with id: " + id);
		try {
			WfRecordDtl instance = (WfRecordDtl) getCurrentSession()
					.get(WfRecordDtl.class.getName(), id);
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		}
	}

	/**
	 * The probe's non-null simple properties become equality criteria; Example ignores the
	 * identifier and associations.
	 */
	public List findByExample(WfRecordDtl instance) {
		logger.debug("finding com.meldavan.platform.wf.record.domain.WfRecordDtl instance by example");
		try {
			List results = getCurrentSession().createCriteria(WfRecordDtl.class.getName())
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
	 * The property name becomes part of the query string, while value fills the ? placeholder at
	 * index 0. A name p yields from ...WfRecordDtl as model where model.p= ?, and a name that is
	 * not mapped fails when the query is parsed.
	 */
	public List findByProperty(String propertyName, WfRecordDtl value) {
		logger.debug("finding com.meldavan.platform.wf.record.domain.WfRecordDtl instance with property: "
				+ propertyName + ", value: " + value);
		try {
			String queryString = "from com.meldavan.platform.wf.record.domain.WfRecordDtl as model where model."
					+ propertyName + "= ?";
			Query querywfRecordDtl = getCurrentSession().createQuery(
					queryString);
			querywfRecordDtl.setParameter(0, value);
			return querywfRecordDtl.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}

	@SuppressWarnings("unchecked")
	public List findByOpcode(WfRecordDtl opcode) {
		return findByProperty("", opcode);
	}

	@SuppressWarnings("unchecked")
	public List findAll() {
		logger.debug("finding all com.meldavan.platform.wf.record.domain.WfRecordDtl instances");
		try {
			String queryString = "from com.meldavan.platform.wf.record.domain.WfRecordDtl";
			Query querywfRecordDtl = getCurrentSession().createQuery(
					queryString);
			return querywfRecordDtl.list();
		} catch (RuntimeException re) {
			logger.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * The returned managed instance carries the merged state; the passed object is not attached,
	 * so callers should continue with the result.
	 */
	public WfRecordDtl merge(com.meldavan.platform.wf.record.domain.WfRecordDtl detachedInstance) {
		logger.debug("merging com.meldavan.platform.wf.record.domain.WfRecordDtl instance");
		try {
			WfRecordDtl result = (WfRecordDtl) getCurrentSession().merge(
					detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Inserts when the instance is transient; otherwise it reattaches the instance and schedules
	 * an update.
	 */
	public void attachDirty(WfRecordDtl instance) {
		logger.debug("attaching dirty com.meldavan.platform.wf.record.domain.WfRecordDtl instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * LockOptions.NONE only reassociates the detached instance with the session, without a lock or
	 * version check, and edits made before this call are not written.
	 */
	public void attachClean(WfRecordDtl instance) {
		logger.debug("attaching clean com.meldavan.platform.wf.record.domain.WfRecordDtl instance");
		try {
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	public static WfRecordDtlDao getFromApplicationContext(ApplicationContext ctx) {
		return (WfRecordDtlDao) ctx.getBean("wfRecordDtlDao");
	}

	@Override
	public Class getEntityClass() {
		return WfRecordDtl.class;
	}

	@Override
	public Logger getLog() {
		return logger;
	}
}
