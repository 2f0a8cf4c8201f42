/*
 * Hibernate data access for SysDdlDtl entities, following the same pattern as the SysDdl DAO.
 * Every operation goes through the current session obtained from the base DAO and logs at debug
 * level. A RuntimeException is logged as an error and rethrown unchanged, so the failure still
 * reaches the caller's transaction.
 */
package com.meldavan.platform.common.sysddl.dao;

import com.meldavan.platform.common.sysddl.domain.SysDdlDtl;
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
public class SysDdlDtlDao extends AbstractEOTDao {
	
	private static final Logger logger = LoggerFactory.getLogger(SysDdlDtlDao.class);
	
	@Autowired
    @Qualifier("sessionFactory")
    private SessionFactory sessionFactory;
	
	/**
	 * Keeps the injected factory in this class's own field.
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
	 * The instance becomes persistent in the current session. Its row is written when the session
	 * flushes.
	 */
	public void saveImp(SysDdlDtl transientInstance) {
		logger.debug("saving SysDdlDtl instance");
		try {
			getCurrentSession().save(transientInstance);
			logger.debug("save successful");
		} catch (RuntimeException re) {
			logger.error("save failed", re);
			throw re;
		}
	}

	/**
	 * Schedules the row for deletion. The instance should be persistent or reattachable in the
	 * current session.
	 */
	public void deleteImp(SysDdlDtl persistentInstance) {
		logger.debug("deleting SysDdlDtl instance");
		try {
			getCurrentSession().delete(persistentInstance);
			logger.debug("delete successful");
		} catch (RuntimeException re) {
			logger.error("delete faile", re);
			throw re;
		}
	}

	/**
	 * Returns null when no SysDdlDtl row has this id.
	 */
	public SysDdlDtl findById(java.lang.Long id) {
		logger.debug("getting SysDdlDtl instance with id: " + id);
		try {
			SysDdlDtl instance = (SysDdlDtl) getCurrentSession().get(
					"com.meldavan.platform.common.sysddl.domain.SysDdlDtl", id);
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Criteria query by example. Properties that are null on the instance are left out of the
	 * match, so sparse instances return broad results.
	 */
	public List findByExample(SysDdlDtl instance) {
		logger.debug("finding SysDdlDtl instance by example");
		try {
			List results = getCurrentSession()
					.createCriteria("com.meldavan.platform.common.sysddl.domain.SysDdlDtl")
					.add(Example.create(instance)).list();
			logger.debug("find by example successful, result size: " + results.size());
			return results;
		} catch (RuntimeException re) {
			logger.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * Builds HQL by appending the property name and binds the value to the single positional
	 * parameter. For example, the name status yields "from SysDdlDtl as model where model.status=
	 * ?".
	 */
	public List findByProperty(String propertyName, SysDdlDtl value) {
		logger.debug("finding SysDdlDtl instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from SysDdlDtl as model where model."
					+ propertyName + "= ?";
			Query querySysDdl = getCurrentSession().createQuery(queryString);
			querySysDdl.setParameter(0, value);
			return querySysDdl.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(SysDdlDtl opcode) {
		return findByProperty("", opcode);
	}

	/**
	 * Loads every SysDdlDtl row with no filter or paging.
	 */
	public List findAll() {
		logger.debug("finding all SysDdlDtl instances");
		try {
			String queryString = "from SysDdlDtl";
			Query querySysDdl = getCurrentSession().createQuery(queryString);
			return querySysDdl.list();
		} catch (RuntimeException re) {
			logger.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Returns the persistent instance that received the copied state. Later changes must be made
	 * on that returned object, not on the argument.
	 */
	public SysDdlDtl merge(SysDdlDtl detachedInstance) {
		logger.debug("merging SysDdlDtl instance");
		try {
			SysDdlDtl result = (SysDdlDtl) getCurrentSession().merge(detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Chooses between insert and update according to whether Hibernate regards the instance as
	 * transient.
	 */
	public void attachDirty(SysDdlDtl instance) {
		logger.debug("attaching dirty SysDdlDtl instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reassociates a detached instance with the session without a database lock, as an unmodified
	 * object.
	 */
	public void attachClean(SysDdlDtl instance) {
		logger.debug("attaching clean SysDdlDtl instance");
		try {
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Looks up the DAO bean by name in the given context and casts it to this class.
	 */
	public static SysDdlDtlDao getFromApplicationContext(ApplicationContext ctx) {
		return (SysDdlDtlDao) ctx.getBean("sysDdlDtlDao");
	}

	/**
	 * Entity class used by the base DAO's generic operations.
	 */
	@Override
	public Class getEntityClass() {
		return (Class)(SysDdlDtl.class);
	}

	@Override
	public Logger getLog() {
		return logger;
	}

}
