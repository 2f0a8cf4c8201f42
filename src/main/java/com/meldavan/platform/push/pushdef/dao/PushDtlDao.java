/*
 * Persists and queries PushDtl entities through the current session of the injected session
 * factory. Writes, merges and reattachment go straight to that session. The finder methods build a
 * criteria query or HQL over it. Each call logs at debug level. A RuntimeException is logged as an
 * error and rethrown as is, so the caller's transaction decides whether to roll back. A current
 * session must already be bound before any method runs.
 */
package com.meldavan.platform.push.pushdef.dao;

import com.meldavan.platform.push.pushdef.domain.PushDtl;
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
 * PushDtl entities.
 * 
 * @see com.meldavan.platform.push.pushdef.domain.PushDtl
 */
@Component("pushDtlDao")
public class PushDtlDao extends AbstractEOTDao {
	private static final Logger logger = LoggerFactory.getLogger(PushDtlDao.class);

	/**
	 * Field injection takes the bean named "sessionFactory". setSessionFactory overwrites it, and
	 * subsequent calls use the latest value.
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
		// Reuses the context-bound session instead of opening one, so closing and flushing happen
		// outside this class.
		return this.sessionFactory.getCurrentSession();
	}

	protected void initDao() {
	}

	public void save(PushDtl transientInstance) {
		logger.debug("saving com.meldavan.platform.push.pushdef.domain.PushDtl instance");
		try {
			// The instance becomes persistent and receives its identifier. The SQL insert may wait
			// until the session flushes.
			getCurrentSession().save(transientInstance);
			logger.debug("save successful");
		} catch (RuntimeException re) {
			logger.error("save failed", re);
			throw re;
		}
	}

	public void delete(PushDtl persistentInstance) {
		logger.debug("deleting com.meldavan.platform.push.pushdef.domain.PushDtl instance");
		try {
			// Deletion needs an instance with an identifier. The row disappears at flush time.
			getCurrentSession().delete(persistentInstance);
			logger.debug("delete successful");
		} catch (RuntimeException re) {
			logger.error("delete faile", re);
			throw re;
		}
	}

	/**
	 * 通过id查找实体<br>
	 * 
	 * 
	 * @param id
	 *            id
	 * @return PushDtl
	 * @see com.meldavan.platform.push.pushdef.domain.PushDtl
	 */
	public PushDtl findById(java.lang.Long id) {
		logger.debug("getting com.meldavan.platform.push.pushdef.domain.PushDtl instance with id: " + id);
		try {
			PushDtl instance = (PushDtl) getCurrentSession().get("", id);
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		}
	}

	/**
	 * 按example查找实体<br>
	 * 
	 * 
	 * @param instance
	 *            instance
	 * @return List List
	 * @see com.meldavan.platform.push.pushdef.domain.PushDtl
	 */
	public List findByExample(PushDtl instance) {
		logger.debug("finding com.meldavan.platform.push.pushdef.domain.PushDtl instance by example");
		try {
			// The example restricts only on non-null, non-identifier properties of the instance.
			// An instance with every property null therefore matches all rows.
			List results = getCurrentSession().createCriteria("").add(Example.create(instance)).list();
			logger.debug("find by example successful, result size: " + results.size());
			return results;
		} catch (RuntimeException re) {
			logger.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * 按属性查找实体<br>
	 * 
	 * 
	 * @param propertyName
	 *            propertyName
	 * @param value
	 *            value
	 * @return List List
	 * @see com.meldavan.platform.push.pushdef.domain.PushDtl
	 */
	@SuppressWarnings("rawtypes")
	public List findByProperty(String propertyName, PushDtl value) {
		logger.debug("finding com.meldavan.platform.push.pushdef.domain.PushDtl instance with property: " + propertyName + ", value: "
				+ value);
		try {
			// propertyName becomes part of the query string itself and has to be a mapped PushDtl
			// property. The value is bound to the single ? as parameter 0. For example, "name"
			// gives "... where model.name= ?".
			String queryString = "from com.meldavan.platform.push.pushdef.domain.PushDtl as model where model." + propertyName + "= ?";
			Query querypushDtl = getCurrentSession().createQuery(queryString);

			querypushDtl.setParameter(0, value);
			return querypushDtl.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}

	/** 按Opcode查询 **/
	public List findByOpcode(PushDtl opcode) {
		return findByProperty("", opcode);
	}

	@SuppressWarnings("rawtypes")
	public List findAll() {
		logger.debug("finding all com.meldavan.platform.push.pushdef.domain.PushDtl instances");
		try {
			// With no where clause this loads every PushDtl row, and it returns an empty list when
			// none exist.
			String queryString = "from com.meldavan.platform.push.pushdef.domain.PushDtl";
			Query querypushDtl = getCurrentSession().createQuery(queryString);
			return querypushDtl.list();
		} catch (RuntimeException re) {
			logger.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * 将已经定义了主键的实体进行merging， 而且只要传入session合法，就不需要再定义传入的实体了<br>
	 * 这种操作一般对在session中的实体进行更新
	 * 
	 * 
	 */
	public PushDtl merge(PushDtl detachedInstance) {
		logger.debug("merging com.meldavan.platform.push.pushdef.domain.PushDtl instance");
		try {
			// The returned object is the persistent copy carrying the merged state. The passed
			// instance remains detached, so later changes to it are not tracked.
			PushDtl result = (PushDtl) getCurrentSession().merge(detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(PushDtl instance) {
		logger.debug("attaching dirty com.meldavan.platform.push.pushdef.domain.PushDtl instance");
		try {
			// saveOrUpdate inserts when the identifier marks the instance as new, and otherwise
			// reattaches it for update.
			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(PushDtl instance) {
		logger.debug("attaching clean com.meldavan.platform.push.pushdef.domain.PushDtl instance");
		try {
			// Reattaching with LockOptions.NONE skips any version check or row lock and treats the
			// instance as unchanged.
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	public static PushDtlDao getFromApplicationContext(ApplicationContext ctx) {
		// Fetches the bean named "pushDtlDao" and casts it. The cast throws if another type is
		// registered under that name.
		return (PushDtlDao) ctx.getBean("pushDtlDao");
	}

	/**
	 * These overrides supply AbstractEOTDao with the PushDtl class and the logger declared above.
	 */
	@Override
	public Class getEntityClass() {
		return PushDtl.class;
	}

	@Override
	public Logger getLog() {
		return logger;
	}
}
