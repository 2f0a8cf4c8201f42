/*
 * Hibernate data access for Module rows, registered with Spring as moduleDao, built the same way
 * as the group DAO. Each method takes the inherited current session and logs progress at debug
 * level. A RuntimeException is logged as an error and rethrown unchanged, so surrounding
 * transaction handling still rolls back. The finders return raw lists, and getEntityClass and
 * getLog feed the base class its entity type and logger.
 */
package com.meldavan.platform.authorization.module.dao;

import com.meldavan.platform.authorization.module.domain.Module;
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
 * A data access object (DAO) providing persistence and search support for Module entities.
 * 
 * @see com.meldavan.platform.authorization.module.domain.Module
 */

@Component("moduleDao")
public class ModuleDao extends AbstractEOTDao {
	private static final Logger logger = LoggerFactory.getLogger(ModuleDao.class);
	/**
	 * Injected from the sessionFactory bean; setSessionFactory below stores into this private
	 * field only and does not pass it to the superclass.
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


	protected void initDao() {
		// do nothing
	}

	/**
	 * save draws the id from the eot_module_seq sequence configured on Module; the insert happens
	 * when the session flushes.
	 */
	public void saveImp(Module transientInstance) {
		logger.debug("saving com.meldavan.platform.authorization.module.domain.Module instance");
		try {

			getCurrentSession().save(transientInstance);
			logger.debug("save successful");
		} catch (RuntimeException re) {
			logger.error("save failed", re);
			throw re;
		}
	}

	/**
	 * The delete is queued in the current session and executed at flush.
	 */
	public void deleteImp(Module persistentInstance) {
		logger.debug("deleting com.meldavan.platform.authorization.module.domain.Module instance");
		try {

			getCurrentSession().delete(persistentInstance);
			logger.debug("delete successful");
		} catch (RuntimeException re) {
			logger.error("delete faile", re);
			throw re;
		}
	}
	public Module findById(java.lang.Long id) {
		logger.debug("getting com.meldavan.platform.authorization.module.domain.Module instance with id: " + id);
		try {
			Module instance = (Module) getCurrentSession().get("", id);
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		}
	}
	public List findByExample(Module instance) {
		logger.debug("finding com.meldavan.platform.authorization.module.domain.Module instance by example");
		try {
			List results = getCurrentSession().createCriteria("").add(Example.create(instance)).list();
			logger.debug("find by example successful, result size: " + results.size());
			return results;
		} catch (RuntimeException re) {
			logger.error("find by example failed", re);
			throw re;
		}
	}
	/**
	 * propertyName becomes part of the HQL string, and value fills the lone positional placeholder
	 * at index 0; for example, modulename gives "...where model.modulename= ?".
	 */
	public List findByProperty(String propertyName, Module value) {
		logger.debug("finding com.meldavan.platform.authorization.module.domain.Module instance with property: " + propertyName + ", value: " + value);
		try {
			String queryString = "from com.meldavan.platform.authorization.module.domain.Module as model where model." + propertyName + "= ?";
			Query querymodule = getCurrentSession().createQuery(queryString);
			querymodule.setParameter(0, value);
			return querymodule.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}
	public java.util.List findByOpcode(Module opcode) {
		return findByProperty("", opcode);
	}
	
	/**
	 * Loads every Module row with no filter or ordering; an empty table yields an empty list.
	 */
	public List findAll() {
		logger.debug("finding all com.meldavan.platform.authorization.module.domain.Module instances");
		try {
			String queryString = "from com.meldavan.platform.authorization.module.domain.Module";
			Query querymodule = getCurrentSession().createQuery(queryString);
			return querymodule.list();
		} catch (RuntimeException re) {
			logger.error("find all failed", re);
			throw re;
		}
	}
	/**
	 * merge returns the managed instance carrying the detached state; the argument itself is not
	 * attached, so later changes must go to the returned object.
	 */
	public Module merge(Module detachedInstance) {
		logger.debug("merging com.meldavan.platform.authorization.module.domain.Module instance");
		try {
			Module result = (Module) getCurrentSession().merge(detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}
	/**
	 * saveOrUpdate inserts a transient module or reattaches a detached one so its pending changes
	 * are flushed.
	 */
	public void attachDirty(Module instance) {
		logger.debug("attaching dirty com.meldavan.platform.authorization.module.domain.Module instance");
		try {

			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}
	/**
	 * LockOptions.NONE reattaches without a database lock or version check; modifications made
	 * before reattaching are not written.
	 */
	public void attachClean(Module instance) {
		logger.debug("attaching clean com.meldavan.platform.authorization.module.domain.Module instance");
		try {

			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}
	/**
	 * Fails with an exception if moduleDao is absent from the context or not a ModuleDao.
	 */
	public static ModuleDao getFromApplicationContext(ApplicationContext ctx) {
		return (ModuleDao) ctx.getBean("moduleDao");
	}

	/**
	 * Gives AbstractEOTDao Module.class as the entity type for this DAO.
	 */
	@Override
	public Class getEntityClass() {
		return Module.class;
	}

	@Override
	public Logger getLog() {
		return logger;
	}

}
