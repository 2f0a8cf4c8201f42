/*
 * A Hibernate DAO for PrintplanParams entities, registered as "printplanParamsDao", the same name
 * its static lookup uses. Every method uses the current session of the injected SessionFactory, so
 * it has to run where a session is bound, such as inside a Spring transaction. Each operation logs
 * at debug level, and on a RuntimeException it logs the error and rethrows it unchanged.
 * PrintplanParams is the entity class it reports to AbstractEOTDao.
 */
package com.meldavan.platform.common.printplan.dao;

import com.meldavan.platform.common.printplan.domain.PrintplanParams;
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
 * PrintplanParams entities.
 * 
 * @see com.meldavan.platform.common.printplan.domain.PrintplanParams
 */
@Component("printplanParamsDao")
public class PrintplanParamsDao extends AbstractEOTDao{
	private static final Logger log = LoggerFactory
			.getLogger(PrintplanParamsDao.class);
	/**
	 * Injected by the qualifier "sessionFactory"; calling setSessionFactory later overwrites it.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;

	@Override
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	@Override
	protected Session getCurrentSession() {
		// getCurrentSession returns the session bound to the current context instead of opening a
		// new one, so all calls within one transaction share it.
		return sessionFactory.getCurrentSession();
	}

	protected void initDao() {
		// do nothing
	}

	public void save(PrintplanParams transientInstance) {
		log.debug("saving com.meldavan.platform.common.printplan.domain.PrintplanParams instance");
		try {
			// The instance becomes persistent here; the row is inserted when the session flushes.
			getCurrentSession().save(transientInstance);
			log.debug("save successful");
		} catch (RuntimeException re) {
			log.error("save failed", re);
			throw re;
		}
	}

	public void delete(PrintplanParams persistentInstance) {
		log.debug("deleting com.meldavan.platform.common.printplan.domain.PrintplanParams instance");
		try {
			// delete schedules removal of a persistent instance, and the row is removed at flush
			// or commit.
			getCurrentSession().delete(persistentInstance);
			log.debug("delete successful");
		} catch (RuntimeException re) {
			log.error("delete faile", re);
			throw re;
		}
	}

	public PrintplanParams findById(Long id) {
		log.debug("getting com.meldavan.platform.common.printplan.domain.PrintplanParams instance with id: "
				+ id);
		try {
			PrintplanParams instance = (PrintplanParams) getCurrentSession()
					.get(PrintplanParams.class.getName(),
							id);
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

	public List findByExample(PrintplanParams instance) {
		log.debug("finding com.meldavan.platform.common.printplan.domain.PrintplanParams instance by example");
		try {
			List results = getCurrentSession()
					.createCriteria(PrintplanParams.class.getName())
					.add(Example.create(instance)).list();
			log.debug("find by example successful, result size: "
					+ results.size());
			return results;
		} catch (RuntimeException re) {
			log.error("find by example failed", re);
			throw re;
		}
	}

	public List findByProperty(String propertyName, PrintplanParams value) {
		log.debug("finding com.meldavan.platform.common.printplan.domain.PrintplanParams instance with property: "
				+ propertyName + ", value: " + value);
		try {
			// The property name is joined into the HQL text. For example, "name" gives "from
			// ...PrintplanParams as model where model.name= ?".
			String queryString = "from com.meldavan.platform.common.printplan.domain.PrintplanParams as model where model."
					+ propertyName + "= ?";
			Query queryprintplanParams = getCurrentSession().createQuery(
					queryString);
			// The value bound to the single positional parameter is the whole PrintplanParams
			// object, so the named property has to be of that type.
			queryprintplanParams.setParameter(0, value);
			return queryprintplanParams.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByOpcode(PrintplanParams opcode) {
		return findByProperty("",
				opcode);
	}

	public List findAll() {
		log.debug("finding all com.meldavan.platform.common.printplan.domain.PrintplanParams instances");
		try {
			// Uses the fully qualified entity name and no filter, so every row is returned.
			String queryString = "from com.meldavan.platform.common.printplan.domain.PrintplanParams";
			Query queryprintplanParams = getCurrentSession().createQuery(
					queryString);
			return queryprintplanParams.list();
		} catch (RuntimeException re) {
			log.error("find all failed", re);
			throw re;
		}
	}

	public PrintplanParams merge(PrintplanParams detachedInstance) {
		log.debug("merging com.meldavan.platform.common.printplan.domain.PrintplanParams instance");
		try {
			// The returned instance is the managed one; the argument itself stays detached.
			PrintplanParams result = (PrintplanParams) getCurrentSession()
					.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public void attachDirty(PrintplanParams instance) {
		log.debug("attaching dirty com.meldavan.platform.common.printplan.domain.PrintplanParams instance");
		try {
			// Inserts a transient instance, or reattaches a detached one for update at flush.
			getCurrentSession().saveOrUpdate(instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public void attachClean(PrintplanParams instance) {
		log.debug("attaching clean com.meldavan.platform.common.printplan.domain.PrintplanParams instance");
		try {
			// LockOptions.NONE reattaches the instance without a version check or any database
			// write.
			getCurrentSession().buildLockRequest(LockOptions.NONE).lock(
					instance);
			log.debug("attach successful");
		} catch (RuntimeException re) {
			log.error("attach failed", re);
			throw re;
		}
	}

	public static PrintplanParamsDao getFromApplicationContext(ApplicationContext ctx) {
		// The bean name matches the @Component name on this class, so the lookup finds this DAO.
		return (PrintplanParamsDao) ctx
				.getBean("printplanParamsDao");
	}

	@Override
	public Class getEntityClass() {
		// Gives AbstractEOTDao the entity class for its generic operations.
		return PrintplanParams.class;
	}

	@Override
	public Logger getLog() {
		return log;
	}
}
