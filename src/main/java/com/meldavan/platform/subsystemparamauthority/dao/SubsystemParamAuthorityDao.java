/*
 * Hibernate DAO for SubsystemParamAuthority, registered as bean subsystemParamAuthorityDao. Each
 * method works on the SessionFactory's current context session and writes debug logs before and
 * after the work. Any RuntimeException is logged at error level and rethrown as is, so the caller
 * and any surrounding transaction still see the failure. A context session must be bound, such as
 * by an active Spring transaction, or getCurrentSession throws before any work is done.
 */
package com.meldavan.platform.subsystemparamauthority.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.subsystemparamauthority.domain.SubsystemParamAuthority;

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
 * SubsystemParamAuthority entities.
 * 
 * @see com.meldavan.platform.subsystemparamauthority.domain.SubsystemParamAuthority
 */
@Component("subsystemParamAuthorityDao")
public class SubsystemParamAuthorityDao extends AbstractEOTDao {

	private static final Logger log = LoggerFactory.getLogger(SubsystemParamAuthorityDao.class);

	/**
	 * Filled by field injection; the public setter allows the factory to be supplied by hand
	 * instead.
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
	 * save turns a transient instance into a persistent one and assigns its generated identifier;
	 * the SQL insert may be deferred until the session flushes.
	 */
	public void save(SubsystemParamAuthority transientInstance) {
		log.debug("saving " + SubsystemParamAuthority.class.getName() + " instance");
		try {
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(SubsystemParamAuthority persistentInstance) {
		log.debug("deleting " + SubsystemParamAuthority.class.getName() + " instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	/**
	 * Session.get yields null when no row carries this id, so a missing row shows up as a null
	 * return, not an exception.
	 */
	public SubsystemParamAuthority findById(Long id) {
		log.debug("getting " + SubsystemParamAuthority.class.getName() + " instance with id: " + id);
		try {
			SubsystemParamAuthority instance = (SubsystemParamAuthority) getCurrentSession()
					.get(SubsystemParamAuthority.class.getName(), id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Example.create builds the criteria from the instance's non-null simple properties and skips
	 * the identifier, so an instance whose properties are all null returns all rows.
	 */
	public List findByExample(SubsystemParamAuthority instance) {
		log.debug("finding " + SubsystemParamAuthority.class.getName() + " instance by example");
		try {
			List results = getCurrentSession().createCriteria(SubsystemParamAuthority.class.getName())
					.add(Example.create(instance)).list();
			log.debug("find by example successful, result size: " + results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * The property name becomes part of the HQL text, while the value is bound as positional
	 * parameter 0. For example, propertyName "x" produces "from <fully qualified class name> as
	 * model where model.x= ?".
	 */
	public List findByProperty(String propertyName, SubsystemParamAuthority value) {
		log.debug("finding " + SubsystemParamAuthority.class.getName() + " instance with property: " + propertyName
				+ ", value: " + value);
		try {
			String queryString = "from " + SubsystemParamAuthority.class.getName() + " as model where model."
					+ propertyName + "= ?";
			Query querysubsystemParamAuthority = getCurrentSession().createQuery(queryString);
			querysubsystemParamAuthority.setParameter(0, value);
			return querysubsystemParamAuthority.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(SubsystemParamAuthority opcode) {
		return findByProperty("", opcode);
	}

	/**
	 * Returns every SubsystemParamAuthority row in one unpaged list.
	 */
	public List findAll() {
		log.debug("finding all " + SubsystemParamAuthority.class.getName() + " instances");
		try {
			String queryString = "from " + SubsystemParamAuthority.class.getName();
			Query querysubsystemParamAuthority = getCurrentSession().createQuery(queryString);
			return querysubsystemParamAuthority.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * merge copies the state of the detached argument onto a managed instance and returns that
	 * instance; the argument itself stays detached, so later changes belong on the returned
	 * object.
	 */
	public SubsystemParamAuthority merge(SubsystemParamAuthority detachedInstance) {
		log.debug("merging " + SubsystemParamAuthority.class.getName() + " instance");
		try {
			SubsystemParamAuthority result = (SubsystemParamAuthority) getCurrentSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate chooses between insert and update by whether the instance appears unsaved, and
	 * it attaches the given object to the current session.
	 */
	public void attachDirty(SubsystemParamAuthority instance) {
		log.debug("attaching dirty " + SubsystemParamAuthority.class.getName() + " instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Lock mode NONE reassociates the detached instance with the session without a version check
	 * or a database lock; Hibernate expects the instance to carry no unsaved changes.
	 */
	public void attachClean(SubsystemParamAuthority instance) {
		log.debug("attaching clean " + SubsystemParamAuthority.class.getName() + " instance");
		try {
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public static SubsystemParamAuthorityDao getFromApplicationContext(ApplicationContext ctx) {
		return (SubsystemParamAuthorityDao) ctx.getBean("subsystemParamAuthorityDao");
	}

	public Class getEntityClass() {
		return SubsystemParamAuthority.class;
	}

	public Logger getLog() {
		return log;
	}

}
