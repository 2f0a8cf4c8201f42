/*
 * Hibernate data access for EotElectronFiles records, registered as the eotElectronFilesDao bean.
 * Every operation runs on the sessionFactory's current session, so callers must run where a
 * session is bound, such as inside a transaction. Each method logs at debug level. On a
 * RuntimeException it logs the error and rethrows it unchanged, which leaves rollback to the
 * caller. HQL and criteria name the entity by its fully qualified class name.
 */
package com.meldavan.platform.electron.dao;

import com.meldavan.platform.electron.domain.EotElectronFiles;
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
 * Data access for EotElectronFiles entities.
 *
 * @see com.meldavan.platform.electron.domain.EotElectronFiles
 */

@Component("eotElectronFilesDao")
public class EotElectronFilesDao extends AbstractEOTDao {

	private static final Logger log = LoggerFactory
			.getLogger(EotElectronFilesDao.class);
	/**
	 * Filled by Spring through field injection; the setter below also lets it be assigned by hand.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	@Override
	protected Session getCurrentSession() {
		return  sessionFactory.getCurrentSession();
	}

	protected void initDao() {
		// do nothing
	}

	/**
	 * The id is assigned from the entity's sequence generator, and the insert may be deferred
	 * until the session flushes.
	 */
	public void save(EotElectronFiles transientInstance) {
		log
				.debug("saving com.meldavan.platform.electron.domain.EotElectronFiles instance");
		try {
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(EotElectronFiles persistentInstance) {
		log
				.debug("deleting com.meldavan.platform.electron.domain.EotElectronFiles instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	/**
	 * Session.get returns null when no row has this id instead of throwing.
	 */
	public EotElectronFiles findById(Long id) {
		log
				.debug("getting com.meldavan.platform.electron.domain.EotElectronFiles instance with id: "
						+ id);
		try {
			EotElectronFiles instance = (EotElectronFiles) getCurrentSession()
					.get("com.meldavan.platform.electron.domain.EotElectronFiles", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Matches on the non-null properties of instance only; Example ignores null properties and the
	 * identifier, so an instance with only electronid set matches every row.
	 */
	public List findByExample(EotElectronFiles instance) {
		log
				.debug("finding com.meldavan.platform.electron.domain.EotElectronFiles instance by example");
		try {
			List results = getCurrentSession()
					.createCriteria("com.meldavan.platform.electron.domain.EotElectronFiles")
					.add(Example.create(instance)).list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	public List findByProperty(String propertyName, EotElectronFiles value) {
		log
				.debug("finding com.meldavan.platform.electron.domain.EotElectronFiles instance with property: "
						+ propertyName + ", value: " + value);
		try {
			// propertyName is spliced into the HQL and must name a mapped property. For example,
			// "name" gives "where model.name= ?", and value binds to positional parameter 0.
			String queryString = "from com.meldavan.platform.electron.domain.EotElectronFiles as model where model."
					+ propertyName + "= ?";
			Query queryeotElectronFiles = getCurrentSession()
					.createQuery(queryString);
			queryeotElectronFiles.setParameter(0, value);
			return queryeotElectronFiles.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(EotElectronFiles opcode) {
		return findByProperty("", opcode);
	}

	/**
	 * Loads every row at once with no paging.
	 */
	public List findAll() {
		log
				.debug("finding all com.meldavan.platform.electron.domain.EotElectronFiles instances");
		try {
			String queryString = "from com.meldavan.platform.electron.domain.EotElectronFiles";
			Query queryeotElectronFiles = getCurrentSession()
					.createQuery(queryString);
			return queryeotElectronFiles.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Returns the persistent copy carrying the detached instance's state; the argument stays
	 * detached, so callers should keep using the result.
	 */
	public EotElectronFiles merge(
			EotElectronFiles detachedInstance) {
		log
				.debug("merging com.meldavan.platform.electron.domain.EotElectronFiles instance");
		try {
			EotElectronFiles result = (EotElectronFiles) getCurrentSession()
					.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(EotElectronFiles instance) {
		log
				.debug("attaching dirty com.meldavan.platform.electron.domain.EotElectronFiles instance");
		try {
			// saveOrUpdate inserts when the instance has no id and otherwise schedules an update
			// at flush.
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(EotElectronFiles instance) {
		log
				.debug("attaching clean com.meldavan.platform.electron.domain.EotElectronFiles instance");
		try {
			// LockOptions.NONE reattaches the instance without a version check or a database
			// update, so changes made while it was detached are not written.
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(
					instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public static EotElectronFilesDao getFromApplicationContext(
			ApplicationContext ctx) {
		// Uses the bean name declared in @Component on this class.
		return (EotElectronFilesDao) ctx.getBean("eotElectronFilesDao");
	}
	

	public Class getEntityClass() {
		return EotElectronFiles.class;
	}
	
	public Logger getLog() {
		return log;
	}


}
