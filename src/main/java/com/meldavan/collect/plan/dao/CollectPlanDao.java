/*
 * Hibernate data access for CollectPlan rows, registered as the Spring bean collectPlanDao. Every
 * method gets its session from getCurrentSession, which asks the injected SessionFactory for the
 * session bound to the current context. That makes all calls share that session and its
 * transaction instead of opening their own. Each operation logs at debug, and on a
 * RuntimeException it logs the error and rethrows the same exception. Callers and any surrounding
 * transaction therefore still see the failure. The base class AbstractEOTDao is told the entity
 * type and logger through getEntityClass and getLog.
 */
package com.meldavan.collect.plan.dao;

import com.meldavan.collect.plan.domain.CollectPlan;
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
 * CollectPlan 
 * 
 */
@Component("collectPlanDao")
public class CollectPlanDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(CollectPlanDao.class);

	/**
	 * Spring injects this field directly, so the public setter is needed only to swap the factory
	 * by hand, for example in tests.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	//dao抽象方法实现
	@Override
	protected Session getCurrentSession() {
		// Returns the context-bound session rather than opening a new one. Work done here joins
		// the caller's session and is flushed or rolled back with it.
		return this.sessionFactory.getCurrentSession();
	}

	/**
	 * Intentionally empty: this DAO has no setup beyond injection.
	 */
	protected void initDao() {
		// do nothing
	}
	
	//dao 日志
	public Logger getLog(){
		return log;
	}

    //dao 实体类名称
	public Class getEntityClass() {
		return CollectPlan.class;
	}
	
	
	/**
	 * The instance is saved in the current session. The insert may be deferred until flush, so a
	 * constraint error can surface later than this call.
	 */
	public void save(CollectPlan transientInstance) {
		log.debug("saving com.meldavan.collect.plan.domain.CollectPlan instance");
		try {
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(CollectPlan persistentInstance) {
		log.debug("deleting com.meldavan.collect.plan.domain.CollectPlan instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	public CollectPlan findById(Long id) {
		log.debug("getting com.meldavan.collect.plan.domain.CollectPlan instance with id: " + id);
		try {
			// Session.get returns null when no row has the id, so callers must handle a null
			// result.
			CollectPlan instance = (CollectPlan) getCurrentSession().get("", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
	
	/**
	 * Example.create turns the example's non-null properties into equality restrictions. Hibernate
	 * leaves out nulls and the identifier by default, so a plan with only planname set matches
	 * every row with that name.
	 */
	public List findByExample(CollectPlan instance) {
		log.debug("finding com.meldavan.collect.plan.domain.CollectPlan instance by example");
		try {
			List results = getCurrentSession().createCriteria(
					"").add(Example.create(instance))
					.list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	public List findByProperty(String propertyName, CollectPlan value) {
		log.debug("finding com.meldavan.collect.plan.domain.CollectPlan instance with property: "
				+ propertyName + ", value: " + value);
		try {
			String queryString = "from com.meldavan.collect.plan.domain.CollectPlan as model where model."
					+ propertyName + "= ?";
			Query querycollectPlan = getCurrentSession().createQuery(
					queryString);
			// The value is bound as positional parameter 0, matching the single ? in the query
			// text.
			querycollectPlan.setParameter(0, value);
			return querycollectPlan.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}
	
		public List findByOpcode(CollectPlan opcode) {
		return findByProperty("", opcode);
	}
	

	/**
	 * Loads every row with no paging, so the list grows with the table.
	 */
	public List findAll() {
		log.debug("finding all com.meldavan.collect.plan.domain.CollectPlan instances");
		try {
			String queryString = "from com.meldavan.collect.plan.domain.CollectPlan";
			Query querycollectPlan = getCurrentSession().createQuery(
					queryString);
			return querycollectPlan.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Hibernate returns a managed copy and leaves the argument detached. Later changes must go to
	 * the returned object to be persisted.
	 */
	public CollectPlan merge(CollectPlan detachedInstance) {
		log.debug("merging com.meldavan.collect.plan.domain.CollectPlan instance");
		try {
			CollectPlan result = (CollectPlan) getCurrentSession().merge(
					detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

    /**
     * saveOrUpdate inserts a transient instance and schedules an update for a detached one,
     * attaching it to the session either way.
     */
    public void attachDirty(CollectPlan instance) {
        log.debug("attaching dirty com.meldavan.collect.plan.domain.CollectPlan instance");
        try {
            getCurrentSession().saveOrUpdate(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }

    /**
     * Reattaches with LockOptions.NONE, which neither checks the version nor writes. The instance
     * must not have been changed while detached, or those changes are not treated as dirty.
     */
    public void attachClean(CollectPlan instance) {
        log.debug("attaching clean com.meldavan.collect.plan.domain.CollectPlan instance");
        try {
            getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }

	
	public static CollectPlanDao getFromApplicationContext(ApplicationContext ctx) {
		return (CollectPlanDao) ctx.getBean("collectPlanDao");
	}


}
