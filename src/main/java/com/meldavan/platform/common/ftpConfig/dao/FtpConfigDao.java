/*
 * Hibernate persistence for FtpConfig entities. Every method takes the session from
 * getCurrentSession, which defers to AbstractEOTDao, and makes one Hibernate call with debug
 * logging around it. On a RuntimeException it logs an error and rethrows the same exception, so
 * the caller's transaction still sees the failure. No transaction is opened here, so a current
 * session must already be bound when these methods run. getEntityClass and getLog give the base
 * class the entity type and this class's logger.
 */
package com.meldavan.platform.common.ftpConfig.dao;

import com.meldavan.platform.common.ftpConfig.domain.FtpConfig;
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
 * FtpConfig entities.
 * 
 * @see com.meldavan.platform.common.ftpConfig.domain.FtpConfig
 */
@Component
public class FtpConfigDao extends AbstractEOTDao {
	private static final Logger logger = LoggerFactory
			.getLogger(FtpConfigDao.class);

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

	public void saveImp(FtpConfig transientInstance) {
		logger.debug("saving FtpConfig instance");
		try {
			// save assigns the identifier and makes the instance persistent. The INSERT may be
			// deferred until the session flushes or the transaction commits.
			getCurrentSession().save(transientInstance);
			logger.debug("save successful");
		} catch (RuntimeException re) {
			logger.error("save failed", re);
			throw re;
		}
	}

	public void deleteImp(FtpConfig persistentInstance) {
		logger.debug("deleting FtpConfig instance");
		try {
			getCurrentSession().delete(persistentInstance);
			logger.debug("delete successful");
		} catch (RuntimeException re) {
			logger.error("delete faile", re);
			throw re;
		}
	}

	public FtpConfig findById(java.lang.Long id) {
		logger.debug("getting FtpConfig instance with id: " + id);
		try {
			// get returns null when no row has this id rather than throwing. Callers must
			// null-check the result.
			FtpConfig instance = (FtpConfig) getCurrentSession().get(
					"com.meldavan.platform.common.ftpConfig.domain.FtpConfig",
					id);
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		}
	}

	@SuppressWarnings("rawtypes")
	public List findByExample(FtpConfig instance) {
		logger.debug("finding FtpConfig instance by example");
		try {
			// Example.create matches on the non-null simple properties of the probe, by equality.
			// Null properties and the identifier are ignored, so an all-null probe returns every
			// row.
			List results = getCurrentSession()
					.createCriteria(
							"com.meldavan.platform.common.ftpConfig.domain.FtpConfig")
					.add(Example.create(instance)).list();
			logger.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			logger.error("find by example failed", re);
			throw re;
		}
	}

	
	@SuppressWarnings("rawtypes")
	public List findByProperty(String propertyName, FtpConfig value) {
		logger.debug("finding FtpConfig instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// Only the value is bound, as positional parameter 0. The property name becomes part
			// of the HQL text, so for "path" the query reads "from FtpConfig as model where
			// model.path= ?".
			String queryString = "from FtpConfig as model where model."
					+ propertyName + "= ?";
			Query queryFtpConfig = getCurrentSession().createQuery(queryString);
			queryFtpConfig.setParameter(0, value);
			return queryFtpConfig.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}

	@SuppressWarnings("rawtypes")
	public List findByOpcode(FtpConfig opcode) {
		return findByProperty("", opcode);
	}

	@SuppressWarnings("rawtypes")
	public List findAll() {
		logger.debug("finding all FtpConfig instances");
		try {
			String queryString = "from FtpConfig";
			Query queryFtpConfig = getCurrentSession().createQuery(queryString);
			return queryFtpConfig.list();
		} catch (RuntimeException re) {
			logger.error("find all failed", re);
			throw re;
		}
	}

	public FtpConfig merge(FtpConfig detachedInstance) {
		logger.debug("merging FtpConfig instance");
		try {
			// merge copies the detached object's state onto a session-managed instance and returns
			// that instance. The argument stays detached, so callers must keep using the returned
			// object.
			FtpConfig result = (FtpConfig) getCurrentSession().merge(
					detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(FtpConfig instance) {
		logger.debug("attaching dirty FtpConfig instance");
		try {
			// saveOrUpdate inserts a transient instance, or reattaches a detached one and
			// schedules an UPDATE at flush.
			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(FtpConfig instance) {
		logger.debug("attaching clean FtpConfig instance");
		try {
			// A lock with LockOptions.NONE reattaches the instance without any SQL or version
			// check. Changes made while it was detached are not scheduled for update.
			getCurrentSession().buildLockRequest(LockOptions.NONE)
					.lock(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	public static FtpConfigDao getFromApplicationContext(ApplicationContext ctx) {
		return (FtpConfigDao) ctx.getBean("ftpConfigDao");
	}

	@Override
	public Class getEntityClass() {
		return FtpConfig.class;
	}

	@Override
	public Logger getLog() {
		return logger;
	}

}
