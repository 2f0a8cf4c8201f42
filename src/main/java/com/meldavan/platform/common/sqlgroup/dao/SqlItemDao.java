/*
 * Performs Hibernate persistence for SqlItem entities as the Spring bean sqlItemDao, using the
 * session bound to the current context of the injected SessionFactory. Each operation fetches
 * getCurrentSession afresh, so calls must run where a current session exists. Every method logs at
 * debug level, and on a RuntimeException logs at error level and rethrows the original exception.
 * getEntityClass and getLog supply the entity type and logger to AbstractEOTDao.
 */
package com.meldavan.platform.common.sqlgroup.dao;

import com.meldavan.platform.common.sqlgroup.domain.SqlItem;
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

@Component("sqlItemDao")
public class SqlItemDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(SqlItemDao.class);
	/**
	 * Filled by field injection at startup; the setter allows swapping it by hand, and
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
	 * save makes the transient instance persistent and assigns its identifier; the insert may wait
	 * until the session flushes.
	 */
	public void save(SqlItem transientInstance) {
		log.debug("saving com.meldavan.platform.common.sqlgroup.domain.SqlItem instance");
		try {
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(SqlItem persistentInstance) {
		log.debug("deleting com.meldavan.platform.common.sqlgroup.domain.SqlItem instance");
		try {
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	public SqlItem findById(java.lang.Long id) {
		log.debug("getting com.meldavan.platform.common.sqlgroup.domain.SqlItem instance with id: " + id);
		try {
			SqlItem instance = (SqlItem) getCurrentSession().get(
					"", id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(SqlItem instance) {
		log.debug("finding com.meldavan.platform.common.sqlgroup.domain.SqlItem instance by example");
		try {
			List results = getCurrentSession()
					.createCriteria("")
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
	 * Only the value is bound, as positional parameter 0, while the property name is joined into
	 * the HQL; with propertyName x the query becomes from
	 * com.meldavan.platform.common.sqlgroup.domain.SqlItem as model where model.x= ?.
	 */
	public List findByProperty(String propertyName, SqlItem value) {
		log.debug("finding com.meldavan.platform.common.sqlgroup.domain.SqlItem instance with property: "
				+ propertyName + ", value: " + value);
		try {
			String queryString = "from com.meldavan.platform.common.sqlgroup.domain.SqlItem as model where model."
					+ propertyName + "= ?";
			Query querysqlItem = getCurrentSession().createQuery(queryString);
            querysqlItem.setParameter(0, value);
			return querysqlItem.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(SqlItem opcode) {
		return findByProperty("", opcode);
	}

	/**
	 * Returns every SqlItem row; an empty table yields an empty list rather than null.
	 */
	public List findAll() {
		log.debug("finding all com.meldavan.platform.common.sqlgroup.domain.SqlItem instances");
		try {
			String queryString = "from com.meldavan.platform.common.sqlgroup.domain.SqlItem";
			Query querysqlItem = getCurrentSession().createQuery(queryString);
			return querysqlItem.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * merge copies the detached state onto a persistent instance and returns it; keep using the
	 * returned object, because the argument stays detached.
	 */
	public SqlItem merge(SqlItem detachedInstance) {
		log.debug("merging com.meldavan.platform.common.sqlgroup.domain.SqlItem instance");
		try {
			SqlItem result = (SqlItem) getCurrentSession().merge(detachedInstance);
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
	public void attachDirty(SqlItem instance) {
		log.debug("attaching dirty com.meldavan.platform.common.sqlgroup.domain.SqlItem instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * LockOptions.NONE reattaches the detached instance with no version check and treats it as
	 * clean, so edits made while detached are not written.
	 */
	public void attachClean(SqlItem instance) {
		log.debug("attaching clean com.meldavan.platform.common.sqlgroup.domain.SqlItem instance");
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
	 * Fetches the DAO by bean name for callers holding only a context; getBean throws when no such
	 * bean exists.
	 */
	public static SqlItemDao getFromApplicationContext(ApplicationContext ctx) {
		return (SqlItemDao) ctx.getBean("sqlItemDao");
	}
	public Class getEntityClass() {
		return SqlItem.class;
	}
	
	public Logger getLog() {
		return log;
	}

}
