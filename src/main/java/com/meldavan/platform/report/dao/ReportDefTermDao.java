/*
 * Stores, removes and looks up ReportDefTerm rows through Hibernate, and is registered as the
 * Spring bean "reportDefTermDao". All operations work on the session bound to the current context
 * by the injected SessionFactory, so they only work where such a session exists, typically inside
 * a transaction. Each method logs a debug line and performs one session call. Any RuntimeException
 * is logged at error level and rethrown as is, so callers and rollback logic see the original
 * exception. Queries return raw Lists with no paging.
 */
package com.meldavan.platform.report.dao;

import com.meldavan.platform.report.domain.ReportDefTerm;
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
 * A data access object (DAO) providing persistence and search support for ReportDefTerm
 * entities.
 * 
 * @see com.meldavan.platform.report.domain.ReportDefTerm
 */
@Component("reportDefTermDao")
public class ReportDefTermDao extends AbstractEOTDao {

	private static final Logger log = LoggerFactory
			.getLogger(ReportDefTermDao.class);

	/**
	 * Injected by Spring; the setter allows manual wiring. It must be non-null before any data
	 * method is called, or getCurrentSession throws a NullPointerException.
	 */
	@Autowired
    private SessionFactory sessionFactory;
    public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }
    
    /**
     * Returns the contextual session instead of opening one, so these methods never close or flush
     * it; its owner is the surrounding context.
     */
    protected Session getCurrentSession() {
        return sessionFactory.getCurrentSession();
    }

	protected void initDao() {
	}

	/**
	 * Makes the transient instance persistent; the INSERT can be deferred to flush or commit, so
	 * database errors may appear after this returns.
	 */
	public void save(ReportDefTerm transientInstance) {
		log.debug("saving com.meldavan.platform.report.domain.ReportDefTerm instance");
		try {
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	/**
	 * Marks a persistent, or identifier-carrying, instance for removal; the DELETE is executed at
	 * flush.
	 */
	public void delete(ReportDefTerm persistentInstance) {
		log
				.debug("deleting com.meldavan.platform.report.domain.ReportDefTerm instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	/**
	 * Loads one row by primary key through the current session; errors are logged and rethrown
	 * unchanged.
	 */
	public ReportDefTerm findById(java.lang.Long id) {
		log.debug("getting com.meldavan.platform.report.domain.ReportDefTerm instance with id: " + id);
		try {
			ReportDefTerm instance = (ReportDefTerm) getCurrentSession()
					.get(
							"",
							id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(ReportDefTerm instance) {
		log
				.debug("finding com.meldavan.platform.report.domain.ReportDefTerm instance by example");
		try {
			// The example criterion uses only the instance's non-null properties and skips its
			// identifier, so an all-null instance adds no restriction.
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

	public List findByProperty(String propertyName, ReportDefTerm value) {
		log.debug("finding com.meldavan.platform.report.domain.ReportDefTerm instance with property: " + propertyName + ", value: " + value);
		try {
			// propertyName is inserted into the HQL text and must name a mapped property of
			// ReportDefTerm; value is bound separately as positional parameter 0.
			String queryString = "from com.meldavan.platform.report.domain.ReportDefTerm as model where model."+propertyName+ "= ?";
			Query query = getCurrentSession().createQuery(queryString);
			query.setParameter(0,value);
			return query.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(ReportDefTerm opcode ) {
		return findByProperty("", opcode);
	}

	public List findAll() {
		log.debug("finding all com.meldavan.platform.report.domain.ReportDefTerm instances");
		try {
			// Unfiltered query: the whole table is materialised in one List.
			String queryString = "from com.meldavan.platform.report.domain.ReportDefTerm";
			Query query = getCurrentSession().createQuery(queryString);
			return query.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public ReportDefTerm merge(ReportDefTerm detachedInstance) {
		log.debug("merging com.meldavan.platform.report.domain.ReportDefTerm instance");
		try {
			// The returned object is the managed copy carrying the merged state; the argument
			// remains detached, so later changes must go to the result.
			ReportDefTerm result = (ReportDefTerm) getCurrentSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(ReportDefTerm instance) {
		log.debug("attaching dirty com.meldavan.platform.report.domain.ReportDefTerm instance");
		try {
			// Transient-looking instances are inserted; others are reattached and scheduled for an
			// UPDATE at flush, whether or not they changed.
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(ReportDefTerm instance) {
		log.debug("attaching clean com.meldavan.platform.report.domain.ReportDefTerm instance");
		try {
			// Reattaches without a version check or SQL by locking with LockOptions.NONE, on the
			// assumption that the detached instance is unmodified.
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
    public static ReportDefTermDao getFromApplicationContext(ApplicationContext ctx) {
        // The bean name matches the @Component value; lookup fails with a ClassCastException if
        // that name holds another type.
        return (ReportDefTermDao) ctx.getBean("reportDefTermDao");   
    }
    
	/**
     * The entity class that the DAO manages.
     */
    public Class getEntityClass() {
        // Returns the mapped class, ReportDefTerm.
        return ReportDefTerm.class;
    }
    
    /**
     * Return the log instance that this DAO is using.
     */
    public Logger getLog() {
        return log;
    }

}
