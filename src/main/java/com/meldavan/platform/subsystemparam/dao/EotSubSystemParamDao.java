/*
 * Hibernate data access for EotSubSystemParam, registered as the Spring bean eotSubSystemParamDao,
 * which getFromApplicationContext looks up by the same name. Every operation runs on the
 * SessionFactory's current session, so a session must already be bound to the calling context.
 * Each method logs at debug level. On a RuntimeException it logs an error and rethrows the same
 * exception, so callers and any transaction handling still see the failure.
 */
package com.meldavan.platform.subsystemparam.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.subsystemparam.domain.EotSubSystemParam;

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
* Data access object (DAO) for domain model class EotSubSystemParam.
* @see com.meldavan.platform.subsystemparam.domain.EotSubSystemParam
*/
@Component(value="eotSubSystemParamDao")
public class EotSubSystemParamDao extends AbstractEOTDao{
	private static final Logger log = LoggerFactory.getLogger(EotSubSystemParamDao.class);
	/**
	 * Filled by Spring field injection from the bean qualified as sessionFactory;
	 * setSessionFactory also allows setting it by hand. If neither happens, every method fails
	 * with a NullPointerException.
	 */
	@Autowired
    @Qualifier("sessionFactory")

	private SessionFactory sessionFactory;

	public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }
	/**
	 * Returns the session bound to the current context instead of opening one, which is why no
	 * method here closes it.
	 */
	protected Session getCurrentSession() {
		return sessionFactory.getCurrentSession();
	}

	protected void initDao() {
		
	}

    public void save(EotSubSystemParam transientInstance) {
    	log.debug("saving com.meldavan.platform.subsystemparam.domain.EotSubSystemParam instance");
    	try {
    		// Makes the transient instance persistent in the current session and gives it an
    		// identifier.
    		getCurrentSession().save(transientInstance);
    		log.debug("save successful");
    	} catch (RuntimeException re) {
    		log.error("save failed", re);
    		throw re;
    	}
    }

	public void delete(EotSubSystemParam persistentInstance) {
		log.debug("deleting com.meldavan.platform.subsystemparam.domain.EotSubSystemParam instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

    public EotSubSystemParam findById( java.lang.Long id) {
        log.debug("getting com.meldavan.platform.subsystemparam.domain.EotSubSystemParam instance with id: " + id);
	    try {
	        EotSubSystemParam instance = (EotSubSystemParam) getCurrentSession().get("", id);
	        return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
    
	@SuppressWarnings("unchecked")
	public List findByExample(EotSubSystemParam instance) {
		log.debug("finding com.meldavan.platform.subsystemparam.domain.EotSubSystemParam instance by example");
		try {
			List results = getCurrentSession()
				.createCriteria("")
				.add(Example.create(instance))
			.list();
			log.debug("find by example successful, result size: " + results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}
	@SuppressWarnings("unchecked")
	public List findByProperty(String propertyName, EotSubSystemParam value) {
		log.debug("finding com.meldavan.platform.subsystemparam.domain.EotSubSystemParam instance with property: " + propertyName + ", value: " + value);
		try {
			// propertyName becomes part of the HQL text, so it must name a mapped property of
			// EotSubSystemParam. The value is bound to positional parameter 0.
			String queryString = "from com.meldavan.platform.subsystemparam.domain.EotSubSystemParam as model where model." 
+ propertyName + "= ?";
			Query queryeotSubSystemParam = getCurrentSession().createQuery(queryString);
			queryeotSubSystemParam.setParameter(0, value);
			return queryeotSubSystemParam.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}
	
	public List findByOpcode(EotSubSystemParam opcode) {
		return findByProperty("", opcode);
	}
	
	@SuppressWarnings("unchecked")
	public List findAll() {
		log.debug("finding all com.meldavan.platform.subsystemparam.domain.EotSubSystemParam instances");
		try {
			// Loads every row of the entity into one list, with no paging or ordering.
			String queryString = "from com.meldavan.platform.subsystemparam.domain.EotSubSystemParam";
		    Query queryeotSubSystemParam = getCurrentSession().createQuery(queryString);
			return queryeotSubSystemParam.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}
	
	public EotSubSystemParam merge(EotSubSystemParam detachedInstance) {
        log.debug("merging com.meldavan.platform.subsystemparam.domain.EotSubSystemParam instance");
        try {
            // merge copies the detached instance's state onto a managed instance and returns that
            // one. The argument stays detached, so callers must keep using the returned object.
            EotSubSystemParam result = (EotSubSystemParam) getCurrentSession().merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    public void attachDirty(EotSubSystemParam instance) {
        log.debug("attaching dirty com.meldavan.platform.subsystemparam.domain.EotSubSystemParam instance");
        try {
            // saveOrUpdate inserts a transient instance, or reattaches a detached one so its
            // changes are written as an update.
            getCurrentSession().saveOrUpdate(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
    
    public void attachClean(EotSubSystemParam instance) {
        log.debug("attaching clean com.meldavan.platform.subsystemparam.domain.EotSubSystemParam instance");
        try {
        	// Reattaches the instance with LockOptions.NONE, without a version check or a database
        	// lock, so it suits instances left unchanged while detached.
        	getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }

	public static EotSubSystemParamDao getFromApplicationContext(ApplicationContext ctx) {
    	// Looks the bean up by the name given in @Component; the cast throws ClassCastException if
    	// a bean of another type holds that name.
    	return (EotSubSystemParamDao) ctx.getBean("eotSubSystemParamDao");
	}

	@SuppressWarnings("unchecked")
	public Class getEntityClass() {
		// Reports EotSubSystemParam as the entity class this DAO handles.
		return com.meldavan.platform.subsystemparam.domain.EotSubSystemParam.class;
	}

	public Logger getLog() {
		return log;
	}

	
	
	
	
	
}
