/*
 * Hibernate data access for EfilesOpClass, registered as the "efilesOpClassDao" bean. Every
 * operation works on the session from the inherited getCurrentSession and logs at debug level
 * before and after. On a RuntimeException it logs the error and rethrows the same exception, so
 * callers still see the failure. Reads cover lookup by id, by example entity, by one named
 * property and of all rows. Writes cover save, delete, merge, saveOrUpdate and lock-free
 * reattachment. getEntityClass and getLog hand the base class the entity type and this logger.
 */
package com.meldavan.platform.common.efilesOp.dao;

import com.meldavan.platform.common.efilesOp.domain.EfilesOpClass;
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
 *         for EfilesOpClass entities.
 */
@Component("efilesOpClassDao")
public class EfilesOpClassDao extends
		AbstractEOTDao {
	// property constants
	public static final String	OPCODE			= "";

	private static final Logger	logger			= LoggerFactory
														.getLogger(EfilesOpClassDao.class);
	/**
	 * Filled from the bean named "sessionFactory"; the setter override below writes this same
	 * field.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory		sessionFactory;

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
	 * Session.save makes the transient instance persistent and assigns its identifier; the insert
	 * may only reach the database at flush.
	 */
	public void saveImp(EfilesOpClass transientInstance) {
		logger.debug("saving EfilesOpClass instance");
		try {
			getCurrentSession().save(transientInstance);
			logger.debug("save successful");
		} catch (RuntimeException re) {
			logger.error("save failed", re);
			throw re;
		}
	}

	/**
	 * Session.delete schedules removal of the row; the delete is issued at flush or commit.
	 */
	public void deleteImp(EfilesOpClass persistentInstance) {
		logger.debug("deleting EfilesOpClass instance");
		try {
			getCurrentSession().delete(persistentInstance);
			logger.debug("delete successful");
		} catch (RuntimeException re) {
			logger.error("delete faile", re);
			throw re;
		}
	}

	/**
	 * Loads by primary key using the entity name string; Session.get returns null rather than
	 * throwing when no row has that id.
	 */
	public EfilesOpClass findById(java.lang.Long id) {
		logger.debug("getting EfilesOpClass instance with id: " + id);
		try {
			EfilesOpClass instance = (EfilesOpClass) getCurrentSession().get(
					"com.meldavan.platform.common.efilesOp.domain.EfilesOpClass",
					id);
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Example.create matches on the instance's non-null properties and ignores its identifier, so
	 * an instance with just one property set returns every row whose value for that property is
	 * equal.
	 */
	public List findByExample(EfilesOpClass instance) {
		logger.debug("finding EfilesOpClass instance by example");
		try {
			List results = getCurrentSession()
					.createCriteria(
							"com.meldavan.platform.common.efilesOp.domain.EfilesOpClass")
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
	 * Pastes propertyName into the HQL text and binds value as positional parameter 0; for
	 * example, property "name" gives "from EfilesOpClass as model where model.name= ?".
	 */
	public List findByProperty(String propertyName, EfilesOpClass value) {
		logger.debug("finding EfilesOpClass instance with property: "
				+ propertyName + ", value: " + value);
		try {
			String queryString = "from EfilesOpClass as model where model."
					+ propertyName + "= ?";
			Query queryEfilesOp = getCurrentSession().createQuery(queryString);
			queryEfilesOp.setParameter(0, value);
			return queryEfilesOp.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(EfilesOpClass opcode) {
		return findByProperty(OPCODE, opcode);
	}

	
	/**
	 * Returns every EfilesOpClass row in a single list, with no filter or paging.
	 */
	public List findAll() {
		logger.debug("finding all EfilesOpClass instances");
		try {
			String queryString = "from EfilesOpClass";
			Query queryEfilesOpClass = getCurrentSession().createQuery(
					queryString);
			return queryEfilesOpClass.list();
		} catch (RuntimeException re) {
			logger.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Copies the detached instance's state onto the managed instance with the same id and returns
	 * that managed copy; the argument stays detached, so callers must continue with the returned
	 * object.
	 */
	public EfilesOpClass merge(EfilesOpClass detachedInstance) {
		logger.debug("merging EfilesOpClass instance");
		try {
			EfilesOpClass result = (EfilesOpClass) getCurrentSession().merge(
					detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts an instance that looks new and otherwise reattaches it for update, so
	 * changes made while detached are flushed.
	 */
	public void attachDirty(EfilesOpClass instance) {
		logger.debug("attaching dirty EfilesOpClass instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reattaches with LockOptions.NONE, with no version check and no database lock; the instance
	 * is expected to be unmodified, and only changes made after reattaching are flushed.
	 */
	public void attachClean(EfilesOpClass instance) {
		logger.debug("attaching clean EfilesOpClass instance");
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
	public static EfilesOpClassDao getFromApplicationContext(ApplicationContext ctx) {
		// Looks up the "efilesOpClassDao" bean and casts it; a different bean type under that name
		// raises ClassCastException.
		return (EfilesOpClassDao) ctx.getBean("efilesOpClassDao");
	}

	@Override
	public Class getEntityClass() {
		return EfilesOpClass.class;
	}

	@Override
	public Logger getLog() {
		return logger;
	}
}
