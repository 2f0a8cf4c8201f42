/*
 * Hibernate data access for SmsType, where every operation runs on the session bound to the
 * current context of the injected sessionFactory. Each method logs at debug level. On a
 * RuntimeException it logs at error level and rethrows the same exception, so transaction handling
 * stays with the caller. Reads use Session.get, Criteria by example or HQL, and writes use save,
 * delete, merge and saveOrUpdate.
 */
package com.meldavan.platform.authorization.smstype.dao;

import com.meldavan.platform.authorization.smstype.domain.SmsType;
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

@Component("smsTypeDao")
public class SmsTypeDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory
			.getLogger(SmsTypeDao.class);
	
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;
	
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	@Override
	protected Session getCurrentSession() {
		// getCurrentSession returns the session bound to the configured context and does not open
		// a new one. Calls outside such a context, for example outside a transaction, fail here.
		return this.sessionFactory.getCurrentSession();
	}

	protected void initDao() {
		// do nothing
	}
	
	
	public void save(SmsType transientInstance) {
		log.debug("saving SmsType instance");
		try {
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}
	
	public void delete(SmsType persistentInstance) {
		log.debug("deleting SmsType instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}
	
	/**
	 * Because Session.get is used rather than load, a missing id gives null rather than an
	 * exception.
	 */
	public SmsType findById( java.lang.Long id) {
		log.debug("getting SmsType instance with id: " + id);
		try {
			SmsType instance = (SmsType) getCurrentSession().get(
					"com.meldavan.platform.authorization.smstype.domain.SmsType", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
	
	@SuppressWarnings({ "unchecked", "unchecked" })
	public List findByExample(SmsType instance) {
		log.debug("finding SmsType instance by example");
		try {
			// Example.create matches on the instance's non-null properties by equality. By
			// default, null-valued properties and the identifier are ignored, so an example with
			// every property null returns all rows.
			List results = getCurrentSession().createCriteria(
					"com.meldavan.platform.authorization.smstype.domain.SmsType").add(
					Example.create(instance)).list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}
	
	@SuppressWarnings("unchecked")
	public List findByProperty(String propertyName, SmsType value) {
		log.debug("finding SmsType instance with property: "
				+ propertyName + ", value: " + value);
		try {
			// propertyName is concatenated into the HQL and must be a mapped SmsType property
			// path. Only the value is bound, as positional parameter 0.
			String queryString = "from SmsType as model where model."
					+ propertyName + "= ?";
			Query querySmsType = getCurrentSession().createQuery(queryString);
			querySmsType.setParameter(0, value);
			return querySmsType.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(SmsType opcode) {
		return findByProperty("", opcode);
	}

	
	public List findAll() {
		log.debug("finding all SmsType instances");
		try {
			String queryString = "from SmsType";
			Query querySmsType = getCurrentSession().createQuery(queryString);
			return querySmsType.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}
	
	public SmsType merge(SmsType detachedInstance) {
		log.debug("merging SmsType instance");
		try {
			// merge copies the detached state onto a persistent instance and returns that
			// instance. The argument itself stays detached, so callers must keep using the
			// returned object.
			SmsType result = (SmsType) getCurrentSession().merge(
					detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(SmsType instance) {
		log.debug("attaching dirty SmsType instance");
		try {
			// saveOrUpdate inserts when the instance looks transient by its identifier and
			// otherwise schedules an update. In both cases the same object is attached to the
			// session.
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}
	
	public void attachClean(SmsType instance) {
		log.debug("attaching clean SmsType instance");
		try {
			// LockOptions.NONE reattaches the detached instance without a version check or
			// database lock. Changes made to it before this call are not detected as dirty.
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public static SmsTypeDao getFromApplicationContext(ApplicationContext ctx) {
		// The lookup uses the bean name from @Component, so the two strings must stay identical.
		return (SmsTypeDao) ctx.getBean("smsTypeDao");
	}

	public Class getEntityClass() {
		return SmsType.class;
	}
	
	public Logger getLog(){
		return log;
	}
}
