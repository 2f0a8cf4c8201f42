/*
 * Hibernate data access for GspModifyRecord, working on the session bound to the current context,
 * so callers must run inside a transaction such as the @Transactional service. Each method that
 * touches the session logs at debug level. On a RuntimeException it logs an error and rethrows the
 * same exception, so the caller's transaction sees the failure. The bean name "gspModifyRecordDao"
 * is the name the service's qualifier and getFromApplicationContext use to look it up.
 */
package com.meldavan.platform.gspmodifyrecord.dao;

import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord;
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

@Component("gspModifyRecordDao")
public class GspModifyRecordDao extends AbstractEOTDao {

	private static final Logger log = LoggerFactory.getLogger(GspModifyRecordDao.class);

	/**
	 * Injected by field autowiring; the setter allows manual wiring, for example in tests.
	 */
	@Autowired
	private SessionFactory sessionFactory;

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	@Override
	protected Session getCurrentSession() {
		// Returns the context-bound session instead of opening a new one, so all DAO calls in one
		// transaction share the same session and its first-level cache.
		return sessionFactory.getCurrentSession();
	}

	protected void initDao() {
	}

	public void save(GspModifyRecord transientInstance) {
		log.debug("saving com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord instance");
		try {
			// Makes the transient instance persistent and assigns its identifier; Hibernate may
			// delay the INSERT until flush.
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(GspModifyRecord persistentInstance) {
		log.debug("deleting com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	public GspModifyRecord findById(java.lang.Long id) {
		log.debug("getting com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord instance with id: " + id);
		try {
			// Session.get returns null when no row has this id instead of throwing. The service's
			// agree method relies on this to report a missing record.
			GspModifyRecord instance = (GspModifyRecord) getCurrentSession()
					.get("com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(GspModifyRecord instance) {
		log.debug("finding com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord instance by example");
		try {
			// Example.create matches non-null properties by equality and ignores null properties
			// and the identifier. A probe with only usestatus set to 0 therefore returns all
			// temporary records.
			List results = getCurrentSession()
					.createCriteria("com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord")
					.add(Example.create(instance)).list();
			log.debug("find by example successful, result size: " + results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	public List findByProperty(String propertyName, GspModifyRecord value) {
		log.debug("finding com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord instance with property: "
				+ propertyName + ", value: " + value);
		try {
			// The property name is concatenated into the HQL, and only the value is bound, as
			// positional parameter 0. For example, "recordid" produces "from ...GspModifyRecord as
			// model where model.recordid= ?".
			String queryString = "from com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord as model where model."
					+ propertyName + "= ?";
			Query querygspModifyRecord = getCurrentSession().createQuery(queryString);
			querygspModifyRecord.setParameter(0, value);
			return querygspModifyRecord.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(GspModifyRecord opcode) {
		return findByProperty("", opcode);
	}

	public List findAll() {
		log.debug("finding all com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord instances");
		try {
			// Loads every row of the table with no paging or ordering.
			String queryString = "from com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord";
			Query querygspModifyRecord = getCurrentSession().createQuery(queryString);
			return querygspModifyRecord.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public GspModifyRecord merge(GspModifyRecord detachedInstance) {
		log.debug("merging com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord instance");
		try {
			// Copies the detached instance's state onto the managed instance and returns that
			// managed copy. The argument itself stays detached, so callers must use the return
			// value.
			GspModifyRecord result = (GspModifyRecord) getCurrentSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(GspModifyRecord instance) {
		log.debug("attaching dirty com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord instance");
		try {
			// Inserts a transient instance or reattaches a detached one and schedules an UPDATE at
			// flush.
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(GspModifyRecord instance) {
		log.debug("attaching clean com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord instance");
		try {
			// With LockOptions.NONE, the instance is reassociated with the session without a
			// version check or a database lock.
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public static GspModifyRecordDao getFromApplicationContext(ApplicationContext ctx) {
		// Lets code outside Spring injection fetch this DAO by its bean name.
		return (GspModifyRecordDao) ctx.getBean("gspModifyRecordDao");
	}

	public Class getEntityClass() {
		return GspModifyRecord.class;
	}

	public org.slf4j.Logger getLog() {
		return log;
	}

}
