/*
 * Gives Hibernate access to OpHelpDtl detail rows as the Spring bean "opHelpDtlDao". Each method
 * obtains the context-bound session through getCurrentSession and issues a single persistence call
 * or HQL query. Failures are logged at error level and the same RuntimeException is rethrown
 * untouched, so surrounding transactions still roll back on it. The base class learns the entity
 * type and logger from getEntityClass and getLog.
 */
package com.meldavan.platform.common.ophelp.dao;

import com.meldavan.platform.common.ophelp.domain.OpHelpDtl;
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
 * class OpHelpDtl.
 */
@Component("opHelpDtlDao")
public class OpHelpDtlDao extends AbstractEOTDao {

	private static final Logger log = LoggerFactory.getLogger(OpHelpDtlDao.class);

	/**
	 * Filled by field injection with the "sessionFactory" bean. The overriding setter writes the
	 * same field that getCurrentSession reads, so whichever was assigned last is used.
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
		// Throws when no session is bound to the current context, so callers need an active
		// transaction or equivalent session scope.
		return sessionFactory.getCurrentSession();
	}

	protected void initDao() {
		// do nothing
	}

	public void save(OpHelpDtl transientInstance) {
		log.debug("saving " + OpHelpDtl.class.getName() + " instance");
		try {
			// Draws helpdtlid from the eot_op_help_dtl_seq sequence and makes the instance
			// persistent. The row may only be inserted at flush.
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(OpHelpDtl persistentInstance) {
		log.debug("deleting " + OpHelpDtl.class.getName() + " instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	public OpHelpDtl findById(Long id) {
		log.debug("getting " + OpHelpDtl.class.getName() + " instance with id: " + id);
		try {
			OpHelpDtl instance = (OpHelpDtl) getCurrentSession().get("", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(OpHelpDtl instance) {
		log.debug("finding " + OpHelpDtl.class.getName() + " instance by example");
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

	public List findByProperty(String propertyName, OpHelpDtl value) {
		log.debug("finding " + OpHelpDtl.class.getName() + " instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// The property name becomes part of the query string, so it must be an OpHelpDtl
			// property such as "orderno", giving "... as model where model.orderno= ?". The
			// compared value is bound separately, as the first positional parameter.
			String queryString = "from " + OpHelpDtl.class.getName() + " as model where model." + propertyName
					+ "= ?";
			Query queryopHelpDtl = getCurrentSession().createQuery(queryString);
			queryopHelpDtl.setParameter(0, value);
			return queryopHelpDtl.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(OpHelpDtl opcode) {
		return findByProperty("", opcode);
	}

	public List findAll() {
		log.debug("finding all " + OpHelpDtl.class.getName() + " instances");
		try {
			String queryString = "from " + OpHelpDtl.class.getName();
			Query queryopHelpDtl = getCurrentSession().createQuery(queryString);
			return queryopHelpDtl.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public OpHelpDtl merge(OpHelpDtl detachedInstance) {
		log.debug("merging " + OpHelpDtl.class.getName() + " instance");
		try {
			// Returns the managed copy holding the merged state. The passed instance is not
			// attached, so later edits must go to the returned object.
			OpHelpDtl result = (OpHelpDtl) getCurrentSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(OpHelpDtl instance) {
		log.debug("attaching dirty " + OpHelpDtl.class.getName() + " instance");
		try {
			// A transient instance is inserted and a detached one is scheduled for update when the
			// session flushes.
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(OpHelpDtl instance) {
		log.debug("attaching clean " + OpHelpDtl.class.getName() + " instance");
		try {
			// Reattaches an unmodified detached instance without locking or version checking. Any
			// earlier modification is not written unless the instance is changed again after
			// reattaching.
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public static OpHelpDtlDao getFromApplicationContext(ApplicationContext ctx) {
		// Relies on the bean name "opHelpDtlDao" declared in @Component; renaming one requires
		// renaming the other.
		return (OpHelpDtlDao) ctx.getBean("opHelpDtlDao");
	}


	@Override
	public Class getEntityClass() {
		return OpHelpDtl.class;
	}

	@Override
	public Logger getLog() {
		return log;
	}
	
}
