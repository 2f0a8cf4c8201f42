/*
 * Reads and writes CollectSaInfo rows through Hibernate's current session. Every method takes that
 * session from the injected sessionFactory and makes one Session or query call. On a
 * RuntimeException it logs the error and rethrows the same exception, so callers see the original.
 * Queries name the entity by its fully qualified class name, which is the class getEntityClass
 * returns. Calls must run where a current session is bound, such as inside a transaction, or
 * getCurrentSession fails.
 */
package com.meldavan.platform.collect.data.dao;

import com.meldavan.platform.collect.data.domain.CollectSaInfo;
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
	 * CollectSaInfo entities.
	 */
@Component("collectSaInfoDao")
public class CollectSaInfoDao extends AbstractEOTDao {
	private static final Logger		log	= LoggerFactory
												.getLogger(CollectSaInfoDao.class);
	/**
	 * Spring fills this from the bean named sessionFactory, and setSessionFactory can replace it
	 * later; all session access reads this field.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory			sessionFactory;

	public void setSessionFactory(SessionFactory sf) {
		this.sessionFactory = sf;
	}

	/**
	 * SessionFactory.getCurrentSession returns the session bound to the current context, so no
	 * method here opens or closes a session.
	 */
	@Override
	protected Session getCurrentSession() {
		return sessionFactory.getCurrentSession();
	}

	protected void initDao() {
		// do nothing
	}

	public void save(CollectSaInfo transientInstance) {
		log.debug("saving com.meldavan.platform.collect.data.domain.CollectSaInfo instance");
		try {
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(CollectSaInfo persistentInstance) {
		log.debug("deleting com.meldavan.platform.collect.data.domain.CollectSaInfo instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	public CollectSaInfo findById(java.lang.Long id) {
		log.debug("getting com.meldavan.platform.collect.data.domain.CollectSaInfo instance with id: "
				+ id);
		try {
			// Session.get returns null, rather than throwing, when no row has the given id.
			CollectSaInfo instance = (CollectSaInfo) getCurrentSession().get(
					"com.meldavan.platform.collect.data.domain.CollectSaInfo", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Example.create leaves out null properties and the identifier. So an instance with only
	 * goodsname set to "A" matches every row whose goodsname is "A", whatever its seqid.
	 */
	public List findByExample(CollectSaInfo instance) {
		log.debug("finding com.meldavan.platform.collect.data.domain.CollectSaInfo instance by example");
		try {
			List results = getCurrentSession().createCriteria(
					"com.meldavan.platform.collect.data.domain.CollectSaInfo").add(
					Example.create(instance)).list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	public List findByProperty(String propertyName, CollectSaInfo value) {
		log
				.debug("finding com.meldavan.platform.collect.data.domain.CollectSaInfo instance with property: "
						+ propertyName + ", value: " + value);
		try {
			// the property name is put into the HQL text, so only plain property paths are accepted
			if (propertyName == null || !propertyName.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
				// Names such as "batchno" or "model.x" pass the check, while "batchno = 1 or 1"
				// fails at its first space. The IllegalArgumentException is a RuntimeException, so
				// the catch below logs it and rethrows it.
				throw new IllegalArgumentException("invalid property name: " + propertyName);
			}
			// For "batchno" the query reads "... as model where model.batchno= ?", and the value
			// binds to the single positional parameter at index 0.
			String queryString = "from com.meldavan.platform.collect.data.domain.CollectSaInfo as model where model."
					+ propertyName + "= ?";
			Query querycollectSaInfo = getCurrentSession().createQuery(queryString);
			querycollectSaInfo.setParameter(0, value);
			return querycollectSaInfo.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(CollectSaInfo opcode) {
		return findByProperty("", opcode);
	}

	public List findAll() {
		log.debug("finding all com.meldavan.platform.collect.data.domain.CollectSaInfo instances");
		try {
			String queryString = "from com.meldavan.platform.collect.data.domain.CollectSaInfo";
			Query querycollectSaInfo = getCurrentSession().createQuery(queryString);
			return querycollectSaInfo.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Returns the persistent copy that holds the detached instance's state. The argument itself
	 * stays detached, so later changes must go to the returned object.
	 */
	public CollectSaInfo merge(CollectSaInfo detachedInstance) {
		log.debug("merging com.meldavan.platform.collect.data.domain.CollectSaInfo instance");
		try {
			CollectSaInfo result = (CollectSaInfo) getCurrentSession().merge(
					detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(CollectSaInfo instance) {
		log.debug("attaching dirty com.meldavan.platform.collect.data.domain.CollectSaInfo instance");
		try {
			// saveOrUpdate inserts when the instance is transient, such as one whose seqid is
			// null, and schedules an update otherwise.
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(CollectSaInfo instance) {
		log.debug("attaching clean com.meldavan.platform.collect.data.domain.CollectSaInfo instance");
		try {
			// Locking with LockOptions.NONE reattaches the instance without a version check or an
			// update, so changes made to it while it was detached are not written.
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(
					instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public static CollectSaInfoDao getFromApplicationContext(
			ApplicationContext ctx) {
		// The name must match the @Component value on this class, or the lookup fails.
		return (CollectSaInfoDao) ctx.getBean("collectSaInfoDao");
	}
	
	public Class getEntityClass()
	{
		return CollectSaInfo.class;
	}
	
	public Logger getLog()
	{
		return log;
	}
}
