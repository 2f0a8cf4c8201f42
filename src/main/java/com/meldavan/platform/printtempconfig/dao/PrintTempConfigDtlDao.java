/*
 * Hibernate data access for PrintTempConfigDtl detail rows, registered as the bean
 * printTempConfigDtlDao. All work runs on the SessionFactory's current session, so a session must
 * already be bound by the caller's context, typically a transaction. Each method logs at debug
 * level and makes one Session call. When that call throws a RuntimeException, the method logs the
 * error and rethrows the exception unchanged for the caller.
 */
package com.meldavan.platform.printtempconfig.dao;

import com.meldavan.platform.printtempconfig.domain.PrintTempConfigDtl;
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
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * Data access object for PrintTempConfigDtl entities.
 */
@Component("printTempConfigDtlDao")
public class PrintTempConfigDtlDao extends AbstractEOTDao {

	private static final Logger log = LoggerFactory
			.getLogger(PrintTempConfigDtlDao.class);

	/**
	 * Field injection fills the factory. The public setter lets tests or manual wiring provide it
	 * instead.
	 */
	@Autowired
	private SessionFactory sessionFactory;
	

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**
	 * Returns the session bound to the current context and never opens or closes one itself.
	 * Without a bound session this call throws.
	 */
	@Override
	protected Session getCurrentSession() {
		return sessionFactory.getCurrentSession();
	}

	protected void initDao() {

	}

	/**
	 * Persists a new detail row. The dtlid comes from the detail sequence generator, and the
	 * insert may wait until flush.
	 */
	public void save(PrintTempConfigDtl transientInstance) {
		log.debug("saving PrintTempConfigDtl instance");
		try {
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}


	/**
	 * The argument must map to an existing row. Deletion takes effect on flush.
	 */
	public void delete(PrintTempConfigDtl persistentInstance) {
		log.debug("deleting PrintTempConfigDtl instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	/**
	 * Session.get returns null for an unknown dtlid instead of throwing, so callers need a null
	 * check.
	 */
	public PrintTempConfigDtl findById(Long id) {
		log.debug("getting PrintTempConfigDtl instance with id: " + id);
		try {
			PrintTempConfigDtl instance = (PrintTempConfigDtl) getCurrentSession()
					.get("com.meldavan.platform.printtempconfig.domain.PrintTempConfigDtl", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Matches rows against the instance's non-null properties. The identifier and null fields are
	 * ignored by Example, so setting only colname filters on colname alone.
	 */
	public List findByExample(PrintTempConfigDtl instance) {
		log.debug("finding PrintTempConfigDtl instance by example");
		try {
			List results = getCurrentSession()
					.createCriteria(
							"com.meldavan.platform.printtempconfig.domain.PrintTempConfigDtl")
					.add(Example.create(instance)).list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * Splices propertyName into the HQL string and binds the value as parameter 0. For example,
	 * "colname" produces "from PrintTempConfigDtl as model where model.colname= ?".
	 */
	public List findByProperty(String propertyName, PrintTempConfigDtl value) {
		log.debug("finding PrintTempConfigDtl instance with property: "
				+ propertyName + ", value: " + value);
		try {
			String queryString = "from PrintTempConfigDtl as model where model."
					+ propertyName + "= ?";
			Query queryPrintTempConfigDtl = getCurrentSession().createQuery(
					queryString);
			queryPrintTempConfigDtl.setParameter(0, value);
			return queryPrintTempConfigDtl.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}


	public List findByOpcode(PrintTempConfigDtl opcode) {
		return findByProperty("", opcode);
	}


	/**
	 * Loads all detail rows unfiltered and in no defined order. An empty list means the table is
	 * empty.
	 */
	public List findAll() {
		log.debug("finding all PrintTempConfigDtl instances");
		try {
			String queryString = "from PrintTempConfigDtl";
			Query queryPrintTempConfigDtl = getCurrentSession().createQuery(
					queryString);
			return queryPrintTempConfigDtl.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}


	/**
	 * Returns the managed copy that carries the detached instance's state. Keep using the result,
	 * because the argument remains detached.
	 */
	public PrintTempConfigDtl merge(PrintTempConfigDtl detachedInstance) {
		log.debug("merging PrintTempConfigDtl instance");
		try {
			PrintTempConfigDtl result = (PrintTempConfigDtl) getCurrentSession()
					.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Uses saveOrUpdate: a transient instance is inserted and a detached one is scheduled for a
	 * full update.
	 */
	public void attachDirty(PrintTempConfigDtl instance) {
		log.debug("attaching dirty PrintTempConfigDtl instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reassociates the instance with the session under LockOptions.NONE, with no row lock and no
	 * version check. Its state is assumed to match the database.
	 */
	public void attachClean(PrintTempConfigDtl instance) {
		log.debug("attaching clean PrintTempConfigDtl instance");
		try {

			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(
					instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Fetches this DAO from a Spring context by its component name and casts it.
	 */
	public static PrintTempConfigDtlDao getFromApplicationContext(
			ApplicationContext ctx) {
		return (PrintTempConfigDtlDao) ctx.getBean("printTempConfigDtlDao");
	}


	/**
	 * Tells the AbstractEOTDao base which entity type this DAO serves.
	 */
	public Class getEntityClass() {
		return PrintTempConfigDtl.class;
	}


	public Logger getLog() {
		return log;
	}
}
