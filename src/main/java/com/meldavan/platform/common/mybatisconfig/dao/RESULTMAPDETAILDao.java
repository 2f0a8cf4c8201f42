/*
 * Gives Spring-managed Hibernate access to RESULTMAPDETAIL records: persisting, removing,
 * fetching, listing, merging and reattaching them. All data methods reach the database through
 * getCurrentSession, which returns the base class's session, so they share one session and
 * whatever transaction surrounds it. Each method writes a debug line, makes a single Hibernate
 * call, and on a RuntimeException logs at error level and rethrows that same exception. Lists come
 * back untyped, as Hibernate produces them.
 */
package com.meldavan.platform.common.mybatisconfig.dao;

import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL;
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
 * RESULTMAPDETAIL entities.
 * 
 * @see com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL
 */
@Component("rESULTMAPDETAILDao")
public class RESULTMAPDETAILDao extends AbstractEOTDao {
	/**
	 * A static logger used by every method of this DAO and returned by getLog.
	 */
	private static final Logger log = LoggerFactory
			.getLogger(RESULTMAPDETAILDao.class);

	/**
	 * Injected by Spring with the bean qualified as sessionFactory; the setter below overwrites
	 * the same field.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;

	/**
	 * Replaces the field value with the given factory.
	 */
	@Override
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**
	 * The single route to the Hibernate session for every method here; it returns the base class's
	 * session unchanged.
	 */
	@Override
	protected Session getCurrentSession() {
		return super.getCurrentSession();
	}

	/**
	 * Has an empty body, so no initialisation runs for this DAO.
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
	public void save(RESULTMAPDETAIL transientInstance) {
		log.debug("saving com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL instance");
		try {
			// The identifier is generated at save time, but the INSERT itself may wait until
			// flush, where constraint failures would then appear.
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
	public void delete(RESULTMAPDETAIL persistentInstance) {
		log.debug("deleting com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL instance");
		try {
			// Removal is queued for the next flush; the instance needs an identifier that the
			// session can match to a row.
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
	 * @return com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL
	 */
	public RESULTMAPDETAIL findById(java.lang.Long id) {
		log.debug("getting com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL instance with id: "
				+ id);
		try {
			RESULTMAPDETAIL instance = (RESULTMAPDETAIL) getCurrentSession()
					.get(RESULTMAPDETAIL.class.getName(), id);
			// A missing row gives null here, because Session.get does not throw for an unknown id.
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
	public List findByExample(RESULTMAPDETAIL instance) {
		log.debug("finding com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL instance by example");
		try {
			List results = getCurrentSession().createCriteria(RESULTMAPDETAIL.class.getName())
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
	public List findByProperty(String propertyName, RESULTMAPDETAIL value) {
		log.debug("finding com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL instance with property: "
				+ propertyName + ", value: " + value);
		try {
			// propertyName is placed directly into the HQL while the value is bound. For property
			// p, the query reads "... where model.p= ?", so p must be a property mapped on
			// RESULTMAPDETAIL.
			String queryString = "from com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL as model where model."
					+ propertyName + "= ?";
			Query queryrESULTMAPDETAIL = getCurrentSession().createQuery(
					queryString);
			// Index 0 refers to the only ? in the query, since positional parameters count from
			// zero.
			queryrESULTMAPDETAIL.setParameter(0, value);
			return queryrESULTMAPDETAIL.list();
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
	public List findByOpcode(RESULTMAPDETAIL opcode) {
		return findByProperty("", opcode);
	}

	/**
	 * Method findAll
	 * 
	 * <pre>
	 * 查询所有的RESULTMAPDETAIL实体
	 * </pre>
	 * 
	 * @return List
	 */
	public List findAll() {
		log.debug("finding all com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL instances");
		try {
			// No filter and no ORDER BY, so the whole table is returned in no particular order.
			String queryString = "from com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL";
			Query queryrESULTMAPDETAIL = getCurrentSession().createQuery(
					queryString);
			return queryrESULTMAPDETAIL.list();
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
	 * @return com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL
	 */
	public RESULTMAPDETAIL merge(RESULTMAPDETAIL detachedInstance) {
		log.debug("merging com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL instance");
		try {
			// The return value is the managed copy carrying the merged state; the passed-in object
			// itself stays detached.
			RESULTMAPDETAIL result = (RESULTMAPDETAIL) getCurrentSession()
					.merge(detachedInstance);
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
	public void attachDirty(RESULTMAPDETAIL instance) {
		log.debug("attaching dirty com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL instance");
		try {
			// An instance that looks new is inserted, and any other instance is scheduled for
			// update, so detached edits reach the database on flush.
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
	public void attachClean(RESULTMAPDETAIL instance) {
		log.debug("attaching clean com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL instance");
		try {
			// Reassociates the detached instance with no lock and no version check; it is taken as
			// clean, so prior edits are not flushed.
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
	 * @return com.meldavan.platform.common.mybatisconfig.dao.RESULTMAPDETAILDao
	 */
	public static RESULTMAPDETAILDao getFromApplicationContext(
			ApplicationContext ctx) {
		// Looks the DAO up by the bean name set in @Component; the two strings must stay identical
		// or getBean throws.
		return (RESULTMAPDETAILDao) ctx.getBean("rESULTMAPDETAILDao");
	}

	/**
	 * Names RESULTMAPDETAIL as the entity class this DAO serves.
	 */
	@Override
	public Class getEntityClass() {
		return RESULTMAPDETAIL.class;
	}

	/**
	 * Returns the same static logger that this class's methods use.
	 */
	@Override
	public Logger getLog() {
		return log;
	}
}
