/*
 * Hibernate data access for EOTUserMessage, registered in Spring as eOTUserMessageDao. Every
 * method works on the session that the injected sessionFactory binds to the current context, so
 * calls must run where such a session exists, for example inside a transaction. Each operation
 * logs at debug level. On a RuntimeException it logs the error and rethrows it unchanged, so
 * callers and transaction handling still see the failure. getEntityClass and getLog give the
 * AbstractEOTDao base this entity type and logger.
 */
package com.meldavan.platform.common.chsetting.dao;

import com.meldavan.platform.common.chsetting.domain.EOTUserMessage;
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
 * EOTUserMessage entities.
 */
@Component("eOTUserMessageDao")
public class EOTUserMessageDao extends AbstractEOTDao {
	private static final Logger logger = LoggerFactory.getLogger(EOTUserMessageDao.class);

	/**
	 * Field injection fills this at startup; the overriding setter below also writes here, so
	 * getCurrentSession always reads whichever factory was set last.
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
		// Returns the context-bound session instead of opening one, which is why no method here
		// closes it.
		Session session = sessionFactory.getCurrentSession();
		return session;
	}

	protected void initDao() {
	}

	public void save(EOTUserMessage transientInstance) {
		logger.debug("saving com.meldavan.platform.common.chsetting.domain.EOTUserMessage instance");
		try {
			// The instance becomes persistent here, but the insert may not be sent until flush or
			// commit.
			getCurrentSession().save(transientInstance);
			logger.debug("save successful");
		} catch (RuntimeException re) {
			logger.error("save failed", re);
			throw re;
		}
	}

	public void delete(EOTUserMessage persistentInstance) {
		logger.debug("deleting com.meldavan.platform.common.chsetting.domain.EOTUserMessage instance");
		try {
			getCurrentSession().delete(persistentInstance);
			logger.debug("delete successful");
		} catch (RuntimeException re) {
			logger.error("delete faile", re);
			throw re;
		}
	}

	public EOTUserMessage findById(Long id) {
		logger.debug("getting com.meldavan.platform.common.chsetting.domain.EOTUserMessage instance with id: "
				+ id);
		try {
			// get returns null when no row has this id rather than throwing.
			EOTUserMessage instance = (EOTUserMessage)getCurrentSession().get(EOTUserMessage.class, id);
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		}
	}

	@SuppressWarnings("rawtypes")
	public List findByExample(EOTUserMessage instance) {
		logger.debug("finding com.meldavan.platform.common.chsetting.domain.EOTUserMessage instance by example");
		try {
			// Example matches on the instance's non-null properties and ignores its identifier and
			// associations.
			List results = getCurrentSession().createCriteria(EOTUserMessage.class)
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
	public List findByProperty(String propertyName, EOTUserMessage value) {
		logger.debug("finding com.meldavan.platform.common.chsetting.domain.EOTUserMessage instance with property: "
				+ propertyName + ", value: " + value);
		try {
			// the property name is concatenated into the query, so only plain identifiers are accepted
			if (propertyName == null || !propertyName.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
				// Names like "opcode" or "owner.id" pass; null, an empty string, or names with
				// spaces or quotes land here, and the catch below logs and rethrows this
				// exception.
				throw new IllegalArgumentException("invalid property name: " + propertyName);
			}
			// For "opcode" this yields "... where model.opcode= ?", and the value is bound as
			// positional parameter 0, not joined into the text.
			String queryString = "from com.meldavan.platform.common.chsetting.domain.EOTUserMessage as model where model."
					+ propertyName + "= ?";
			Query queryeOTUserMessage = getCurrentSession().createQuery(
					queryString);
			queryeOTUserMessage.setParameter(0, value);
			return queryeOTUserMessage.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}

	@SuppressWarnings("rawtypes")
	public List findByOpcode(EOTUserMessage opcode) {
		return findByProperty("", opcode);
	}

	@SuppressWarnings("rawtypes")
	public List findAll() {
		logger.debug("finding all com.meldavan.platform.common.chsetting.domain.EOTUserMessage instances");
		try {
			// Loads every row with no paging, so the result grows with the table.
			String queryString = "from com.meldavan.platform.common.chsetting.domain.EOTUserMessage";
			Query queryeOTUserMessage = getCurrentSession().createQuery(
					queryString);
			return queryeOTUserMessage.list();
		} catch (RuntimeException re) {
			logger.error("find all failed", re);
			throw re;
		}
	}

	public EOTUserMessage merge(EOTUserMessage detachedInstance) {
		logger.debug("merging com.meldavan.platform.common.chsetting.domain.EOTUserMessage instance");
		try {
			// merge copies the detached state onto a persistent instance and returns that one; the
			// argument stays detached, so callers must use the result.
			EOTUserMessage result = (EOTUserMessage) getCurrentSession().merge(
					detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(EOTUserMessage instance) {
		logger.debug("attaching dirty com.meldavan.platform.common.chsetting.domain.EOTUserMessage instance");
		try {
			// saveOrUpdate inserts an instance that looks unsaved and otherwise reattaches it for
			// update.
			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(EOTUserMessage instance) {
		logger.debug("attaching clean com.meldavan.platform.common.chsetting.domain.EOTUserMessage instance");
		try {
			// Reattaches an unmodified instance without a database lock; changes made to it before
			// this call are not written.
			getCurrentSession().buildLockRequest(LockOptions.NONE)
					.lock(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	public static EOTUserMessageDao getFromApplicationContext(
			ApplicationContext ctx) {
		// Looks the bean up by its component name; a context without it fails here.
		return (EOTUserMessageDao) ctx.getBean("eOTUserMessageDao");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.meldavan.platform.server.dao.AbstractEOTDao#getEntityClass()
	 */
	@Override
	public Class getEntityClass() {
		return EOTUserMessage.class;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.meldavan.platform.server.dao.AbstractEOTDao#getLog()
	 */
	@Override
	public org.slf4j.Logger getLog() {
		return logger;
	}
}
