/*
 * Hibernate data-access object for Role, plus one query over RoleOp. Every method uses the current
 * session from AbstractEOTDao and runs a single session operation or HQL query. Each logs at debug
 * level, and on a RuntimeException it logs an error and rethrows, so callers and any surrounding
 * transaction still see the failure. Nothing here opens or commits a transaction; that is left to
 * the caller's session scope.
 */
package com.meldavan.platform.authorization.roledefine.dao;

import com.meldavan.platform.authorization.roledefine.domain.Role;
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
 * Home object for domain model class Role.
 */
@Component
public class RoleDao extends AbstractEOTDao {

	private static final Logger logger = LoggerFactory
			.getLogger(RoleDao.class);

	/**
	 * Filled in by Spring by field injection and also settable through setSessionFactory. Sessions
	 * are still obtained through the base class's getCurrentSession.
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

	public void saveImp(Role transientInstance) {
		logger.debug("saving Role instance");
		try {
			getCurrentSession().save(transientInstance);
			logger.debug("save successful");
		} catch (RuntimeException re) {
			logger.error("save failed", re);
			throw re;
		}
	}

	public void deleteImp(Role persistentInstance) {
		logger.debug("deleting Role instance");
		try {
			getCurrentSession().delete(persistentInstance);
			logger.debug("delete successful");
		} catch (RuntimeException re) {
			logger.error("delete faile", re);
			throw re;
		}
	}

	/**
	 * Looks the row up by entity name string instead of by class. Session.get returns null when no
	 * row has this id, and does not throw.
	 */
	public Role findById(java.lang.Long id) {
		logger.debug("getting Role instance with id: " + id);
		try {
			Role instance = (Role) getCurrentSession().get(
					Role.class.getName(), id);
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Hibernate's Example ignores null-valued properties and the identifier by default, so only
	 * the filled-in non-id fields of the probe act as filters.
	 */
	public List findByExample(Role instance) {
		logger.debug("finding Role instance by example");
		try {
			List results = getCurrentSession()
					.createCriteria(
							Role.class.getName()).add(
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
	 * propertyName is pasted directly into the HQL, so it must be a mapped Role property name;
	 * only the value is bound as a parameter. For example, "name" gives "from Role as model where
	 * model.name= ?".
	 */
	public List findByProperty(String propertyName, Role value) {
		logger.debug("finding Role instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from Role as model where model."
					+ propertyName + "= ?";
			Query queryRole = getCurrentSession().createQuery(queryString);
			queryRole.setParameter(0, value);
			return queryRole.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(Role opcode) {
		return findByProperty("", opcode);
	}

	/**
	 * Returns RoleOp rows, not Role rows. Parameters are bound in placeholder order, roleid first:
	 * opid 7 and roleid 3 give "model.roleid = 3 and model.opid = 7". An empty list means no link
	 * exists.
	 */
	public List findByOpRole(Long opid, Long roleid) {
		logger.debug("finding Role instance with property: opid, value: "
				+ opid + "; roleid,value: " + roleid);
		try {
			String queryString = "from RoleOp as model where model.roleid"
					+ " = ? and model.opid= ? ";
			Query query = getCurrentSession().createQuery(queryString);
			query.setParameter(0, roleid);
			query.setParameter(1, opid);
			return query.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}

	public List findAll() {
		logger.debug("finding all Role instances");
		try {
			String queryString = "from Role";
			Query queryRole = getCurrentSession().createQuery(queryString);
			return queryRole.list();
		} catch (RuntimeException re) {
			logger.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Copies the detached state onto a managed instance and returns that instance. The argument
	 * itself stays detached, so callers must use the return value.
	 */
	public Role merge(Role detachedInstance) {
		logger.debug("merging Role instance");
		try {
			Role result = (Role) getCurrentSession().merge(
					detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts a transient instance and schedules an update for a detached one. The
	 * write reaches the database at flush time.
	 */
	public void attachDirty(Role instance) {
		logger.debug("attaching dirty Role instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reattaches an unchanged instance with LockOptions.NONE. This takes no database lock and does
	 * no version check, so any changes made while detached are not written.
	 */
	public void attachClean(Role instance) {
		logger.debug("attaching clean Role instance");
		try {
			getCurrentSession().buildLockRequest(LockOptions.NONE)
					.lock(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Fetches the bean named "roleDao" and casts it. The lookup fails if no bean has that exact
	 * name.
	 */
	public static RoleDao getFromApplicationContext(
			ApplicationContext ctx) {
		return (RoleDao) ctx.getBean("roleDao");
	}

	/**
	 * Tells the base DAO which entity class its generic operations work on.
	 */
	@Override
	public Class getEntityClass() {
		return Role.class;
	}

	@Override
	public Logger getLog() {
		return logger;
	}
}
