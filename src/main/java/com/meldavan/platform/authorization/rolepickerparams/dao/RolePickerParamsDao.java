/*
 * Hibernate data access for RolePickerParams, registered as rolePickerParamsDao. Every operation
 * uses the session bound to the current context by the injected SessionFactory, so callers must
 * already run inside a transaction or session scope, since Hibernate's getCurrentSession fails
 * when none is bound. Each method logs at debug level. On a RuntimeException it logs the error and
 * rethrows it unchanged, which leaves rollback to the surrounding transaction.
 */
package com.meldavan.platform.authorization.rolepickerparams.dao;

import com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams;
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
 * Data access object (DAO) for domain model
 */
@Component("rolePickerParamsDao")
public class RolePickerParamsDao extends AbstractEOTDao {
	/**
	 * Static slf4j logger shared by all instances and returned by getLog.
	 */
	private static final Logger log =
			LoggerFactory.getLogger(RolePickerParamsDao.class);


	/**
	 * Injected by field under the sessionFactory qualifier; the setter allows replacing it when
	 * the DAO is wired outside Spring.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**
	 * This overrides the base hook so every method here uses the context-bound session and never
	 * opens its own.
	 */
	@Override
	protected Session getCurrentSession() {
		Session session = sessionFactory.getCurrentSession();
		return session;
	}
 
	
	protected void initDao()
	{
		
	}

	/**
	 * save assigns an identifier and makes the transient object persistent; the INSERT may wait
	 * until the session flushes.
	 */
	public void save(RolePickerParams transientInstance)
	{
		log.debug("saving com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams instance");
		try {
			getCurrentSession().save(transientInstance);

			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}

	}

	/**
	 * The row is removed when the session flushes, not necessarily during this call.
	 */
	public void delete(RolePickerParams persistentInstance)
	{
		log.debug("deleting com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams instance");
		try {
			getCurrentSession().delete(persistentInstance);

			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}

	}

	public RolePickerParams findById(Long id)
	{
		log.debug("getting com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams instance with id: " + id);
		try {
			RolePickerParams instance =
				(RolePickerParams) getCurrentSession().get("", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	@SuppressWarnings("unchecked")
	public List findByExample(RolePickerParams instance) 
	{
		log.debug("finding com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams instance by example");
		try {
			List results = getCurrentSession()
							.createCriteria("")
							.add( Example.create(instance) )
							.list();
			log.debug("find by example successful, result size: " + results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * 动态查询
	 */
	@SuppressWarnings("unchecked")
	public List findByProperty(String propertyName, RolePickerParams value) 
	{
		log.debug("finding com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams instance with property: " + propertyName
				+ ", value: " + value);
		try {
			
			// The HQL is built by appending propertyName after model., so it must name a mapped
			// property of RolePickerParams. The whole RolePickerParams value is bound as
			// positional parameter 0. For example, propertyName x yields where model.x= ? compared
			// against that value.
			String queryString = "from com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams as model where model."
					+ propertyName + "= ?";
			Query queryrolePickerParams = getCurrentSession().createQuery(queryString);
			queryrolePickerParams.setParameter(0, value);
			return queryrolePickerParams.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(RolePickerParams opcode) 
	{
		return findByProperty("", opcode);
	}


	/**
	 * Unfiltered HQL over the entity name returns every row, or an empty list when there are none.
	 */
	@SuppressWarnings("unchecked")
	public List findAll() {
		log.debug("finding all com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams instances");
		try {
			String queryString = "from com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams";			
			Query queryrolePickerParams = getCurrentSession().createQuery(queryString);
			return queryrolePickerParams.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * merge copies the detached state onto a persistent instance and returns that instance. The
	 * argument stays detached, so callers must continue with the returned object.
	 */
	public RolePickerParams merge(RolePickerParams detachedInstance)
	{
		log.debug("merging com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams instance");
		try {
			RolePickerParams result =
				(RolePickerParams) getCurrentSession().merge(detachedInstance);

			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts an unsaved instance, or else reattaches it and schedules an update when
	 * the session flushes.
	 */
	public void attachDirty(RolePickerParams instance)
	{
		log.debug("attaching dirty com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams instance");
		try {
			getCurrentSession().saveOrUpdate(instance);

			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}

	}

	/**
	 * Locking with LockOptions.NONE reattaches an unmodified detached instance without a version
	 * check or database lock, so changes made to it before this call are not written.
	 */
	public void attachClean(RolePickerParams instance)
	{
		log.debug("attaching clean com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams instance");
		try {
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);

			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}

	}

	/**
	 * Static lookup by bean name; it throws if the context has no rolePickerParamsDao bean or the
	 * bean is of another type.
	 */
	public static RolePickerParamsDao getFromApplicationContext(ApplicationContext ctx)
	{
		return (RolePickerParamsDao)ctx.getBean("rolePickerParamsDao");
	}

/**
 * Tells the base DAO which entity class this DAO manages.
 */
@Override
public Class getEntityClass() {
	return RolePickerParams.class;
}

public Logger getLog() {
	return log;
}


}
