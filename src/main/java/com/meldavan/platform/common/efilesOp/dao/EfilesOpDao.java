/*
 * Hibernate data access for EfilesOp, registered as the "efilesOpDao" bean. Each method gets its
 * session from the inherited getCurrentSession, writes debug log lines around the call and, on a
 * RuntimeException, logs an error and rethrows the same exception. Queries find by id, by example,
 * by a named property or return all rows. Writes save, delete, merge, saveOrUpdate or reattach
 * without a lock. The base class learns the entity type and logger through getEntityClass and
 * getLog.
 */
package com.meldavan.platform.common.efilesOp.dao;

import com.meldavan.platform.common.efilesOp.domain.EfilesOp;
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
 *         A data access object (DAO) providing persistence and search support
 *         for EfilesOp entities.
 */
@Component("efilesOpDao")
public class EfilesOpDao extends AbstractEOTDao {
	// property constants
	public static final String	OP_CODE			= "";

	private static final Logger	logger			= LoggerFactory
														.getLogger(EfilesOpDao.class);
	
	/**
	 * Injected from the bean named "sessionFactory"; setSessionFactory below writes the same
	 * field.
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
	 * Persists a transient EfilesOp and assigns its identifier; the insert itself can wait until
	 * the session flushes.
	 */
	public void saveImp(EfilesOp transientInstance) {
		logger.debug("saving EfilesOp instance");
		try {
			getCurrentSession().save(transientInstance);
			logger.debug("save successful");
		} catch (RuntimeException re) {
			logger.error("save failed", re);
			throw re;
		}
	}

	/**
	 * Marks the persistent instance for deletion; the SQL delete runs when the session flushes.
	 */
	public void deleteImp(EfilesOp persistentInstance) {
		logger.debug("deleting EfilesOp instance");
		try {
			getCurrentSession().delete(persistentInstance);
			logger.debug("delete successful");
		} catch (RuntimeException re) {
			logger.error("delete faile", re);
			throw re;
		}
	}

	/**
	 * Session.get by entity name and id yields null when no such row exists, so callers must check
	 * for null.
	 */
	public EfilesOp findById(java.lang.Long id) {
		logger.debug("getting EfilesOp instance with id: " + id);
		try {
			EfilesOp instance = (EfilesOp) getCurrentSession().get(
					"com.meldavan.platform.common.efilesOp.domain.EfilesOp", id);
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Builds a criteria query from the instance's non-null properties, ignoring its identifier;
	 * all rows equal on every set property are returned.
	 */
	public List findByExample(EfilesOp instance) {
		logger.debug("finding EfilesOp instance by example");
		try {
			List results = getCurrentSession()
					.createCriteria(
							"com.meldavan.platform.common.efilesOp.domain.EfilesOp")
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
	 * The property name becomes part of the HQL string and the value is bound as positional
	 * parameter 0; property "code" yields "from EfilesOp as model where model.code= ?".
	 */
	public List findByProperty(String propertyName, EfilesOp value) {
		logger.debug("finding EfilesOp instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from EfilesOp as model where model."
					+ propertyName + "= ?";
			Query queryEfilesOp = getCurrentSession().createQuery(queryString);
			queryEfilesOp.setParameter(0, value);
			return queryEfilesOp.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(EfilesOp opCode) {
		return findByProperty(OP_CODE, opCode);
	}

	
	/**
	 * Loads all EfilesOp rows at once, unfiltered and unpaged.
	 */
	public List findAll() {
		logger.debug("finding all EfilesOp instances");
		try {
			String queryString = "from EfilesOp";
			Query queryEfilesOp = getCurrentSession().createQuery(queryString);
			return queryEfilesOp.list();
		} catch (RuntimeException re) {
			logger.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Returns the managed copy carrying the detached instance's state; later changes must go to
	 * the return value, not the argument.
	 */
	public EfilesOp merge(EfilesOp detachedInstance) {
		logger.debug("merging EfilesOp instance");
		try {
			EfilesOp result = (EfilesOp) getCurrentSession().merge(
					detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Inserts a new-looking instance or schedules an update for a detached one, so its pending
	 * changes are written at flush.
	 */
	public void attachDirty(EfilesOp instance) {
		logger.debug("attaching dirty EfilesOp instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reassociates the instance with the session under LockOptions.NONE, with no version check or
	 * lock taken; changes made before reattaching are not detected.
	 */
	public void attachClean(EfilesOp instance) {
		logger.debug("attaching clean EfilesOp instance");
		try {
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(
					instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}
	/**
	 * 通过spring容器获得默认的bean，
	 *  
	 */
	public static EfilesOpDao getFromApplicationContext(ApplicationContext ctx) {
		// Fetches the bean named "efilesOpDao" from the given context and casts it to this class.
		return (EfilesOpDao) ctx.getBean("efilesOpDao");
	}

	@Override
	public Class getEntityClass() {
		return EfilesOp.class;
	}

	@Override
	public Logger getLog() {
		return logger;
	}
}
