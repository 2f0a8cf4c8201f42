/*
 * Stores, removes and looks up ReportDefRole rows through Hibernate, and is registered as the
 * Spring bean "reportDefRoleDao". Every operation first takes the session bound to the current
 * context from the shared SessionFactory, so callers must run inside whatever transaction or
 * session scope makes that session available. Each method logs a debug line and makes one session
 * call. On any RuntimeException it logs at error level and rethrows the same exception, so
 * rollback handling and callers still see the original failure. Queries return raw Lists of
 * entities with no paging.
 */
package com.meldavan.platform.report.dao;

import com.meldavan.platform.report.domain.ReportDefRole;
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
 * A data access object (DAO) providing persistence and search support for ReportDefRole
 * entities.
 * 
 * @see com.meldavan.platform.report.domain.ReportDefRole
 */
@Component("reportDefRoleDao")
public class ReportDefRoleDao extends AbstractEOTDao {

	private static final Logger log = LoggerFactory
			.getLogger(ReportDefRoleDao.class);

	/**
	 * Filled by Spring field injection; the public setter lets other wiring supply a factory
	 * instead. It must be set before any data method runs, or getCurrentSession throws a
	 * NullPointerException.
	 */
	@Autowired
    private SessionFactory sessionFactory;
    public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }
    
    /**
     * Uses the contextual session rather than opening a new one, so nothing here closes or flushes
     * it; the surrounding context owns its lifecycle.
     */
    protected Session getCurrentSession() {
        return sessionFactory.getCurrentSession();
    }

	protected void initDao() {
	}

	/**
	 * Makes the transient instance persistent in the current session. The INSERT may wait until
	 * flush or commit, so constraint errors can surface later than this call.
	 */
	public void save(ReportDefRole transientInstance) {
		log.debug("saving com.meldavan.platform.report.domain.ReportDefRole instance");
		try {
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	/**
	 * Schedules the instance for removal; it must be persistent or carry its identifier, and the
	 * DELETE runs at flush.
	 */
	public void delete(ReportDefRole persistentInstance) {
		log
				.debug("deleting com.meldavan.platform.report.domain.ReportDefRole instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	/**
	 * Looks up one row by primary key through the current session; failures are logged and
	 * rethrown unchanged.
	 */
	public ReportDefRole findById(java.lang.Long id) {
		log.debug("getting com.meldavan.platform.report.domain.ReportDefRole instance with id: " + id);
		try {
			ReportDefRole instance = (ReportDefRole) getCurrentSession()
					.get(
							"",
							id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(ReportDefRole instance) {
		log
				.debug("finding com.meldavan.platform.report.domain.ReportDefRole instance by example");
		try {
			// Example.create matches on the instance's non-null property values and ignores its
			// identifier, so an instance whose properties are all null places no restriction.
			List results = getCurrentSession().createCriteria(
					"")
					.add(Example.create(instance))
					.list();
			log.debug("find by example successful, result size: "+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	public List findByProperty(String propertyName, ReportDefRole value) {
		log.debug("finding com.meldavan.platform.report.domain.ReportDefRole instance with property: " + propertyName + ", value: " + value);
		try {
			// propertyName becomes part of the HQL text, so it must name a mapped property of
			// ReportDefRole; only value is bound, as positional parameter 0.
			String queryString = "from com.meldavan.platform.report.domain.ReportDefRole as model where model."+propertyName+ "= ?";
			Query query = getCurrentSession().createQuery(queryString);
			query.setParameter(0,value);
			return query.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(ReportDefRole opcode ) {
		return findByProperty("", opcode);
	}

	public List findAll() {
		log.debug("finding all com.meldavan.platform.report.domain.ReportDefRole instances");
		try {
			// No filter: every row is loaded into memory at once.
			String queryString = "from com.meldavan.platform.report.domain.ReportDefRole";
			Query query = getCurrentSession().createQuery(queryString);
			return query.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public ReportDefRole merge(ReportDefRole detachedInstance) {
		log.debug("merging com.meldavan.platform.report.domain.ReportDefRole instance");
		try {
			// Merge copies the detached state onto a managed instance and returns that one; the
			// argument stays detached, so callers must keep using the returned object.
			ReportDefRole result = (ReportDefRole) getCurrentSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(ReportDefRole instance) {
		log.debug("attaching dirty com.meldavan.platform.report.domain.ReportDefRole instance");
		try {
			// Inserts when the instance looks transient, otherwise reattaches it so an UPDATE is
			// issued at flush even if nothing changed.
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(ReportDefRole instance) {
		log.debug("attaching clean com.meldavan.platform.report.domain.ReportDefRole instance");
		try {
			// LockOptions.NONE reattaches a detached instance without a version check or SQL,
			// treating it as unchanged, so edits made while it was detached are not detected by
			// this call.
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

    /**
     * Utility method to get a concrete instance of this class from the   
     * applicationContext.
     * 
     * @param ctx The applicationContext from which to pull the bean.
     * 
     * @return A concrete instance of this class.
     */
    public static ReportDefRoleDao getFromApplicationContext(ApplicationContext ctx) {
        // Uses the same name as the @Component value; a ClassCastException follows if that name is
        // bound to some other type.
        return (ReportDefRoleDao) ctx.getBean("reportDefRoleDao");   
    }
    
	/**
     * The entity class that the DAO manages.
     */
    public Class getEntityClass() {
        // Returns the mapped class, ReportDefRole.
        return ReportDefRole.class;
    }
    
    /**
     * Return the log instance that this DAO is using.
     */
    public Logger getLog() {
        return log;
    }

}
