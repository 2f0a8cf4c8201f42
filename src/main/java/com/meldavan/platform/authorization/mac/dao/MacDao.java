/*
 * Hibernate data access for Mac rows, working on the session returned by the base class's
 * getCurrentSession. Each method logs at debug level and calls one Session or Query operation. On
 * a RuntimeException it logs the error and rethrows it unchanged, so the surrounding transaction
 * still sees the failure. HQL queries refer to the entity as Mac with the alias model.
 */
package com.meldavan.platform.authorization.mac.dao;

import com.meldavan.platform.authorization.mac.domain.Mac;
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
 * @see com.meldavan.platform.authorization.mac.domain.Mac
 */
@Component
public class MacDao extends AbstractEOTDao{

	 
	private static final Logger log = LoggerFactory.getLogger(MacDao.class);
		
	/**
	 * Filled by field injection with the bean named sessionFactory; setSessionFactory writes the
	 * same field.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;
	
	 @Override
	public void setSessionFactory(SessionFactory sessionFactory) {
		 
		this.sessionFactory = sessionFactory;
	}


	/**
	 * Defers to the base class, so session binding is whatever AbstractEOTDao provides.
	 */
	@Override
	protected Session getCurrentSession() {
		return super.getCurrentSession();
	}

	protected void initDao() {
	}


    public void saveImp(Mac transientInstance) {
        log.debug("saving Mac instance");
        try {
            // Session.save assigns the identifier, here from the eot_mac_seq sequence configured
            // on Mac.
            getCurrentSession().save(transientInstance);
            log.debug("save successful");
        } catch (RuntimeException re) {
            log.error("save failed", re);
            throw re;
        }
    }
    
    public void deleteImp(Mac persistentInstance) {
        log.debug("deleting Mac instance");
        try {
            getCurrentSession().delete(persistentInstance);
            log.debug("delete successful");
        } catch (RuntimeException re) {
            log.error("delete faile", re);
            throw re;
        }
    }
    
    
    public Mac findById(java.lang.Long id) {
        log.debug("getting Mac instance with id: " + id);
        try {
            // Session.get returns null when no row has this id, rather than throwing.
            Mac instance = (Mac) getCurrentSession().get(
                    "com.meldavan.platform.authorization.mac.domain.Mac", id);
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
    
    public List findByExample(Mac instance) {
        log.debug("finding Mac instance by example");
        try {
            // Example.create matches on the instance's non-null properties and ignores the
            // identifier, so setting seqid alone does not narrow the result.
            List results = getCurrentSession()
                    .createCriteria("com.meldavan.platform.authorization.mac.domain.Mac")
                    .add( Example.create(instance) )
            .list();
            log.debug("find by example successful, result size: " + results.size());
            return results;
        } catch (RuntimeException re) {
            log.error("find by example failed", re);
            throw re;
        }
    }    
    
    public List findByProperty(String propertyName, Mac value) {
        log.debug("finding Mac instance with property: " + propertyName
                + ", value: " + value);
        try {
            // propertyName is spliced into the HQL text and must be a mapped Mac property path;
            // only the value is bound, as positional parameter 0. For example, "mac" gives "from
            // Mac as model where model.mac= ?".
            String queryString = "from Mac as model where model."
                    + propertyName + "= ?";
            Query queryMac = getCurrentSession().createQuery(queryString);
            queryMac.setParameter(0, value);
            return queryMac.list();
        } catch (RuntimeException re) {
            log.error("find by property name failed", re);
            throw re;
        }
    }
    
    public List findByOpcode(Mac opcode) {
        return findByProperty("", opcode);
    }
    
    public List findAll() {
        log.debug("finding all Mac instances");
        try {
            String queryString = "from Mac";
            Query queryMac = getCurrentSession().createQuery(queryString);
            return queryMac.list();
        } catch (RuntimeException re) {
            log.error("find all failed", re);
            throw re;
        }
    }
    
    public Mac merge(Mac detachedInstance) {
        log.debug("merging Mac instance");
        try {
            // The returned copy is the managed instance; the argument stays detached.
            Mac result = (Mac) getCurrentSession().merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }
    
    public void attachDirty(Mac instance) {
        log.debug("attaching dirty Mac instance");
        try {
            // Inserts when the instance has no identifier; otherwise schedules an update of its
            // current state.
            getCurrentSession().saveOrUpdate(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
    
    public void attachClean(Mac instance) {
        log.debug("attaching clean Mac instance");
        try {
        	// LockOptions.NONE reattaches an unmodified instance to the session without a database
        	// lock or version check.
        	getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }
    
	public static MacDao getFromApplicationContext(ApplicationContext ctx) {
    	// Looks the bean up by the name macDao, which is the default bean name Spring gives the
    	// @Component class MacDao.
    	return (MacDao) ctx.getBean("macDao");
	}


	@Override
	public Class getEntityClass() {
		return Mac.class;
	}


	@Override
	public Logger getLog() {
		return log;
	}

	
	/**
	 * wheres is appended verbatim after "where" and must be a complete HQL condition over the
	 * alias model, e.g. "model.mac = 'x'". uniqueResult returns null when nothing matches and
	 * throws if more than one row matches.
	 */
	public Mac findUniqueMacByPropertyS(String wheres) {
        getLog().debug("finding Mac instance with wheres: " + wheres);
        try {
            String queryString = "from Mac as model where " + wheres;
            Query queryObject = getCurrentSession().createQuery(queryString);
            return (Mac) queryObject.uniqueResult();
        } catch (RuntimeException re) {
        	getLog().error("find by property name failed", re);
            throw re;
        }
    }

}
