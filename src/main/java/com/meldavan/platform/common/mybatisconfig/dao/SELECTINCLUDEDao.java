/*
 * Provides Hibernate persistence for SELECTINCLUDE entities as a Spring component registered under
 * the bean name "sELECTINCLUDEDao". Every method takes its session from getCurrentSession, which
 * defers to AbstractEOTDao, and makes one session call or HQL query, logging at debug level. On a
 * RuntimeException each method logs the error and rethrows the same exception, so callers and any
 * surrounding transaction still see the failure. The write methods only act on the current
 * session, so they need an open session, and their changes reach the database when that session
 * flushes.
 */
package com.meldavan.platform.common.mybatisconfig.dao;

import com.meldavan.platform.common.mybatisconfig.domain.SELECTINCLUDE;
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
 * DAO for <code>SELECTINCLUDE</code>.
 */
@Component("sELECTINCLUDEDao")
public class SELECTINCLUDEDao extends AbstractEOTDao 
{
	/**
	 * Static and shared by all instances of this DAO; it is also handed out through getLog.
	 */
	private static final Logger log = LoggerFactory.getLogger(SELECTINCLUDEDao.class);
	/**
	 * Spring injects the bean qualified "sessionFactory" here, and the setter below can replace
	 * it.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;
 
	@Override
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}
	
	@Override
	protected Session getCurrentSession() {
		return super.getCurrentSession();
	}

	/**
	 * Empty hook; nothing is prepared before the DAO is used.
	 */
	protected void initDao() 
	{
	}

	/**
	 * Makes the transient instance persistent in the current session, and Hibernate assigns its
	 * identifier; the insert itself may wait until flush.
	 */
	public void save(SELECTINCLUDE transientInstance) 
	{
		log.debug("saving com.meldavan.platform.common.mybatisconfig.domain.SELECTINCLUDE instance");
		try 
		{
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} 
		catch (RuntimeException re) 
		{
			// Logging and then rethrowing the same object keeps the original exception type and
			// stack trace for the caller.
			log.error("save failed", re);
			throw re;
		}
	}

	/**
	 * Schedules removal of an instance the session can identify; the SQL delete runs when the
	 * session flushes.
	 */
	public void delete(SELECTINCLUDE persistentInstance) 
	{
		log.debug("deleting com.meldavan.platform.common.mybatisconfig.domain.SELECTINCLUDE instance");
		try 
		{
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} 
		catch (RuntimeException re) 
		{
			log.error("delete faile", re);
			throw re;
		}
	}

	/**
	 * Session.get returns null when no row has this id instead of throwing, so callers must check
	 * the result for null.
	 */
	public SELECTINCLUDE findById(Long id) 
	{
		log.debug("getting com.meldavan.platform.common.mybatisconfig.domain.SELECTINCLUDE instance with id: " + id);
		try 
		{
			
			SELECTINCLUDE instance = (SELECTINCLUDE) getCurrentSession().get("", id);
				
			return instance;
		} 
		catch (RuntimeException re) 
		{
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Example.create matches only on the instance's non-null properties and ignores its
	 * identifier, so an instance whose properties are all null matches every row.
	 */
	public List findByExample(SELECTINCLUDE instance) 
	{
		log.debug("finding com.meldavan.platform.common.mybatisconfig.domain.SELECTINCLUDE instance by example");
		try 
		{
			List results = getCurrentSession().createCriteria("")
					.add(Example.create(instance)).list();
			log.debug("find by example successful, result size: " + results.size());
			return results;
		} 
		catch (RuntimeException re) 
		{
			log.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * The property name is appended after "model." in the HQL text, so it must name a mapped
	 * property, while the value is bound as positional parameter 0; for example, "name" gives "...
	 * as model where model.name= ?".
	 */
	public List findByProperty(String propertyName, SELECTINCLUDE value) 
	{
		log.debug("finding com.meldavan.platform.common.mybatisconfig.domain.SELECTINCLUDE instance with property: "
				+ propertyName + ", value: " + value);
		try 
		{
			String queryString = "from com.meldavan.platform.common.mybatisconfig.domain.SELECTINCLUDE as model where model."
				+ propertyName + "= ?";
			Query query = getCurrentSession().createQuery(queryString);
			query.setParameter(0, value);
			return query.list();
		} 
		catch (RuntimeException re) 
		{
			log.error("find by property name failed", re);
			throw re;
		}
	}

	/**
	 * Thin wrapper over findByProperty that uses the fixed property name given here and binds
	 * opcode as the value.
	 */
	public List findByOpcode(SELECTINCLUDE opcode) 
	{
		return findByProperty("", opcode);
	}

	/**
	 * The HQL has no order clause, so rows come back in whatever order the database returns them.
	 */
	public List findAll() 
	{
		log.debug("finding all com.meldavan.platform.common.mybatisconfig.domain.SELECTINCLUDE instances");
		try 
		{
			
			String queryString = "from com.meldavan.platform.common.mybatisconfig.domain.SELECTINCLUDE";
			Query query = getCurrentSession().createQuery(queryString);
			return query.list();
		} 
		catch (RuntimeException re) 
		{
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Copies the detached instance's state onto the persistent instance with the same identity and
	 * returns that managed object; the argument stays detached, so later changes must be made on
	 * the returned object.
	 */
	public SELECTINCLUDE merge(SELECTINCLUDE detachedInstance) 
	{
		log.debug("merging com.meldavan.platform.common.mybatisconfig.domain.SELECTINCLUDE instance");
		try 
		{
			SELECTINCLUDE result = (SELECTINCLUDE) getCurrentSession()
					.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} 
		catch (RuntimeException re) 
		{
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts the instance if Hibernate treats it as transient and otherwise
	 * reattaches it for update, so its current state is written at flush.
	 */
	public void attachDirty(SELECTINCLUDE instance) 
	{
		log.debug("attaching dirty com.meldavan.platform.common.mybatisconfig.domain.SELECTINCLUDE instance");
		try 
		{
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} 
		catch (RuntimeException re) 
		{
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reattaches the instance to the session without locking or version checks.
	 */
	public void attachClean(SELECTINCLUDE instance) 
	{
		log.debug("attaching clean com.meldavan.platform.common.mybatisconfig.domain.SELECTINCLUDE instance");
		try 
		{
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			log.debug("attach successful");
		} 
		catch (RuntimeException re) 
		{
			log.error("attach failed", re);
			throw re;
		}
	}

	public static SELECTINCLUDEDao getFromApplicationContext(ApplicationContext ctx) 
	{
		return (SELECTINCLUDEDao) ctx.getBean("sELECTINCLUDEDao");
	}


	/**
	 * Reports SELECTINCLUDE as the entity class required by the AbstractEOTDao contract.
	 */
	@Override
	public Class getEntityClass() {
		return SELECTINCLUDE.class;
	}


	/**
	 * Exposes this class's static logger through the AbstractEOTDao contract.
	 */
	@Override
	public Logger getLog() {
		return log;
	}

}
