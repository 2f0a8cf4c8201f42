/*
 * Hibernate data access for Opfile rows through the session from the base DAO. saveImp replaces an
 * existing row when file name, owner ID and owner class name all match, and inserts otherwise. The
 * other methods each wrap one session call and log at debug level. On a RuntimeException they log
 * the error and rethrow it, so the caller's transaction sees the failure.
 */
package com.meldavan.platform.util.filemanage.dao;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.util.filemanage.domain.Opfile;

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
 * Opfile实体对象的数据访问操作类
 */
@Component
public class OpfileDao extends AbstractEOTDao {
	private static final Logger logger = LoggerFactory.getLogger(OpfileDao.class);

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

	}

	@Override
	public void saveImp(EOTEntity entity) {
		logger.debug("saving Opfile instance");
		try {
			Opfile opfile = (Opfile) entity;
			// 以文件名称、文件归属对象ID和归属对象类名，判定是否重复
			String queryString = "from Opfile as model where model.filename=? and model.pkid=? and model.openname=?";
			// Positional parameters 0, 1 and 2 bind filename, pkid and openname in the order they
			// appear in the HQL.
			Query queryOpfile = getCurrentSession().createQuery(queryString);
			queryOpfile.setParameter(0, opfile.getFilename());
			queryOpfile.setParameter(1, opfile.getPkid());
			queryOpfile.setParameter(2, opfile.getOpenname());
			List list = queryOpfile.list();
			// 判断是否为更新
			if (list.size() > 0) {
				// clear() detaches every instance the session holds, including the row just
				// loaded, so update() on the incoming object with the same id does not meet a
				// second persistent copy; unflushed changes pending in the session are discarded
				// too.
				getCurrentSession().clear();
				// 更新
				Opfile opfiletemp = (Opfile) list.get(0);
				// If several rows match, the first one's id is taken, and the incoming object's
				// values then overwrite that row.
				opfile.setFileid(opfiletemp.getFileid());
				getCurrentSession().update(opfile);
				logger.debug("update successful");
			} else {
				// No match: this is a new row, and its fileid comes from the eot_efiles_file_seq
				// sequence declared on Opfile.
				getCurrentSession().save(opfile);
				logger.debug("save successful");
			}
		} catch (RuntimeException re) {
			re.printStackTrace();
			logger.error("save failed", re);
			throw re;
		}
	}

	/**
	 * Expects an instance with its fileid set, so the session knows which row to delete.
	 */
	public void deleteImp(Opfile persistentInstance) {
		logger.debug("deleting Opfile instance");
		try {
			getCurrentSession().delete(persistentInstance);
			logger.debug("delete successful");
		} catch (RuntimeException re) {
			logger.error("delete faile", re);
			throw re;
		}
	}

	public Opfile findById(java.lang.Long id) {
		logger.debug("getting Opfile instance with id: " + id);
		try {
			Opfile instance = (Opfile) getCurrentSession().get(Opfile.class.getName(), id);
			return instance;
		} catch (RuntimeException re) {
			logger.error("get failed", re);
			throw re;
		}
	}

	/**
	 * Non-null properties of the instance become equality constraints; by default Example.create
	 * skips null properties and the identifier.
	 */
	public List findByExample(Opfile instance) {
		logger.debug("finding Opfile instance by example");
		try {
			List results = getCurrentSession().createCriteria(Opfile.class.getName()).add(
					Example.create(instance)).list();
			logger.debug("find by example successful, result size: " + results.size());
			return results;
		} catch (RuntimeException re) {
			logger.error("find by example failed", re);
			throw re;
		}
	}

	/**
	 * The property name goes into the HQL as text, and the value is bound as the single positional
	 * parameter.
	 */
	public List findByProperty(String propertyName, Opfile value) {
		logger.debug("finding Opfile instance with property: " + propertyName + ", value: " + value);
		try {
			String queryString = "from Opfile as model where model." + propertyName + "= ?";
			Query queryOpfile = getCurrentSession().createQuery(queryString);
			queryOpfile.setParameter(0, value);
			return queryOpfile.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(Opfile opcode) {
		return findByProperty("", opcode);
	}

	public List findAll() {
		logger.debug("finding all Opfile instances");
		try {
			String queryString = "from Opfile";
			Query queryOpfile = getCurrentSession().createQuery(queryString);
			return queryOpfile.list();
		} catch (RuntimeException re) {
			logger.error("find all failed", re);
			throw re;
		}
	}

	/**
	 * Copies the detached state onto a persistent instance and returns that instance; the argument
	 * itself stays detached.
	 */
	public Opfile merge(Opfile detachedInstance) {
		logger.debug("merging Opfile instance");
		try {
			Opfile result = (Opfile) getCurrentSession().merge(detachedInstance);
			logger.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			logger.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * saveOrUpdate inserts when the instance looks unsaved (no id) and updates the row otherwise.
	 */
	public void attachDirty(Opfile instance) {
		logger.debug("attaching dirty Opfile instance");
		try {
			getCurrentSession().saveOrUpdate(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * Reattaches an unmodified detached instance to the session with no lock and no update
	 * statement.
	 */
	public void attachClean(Opfile instance) {
		logger.debug("attaching clean Opfile instance");
		try {
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
			logger.debug("attach successful");
		} catch (RuntimeException re) {
			logger.error("attach failed", re);
			throw re;
		}
	}

	/**
	 * 从spring容器中获取OpfileDao
	 */
	public static OpfileDao getFromApplicationContext(ApplicationContext ctx) {
		return (OpfileDao) ctx.getBean("opfileDao");
	}

	@SuppressWarnings("unchecked")
	@Override
	public Class getEntityClass() {
		return Opfile.class;
	}

	@Override
	public org.slf4j.Logger getLog() {
		return logger;
	}

}
