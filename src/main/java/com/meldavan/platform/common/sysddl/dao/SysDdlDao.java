/*
 * Hibernate data access for SysDdl entities, working through the current session supplied by the
 * base DAO. Each operation logs at debug level. On a RuntimeException it logs an error and
 * rethrows the same exception, so callers and any surrounding transaction still see the failure.
 */
package com.meldavan.platform.common.sysddl.dao;

import com.meldavan.platform.common.sysddl.domain.SysDdl;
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

@Component
public class SysDdlDao extends AbstractEOTDao {
	
	private static final Logger logger = LoggerFactory.getLogger(SysDdlDao.class);
	
	@Autowired
    @Qualifier("sessionFactory")
    private SessionFactory sessionFactory;
	
	/**
	 * Stores the injected factory in this class's own field.
	 */
	@Override
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}
	
	@Override
	protected Session getCurrentSession(){
		return super.getCurrentSession();
	}
	
	protected void initDao() {
		//do nothing
	}
	
	/**
	 * Makes the transient instance persistent in the current session. The insert happens when the
	 * session flushes.
	 */
	public void saveImp(SysDdl transientInstance) {
		logger.debug("saving SysDdl instance");
		try {
			getCurrentSession().save(transientInstance);
			logger.debug("save successful");
		} catch (RuntimeException re) {
			logger.error("save failed", re);
			throw re;
		}
	}

	public void deleteImp(SysDdl persistentInstance) {
		logger.debug("deleting SysDdl instance");
		try {
			getCurrentSession().delete(persistentInstance);
			logger.debug("delete successful");
		} catch (RuntimeException re) {
			logger.error("delete faile", re);
			throw re;
		}
	}

	/**
	 * Session.get returns null when no row has the given id, rather than throwing.
	 */
	public SysDdl findById(java.lang.Long id) {
		logger.debug("getting SysDdl instance with id: " + id);
		try {
			SysDdl instance = (SysDdl) getCurrentSession().get(
					"com.meldavan.platform.common.sysddl.domain.SysDdl", id);
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Hibernate's Example matches on the instance's non-null properties, so an instance with every
	 * property null matches all rows.
	 */
	public List findByExample(SysDdl instance) {
		logger.debug("finding SysDdl instance by example");
		try {
			List results = getCurrentSession()
					.createCriteria("com.meldavan.platform.common.sysddl.domain.SysDdl")
					.add(Example.create(instance)).list();
			logger.debug("find by example successful, result size: " + results.size());
			return results;
		} catch (RuntimeException re) {
			logger.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * The property name is concatenated into the HQL, while the value is bound as the first
	 * positional parameter. For example, the name code gives "from SysDdl as model where
	 * model.code= ?".
	 */
	public List findByProperty(String propertyName, SysDdl value) {
		logger.debug("finding SysDdl instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from SysDdl as model where model."
					+ propertyName + "= ?";
			Query querySysDdl = getCurrentSession().createQuery(queryString);
			querySysDdl.setParameter(0, value);
			return querySysDdl.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(SysDdl opcode) {
		return findByProperty("", opcode);
	}

	public List findAll() {
		logger.debug("finding all SysDdl instances");
		try {
			String queryString = "from SysDdl";
			Query querySysDdl = getCurrentSession().createQuery(queryString);
			return querySysDdl.list();
		} catch (RuntimeException re) {
			logger.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Copies the detached instance's state onto the persistent copy and returns that copy. The
	 * argument itself stays detached.
	 */
	public SysDdl merge(SysDdl detachedInstance) {
		logger.debug("merging SysDdl instance");
		try {
			SysDdl result = (SysDdl) getCurrentSession().merge(detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Inserts or updates, depending on whether Hibernate sees the instance as transient or
	 * detached.
	 */
	public void attachDirty(SysDdl instance) {
		logger.debug("attaching dirty SysDdl instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * LockOptions.NONE reattaches a detached instance to the session without taking a database
	 * lock, treating it as unchanged.
	 */
	public void attachClean(SysDdl instance) {
		logger.debug("attaching clean SysDdl instance");
		try {
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Fetches the DAO from the given context by bean name and casts it.
	 */
	public static SysDdlDao getFromApplicationContext(ApplicationContext ctx) {
		return (SysDdlDao) ctx.getBean("sysDdlDao");
	}

	/**
	 * Tells the base DAO which entity class its generic operations act on.
	 */
	@Override
	public Class getEntityClass() {
		return (Class)(SysDdl.class);
	}

	@Override
	public Logger getLog() {
		return logger;
	}

}
