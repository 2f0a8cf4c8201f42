/*
 * Gives Spring-managed Hibernate access to MybatisSelect records: save, delete, lookup, listing,
 * merge and reattachment. Every data method gets its session through getCurrentSession, which
 * defers to the base class, so all calls share whatever session and transaction that base
 * provides. Each method logs at debug level, makes one session call, and on a runtime failure logs
 * an error and rethrows the same exception object. Query methods return untyped lists built from
 * HQL.
 */
package com.meldavan.platform.common.mybatisconfig.dao;

import com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect;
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
 * MybatisSelect entities.
 * 
 * @see com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect
 */
@Component("mybatisSelectDao")
public class MybatisSelectDao extends AbstractEOTDao {
	/**
	 * A single static logger shared by every method here and handed out through getLog.
	 */
	private static final Logger log = LoggerFactory
			.getLogger(MybatisSelectDao.class);

	/**
	 * Filled by Spring field injection with the bean qualified as sessionFactory;
	 * setSessionFactory writes the same field.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;

	/**
	 * Stores the given factory in this class's field and replaces whatever was injected.
	 */
	@Override
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**
	 * Every data method below takes its session from here, so all of them work in whatever session
	 * the base class supplies.
	 */
	@Override
	protected Session getCurrentSession() {
		return super.getCurrentSession();
	}

	/**
	 * Empty, so the DAO performs no set-up of its own.
	 */
	protected void initDao() {	}

	/**
	 * Method save
	 * 
	 * <pre>
	 * 保存数据
	 * </pre>
	 * 
	 * @param transientInstance
	 */
	public void save(MybatisSelect transientInstance) {
		log.debug("saving com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect instance");
		try {
			// Hibernate assigns the identifier now but may defer the INSERT to flush time, so
			// constraint errors can surface later than this call.
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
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
	public void delete(MybatisSelect persistentInstance) {
		log.debug("deleting com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect instance");
		try {
			// The DELETE is scheduled for the next flush; the instance must carry an identifier
			// the session can resolve.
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
	 * @return com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect
	 */
	public MybatisSelect findById(java.lang.Long id) {
		log.debug("getting com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect instance with id: "
				+ id);
		try {
			MybatisSelect instance = (MybatisSelect) getCurrentSession()
					.get(MybatisSelect.class.getName(), id);
			// Session.get yields null rather than throwing when no row has the id, so callers must
			// check the result for null.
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
	public List findByExample(MybatisSelect instance) {
		log.debug("finding com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect instance by example");
		try {
			List results = getCurrentSession().createCriteria(MybatisSelect.class.getName())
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
	public List findByProperty(String propertyName, MybatisSelect value) {
		log.debug("finding com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect instance with property: "
				+ propertyName + ", value: " + value);
		try {
			// Only the value is bound as a parameter; the property name becomes part of the query
			// text. For a property p, the text ends in "where model.p= ?", so p must be a mapped
			// property of the entity.
			String queryString = "from com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect as model where model."
					+ propertyName + "= ?";
			Query querymybatisSelect = getCurrentSession().createQuery(
					queryString);
			// Position 0 refers to the single ? placeholder, because Hibernate numbers these from
			// zero.
			querymybatisSelect.setParameter(0, value);
			return querymybatisSelect.list();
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
	public List findByOpcode(MybatisSelect opcode) {
		return findByProperty("", opcode);
	}

	/**
	 * Method findAll
	 * 
	 * <pre>
	 * 查询所有的MybatisSelect实体
	 * </pre>
	 * 
	 * @return List
	 */
	public List findAll() {
		log.debug("finding all com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect instances");
		try {
			// No where clause and no ordering, so every row is loaded into memory in no set order.
			String queryString = "from com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect";
			Query querymybatisSelect = getCurrentSession()
					.createQuery(queryString);
			return querymybatisSelect.list();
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
	 * @return com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect
	 */
	public MybatisSelect merge(MybatisSelect detachedInstance) {
		log.debug("merging com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect instance");
		try {
			// Hibernate copies the detached state onto a managed instance and returns that
			// instance; the argument stays detached, so callers must continue with the returned
			// object.
			MybatisSelect result = (MybatisSelect) getCurrentSession().merge(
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
	public void attachDirty(MybatisSelect instance) {
		log.debug("attaching dirty com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect instance");
		try {
			// saveOrUpdate inserts an instance that looks new and otherwise schedules an update,
			// so edits made while detached are written at flush.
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
	public void attachClean(MybatisSelect instance) {
		log.debug("attaching clean com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect instance");
		try {
			// LockOptions.NONE reattaches the instance without a version check or database lock.
			// The instance is treated as unchanged, so edits made before this call are not
			// written.
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(
					instance);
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
	 * @return com.meldavan.platform.common.mybatisconfig.dao.MybatisSelectDao
	 */
	public static MybatisSelectDao getFromApplicationContext(ApplicationContext ctx) {
		// The name must match the @Component value above; a mismatch makes getBean throw instead
		// of returning null.
		return (MybatisSelectDao) ctx.getBean("mybatisSelectDao");
	}

	/**
	 * Reports MybatisSelect as the entity type this DAO handles.
	 */
	@Override
	public Class getEntityClass() {
		return MybatisSelect.class;
	}

	/**
	 * Exposes the same static logger that the methods here write to.
	 */
	@Override
	public Logger getLog() {
		return log;
	}
}
