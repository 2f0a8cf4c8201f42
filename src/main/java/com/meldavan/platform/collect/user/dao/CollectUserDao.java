/*
 * Hibernate data access for CollectUser entities, registered as the Spring bean collectUserDao.
 * Every operation takes the session bound to the current context from the injected SessionFactory
 * and logs at debug level. On a RuntimeException it logs the error and rethrows it unchanged, so
 * the caller's transaction sees the failure. HQL queries use the fully qualified class name from
 * getEntityClass.
 */
package com.meldavan.platform.collect.user.dao;

import com.meldavan.platform.collect.user.domain.CollectUser;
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

@Component("collectUserDao")
public class CollectUserDao extends AbstractEOTDao {
    private static final Logger log = LoggerFactory.getLogger(CollectUserDao.class);  
    /**
     * Injected by field with the sessionFactory qualifier; the setter allows wiring by hand, and
     * the factory must be set before any operation runs.
     */
    @Autowired
    @Qualifier("sessionFactory")
    private SessionFactory sessionFactory;

    public void setSessionFactory(SessionFactory sessionFactory) {

        this.sessionFactory = sessionFactory;
    }

    @Override
    protected Session getCurrentSession() {
        return sessionFactory.getCurrentSession();

    }

    protected void initDao() {
        //do nothing
    }
    /**
     * The instance becomes persistent in the current session, and the insert may be deferred until
     * flush.
     */
    public void save(CollectUser transientInstance) {
        log.debug("saving " + getEntityClass().getName() + " instance");

        try {
            getCurrentSession().save(transientInstance);
            log.debug("save successful");
        } catch (RuntimeException re) {
            log.error("save failed", re);
            throw re;
        }
    }

    public void delete(CollectUser persistentInstance) {
        log.debug("deleting " + getEntityClass().getName() + " instance");

        try {
            getCurrentSession().delete(persistentInstance);
            log.debug("delete successful");
        } catch (RuntimeException re) {
            log.error("delete faile", re);;
            throw re;
        }
    }

    public CollectUser findById(Long id) {
        log.debug("getting " + getEntityClass().getName()
                + " instance with id: " + id);
        try {
            CollectUser instance = (CollectUser) getCurrentSession().get(
                    "", id);
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
    
    public List findByExample(CollectUser instance) {
		log.debug("finding "+getEntityClass().getName()+" instance by example");
        try {
        	List results=getCurrentSession().createCriteria("")
                .add(Example.create(instance)).list();
            log.debug("find by example successful, result size: " + results.size());
            return results;
        } catch (RuntimeException re) {
            log.error("find by example failed", re);
            throw re;
        }
    }

     
    public List findByProperty(String propertyName, CollectUser value) {
    	log.debug("finding "+getEntityClass().getName()+" instance with property: "+propertyName+", value: "+value);
        try {
            // With propertyName opcode this builds "from ...CollectUser as model where
            // model.opcode= ?", and value is bound to positional parameter 0; propertyName is
            // inserted as text, not as a parameter.
            String queryString = "from "+getEntityClass().getName()+" as model where model."+ propertyName+ "= ?";
            Query querycollectUser = getCurrentSession().createQuery(queryString);
            querycollectUser.setParameter(0,value);
            return querycollectUser.list();
        } catch (RuntimeException re) {
            log.error("find by property name failed", re);
            throw re;
        }
    }       
        
	public List findByOpcode(CollectUser opcode ) {
        return findByProperty("",opcode);
    }

	public List findAll() {
		log.debug("finding all "+getEntityClass().getName()+" instances");
		try {
			// Loads every row with no paging or ordering.
			String queryString = "from "+getEntityClass().getName();
			Query querycollectUser =  getCurrentSession().createQuery(queryString);
		return querycollectUser.list();
		} catch (RuntimeException re) {
		  log.error("find all failed", re);
		throw re;
		}
		}

	public CollectUser merge(CollectUser detachedInstance) {
		log.debug("merging " + getEntityClass().getName() + " instance");
        try {
        	// merge copies the state onto a managed instance and returns it; the argument stays
        	// detached, so callers must keep using the result.
        	CollectUser result = (CollectUser) getCurrentSession().merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    public void attachDirty(CollectUser instance) {
		log.debug("attaching dirty " + getEntityClass().getName() + " instance");
        try {
            // saveOrUpdate inserts a transient instance and schedules an update for a detached
            // one.
            getCurrentSession().saveOrUpdate(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }

    public void attachClean(CollectUser instance) {
       log.debug("attaching clean " + getEntityClass().getName() + " instance");
        try {
            // LockOptions.NONE reattaches the instance without a version check or database lock;
            // changes made while it was detached are not treated as dirty.
            getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
    
    public static CollectUserDao getFromApplicationContext(ApplicationContext ctx) {
    	// Looks the bean up by the name given in @Component; a bean of another type under that
    	// name fails with ClassCastException.
    	return (CollectUserDao) ctx.getBean("collectUserDao");
    }

	public Class getEntityClass() {
		
		// Drives the log messages and the entity name in the HQL queries.
		return CollectUser.class;
	}

	public Logger getLog() {
		
		return log;
	}
}
