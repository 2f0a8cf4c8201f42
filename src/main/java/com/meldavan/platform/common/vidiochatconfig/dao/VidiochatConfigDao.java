/*
 * Hibernate data access for VidiochatConfig rows. Each method takes the current session from the
 * base class and runs one session operation or query, logging at debug level. On a
 * RuntimeException it logs an error and rethrows the same exception, so the caller's transaction
 * still sees the failure. Spring registers the class as vidiochatConfigDao, the name used by the
 * service's qualifier and by getFromApplicationContext. getEntityClass and getLog give the base
 * class the entity type and the logger.
 */
package com.meldavan.platform.common.vidiochatconfig.dao;

import com.meldavan.platform.common.vidiochatconfig.domain.VidiochatConfig;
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

@SuppressWarnings("unchecked")

@Component("vidiochatConfigDao")
public class VidiochatConfigDao extends AbstractEOTDao {
	
	private static final Logger logger = LoggerFactory
			.getLogger(VidiochatConfigDao.class);
	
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
	
	
	public void saveImp(VidiochatConfig transientInstance) {
		logger.debug("saving VidiochatConfig instance");
		try {
			// save takes an identifier from the eot_vidiochat_config_seq generator. The insert
			// itself may wait until the session flushes.
			getCurrentSession().save(transientInstance);
			logger.debug("save successful");
		} catch (RuntimeException re) {
			logger.error("save failed", re);
			throw re;
		}
	}

	public void deleteImp(VidiochatConfig persistentInstance) {
		logger.debug("deleting VidiochatConfig instance");
		try {
			getCurrentSession().delete(persistentInstance);
			logger.debug("delete successful");
		} catch (RuntimeException re) {
			logger.error("delete faile", re);
			throw re;
		}
	}

	public VidiochatConfig findById(Long id) {
		logger.debug("getting VidiochatConfig instance with id: " + id);
		try {
			// Session.get returns null rather than throwing when no row has this id, so callers
			// must check the result.
			VidiochatConfig instance = (VidiochatConfig) getCurrentSession().get(
					"com.meldavan.platform.common.vidiochatconfig.domain.VidiochatConfig", id);
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(VidiochatConfig instance) {
		logger.debug("finding VidiochatConfig instance by example");
		try {
			// Example.create matches on the instance's non-null properties and ignores the
			// identifier, so an instance with every field null matches every row.
			List results = getCurrentSession()
					.createCriteria("com.meldavan.platform.common.vidiochatconfig.domain.VidiochatConfig")
					.add(Example.create(instance)).list();
			logger.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			logger.error("find by example failed", re);
			throw re;
		}
	}

	public List findByProperty(String propertyName, VidiochatConfig value) {
		logger.debug("finding VidiochatConfig instance with property: "
				+ propertyName + ", value: " + value);
		try {
			// The property name goes into the HQL text as given, while the value is bound as
			// positional parameter 0. A name that is not a mapped property makes createQuery
			// throw.
			String queryString = "from VidiochatConfig as model where model."
					+ propertyName + "= ?";
			Query queryVidiochatConfig = getCurrentSession().createQuery(queryString);
			queryVidiochatConfig.setParameter(0, value);
			return queryVidiochatConfig.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(VidiochatConfig opcode) {
		return findByProperty("", opcode);
	}

	public List findAll() {
		logger.debug("finding all VidiochatConfig instances");
		try {
			String queryString = "from VidiochatConfig";
			Query queryVidiochatConfig = getCurrentSession().createQuery(queryString);
			return queryVidiochatConfig.list();
		} catch (RuntimeException re) {
			logger.error("find all failed", re);
			throw re;
		}
	}

	public VidiochatConfig merge(VidiochatConfig detachedInstance) {
		logger.debug("merging VidiochatConfig instance");
		try {
			// merge copies the detached state onto a persistent instance and returns that
			// instance. The argument stays detached, so callers must continue with the returned
			// object.
			VidiochatConfig result = (VidiochatConfig) getCurrentSession()
					.merge(detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(VidiochatConfig instance) {
		logger.debug("attaching dirty VidiochatConfig instance");
		try {
			// saveOrUpdate inserts when the instance has no identifier and updates it otherwise,
			// attaching it to the session.
			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(VidiochatConfig instance) {
		logger.debug("attaching clean VidiochatConfig instance");
		try {
			// A lock request with LockOptions.NONE reattaches a detached instance with no version
			// check and no database write. Changes made to it before this call are not marked
			// dirty.
			getCurrentSession().buildLockRequest(LockOptions.NONE)
					.lock(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	public static VidiochatConfigDao getFromApplicationContext(ApplicationContext ctx) {
		return (VidiochatConfigDao) ctx.getBean("vidiochatConfigDao");
	}

	@Override
	public Class getEntityClass() {
		return VidiochatConfig.class;
	}

	@Override
	public Logger getLog() {
		return logger;
	}
}
