/*
 * Persists and queries EfilesLink rows through the Hibernate session bound to the current context.
 * Spring injects the SessionFactory named sessionFactory, and getCurrentSession draws every
 * operation's session from it, so each method must run where a session is already bound, such as
 * inside a transaction. Every operation logs at debug level. On a RuntimeException it logs the
 * error and rethrows the same exception, so the caller's transaction still sees the failure.
 */
package com.meldavan.platform.common.efilesLink.dao;

import com.meldavan.platform.common.efilesLink.domain.EfilesLink;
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
 * A data access object (DAO) providing persistence and search support for
 * EfilesLink entities.
 */
@Component("efilesLinkDao")
public class EfilesLinkDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory
			.getLogger(EfilesLinkDao.class);
    @Autowired
    @Qualifier("sessionFactory")
    private SessionFactory sessionFactory;
    
    /**
     * Replaces the field-injected factory, and later calls to getCurrentSession use whichever
     * factory was set last.
     */
    @Override
    public void setSessionFactory(SessionFactory sessionFactory){
    	this.sessionFactory = sessionFactory;
    }
    
    @Override
    protected Session getCurrentSession(){
    	return sessionFactory.getCurrentSession();
    }

	protected void initDao() {
	}

	public void save(EfilesLink transientInstance) {
		log.debug("saving com.meldavan.platform.common.efilesLink.domain.EfilesLink instance");
		try {
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}
	
	public void delete(EfilesLink persistentInstance) {
		log.debug("deleting com.meldavan.platform.common.efilesLink.domain.EfilesLink instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	public EfilesLink findById(java.lang.Long id) {
		log.debug("getting com.meldavan.platform.common.efilesLink.domain.EfilesLink instance with id: "
				+ id);
		try {
			EfilesLink instance = (EfilesLink) getCurrentSession()
					.get(EfilesLink.class.getName(), id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(EfilesLink instance) {
		log.debug("finding com.meldavan.platform.common.efilesLink.domain.EfilesLink instance by example");
		try {
			List results = getCurrentSession().createCriteria(
					EfilesLink.class.getName()).add(Example.create(instance))
					.list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}    
	
	/**
	 * propertyName is pasted into the HQL text as is, so it must name a mapped EfilesLink
	 * property, while value is bound as the first positional parameter; for "openname" the query
	 * reads "from com.meldavan.platform.common.efilesLink.domain.EfilesLink as model where
	 * model.openname= ?".
	 */
	public List findByProperty(String propertyName, EfilesLink value) {
		log.debug("finding com.meldavan.platform.common.efilesLink.domain.EfilesLink instance with property: "
				+ propertyName + ", value: " + value);
		try {
			String queryString = "from com.meldavan.platform.common.efilesLink.domain.EfilesLink as model where model."
					+ propertyName + "= ?";
			Query queryefilesLink = getCurrentSession()
					.createQuery(queryString);
			queryefilesLink.setParameter(0, value);
			return queryefilesLink.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	
	public List findByOpcode(EfilesLink opcode) {
		return findByProperty("", opcode);
	}

	/**
	 * Loads every row with no filter or paging, so the returned list grows with the table.
	 */
	public List findAll() {
		log.debug("finding all com.meldavan.platform.common.efilesLink.domain.EfilesLink instances");
		try {
			String queryString = "from com.meldavan.platform.common.efilesLink.domain.EfilesLink";
			Query queryefilesLink = getCurrentSession().createQuery(queryString);
			return queryefilesLink.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}    
 	
	/**
	 * Copies the detached state onto the persistent instance with the same id, loading or creating
	 * it; the returned object is the managed one, and the argument itself stays detached.
	 */
	public EfilesLink merge(EfilesLink detachedInstance) {
		log.debug("merging com.meldavan.platform.common.efilesLink.domain.EfilesLink instance");
		try {
			EfilesLink result = (EfilesLink) getCurrentSession()
					.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts a transient instance, or reattaches a detached one to the session and
	 * schedules its update.
	 */
	public void attachDirty(EfilesLink instance) {
		log.debug("attaching dirty com.meldavan.platform.common.efilesLink.domain.EfilesLink instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * LockOptions.NONE reattaches the instance without a database lock or version check and treats
	 * it as unchanged, so edits made while it was detached are not written.
	 */
	public void attachClean(EfilesLink instance) {
		log.debug("attaching clean com.meldavan.platform.common.efilesLink.domain.EfilesLink instance");
		try {
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(
					instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
	
	/** 取出当前Bean*/
    public static EfilesLinkDao getFromApplicationContext(ApplicationContext ctx)
    {
        return (EfilesLinkDao) ctx.getBean("efilesLinkDao");
    }
	/**
	 * Names EfilesLink as the entity type this DAO serves for the inherited AbstractEOTDao code.
	 */
	@Override
	public Class getEntityClass() {
		return EfilesLink.class;
	}

	@Override
	public Logger getLog() {
		return log;
	}
}
