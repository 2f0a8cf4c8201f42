/*
 * Hibernate data-access object for RoleOp, the link between a role and an operation. Each method
 * gets the current session from AbstractEOTDao and performs one save, delete, get, criteria query,
 * HQL query, merge or reattach. Each logs at debug level, and on a RuntimeException it logs an
 * error and rethrows the same exception. Transactions are left to whoever owns the current
 * session.
 */
package com.meldavan.platform.authorization.roledefine.dao;

import com.meldavan.platform.authorization.roledefine.domain.RoleOp;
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
 * Home object for domain model class RoleOp.
 */
@Component("roleOpDao")
public class RoleOpDao extends AbstractEOTDao {

	private static final Logger logger = LoggerFactory
			.getLogger(RoleOpDao.class);

	/**
	 * Injected by Spring using the "sessionFactory" qualifier and also replaceable through
	 * setSessionFactory. Session access itself goes through the base class.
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
	}

	public void saveImp(RoleOp transientInstance) {
		logger.debug("saving RoleOp instance");
		try {
			getCurrentSession().save(transientInstance);
			logger.debug("save successful");
		} catch (RuntimeException re) {
			logger.error("save failed", re);
			throw re;
		}
	}

	public void deleteImp(RoleOp persistentInstance) {
		logger.debug("deleting RoleOp instance");
		try {
			getCurrentSession().delete(persistentInstance);
			logger.debug("delete successful");
		} catch (RuntimeException re) {
			logger.error("delete faile", re);
			throw re;
		}
	}

	/**
	 * Looks up the row by the fully qualified RoleOp entity name. Returns null when no row has the
	 * id.
	 */
	public RoleOp findById(java.lang.Long id) {
		logger.debug("getting RoleOp instance with id: " + id);
		try {
			RoleOp instance = (RoleOp) getCurrentSession().get(
					"com.meldavan.platform.authorization.roledefine.domain.RoleOp", id);
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Builds a criteria query from the probe's non-null, non-id properties, so a probe with only
	 * roleid set returns every link for that role.
	 */
	public List findByExample(RoleOp instance) {
		logger.debug("finding RoleOp instance by example");
		try {
			List results = getCurrentSession()
					.createCriteria(
							"com.meldavan.platform.authorization.roledefine.domain.RoleOp")
					.add(Example.create(instance)).list();
			logger.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			logger.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * The property name is concatenated into the HQL unchecked, so it must name a mapped RoleOp
	 * property. Only the value is bound, at position 0.
	 */
	public List findByProperty(String propertyName, RoleOp value) {
		logger.debug("finding RoleOp instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from RoleOp as model where model."
					+ propertyName + "= ?";
			Query queryRoleOp = getCurrentSession().createQuery(queryString);
			queryRoleOp.setParameter(0, value);
			return queryRoleOp.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(RoleOp opcode) {
		return findByProperty("", opcode);
	}

	/**
	 * Loads every RoleOp row in one query, with no paging.
	 */
	public List findAll() {
		logger.debug("finding all RoleOp instances");
		try {
			String queryString = "from RoleOp";
			Query queryRoleOp = getCurrentSession().createQuery(queryString);
			return queryRoleOp.list();
		} catch (RuntimeException re) {
			logger.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Returns the managed copy. The passed instance stays detached, and any later changes to it
	 * are not tracked.
	 */
	public RoleOp merge(RoleOp detachedInstance) {
		logger.debug("merging RoleOp instance");
		try {
			RoleOp result = (RoleOp) getCurrentSession().merge(
					detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Inserts if the instance is transient and updates if it is detached. Flushing happens later
	 * with the session.
	 */
	public void attachDirty(RoleOp instance) {
		logger.debug("attaching dirty RoleOp instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * LockOptions.NONE reattaches the instance without locking or version checking, so it must not
	 * carry changes that need saving.
	 */
	public void attachClean(RoleOp instance) {
		logger.debug("attaching clean RoleOp instance");
		try {
			getCurrentSession().buildLockRequest(LockOptions.NONE)
					.lock(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	public static RoleOpDao getFromApplicationContext(
			ApplicationContext ctx) {
		return (RoleOpDao) ctx.getBean("roleOpDao");
	}

	/**
	 * Used by the base DAO to know which mapped class its shared operations target.
	 */
	@Override
	public Class getEntityClass() {
		return RoleOp.class;
	}

	@Override
	public Logger getLog() {
		return logger;
	}
}
