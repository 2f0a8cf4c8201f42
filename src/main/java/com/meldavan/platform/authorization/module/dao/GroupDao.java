/*
 * Hibernate data access for Group rows, registered with Spring as groupDao. Every operation takes
 * the session from the inherited getCurrentSession and logs at debug level. On a RuntimeException
 * it logs an error and rethrows the same exception, so the caller's transaction handling still
 * sees the failure. Write operations map one-to-one onto Session calls, while the finders build
 * HQL or Criteria queries and return raw lists.
 */
package com.meldavan.platform.authorization.module.dao;

import com.meldavan.platform.authorization.module.domain.Group;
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
 * A data access object (DAO) providing persistence and search support for Group entities.
 * 
 * @see com.meldavan.platform.authorization.module.domain.Group
 */

@Component("groupDao")
public class GroupDao extends AbstractEOTDao {
	private static final Logger logger = LoggerFactory.getLogger(GroupDao.class);
	/**
	 * Injected from the sessionFactory bean; the overriding setSessionFactory writes this private
	 * field and does not call the superclass setter.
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
	 * save assigns the identifier from the eot_group_seq sequence configured on Group and makes
	 * the instance persistent; the insert is issued at the session's next flush.
	 */
	public void saveImp(Group transientInstance) {
		logger.debug("saving com.meldavan.platform.authorization.module.domain.Group instance");
		try {

			getCurrentSession().save(transientInstance);
			logger.debug("save successful");
		} catch (RuntimeException re) {
			logger.error("save failed", re);
			throw re;
		}
	}

	/**
	 * The delete is scheduled in the current session and reaches the table on flush.
	 */
	public void deleteImp(Group persistentInstance) {
		logger.debug("deleting com.meldavan.platform.authorization.module.domain.Group instance");
		try {

			getCurrentSession().delete(persistentInstance);
			logger.debug("delete successful");
		} catch (RuntimeException re) {
			logger.error("delete faile", re);
			throw re;
		}
	}
	public Group findById(java.lang.Long id) {
		logger.debug("getting com.meldavan.platform.authorization.module.domain.Group instance with id: " + id);
		try {
			Group instance = (Group) getCurrentSession().get("", id);
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		}
	}
	public List findByExample(Group instance) {
		logger.debug("finding com.meldavan.platform.authorization.module.domain.Group instance by example");
		try {
			List results = getCurrentSession().createCriteria("").add(Example.create(instance)).list();
			logger.debug("find by example successful, result size: " + results.size());
			return results;
		} catch (RuntimeException re) {
			logger.error("find by example failed", re);
			throw re;
		}
	}
	/**
	 * The property name is pasted into the HQL text, while the value is bound to the single
	 * positional placeholder at index 0; for example, propertyName sortno yields "...where
	 * model.sortno= ?".
	 */
	public List findByProperty(String propertyName, Group value) {
		logger.debug("finding com.meldavan.platform.authorization.module.domain.Group instance with property: " + propertyName + ", value: " + value);
		try {
			String queryString = "from com.meldavan.platform.authorization.module.domain.Group as model where model." + propertyName + "= ?";
			Query querygroup = getCurrentSession().createQuery(queryString);
			querygroup.setParameter(0, value);
			return querygroup.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}
	public java.util.List findByOpcode(Group opcode) {
		return findByProperty("", opcode);
	}
	
	/**
	 * Returns every Group row, unfiltered and unordered; an empty table gives an empty list.
	 */
	public List findAll() {
		logger.debug("finding all com.meldavan.platform.authorization.module.domain.Group instances");
		try {
			String queryString = "from com.meldavan.platform.authorization.module.domain.Group";
			Query querygroup = getCurrentSession().createQuery(queryString);
			return querygroup.list();
		} catch (RuntimeException re) {
			logger.error("find all failed", re);
			throw re;
		}
	}
	/**
	 * merge copies the detached state onto the managed instance with the same id and returns that
	 * managed copy; the argument stays detached, so callers must use the result.
	 */
	public Group merge(Group detachedInstance) {
		logger.debug("merging com.meldavan.platform.authorization.module.domain.Group instance");
		try {
			Group result = (Group) getCurrentSession().merge(detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}
	/**
	 * saveOrUpdate inserts a transient instance or reattaches a detached one, so changes made
	 * while detached are written at flush.
	 */
	public void attachDirty(Group instance) {
		logger.debug("attaching dirty com.meldavan.platform.authorization.module.domain.Group instance");
		try {

			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}
	/**
	 * Reattaches an unmodified detached instance with LockOptions.NONE, taking no database lock;
	 * changes made before this call are not scheduled for update.
	 */
	public void attachClean(Group instance) {
		logger.debug("attaching clean com.meldavan.platform.authorization.module.domain.Group instance");
		try {

			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}
	/**
	 * Throws if the context has no bean named groupDao or it is of another type.
	 */
	public static GroupDao getFromApplicationContext(ApplicationContext ctx) {
		return (GroupDao) ctx.getBean("groupDao");
	}

	/**
	 * Supplies Group.class as the entity type that AbstractEOTDao asks for through this override.
	 */
	@Override
	public Class getEntityClass() {
		return Group.class;
	}

	@Override
	public Logger getLog() {
		return logger;
	}

}
