/*
 * Performs Hibernate persistence for SqlGroup entities as the Spring bean sqlGroupDao, working
 * through the session bound to the current context of the injected SessionFactory. Every operation
 * fetches getCurrentSession afresh, so calls must run where the factory has a current session.
 * Each logs at debug level, and on a RuntimeException logs at error level and rethrows the same
 * exception unchanged. getEntityClass and getLog hand the entity type and logger to
 * AbstractEOTDao.
 */
package com.meldavan.platform.common.sqlgroup.dao;

import com.meldavan.platform.common.sqlgroup.domain.SqlGroup;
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

@Component("sqlGroupDao")
public class SqlGroupDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(SqlGroupDao.class);
	/**
	 * Field injection fills this at startup; the setter allows replacing it by hand, and
	 * getCurrentSession reads it on every call.
	 */
	@Autowired
	private SessionFactory sessionFactory;

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}
	@Override
	protected Session getCurrentSession(){
		return sessionFactory.getCurrentSession();
	}
    protected void initDao() {
        //do nothing
    }

	/**
	 * save makes the transient instance persistent and assigns its identifier; the insert itself
	 * may wait until the session flushes.
	 */
	public void save(SqlGroup transientInstance) {
		log.debug("saving com.meldavan.platform.common.sqlgroup.domain.SqlGroup instance");
		try {
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(SqlGroup persistentInstance) {
		log.debug("deleting com.meldavan.platform.common.sqlgroup.domain.SqlGroup instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	public SqlGroup findById(java.lang.Long id) {
		log.debug("getting com.meldavan.platform.common.sqlgroup.domain.SqlGroup instance with id: " + id);
		try {
			SqlGroup instance = (SqlGroup) getCurrentSession().get(
					SqlGroup.class.getName(), id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(SqlGroup instance) {
		log.debug("finding com.meldavan.platform.common.sqlgroup.domain.SqlGroup instance by example");
		try {
			List results = getCurrentSession()
					.createCriteria(SqlGroup.class.getName())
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
	 * The property name is joined into the HQL text and only the value is bound, as positional
	 * parameter 0; with propertyName x the query reads from
	 * com.meldavan.platform.common.sqlgroup.domain.SqlGroup as model where model.x= ?.
	 */
	public List findByProperty(String propertyName, SqlGroup value) {
		log.debug("finding com.meldavan.platform.common.sqlgroup.domain.SqlGroup instance with property: "
				+ propertyName + ", value: " + value);
		try {
			String queryString = "from com.meldavan.platform.common.sqlgroup.domain.SqlGroup as model where model."
					+ propertyName + "= ?";
			Query querysqlGroup = getCurrentSession().createQuery(queryString);
            querysqlGroup.setParameter(0, value);
			return querysqlGroup.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(SqlGroup opcode) {
		return findByProperty("", opcode);
	}

	/**
	 * Returns every SqlGroup row; with no rows the list is empty, not null.
	 */
	public List findAll() {
		log.debug("finding all com.meldavan.platform.common.sqlgroup.domain.SqlGroup instances");
		try {
			String queryString = "from com.meldavan.platform.common.sqlgroup.domain.SqlGroup";
			Query querysqlGroup = getCurrentSession().createQuery(queryString);
			return querysqlGroup.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * merge copies the detached state onto a persistent instance and returns that one; callers
	 * must keep using the result, since the argument stays detached.
	 */
	public SqlGroup merge(SqlGroup detachedInstance) {
		log.debug("merging com.meldavan.platform.common.sqlgroup.domain.SqlGroup instance");
		try {
			SqlGroup result = (SqlGroup) getCurrentSession().merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts when the instance looks new and otherwise schedules an update, tying it
	 * to the current session.
	 */
	public void attachDirty(SqlGroup instance) {
		log.debug("attaching dirty com.meldavan.platform.common.sqlgroup.domain.SqlGroup instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Locking with LockOptions.NONE reattaches a detached instance without a version check and
	 * treats it as unchanged, so edits made while detached are not flushed.
	 */
	public void attachClean(SqlGroup instance) {
		log.debug("attaching clean com.meldavan.platform.common.sqlgroup.domain.SqlGroup instance");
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
	 * Looks the DAO up by its bean name for code that holds a context but no injection; a missing
	 * bean makes getBean throw.
	 */
	public static SqlGroupDao getFromApplicationContext(ApplicationContext ctx) {
		return (SqlGroupDao) ctx.getBean("sqlGroupDao");
	}
	public Class getEntityClass() {
		return SqlGroup.class;
	}
	
	public Logger getLog() {
		return log;
	}

}
