/*
 * Hibernate persistence for RoleopPrint rows. Each method takes the session from the superclass,
 * runs one save, delete, lookup, merge or reattach, and returns the result. Every method follows
 * one pattern: log at debug, log any failure at error, then rethrow the same RuntimeException, so
 * a surrounding transaction still sees the original failure. getEntityClass and getLog give the
 * shared AbstractEOTDao logic the entity type and this class's logger.
 */
package com.meldavan.platform.print.roleopPrint.dao;

import com.meldavan.platform.print.roleopPrint.domain.RoleopPrint;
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
 * Data access object providing persistence and search support for
 * RoleopPrint entities.
 */
@Component
public class RoleopPrintDao extends AbstractEOTDao {
	/**
	 * Shared by all instances and passed to the superclass through getLog.
	 */
	private static final Logger logger = LoggerFactory
			.getLogger(RoleopPrintDao.class);
	
	@Autowired
	@Qualifier(value="sessionFactory")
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
	}

	/**
	 * save assigns the identifier from the eot_roleop_print_seq generator declared on the entity;
	 * the insert itself may wait until the session flushes.
	 */
	public void saveImp(RoleopPrint transientInstance) {
		logger.debug("saving roleopPrint instance");
		try {
			getCurrentSession().save(transientInstance);
			logger.debug("save successful");
		} catch (RuntimeException re) {
			logger.error("save failed", re);
			throw re;
		}
	}

	public void deleteImp(RoleopPrint persistentInstance) {
		logger.debug("deleting roleopPrint instance");
		try {
			getCurrentSession().delete(persistentInstance);
			logger.debug("delete successful");
		} catch (RuntimeException re) {
			logger.error("delete faile", re);
			throw re;
		}
	}

	/**
	 * Session.get returns null, rather than throwing, when no row has this id.
	 */
	public RoleopPrint findById(Long id) {
		logger.debug("getting roleopPrint instance with id: " + id);
		try {
			RoleopPrint instance = (RoleopPrint) getCurrentSession().get(
					"com.meldavan.platform.print.roleopPrint.domain.roleopPrint", id);
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Example.create builds criteria from the instance's non-null properties and ignores the
	 * identifier, so an instance with only autoflag set matches every row with that autoflag.
	 */
	public List findByExample(RoleopPrint instance) {
		logger.debug("finding roleopPrint instance by example");
		try {
			List results = getCurrentSession().createCriteria(
					"com.meldavan.platform.print.roleopPrint.domain.roleopPrint").add(
					Example.create(instance)).list();
			logger.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			logger.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * The property name is spliced into the HQL text, so it must be a mapped property path; the
	 * value is bound as positional parameter 0.
	 */
	public List findByProperty(String propertyName, RoleopPrint value) {
		logger.debug("finding roleopPrint instance with property: "
				+ propertyName + ", value: " + value);
		try {
			String queryString = "from roleopPrint as model where model."
					+ propertyName + "= ?";
			Query queryroleopPrint = getCurrentSession().createQuery(queryString);
			queryroleopPrint.setParameter(0, value);
			return queryroleopPrint.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}


	public List findByOpcode(RoleopPrint opcode) {
		return findByProperty("", opcode);
	}

	public List findAll() {
		logger.debug("finding all roleopPrint instances");
		try {
			String queryString = "from roleopPrint";
			Query queryroleopPrint = getCurrentSession().createQuery(queryString);
			return queryroleopPrint.list();
		} catch (RuntimeException re) {
			logger.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * merge copies the detached state onto a persistent instance and returns that instance; the
	 * argument itself stays detached, so callers must use the return value.
	 */
	public RoleopPrint merge(RoleopPrint detachedInstance) {
		logger.debug("merging roleopPrint instance");
		try {
			RoleopPrint result = (RoleopPrint) getCurrentSession()
					.merge(detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts when the instance counts as unsaved and otherwise schedules an update,
	 * attaching the given object itself to the session.
	 */
	public void attachDirty(RoleopPrint instance) {
		logger.debug("attaching dirty roleopPrint instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Locking with LockOptions.NONE reattaches a detached instance without a version check or
	 * database lock; changes made before the call are not written.
	 */
	public void attachClean(RoleopPrint instance) {
		logger.debug("attaching clean roleopPrint instance");
		try {
			getCurrentSession().buildLockRequest(LockOptions.NONE)
					.lock(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	public static RoleopPrintDao getFromApplicationContext(ApplicationContext ctx) {
		return (RoleopPrintDao) ctx.getBean("roleopPrintDao");
	}

	@Override
	public Class getEntityClass() {
		return RoleopPrint.class;
	}

	@Override
	public Logger getLog() {
		return logger;
	}
	
}
