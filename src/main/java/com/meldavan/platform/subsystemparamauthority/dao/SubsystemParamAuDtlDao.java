/*
 * Hibernate DAO for SubsystemParamAuDtl, registered as bean subsystemParamAuDtlDao. Every
 * operation uses the session bound to the current context of the injected SessionFactory and logs
 * at debug level. On a RuntimeException it logs the error and rethrows the same exception, so
 * callers still see the original failure. Callers must run where a context session exists, such as
 * inside a Spring transaction; otherwise getCurrentSession throws.
 */
package com.meldavan.platform.subsystemparamauthority.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.subsystemparamauthority.domain.SubsystemParamAuDtl;

import java.util.List;

import org.hibernate.LockOptions;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Example;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * A data access object (DAO) providing persistence and search support for
 * SubsystemParamAuDtl entities.
 * 
 * @see com.meldavan.platform.subsystemparamauthority.domain.SubsystemParamAuDtl
 */
@Component("subsystemParamAuDtlDao")
public class SubsystemParamAuDtlDao extends AbstractEOTDao {

	private static final Logger log = LoggerFactory.getLogger(SubsystemParamAuDtlDao.class);

	/**
	 * Injected by field; the setter also lets the factory be wired by hand.
	 */
	@Autowired
	private SessionFactory sessionFactory;

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	@Override
	protected Session getCurrentSession() {
		return sessionFactory.getCurrentSession();
	}

	protected void initDao() {
	}

	/**
	 * save makes the transient instance persistent and assigns its generated identifier; the
	 * insert itself may only reach the database at flush time.
	 */
	public void save(SubsystemParamAuDtl transientInstance) {
		log.debug("saving " + SubsystemParamAuDtl.class.getName() + " instance");
		try {
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(SubsystemParamAuDtl persistentInstance) {
		log.debug("deleting " + SubsystemParamAuDtl.class.getName() + " instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	/**
	 * Session.get returns null when no row has this id, so callers must check for null rather than
	 * catch an exception.
	 */
	public SubsystemParamAuDtl findById(Long id) {
		log.debug("getting " + SubsystemParamAuDtl.class.getName() + " instance with id: " + id);
		try {
			SubsystemParamAuDtl instance = (SubsystemParamAuDtl) getCurrentSession()
					.get(SubsystemParamAuDtl.class.getName(), id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Example.create matches on the instance's non-null simple properties and ignores the
	 * identifier, so an instance whose properties are all null matches every row.
	 */
	public List findByExample(SubsystemParamAuDtl instance) {
		log.debug("finding " + SubsystemParamAuDtl.class.getName() + " instance by example");
		try {
			List results = getCurrentSession().createCriteria(SubsystemParamAuDtl.class.getName())
					.add(Example.create(instance)).list();
			log.debug("find by example successful, result size: " + results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * The property name is spliced into the HQL text, while the value is bound as positional
	 * parameter 0. For propertyName "x" the query reads "from <fully qualified class name> as
	 * model where model.x= ?".
	 */
	public List findByProperty(String propertyName, SubsystemParamAuDtl value) {
		log.debug("finding " + SubsystemParamAuDtl.class.getName() + " instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from " + SubsystemParamAuDtl.class.getName() + " as model where model."
					+ propertyName + "= ?";
			Query querysubsystemParamAuDtl = getCurrentSession().createQuery(queryString);
			querysubsystemParamAuDtl.setParameter(0, value);
			return querysubsystemParamAuDtl.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(SubsystemParamAuDtl opcode) {
		return findByProperty("", opcode);
	}

	/**
	 * Loads every row of the entity in one list, with no paging.
	 */
	public List findAll() {
		log.debug("finding all " + SubsystemParamAuDtl.class.getName() + " instances");
		try {
			String queryString = "from " + SubsystemParamAuDtl.class.getName();
			Query querysubsystemParamAuDtl = getCurrentSession().createQuery(queryString);
			return querysubsystemParamAuDtl.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * merge copies the detached instance's state onto a session-managed instance and returns that
	 * one; the argument stays detached, so callers keep working with the return value.
	 */
	public SubsystemParamAuDtl merge(SubsystemParamAuDtl detachedInstance) {
		log.debug("merging " + SubsystemParamAuDtl.class.getName() + " instance");
		try {
			SubsystemParamAuDtl result = (SubsystemParamAuDtl) getCurrentSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts or updates depending on whether the instance looks unsaved, and
	 * attaches the argument itself to the session.
	 */
	public void attachDirty(SubsystemParamAuDtl instance) {
		log.debug("attaching dirty " + SubsystemParamAuDtl.class.getName() + " instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Lock mode NONE reattaches the detached instance without a version check or a database lock;
	 * Hibernate expects the instance to be unmodified.
	 */
	public void attachClean(SubsystemParamAuDtl instance) {
		log.debug("attaching clean " + SubsystemParamAuDtl.class.getName() + " instance");
		try {
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public static SubsystemParamAuDtlDao getFromApplicationContext(ApplicationContext ctx) {
		return (SubsystemParamAuDtlDao) ctx.getBean("subsystemParamAuDtlDao");
	}

	public Class getEntityClass() {
		return SubsystemParamAuDtl.class;
	}

	public Logger getLog() {
		return log;
	}

}
