/*
 * Gives Hibernate access to OpHelp rows as the Spring bean "opHelpDao". Every operation takes the
 * session bound to the current context through getCurrentSession and performs one save, delete,
 * lookup, HQL query, merge or reattach. Each logs at debug level. On a RuntimeException it logs at
 * error level and rethrows the same exception, so transaction rollback and callers still see the
 * original failure. getEntityClass and getLog give the base class the entity type and this class's
 * logger.
 */
package com.meldavan.platform.common.ophelp.dao;

import com.meldavan.platform.common.ophelp.domain.OpHelp;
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
 * Data access object (DAO) for domain model
 * class OpHelp.
 */
@Component("opHelpDao")
public class OpHelpDao extends AbstractEOTDao {

	private static final Logger log = LoggerFactory.getLogger(OpHelpDao.class);

	/**
	 * Injected by the qualifier "sessionFactory", and setSessionFactory can replace it.
	 * getCurrentSession reads it on every call, so it must be set before any data method runs.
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
		// Hibernate's getCurrentSession throws when no session is bound to the current context, so
		// every method below must run inside such a context, typically a Spring-managed
		// transaction.
		return sessionFactory.getCurrentSession();
	}

	protected void initDao() {
		// do nothing
	}

	public void save(OpHelp transientInstance) {
		log.debug("saving " + OpHelp.class.getName() + " instance");
		try {
			// The identifier comes from the entity's sequence generator. The insert itself may
			// wait until the session flushes.
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(OpHelp persistentInstance) {
		log.debug("deleting " + OpHelp.class.getName() + " instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	public OpHelp findById(Long id) {
		log.debug("getting " + OpHelp.class.getName() + " instance with id: " + id);
		try {
			OpHelp instance = (OpHelp) getCurrentSession().get("", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(OpHelp instance) {
		log.debug("finding " + OpHelp.class.getName() + " instance by example");
		try {
			List results = getCurrentSession().createCriteria("").add(
					Example.create(instance)).list();
			log.debug("find by example successful, result size: " + results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	public List findByProperty(String propertyName, OpHelp value) {
		log.debug("finding " + OpHelp.class.getName() + " instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// propertyName is spliced into the HQL text, so it must name a mapped OpHelp property;
			// "opid" gives "from <OpHelp class name> as model where model.opid= ?". Only the value
			// goes through a bound parameter, at positional index 0.
			String queryString = "from " + OpHelp.class.getName() + " as model where model." + propertyName
					+ "= ?";
			Query queryopHelp = getCurrentSession().createQuery(queryString);
			queryopHelp.setParameter(0, value);
			return queryopHelp.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(OpHelp opcode) {
		return findByProperty("", opcode);
	}

	public List findAll() {
		log.debug("finding all " + OpHelp.class.getName() + " instances");
		try {
			String queryString = "from " + OpHelp.class.getName();
			Query queryopHelp = getCurrentSession().createQuery(queryString);
			return queryopHelp.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public OpHelp merge(OpHelp detachedInstance) {
		log.debug("merging " + OpHelp.class.getName() + " instance");
		try {
			// The detached state is copied onto a session-managed instance, and that instance is
			// returned. The argument stays detached, so callers must keep working with the result.
			OpHelp result = (OpHelp) getCurrentSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(OpHelp instance) {
		log.debug("attaching dirty " + OpHelp.class.getName() + " instance");
		try {
			// Inserts when the instance is transient and otherwise schedules an update of its row
			// at flush.
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(OpHelp instance) {
		log.debug("attaching clean " + OpHelp.class.getName() + " instance");
		try {
			// LockOptions.NONE reassociates the detached instance with no version check and no
			// database lock. Changes made before reattaching are not picked up as dirty.
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public static OpHelpDao getFromApplicationContext(ApplicationContext ctx) {
		// The bean name must stay equal to the @Component value above, or this lookup fails.
		return (OpHelpDao) ctx.getBean("opHelpDao");
	}


	@Override
	public Class getEntityClass() {
		return OpHelp.class;
	}

	@Override
	public Logger getLog() {
		return log;
	}

}
