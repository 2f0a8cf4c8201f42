/*
 * A Hibernate DAO for Printplan entities. Each method takes the session from the inherited
 * getCurrentSession and runs a single operation: save, delete, lookup, query, merge or reattach.
 * It logs at debug level, and on a RuntimeException it logs the error and rethrows it unchanged,
 * so the caller still sees the failure. The class is a Spring component and reports Printplan as
 * its entity class to AbstractEOTDao.
 */
package com.meldavan.platform.common.printplan.dao;

import com.meldavan.platform.common.printplan.domain.Printplan;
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
 * Printplan entities.
 */
@Component
public class PrintplanDao extends AbstractEOTDao{
	private static final Logger log = LoggerFactory
			.getLogger(PrintplanDao.class);
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;

	@Override
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	@Override
	protected Session getCurrentSession() {
		return super.getCurrentSession();
	}

	protected void initDao() {
		// do nothing
	}

	public void saveImp(Printplan transientInstance) {
		log.debug("saving Printplan instance");
		try {
			// save makes the transient instance persistent in the session; the insert itself may
			// wait until the session flushes.
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void deleteImp(Printplan persistentInstance) {
		log.debug("deleting Printplan instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	public Printplan findById(Long id) {
		log.debug("getting Printplan instance with id: " + id);
		try {
			// Session.get returns null when no row has this id; it does not throw.
			Printplan instance = (Printplan) getCurrentSession().get(
					Printplan.class.getName(), id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(Printplan instance) {
		log.debug("finding Printplan instance by example");
		try {
			// Example.create matches rows whose properties equal the instance's non-null
			// properties; the identifier is ignored.
			List results = getCurrentSession()
					.createCriteria(
							Printplan.class.getName())
					.add(Example.create(instance)).list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	public List findByProperty(String propertyName, Printplan value) {
		log.debug("finding Printplan instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// The property name is joined into the HQL text while the value is bound as positional
			// parameter 0. For example, "code" gives "from Printplan as model where model.code=
			// ?".
			String queryString = "from Printplan as model where model."
					+ propertyName + "= ?";
			Query queryPrintplan = getCurrentSession().createQuery(queryString);
			queryPrintplan.setParameter(0, value);
			return queryPrintplan.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(Printplan opcode) {
		return findByProperty("",
				opcode);
	}

	public List findAll() {
		log.debug("finding all Printplan instances");
		try {
			// Has no filter and no ordering, so every Printplan row is loaded.
			String queryString = "from Printplan";
			Query queryPrintplan = getCurrentSession().createQuery(queryString);
			return queryPrintplan.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public Printplan merge(Printplan detachedInstance) {
		log.debug("merging Printplan instance");
		try {
			// merge copies the detached state onto a persistent instance and returns that
			// instance. The argument stays detached, so callers must use the return value.
			Printplan result = (Printplan) getCurrentSession()
					.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(Printplan instance) {
		log.debug("attaching dirty Printplan instance");
		try {
			// saveOrUpdate inserts a transient instance, or reattaches a detached one and
			// schedules an update for it.
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(Printplan instance) {
		log.debug("attaching clean Printplan instance");
		try {
			// Locking with LockOptions.NONE reattaches an unmodified detached instance with no
			// version check and no database update.
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(
					instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public static PrintplanDao getFromApplicationContext(ApplicationContext ctx) {
		// A static lookup for code outside Spring injection; the cast fails if the bean under this
		// name is not a PrintplanDao.
		return (PrintplanDao) ctx.getBean("printplanDao");
	}

	@Override
	public Class getEntityClass() {
		// Tells AbstractEOTDao which entity class its generic operations work on.
		return Printplan.class;
	}

	@Override
	public Logger getLog() {
		return log;
	}

}
