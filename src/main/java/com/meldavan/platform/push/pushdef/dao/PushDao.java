/*
 * Persists and queries Push entities through the session factory's current session. save, delete,
 * merge and the attach calls pass the entity straight to that session, and the finders build
 * criteria or HQL over it. Each operation logs at debug level. A RuntimeException is logged as an
 * error and rethrown unchanged, so rollback stays with the caller. Every method needs a current
 * session to exist.
 */
package com.meldavan.platform.push.pushdef.dao;

import com.meldavan.platform.push.pushdef.domain.Push;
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
 * A data access object (DAO) providing persistence and search support for Push
 * entities.
 * 
 * @see com.meldavan.platform.push.pushdef.domain.Push
 */
@Component("pushDao")
public class PushDao extends AbstractEOTDao {
	private static final Logger logger = LoggerFactory.getLogger(PushDao.class);

	/**
	 * The factory is injected by field under the name "sessionFactory". setSessionFactory can
	 * replace it, and later calls use whichever factory was set last.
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
		// This returns the session bound to the current context rather than opening a new one, so
		// nothing in this class closes or flushes it.
		return this.sessionFactory.getCurrentSession();
	}

	protected void initDao() {
	}

	public void save(Push transientInstance) {
		logger.debug("saving com.meldavan.platform.push.pushdef.domain.Push instance");
		try {
			// save assigns the identifier and makes the instance persistent. The insert may be
			// deferred until the session flushes.
			getCurrentSession().save(transientInstance);
			logger.debug("save successful");
		} catch (RuntimeException re) {
			logger.error("save failed", re);
			throw re;
		}
	}

	public void delete(Push persistentInstance) {
		logger.debug("deleting com.meldavan.platform.push.pushdef.domain.Push instance");
		try {
			// The instance must be persistent or carry an identifier. The row is removed when the
			// session flushes.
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
	 * @return Push
	 * @see com.meldavan.platform.push.pushdef.domain.Push
	 */
	public Push findById(java.lang.Long id) {
		logger.debug("getting com.meldavan.platform.push.pushdef.domain.Push instance with id: " + id);
		try {
			Push instance = (Push) getCurrentSession().get("", id);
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
	 * @see com.meldavan.platform.push.pushdef.domain.Push
	 */
	public List findByExample(Push instance) {
		logger.debug("finding com.meldavan.platform.push.pushdef.domain.Push instance by example");
		try {
			// Example.create matches only the non-null, non-identifier properties of the given
			// instance, so an instance whose properties are all null places no restriction.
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
	 * @see com.meldavan.platform.push.pushdef.domain.Push
	 */
	@SuppressWarnings("rawtypes")
	public List findByProperty(String propertyName, Push value) {
		logger.debug("finding com.meldavan.platform.push.pushdef.domain.Push instance with property: " + propertyName + ", value: "
				+ value);
		try {
			// The property name is concatenated into the HQL text and must name a mapped property.
			// Only the value is bound, as positional parameter 0. For example, "name" yields "...
			// as model where model.name= ?".
			String queryString = "from com.meldavan.platform.push.pushdef.domain.Push as model where model." + propertyName + "= ?";
			Query querypush = getCurrentSession().createQuery(queryString);

			querypush.setParameter(0, value);
			return querypush.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}

	/** 按Opcode查询 **/
	public List findByOpcode(Push opcode) {
		return findByProperty("", opcode);
	}

	@SuppressWarnings("rawtypes")
	public List findAll() {
		logger.debug("finding all com.meldavan.platform.push.pushdef.domain.Push instances");
		try {
			// This HQL has no where clause, so it returns every Push row. The list is empty, not
			// null, when there are none.
			String queryString = "from com.meldavan.platform.push.pushdef.domain.Push";
			Query querypush = getCurrentSession().createQuery(queryString);
			return querypush.list();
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
	public Push merge(Push detachedInstance) {
		logger.debug("merging com.meldavan.platform.push.pushdef.domain.Push instance");
		try {
			// merge copies the detached state onto the persistent instance with the same
			// identifier and returns that instance. The argument stays detached, so callers must
			// use the return value.
			Push result = (Push) getCurrentSession().merge(detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(Push instance) {
		logger.debug("attaching dirty com.meldavan.platform.push.pushdef.domain.Push instance");
		try {
			// saveOrUpdate inserts a transient instance or reattaches a detached one for update,
			// choosing by its identifier.
			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(Push instance) {
		logger.debug("attaching clean com.meldavan.platform.push.pushdef.domain.Push instance");
		try {
			// LockOptions.NONE reattaches the instance without a version check or database lock.
			// The instance is treated as unchanged.
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	public static PushDao getFromApplicationContext(ApplicationContext ctx) {
		// This looks up the bean registered as "pushDao". The cast fails if that name maps to a
		// different type.
		return (PushDao) ctx.getBean("pushDao");
	}

	/**
	 * These overrides give AbstractEOTDao the mapped entity class and this class's logger.
	 */
	@Override
	public Class getEntityClass() {
		return Push.class;
	}

	@Override
	public Logger getLog() {
		return logger;
	}
}
