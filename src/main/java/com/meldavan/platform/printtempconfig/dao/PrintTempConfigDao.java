/*
 * Hibernate data access for PrintTempConfig rows, registered as the bean printTempConfigDao. Every
 * operation runs on the SessionFactory's current session, so callers must already be inside
 * whatever context binds that session, such as a transaction. Each method logs at debug level,
 * then performs a single Session call. On a RuntimeException it logs an error and rethrows the
 * same exception, so callers still see the original failure.
 */
package com.meldavan.platform.printtempconfig.dao;

import com.meldavan.platform.printtempconfig.domain.PrintTempConfig;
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
 * Data access object for PrintTempConfig entities.
 */
@Component("printTempConfigDao")
public class PrintTempConfigDao extends AbstractEOTDao {

	private static final Logger log = LoggerFactory
			.getLogger(PrintTempConfigDao.class);

	/**
	 * Filled by field injection. The setter below lets code outside Spring supply the factory
	 * instead.
	 */
	@Autowired
	private SessionFactory sessionFactory;
	

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**
	 * Uses getCurrentSession rather than openSession, so no session is created or closed here. Its
	 * lifetime belongs to the surrounding context, and calling this with no bound session throws.
	 */
	@Override
	protected Session getCurrentSession() {
		return sessionFactory.getCurrentSession();
	}

	protected void initDao() {

	}

	/**
	 * Makes the transient instance persistent. The docid is assigned from the entity's sequence
	 * generator, and the insert may be deferred until the session flushes.
	 */
	public void save(PrintTempConfig transientInstance) {
		log.debug("saving PrintTempConfig instance");
		try {
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}


	/**
	 * The instance must be one the session can resolve to an existing row. The row is removed when
	 * the session flushes.
	 */
	public void delete(PrintTempConfig persistentInstance) {
		log.debug("deleting PrintTempConfig instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	/**
	 * Looks the entity up by its mapped name. Session.get returns null when no row has this id
	 * rather than throwing, so callers must check for null.
	 */
	public PrintTempConfig findById(Long id) {
		log.debug("getting PrintTempConfig instance with id: " + id);
		try {
			PrintTempConfig instance = (PrintTempConfig) getCurrentSession()
					.get("com.meldavan.platform.printtempconfig.domain.PrintTempConfig", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Builds a criteria query from the instance's non-null property values. Hibernate's Example
	 * leaves out null properties and the identifier, so an instance with only name set matches
	 * every row with that name.
	 */
	public List findByExample(PrintTempConfig instance) {
		log.debug("finding PrintTempConfig instance by example");
		try {
			List results = getCurrentSession()
					.createCriteria(
							"com.meldavan.platform.printtempconfig.domain.PrintTempConfig")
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
	 * The property name is concatenated into the HQL text, while the value is bound as positional
	 * parameter 0. For example, "name" yields "from PrintTempConfig as model where model.name= ?".
	 */
	public List findByProperty(String propertyName, PrintTempConfig value) {
		log.debug("finding PrintTempConfig instance with property: "
				+ propertyName + ", value: " + value);
		try {
			String queryString = "from PrintTempConfig as model where model."
					+ propertyName + "= ?";
			Query queryPrintTempConfig = getCurrentSession().createQuery(
					queryString);
			queryPrintTempConfig.setParameter(0, value);
			return queryPrintTempConfig.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}


	public List findByOpcode(PrintTempConfig opcode) {
		return findByProperty("", opcode);
	}


	/**
	 * Returns every row with no filter or ordering. An empty table gives an empty list.
	 */
	public List findAll() {
		log.debug("finding all PrintTempConfig instances");
		try {
			String queryString = "from PrintTempConfig";
			Query queryPrintTempConfig = getCurrentSession().createQuery(
					queryString);
			return queryPrintTempConfig.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}


	/**
	 * Copies the detached instance's state onto a session-managed copy and returns that copy.
	 * Later changes must be made on the returned object, since the argument stays detached.
	 */
	public PrintTempConfig merge(PrintTempConfig detachedInstance) {
		log.debug("merging PrintTempConfig instance");
		try {
			PrintTempConfig result = (PrintTempConfig) getCurrentSession()
					.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Inserts the instance when Hibernate considers it transient, and otherwise schedules an
	 * update of all its state.
	 */
	public void attachDirty(PrintTempConfig instance) {
		log.debug("attaching dirty PrintTempConfig instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reattaches a detached instance with LockOptions.NONE: no database lock is taken and no
	 * version check is run. The instance is treated as unchanged until it is modified in the
	 * session.
	 */
	public void attachClean(PrintTempConfig instance) {
		log.debug("attaching clean PrintTempConfig instance");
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
	 * Looks up the DAO by its component name. The cast fails if that name is bound to another
	 * type.
	 */
	public static PrintTempConfigDao getFromApplicationContext(
			ApplicationContext ctx) {
		return (PrintTempConfigDao) ctx.getBean("printTempConfigDao");
	}


	/**
	 * Reports the entity type this DAO handles to the AbstractEOTDao base.
	 */
	public Class getEntityClass() {
		return PrintTempConfig.class;
	}


	public Logger getLog() {
		return log;
	}
}
