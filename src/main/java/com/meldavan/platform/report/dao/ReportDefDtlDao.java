/*
 * Hibernate data access for ReportDefDtl, registered as the "reportDefDtlDao" bean. Every
 * operation goes through getCurrentSession, which takes the session bound to the current context
 * from the injected SessionFactory. Each method logs a debug line and makes one session call or
 * query. If that call throws a RuntimeException, the method logs it at error level and rethrows it
 * unchanged, so the caller and any surrounding transaction still see the failure.
 */
package com.meldavan.platform.report.dao;

import com.meldavan.platform.report.domain.ReportDefDtl;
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

/**
 * A data access object (DAO) providing persistence and search support for
 * ReportDefDtl entities.
 * 
 * @see com.meldavan.platform.report.domain.ReportDefDtl
 */
@Component("reportDefDtlDao")
public class ReportDefDtlDao extends AbstractEOTDao {

	/**
	 * Left empty because this class needs no setup beyond injection of the session factory.
	 */
	protected void initDao() {
		// do nothing
	}

	private static final Logger log = LoggerFactory
			.getLogger(ReportDefDtlDao.class);

	/**
	 * Filled by field autowiring. The public setter below also allows the factory to be set by
	 * hand, for example outside the container.
	 */
	@Autowired
	private SessionFactory sessionFactory;

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	@Override
	protected Session getCurrentSession() {
		// Hibernate's getCurrentSession returns the session tied to the current context instead of
		// opening a new one. Work done here therefore joins whatever unit of work the caller
		// already has open.
		return sessionFactory.getCurrentSession();
	}

	/**
	 * Perform an initial save of a previously unsaved ReportDefDtl entity.
	 */
	public void save(ReportDefDtl transientInstance) {
		log.debug("saving com.meldavan.platform.report.domain.ReportDefDtl instance");
		try {
			// Hibernate save makes the instance persistent and assigns its identifier. The actual
			// insert may wait until the session flushes.
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	/**
	 * Delete a persistent ReportDefDtl entity.
	 */
	public void delete(ReportDefDtl persistentInstance) {
		log.debug("deleting com.meldavan.platform.report.domain.ReportDefDtl instance");
		try {
			// The instance must belong to this session or be attachable to it. The delete
			// statement runs when the session flushes.
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	public ReportDefDtl findById(Long id) {
		log.debug("getting com.meldavan.platform.report.domain.ReportDefDtl instance with id: "
				+ id);
		try {
			ReportDefDtl instance = (ReportDefDtl) getCurrentSession().get("",
					id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(ReportDefDtl instance) {
		log.debug("finding com.meldavan.platform.report.domain.ReportDefDtl instance by example");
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
	 * Find all ReportDefDtl entities with a specific property value.
	 * 
	 * @param propertyName
	 *            the name of the ReportDefDtl property to query
	 * @param value
	 *            the property value to match
	 * @return List<ReportDefDtl> found by query
	 */
	public List findByProperty(String propertyName, ReportDefDtl value) {
		log.debug("finding com.meldavan.platform.report.domain.ReportDefDtl instance with property: "
				+ propertyName + ", value: " + value);
		try {
			// propertyName is pasted into the HQL text, so it must be a mapped property path; for
			// example, "x" gives "... as model where model.x= ?". The value is bound as positional
			// parameter 0. Because value is typed ReportDefDtl, the property must hold a
			// ReportDefDtl reference.
			String queryString = "from com.meldavan.platform.report.domain.ReportDefDtl as model where model."
					+ propertyName + "= ?";
			Query query = getCurrentSession().createQuery(queryString);
			query.setParameter(0, value);
			return query.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(ReportDefDtl opcode) {
		return findByProperty("", opcode);
	}

	/**
	 * Find all ReportDefDtl entities.
	 * 
	 * @return List<ReportDefDtl> all ReportDefDtl entities
	 */
	public List findAll() {
		log.debug("finding all com.meldavan.platform.report.domain.ReportDefDtl instances");
		try {
			String queryString = "from com.meldavan.platform.report.domain.ReportDefDtl";
			// Loads every ReportDefDtl row into a single list with no paging or ordering, so the
			// result grows with the table.
			Query query = getCurrentSession().createQuery(queryString);
			return query.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Merge the state of the given ReportDefDtl entity into the current
	 * persistence context.
	 */
	public ReportDefDtl merge(ReportDefDtl detachedInstance) {
		log.debug("merging com.meldavan.platform.report.domain.ReportDefDtl instance");
		try {
			// Hibernate merge returns the managed copy and leaves the argument detached. Callers
			// should keep working with the returned object.
			ReportDefDtl result = (ReportDefDtl) getCurrentSession().merge(
					detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(ReportDefDtl instance) {
		log.debug("attaching dirty com.meldavan.platform.report.domain.ReportDefDtl instance");
		try {
			// saveOrUpdate inserts a transient instance or schedules an update for a detached one.
			// Either way, the instance ends up attached to the session.
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(ReportDefDtl instance) {
		log.debug("attaching clean com.meldavan.platform.report.domain.ReportDefDtl instance");
		try {
			// Locking with LockOptions.NONE reattaches an unchanged instance without a version
			// check or a database lock. Changes made to the instance afterwards are tracked by the
			// session.
			getCurrentSession().buildLockRequest(LockOptions.NONE)
					.lock(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public static ReportDefDtlDao getFromApplicationContext(
			ApplicationContext ctx) {
		// The bean name must match the @Component value on this class; renaming either one breaks
		// this lookup.
		return (ReportDefDtlDao) ctx.getBean("reportDefDtlDao");
	}

	/**
	 * Returns the mapped entity class; getLog below returns this class's logger.
	 */
	public Class getEntityClass() {
		return ReportDefDtl.class;
	}

	public Logger getLog() {
		return log;
	}

}
