/*
 * Hibernate DAO for FtpConfig entities, registered as a Spring component, that works in the
 * session the superclass supplies through getCurrentSession. Every public operation logs at debug
 * level and calls one Session or Query method. On a RuntimeException it logs the error and
 * rethrows the same exception, so the caller's transaction sees the failure. findByProperty checks
 * the property name against Hibernate's class metadata through isMappedProperty before the name is
 * placed into the HQL text.
 */
package com.meldavan.platform.common.simpleop.dao;

import com.meldavan.platform.common.ftpConfig.domain.FtpConfig;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import java.util.Arrays;
import java.util.List;

import org.hibernate.LockOptions;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Example;
import org.hibernate.metadata.ClassMetadata;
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
public class SimpleOpDao extends AbstractEOTDao {
	private static final Logger logger = LoggerFactory
			.getLogger(SimpleOpDao.class);

	/**
	 * Injected by the bean named sessionFactory; setSessionFactory also writes this field.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;

	@Override
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**
	 * Returns the superclass's session unchanged; every operation below obtains its session here.
	 */
	@Override
	protected Session getCurrentSession() {
		return super.getCurrentSession();
	}

	protected void initDao() {
		// do nothing
	}

	/**
	 * Makes the transient instance persistent in the current session; the insert may be deferred
	 * until the session flushes.
	 */
	public void saveImp(FtpConfig transientInstance) {
		logger.debug("saving FtpConfig instance");
		try {
			Session session = getCurrentSession();
			session.save(transientInstance);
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

	/**
	 * Returns null when no row has this id, since Session.get does not throw for a missing entity.
	 */
	public FtpConfig findById(java.lang.Long id) {
		logger.debug("getting FtpConfig instance with id: " + id);
		try {
			FtpConfig instance = (FtpConfig) getCurrentSession()
					.get("com.meldavan.platform.common.ftpConfig.domain.FtpConfig", id);
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Hibernate's Example leaves null-valued properties and the identifier out of the criteria, so
	 * only the non-null fields of the example are matched.
	 */
	public List findByExample(FtpConfig instance) {
		logger.debug("finding FtpConfig instance by example");
		try {
			List results = getCurrentSession()
					.createCriteria("com.meldavan.platform.common.ftpConfig.domain.FtpConfig")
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
	 * The name is concatenated into the HQL, so it must first pass isMappedProperty; only the
	 * value is bound, as positional parameter 0. An unmapped or null name throws
	 * IllegalArgumentException, which the catch logs and rethrows.
	 */
	public List findByProperty(String propertyName, FtpConfig value) {
		logger.debug("finding FtpConfig instance with property: " + propertyName
				+ ", value: " + value);
		try {
			if (!isMappedProperty(propertyName)) {
				throw new IllegalArgumentException("unknown FtpConfig property: "
						+ propertyName);
			}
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

	/**
	 * Delegates with an empty property name, which goes through the same mapped-name check.
	 */
	public List findByOpcode(FtpConfig opcode) {
		return findByProperty("", opcode);
	}

	/**
	 * The identifier is tested separately because ClassMetadata.getPropertyNames lists only
	 * non-identifier properties. For example, with an identifier named id, "id" returns true at
	 * the first test. Missing metadata or a null name yields false.
	 */
	private boolean isMappedProperty(String propertyName) {
		ClassMetadata metadata = getCurrentSession().getSessionFactory()
				.getClassMetadata(FtpConfig.class);
		if (metadata == null || propertyName == null) {
			return false;
		}
		if (propertyName.equals(metadata.getIdentifierPropertyName())) {
			return true;
		}
		return Arrays.asList(metadata.getPropertyNames()).contains(propertyName);
	}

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

	/**
	 * Copies the detached state onto a persistent instance and returns that instance; the argument
	 * stays detached, so callers must use the result.
	 */
	public FtpConfig merge(FtpConfig detachedInstance) {
		logger.debug("merging FtpConfig instance");
		try {
			FtpConfig result = (FtpConfig) getCurrentSession().merge(
					detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts or updates depending on whether the instance counts as new, and its
	 * current state is written on flush.
	 */
	public void attachDirty(FtpConfig instance) {
		logger.debug("attaching dirty FtpConfig instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reattaches an unmodified instance with LockOptions.NONE, so no database lock or version
	 * check is made and no update is scheduled.
	 */
	public void attachClean(FtpConfig instance) {
		logger.debug("attaching clean FtpConfig instance");
		try {
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	public static SimpleOpDao getFromApplicationContext(ApplicationContext ctx) {
		return (SimpleOpDao) ctx.getBean("simpleOpDao");
	}

	/**
	 * Tells the generic superclass operations which entity class they work on.
	 */
	@Override
	public Class getEntityClass() {
		return FtpConfig.class;
	}

	@Override
	public Logger getLog() {
		return logger;
	}
}
