/*
 * Gives Hibernate-backed storage and lookup for SELECTRESULTMAP entities, exposed to Spring as the
 * bean "sELECTRESULTMAPDao". Each method gets the session from the inherited getCurrentSession,
 * makes a single save, delete, get, criteria, HQL, merge, saveOrUpdate or lock call, and logs at
 * debug level. Failures are logged as errors and the same RuntimeException is thrown again, so
 * transaction rollback and caller handling are unaffected. Writes only enter the current session
 * and depend on its flush to reach the database, so an open session is required before any call.
 */
package com.meldavan.platform.common.mybatisconfig.dao;

import com.meldavan.platform.common.mybatisconfig.domain.SELECTRESULTMAP;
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
 * DAO for <code>SELECTRESULTMAP</code>.
 */
@Component("sELECTRESULTMAPDao")
public class SELECTRESULTMAPDao extends AbstractEOTDao 
{
	/**
	 * One logger for the whole class, also returned by getLog.
	 */
	private static final Logger log = LoggerFactory.getLogger(SELECTRESULTMAPDao.class);
	/**
	 * Filled by Spring with the bean qualified "sessionFactory", and overwritten if
	 * setSessionFactory is called.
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
	 * Nothing to initialise; the method body is empty.
	 */
	protected void initDao() 
	{
	}

	/**
	 * Hibernate gives the new instance its identifier and tracks it in the session; the insert can
	 * be deferred to flush.
	 */
	public void save(SELECTRESULTMAP transientInstance) 
	{
		log.debug("saving com.meldavan.platform.common.mybatisconfig.domain.SELECTRESULTMAP instance");
		try 
		{
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} 
		catch (RuntimeException re) 
		{
			// The exception is rethrown unchanged after logging, so its type and stack trace reach
			// the caller.
			log.error("save failed", re);
			throw re;
		}
	}

	/**
	 * The instance must be one the session can identify; the row is removed at the next flush.
	 */
	public void delete(SELECTRESULTMAP persistentInstance) 
	{
		log.debug("deleting com.meldavan.platform.common.mybatisconfig.domain.SELECTRESULTMAP instance");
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
	 * If no row has this id, get yields null rather than an exception, so callers must test the
	 * result for null.
	 */
	public SELECTRESULTMAP findById(Long id) 
	{
		log.debug("getting com.meldavan.platform.common.mybatisconfig.domain.SELECTRESULTMAP instance with id: " + id);
		try 
		{
			
			SELECTRESULTMAP instance = (SELECTRESULTMAP) getCurrentSession().get("", id);
				
			return instance;
		} 
		catch (RuntimeException re) 
		{
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Builds a criteria query from the instance: its non-null properties become equality
	 * conditions and its identifier is ignored, so an instance with every property null returns
	 * every row.
	 */
	public List findByExample(SELECTRESULTMAP instance) 
	{
		log.debug("finding com.meldavan.platform.common.mybatisconfig.domain.SELECTRESULTMAP instance by example");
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
	 * propertyName is copied into the HQL text, so it must be a mapped property of the entity, and
	 * value is bound to positional parameter 0; for example, "seqid" yields "... where
	 * model.seqid= ?".
	 */
	public List findByProperty(String propertyName, SELECTRESULTMAP value) 
	{
		log.debug("finding com.meldavan.platform.common.mybatisconfig.domain.SELECTRESULTMAP instance with property: "
				+ propertyName + ", value: " + value);
		try 
		{
			String queryString = "from com.meldavan.platform.common.mybatisconfig.domain.SELECTRESULTMAP as model where model."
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
	 * Calls findByProperty with the fixed property name shown below and binds opcode as the value
	 * to compare.
	 */
	public List findByOpcode(SELECTRESULTMAP opcode) 
	{
		return findByProperty("", opcode);
	}

	/**
	 * Loads every row with no ordering, so the list order is whatever the database returns.
	 */
	public List findAll() 
	{
		log.debug("finding all com.meldavan.platform.common.mybatisconfig.domain.SELECTRESULTMAP instances");
		try 
		{
			
			String queryString = "from com.meldavan.platform.common.mybatisconfig.domain.SELECTRESULTMAP";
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
	 * The returned object is the session-managed copy that holds the merged state; the argument is
	 * not attached, so further edits belong on the result.
	 */
	public SELECTRESULTMAP merge(SELECTRESULTMAP detachedInstance) 
	{
		log.debug("merging com.meldavan.platform.common.mybatisconfig.domain.SELECTRESULTMAP instance");
		try 
		{
			SELECTRESULTMAP result = (SELECTRESULTMAP) getCurrentSession()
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
	 * Saves the instance if Hibernate sees it as new and otherwise reattaches it for update, so
	 * its current field values are written at flush.
	 */
	public void attachDirty(SELECTRESULTMAP instance) 
	{
		log.debug("attaching dirty com.meldavan.platform.common.mybatisconfig.domain.SELECTRESULTMAP instance");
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
	public void attachClean(SELECTRESULTMAP instance) 
	{
		log.debug("attaching clean com.meldavan.platform.common.mybatisconfig.domain.SELECTRESULTMAP instance");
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

	public static SELECTRESULTMAPDao getFromApplicationContext(ApplicationContext ctx) 
	{
		return (SELECTRESULTMAPDao) ctx.getBean("sELECTRESULTMAPDao");
	}


	/**
	 * Names SELECTRESULTMAP as the entity class for the AbstractEOTDao contract.
	 */
	@Override
	public Class getEntityClass() {
		return SELECTRESULTMAP.class;
	}


	/**
	 * Hands the class's logger to the AbstractEOTDao contract.
	 */
	@Override
	public Logger getLog() {
		return log;
	}

}
