/*
 * Offers Spring-managed Hibernate operations on RESULTMAP records: insert, remove, lookup by id,
 * property and full-table queries, merge and reattachment. Each operation obtains its session
 * through getCurrentSession, which hands back the base class's session, so all work joins the
 * caller's session and transaction. Every method logs a debug line, performs one Hibernate call,
 * and on a runtime failure logs an error before rethrowing the same exception. Query results are
 * returned as raw lists.
 */
package com.meldavan.platform.common.mybatisconfig.dao;

import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP;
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
 * RESULTMAP entities.
 * 
 * @see com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP
 */
@Component("rESULTMAPDao")
public class RESULTMAPDao extends AbstractEOTDao {
	/**
	 * A static logger shared by all methods and exposed through getLog.
	 */
	private static final Logger log = LoggerFactory
			.getLogger(RESULTMAPDao.class);

	/**
	 * Spring fills this by field injection from the bean qualified as sessionFactory;
	 * setSessionFactory writes the same field.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;

	/**
	 * Overwrites the stored factory with the one passed in.
	 */
	@Override
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**
	 * All operations below obtain their session here, and it comes straight from the base class.
	 */
	@Override
	protected Session getCurrentSession() {
		return super.getCurrentSession();
	}

	protected void initDao() {
		// do nothing
	}

	/**
	 * Method save
	 * 
	 * <pre>
	 * 保存数据
	 * </pre>
	 * 
	 * @param transientInstance
	 */
	public void save(RESULTMAP transientInstance) {
		log.debug("saving com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP instance");
		try {
			// The id is assigned immediately, while the INSERT can be postponed to flush, so
			// database errors may appear after this call returns.
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			// Logging before rethrowing the same exception object keeps the original stack trace
			// for the caller.
			log.error("save failed", re);
			throw re;
		}
	}

	/**
	 * Method delete
	 * 
	 * <pre>
	 * 删除数据
	 * </pre>
	 * 
	 * @param persistentInstance
	 */
	public void delete(RESULTMAP persistentInstance) {
		log.debug("deleting com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP instance");
		try {
			// The row is deleted at the next flush; the instance must have an identifier the
			// session can resolve.
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	/**
	 * Method findById
	 * 
	 * <pre>
	 * 根据id查找
	 * </pre>
	 * 
	 * @param id
	 * @return com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP
	 */
	public RESULTMAP findById(java.lang.Long id) {
		log.debug("getting com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP instance with id: "
				+ id);
		try {
			RESULTMAP instance = (RESULTMAP) getCurrentSession().get("", id);
			// Null means no row matched the id; Session.get does not throw in that case.
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Method findByExample
	 * 
	 * <pre>
	 * 根据实体查询
	 * </pre>
	 * 
	 * @param instance
	 * @return List
	 */
	public List findByExample(RESULTMAP instance) {
		log.debug("finding com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP instance by example");
		try {
			List results = getCurrentSession().createCriteria("")
					.add(Example.create(instance)).list();
			// size() is read only for the debug message; the list is returned as Hibernate built
			// it.
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * Method findByProperty
	 * 
	 * <pre>
	 * 根据属性查询
	 * </pre>
	 * 
	 * @param propertyName
	 * @param value
	 * @return List
	 */
	public List findByProperty(String propertyName, RESULTMAP value) {
		log.debug("finding com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP instance with property: "
				+ propertyName + ", value: " + value);
		try {
			// The property name is spliced into the HQL and only the value is bound. For property
			// p, the text becomes "... where model.p= ?", so p must be a mapped RESULTMAP
			// property.
			String queryString = "from com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP as model where model."
					+ propertyName + "= ?";
			Query queryrESULTMAP = getCurrentSession().createQuery(queryString);
			// Zero addresses the first and only ? placeholder.
			queryrESULTMAP.setParameter(0, value);
			return queryrESULTMAP.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	/**
	 * Method findByOpcode
	 * 
	 * <pre>
	 * OPCODE查询
	 * </pre>
	 * 
	 * @param opcode
	 * @return List
	 */
	public List findByOpcode(RESULTMAP opcode) {
		return findByProperty("", opcode);
	}

	/**
	 * Method findAll
	 * 
	 * <pre>
	 * 查询所有实体
	 * </pre>
	 * 
	 * @return List
	 */
	public List findAll() {
		log.debug("finding all com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP instances");
		try {
			// Selects every RESULTMAP row with no filter or ordering, so the whole table is loaded
			// at once.
			String queryString = "from com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP";
			Query queryrESULTMAP = getCurrentSession().createQuery(queryString);
			return queryrESULTMAP.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Method merge
	 * 
	 * <pre>
	 * 合并数据
	 * </pre>
	 * 
	 * @param detachedInstance
	 * @return com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP
	 */
	public RESULTMAP merge(RESULTMAP detachedInstance) {
		log.debug("merging com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP instance");
		try {
			// Callers should keep using the returned managed instance, since Hibernate leaves the
			// argument detached after copying its state.
			RESULTMAP result = (RESULTMAP) getCurrentSession().merge(
					detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Method attachDirty
	 * 
	 * <pre>
	 * 附加一个实体，使其与session关联
	 * </pre>
	 * 
	 * @param instance
	 */
	public void attachDirty(RESULTMAP instance) {
		log.debug("attaching dirty com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP instance");
		try {
			// New-looking instances are inserted and the rest are updated at flush, which writes
			// any changes made while the instance was detached.
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Method attachClean
	 * 
	 * <pre>
	 * 附加一个实体，使其与session关联
	 * </pre>
	 * 
	 * @param instance
	 */
	public void attachClean(RESULTMAP instance) {
		log.debug("attaching clean com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP instance");
		try {
			// Lock mode NONE reattaches the instance without touching the database, and the
			// instance counts as unmodified, so earlier edits are not saved.
			getCurrentSession().buildLockRequest(LockOptions.NONE)
					.lock(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Method getFromApplicationContext
	 * 
	 * <pre>
	 * 获取Spring容器中的通过spring配置注入的包含SessionFactory的dao
	 * </pre>
	 * 
	 * @param ctx
	 * @return com.meldavan.platform.common.mybatisconfig.dao.RESULTMAPDao
	 */
	public static RESULTMAPDao getFromApplicationContext(ApplicationContext ctx) {
		// The lookup name must stay equal to the @Component value, otherwise getBean throws.
		return (RESULTMAPDao) ctx.getBean("rESULTMAPDao");
	}

	/**
	 * Declares RESULTMAP as the entity type of this DAO.
	 */
	@Override
	public Class getEntityClass() {
		return RESULTMAP.class;
	}

	/**
	 * Returns the static logger that the methods above write to.
	 */
	@Override
	public Logger getLog() {
		return log;
	}
}
