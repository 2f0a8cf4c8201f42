/*
 * Spring-managed Hibernate data access object for OpParam rows, registered as opParamDao. Unlike
 * its OpDefine counterpart, it gets every session straight from its own injected sessionFactory.
 * Each method logs the fully qualified entity name at debug level and makes one Session call. On a
 * RuntimeException it logs the error and rethrows it unchanged. Results are single OpParam objects
 * or raw Lists. Writes use save, delete, merge, saveOrUpdate or a lock with no lock mode.
 */
package com.meldavan.platform.authorization.opdefine.dao;

import com.meldavan.platform.authorization.opdefine.domain.OpParam;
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

@Component("opParamDao")
public class OpParamDao extends AbstractEOTDao {

	private static final Logger log = LoggerFactory.getLogger(OpParamDao.class);

	protected void initDao() {

	}
	/**
	 * This factory is the only source of sessions in this DAO, reached through getCurrentSession.
	 * Replacing it through setSessionFactory changes where every later call runs.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;
	
	@Override
	public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }
	
	/**
	 * SessionFactory.getCurrentSession needs a session bound to the current context, usually by an
	 * open transaction. Without one, Hibernate throws and the DAO methods fail before any query
	 * runs.
	 */
	@Override
	protected Session getCurrentSession() {
        return sessionFactory.getCurrentSession();
    }

	public void save(OpParam transientInstance) {
		log.debug("saving com.meldavan.platform.authorization.opdefine.domain.OpParam instance");
		try {
			// seqid is filled from the EOT_OP_PARAM_seq generator declared on OpParam. The insert
			// may wait until the session flushes.
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(OpParam persistentInstance) {
		log.debug("deleting com.meldavan.platform.authorization.opdefine.domain.OpParam instance");
		try {
			// The argument must have an identifier. The delete runs when the session flushes.
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	public OpParam findById(java.lang.Long id) {
		log.debug("getting com.meldavan.platform.authorization.opdefine.domain.OpParam instance with id: "
				+ id);
		try {
			OpParam instance = (OpParam) getCurrentSession()
					.get(OpParam.class.getName(), id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public java.util.List findByExample(OpParam instance) {
		log.debug("finding com.meldavan.platform.authorization.opdefine.domain.OpParam instance by example");
		try {
			java.util.List results = getCurrentSession()
					.createCriteria(OpParam.class.getName())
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
			OpParam value) {
		log.debug("finding com.meldavan.platform.authorization.opdefine.domain.OpParam instance with property: "
				+ propertyName + ", value: " + value);
		try {
			// The property name is joined into the HQL text unchanged; for example, "key" yields
			// "from com.meldavan.platform.authorization.opdefine.domain.OpParam as model where
			// model.key= ?".
			String queryString = "from com.meldavan.platform.authorization.opdefine.domain.OpParam as model where model."
					+ propertyName + "= ?";
			Query queryopParam = getCurrentSession()
					.createQuery(queryString);
			// The whole value object is bound as positional parameter 0, so the named property
			// must be comparable with an OpParam.
			queryopParam.setParameter(0, value);
			return queryopParam.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public java.util.List findByOpcode(OpParam opcode) {
		return findByProperty("", opcode);
	}

	public java.util.List findAll() {
		log.debug("finding all com.meldavan.platform.authorization.opdefine.domain.OpParam instances");
		try {
			// Uses the fully qualified entity name. The query has no ordering, so callers must not
			// rely on row order.
			String queryString = "from com.meldavan.platform.authorization.opdefine.domain.OpParam";
			Query queryopParam = getCurrentSession()
					.createQuery(queryString);
			return queryopParam.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public OpParam merge(OpParam detachedInstance) {
		log.debug("merging com.meldavan.platform.authorization.opdefine.domain.OpParam instance");
		try {
			// The returned object is the managed copy. Later changes to the detached argument are
			// not tracked.
			OpParam result = (OpParam) getCurrentSession()
					.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(OpParam instance) {
		log.debug("attaching dirty com.meldavan.platform.authorization.opdefine.domain.OpParam instance");
		try {
			// saveOrUpdate inserts a row when seqid is null and otherwise schedules an update of
			// the instance's current state.
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(OpParam instance) {
		log.debug("attaching clean com.meldavan.platform.authorization.opdefine.domain.OpParam instance");
		try {
			// LockOptions.NONE reassociates an unmodified detached instance with the session
			// without a version check or an update.
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(
					instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public static OpParamDao getFromApplicationContext(
			ApplicationContext ctx) {
		// Looks the bean up by the @Component name. The cast fails if a different bean type holds
		// that name.
		return (OpParamDao) ctx.getBean("opParamDao");
	}

	/**
	 * Supplies the entity type used by the shared AbstractEOTDao logic.
	 */
	@Override
	public Class getEntityClass() {
		return OpParam.class;
	}

	@Override
	public Logger getLog() {
		return log;
	}
}
