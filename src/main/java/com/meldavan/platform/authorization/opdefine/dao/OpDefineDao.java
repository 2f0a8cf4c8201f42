/*
 * Spring-managed Hibernate data access object for OpDefine rows, registered under the bean name
 * opDefineDao. Every operation gets its session from getCurrentSession, which passes the request
 * to AbstractEOTDao. Callers therefore need whatever session context that superclass expects. Each
 * method logs at debug level and makes one Session call. On a RuntimeException it logs at error
 * level and rethrows the same exception, so callers still see the original failure. Lookups return
 * raw Lists or single OpDefine objects. Writes go through save, delete, merge, saveOrUpdate or a
 * lock with no lock mode.
 */
package com.meldavan.platform.authorization.opdefine.dao;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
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

@Component("opDefineDao")
public class OpDefineDao extends AbstractEOTDao {

	private static final Logger log = LoggerFactory.getLogger(OpDefineDao.class);
	
	/**
	 * Filled from the bean named sessionFactory at injection time, and overwritten whenever
	 * setSessionFactory is called.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;
	
	@Override
	public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    /**
     * Uses the superclass session rather than reading the sessionFactory field directly.
     */
    @Override
    protected Session getCurrentSession() {
        return super.getCurrentSession();
    }

	protected void initDao() {

	}

	public void saveImp(OpDefine transientInstance) {
		log.debug("saving OpDefine instance");
		try {
			// Hibernate assigns opid from the eot_op_seq generator declared on OpDefine, and the
			// insert itself may wait until the session flushes.
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void deleteImp(OpDefine persistentInstance) {
		log.debug("deleting OpDefine instance");
		try {
			// The instance must carry an identifier. The row is removed when the session flushes,
			// not necessarily at this call.
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	public OpDefine findById(java.lang.Long id) {
		log.debug("getting OpDefine instance with id: " + id);
		try {
			// Session.get returns null when no eot_op row has this id, so callers must check the
			// result before using it.
			OpDefine instance = (OpDefine) getCurrentSession().get(
					"com.meldavan.platform.authorization.opdefine.domain.OpDefine",
					id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public java.util.List findByExample(OpDefine instance) {
		log.debug("finding OpDefine instance by example");
		try {
			// Example.create skips null-valued properties and the identifier, so only filled
			// fields of the probe become equality conditions. A probe with every field null
			// matches all rows.
			java.util.List results = getCurrentSession()
					.createCriteria(
							"com.meldavan.platform.authorization.opdefine.domain.OpDefine")
					.add(Example.create(instance)).list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	public java.util.List findByProperty(String propertyName,
			OpDefine value) {
		log.debug("finding OpDefine instance with property: " + propertyName
				+ ", value: " + value);
		try {
			// propertyName is written into the HQL text as given and must name a mapped OpDefine
			// property; for example, "opcode" gives "from OpDefine as model where model.opcode=
			// ?", with value bound to position 0.
			String queryString = "from OpDefine as model where model."
					+ propertyName + "= ?";
			Query queryOpDefine = getCurrentSession().createQuery(queryString);
			queryOpDefine.setParameter(0, value);
			return queryOpDefine.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public java.util.List findByOpcode(OpDefine opcode) {
		return findByProperty("opcode", opcode);
	}

	public java.util.List findAll() {
		log.debug("finding all OpDefine instances");
		try {
			// No order by clause, so rows come back in whatever order the database returns them.
			String queryString = "from OpDefine";
			Query queryOpDefine = getCurrentSession().createQuery(queryString);
			return queryOpDefine.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public OpDefine merge(OpDefine detachedInstance) {
		log.debug("merging OpDefine instance");
		try {
			// merge copies the detached state onto a managed instance and returns that instance,
			// while the argument stays detached. Callers must keep using the returned object.
			OpDefine result = (OpDefine) getCurrentSession()
					.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(OpDefine instance) {
		log.debug("attaching dirty OpDefine instance");
		try {
			// saveOrUpdate inserts when the instance has no id, and otherwise reattaches it and
			// schedules an update of all its fields.
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(OpDefine instance) {
		log.debug("attaching clean OpDefine instance");
		try {
			// A lock with LockOptions.NONE reattaches an unchanged detached instance without a
			// version check and without an update statement.
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(
					instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public static OpDefineDao getFromApplicationContext(
			ApplicationContext ctx) {
		// The name must match the @Component value. The cast fails if another bean type is
		// registered under that name.
		return (OpDefineDao) ctx.getBean("opDefineDao");
	}

	/**
	 * Tells the shared AbstractEOTDao code which entity type this DAO handles.
	 */
	@Override
	public Class getEntityClass() {
		return OpDefine.class;
	}

	@Override
	public Logger getLog() {
		return log;
	}
}
