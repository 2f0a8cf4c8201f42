/*
 * Spring-managed data access object that runs Hibernate session calls for SerialNumber rows: save,
 * delete, lookup by id, by example, by one property or all rows, plus merge and two ways of
 * reattaching detached objects. Every operation gets its session from getCurrentSession, which
 * defers to the AbstractEOTDao base, so callers must already be inside the session context that
 * base provides. Each method logs at debug before and after the call. On a RuntimeException it
 * logs at error and rethrows the same exception, so the caller's transaction handling still sees
 * the failure.
 */
package com.meldavan.platform.common.serialnumber.dao;

import com.meldavan.platform.common.serialnumber.domain.SerialNumber;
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
 * SerialNumber entities.
 *
 * @see com.meldavan.platform.common.serialnumber.domain.SerialNumber
 */
@Component("serialNumberDao")
public class SerialNumberDao extends AbstractEOTDao
{

    /**
     * One static logger for all instances; getLog hands this same instance out.
     */
    private static final Logger log = LoggerFactory.getLogger(SerialNumberDao.class);

    /**
     * Filled by Spring with the bean qualified as "sessionFactory"; the setter below can overwrite
     * it later.
     */
    @Autowired
    @Qualifier("sessionFactory")
    private SessionFactory sessionFactory;

    /**
     * Writes only this class's private field and does not call the base setter.
     */
    @Override
    public void setSessionFactory(SessionFactory sessionFactory)
    {
        this.sessionFactory = sessionFactory;
    }

    /**
     * Every DAO method below gets its session through this call, which returns whatever the base
     * class supplies.
     */
    @Override
    protected Session getCurrentSession()
    {
        return super.getCurrentSession();
    }

    /**
     * Empty initialization hook; nothing is prepared here.
     */
    protected void initDao()
    {
        // do nothing
    }

    /**
     * Makes a new entity persistent in the current session; its id comes from the pub_serialno_seq
     * generator declared on SerialNumber, and the insert happens when the session flushes.
     */
    public void save(SerialNumber transientInstance)
    {
        log.debug("saving com.meldavan.platform.common.serialnumber.domain.SerialNumber instance");

        try
        {
            getCurrentSession().save(transientInstance);
            log.debug("save successful");
        }
        catch (RuntimeException re)
        {
            log.error("save failed", re);
            throw re;
        }
    }

    /**
     * Marks a persistent instance for removal; the row is deleted when the session flushes, and a
     * failure is logged and rethrown.
     */
    public void delete(SerialNumber persistentInstance)
    {
        log.debug("deleting com.meldavan.platform.common.serialnumber.domain.SerialNumber instance");

        try
        {
            getCurrentSession().delete(persistentInstance);
            log.debug("delete successful");
        }
        catch (RuntimeException re)
        {
            log.error("delete faile", re);
            throw re;
        }
    }

    /**
     * Session.get returns null rather than throwing when no row has the id, so callers must handle
     * a null result.
     */
    public SerialNumber findById(Long id)
    {
        log.debug("getting com.meldavan.platform.common.serialnumber.domain.SerialNumber instance with id: " + id);

        try
        {
            SerialNumber instance = (SerialNumber) getCurrentSession().get("", id);
            return instance;
        }
        catch (RuntimeException re)
        {
            log.error("get failed", re);
            throw re;
        }
    }

    /**
     * Query by example: Example.create turns the instance's non-null simple properties into
     * equality restrictions and ignores the identifier, so an instance with only template set
     * matches rows with that TEMPLATE, and an all-null instance matches every row.
     */
    public List findByExample(SerialNumber instance)
    {
        log.debug("finding com.meldavan.platform.common.serialnumber.domain.SerialNumber instance by example");

        try
        {
            List results = getCurrentSession().createCriteria("").add(Example.create(instance)).list();

            log.debug("find by example successful, result size: " + results.size());

            return results;
        }
        catch (RuntimeException re)
        {
            log.error("find by example failed", re);
            throw re;
        }
    }

    /**
     * Builds HQL by appending propertyName after "model.", so "template" gives "... as model where
     * model.template= ?". The name must be a mapped property of SerialNumber, otherwise parsing
     * fails and the error is logged and rethrown.
     */
    public List findByProperty(String propertyName, SerialNumber value)
    {
        log.debug("finding com.meldavan.platform.common.serialnumber.domain.SerialNumber instance with property: "
                + propertyName + ", value: " + value);

        try
        {
            String queryString = "from com.meldavan.platform.common.serialnumber.domain.SerialNumber as model where model."
                    + propertyName + "= ?";
            Query queryserialNumber = getCurrentSession().createQuery(queryString);
            // Positional parameters in this Query API start at 0, which binds the single "?" in
            // the string above.
            queryserialNumber.setParameter(0, value);
            return queryserialNumber.list();
        }
        catch (RuntimeException re)
        {
            log.error("find by property name failed", re);
            throw re;
        }
    }

    /**
     * Forwards to findByProperty, so it builds the query, logs and rethrows the same way.
     */
    public List findByOpcode(SerialNumber opcode)
    {
        return findByProperty("", opcode);
    }

    /**
     * HQL with no where clause returns every row, or an empty list when the table has none.
     */
    public List findAll()
    {
        log.debug("finding all com.meldavan.platform.common.serialnumber.domain.SerialNumber instances");

        try
        {
            String queryString = "from com.meldavan.platform.common.serialnumber.domain.SerialNumber";
            Query queryserialNumber = getCurrentSession().createQuery(queryString);
            return queryserialNumber.list();
        }
        catch (RuntimeException re)
        {
            log.error("find all failed", re);
            throw re;
        }
    }

    /**
     * Copies the detached object's state onto the managed instance with the same id, loading or
     * creating that instance, and returns the managed copy. The argument stays detached, so
     * callers must keep working with the returned object.
     */
    public SerialNumber merge(SerialNumber detachedInstance)
    {
        log.debug("merging com.meldavan.platform.common.serialnumber.domain.SerialNumber instance");

        try
        {
            SerialNumber result = (SerialNumber) getCurrentSession().merge(detachedInstance);
            log.debug("merge successful");
            return result;
        }
        catch (RuntimeException re)
        {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * saveOrUpdate inserts a transient instance and otherwise reattaches it to be updated at
     * flush, so it accepts both new and detached objects.
     */
    public void attachDirty(SerialNumber instance)
    {
        log.debug("attaching dirty com.meldavan.platform.common.serialnumber.domain.SerialNumber instance");

        try
        {
            getCurrentSession().saveOrUpdate(instance);
            log.debug("attach successful");
        }
        catch (RuntimeException re)
        {
            log.error("attach failed", re);
            throw re;
        }
    }

    /**
     * Reattaches a detached instance without a database lock (LockOptions.NONE) and without
     * scheduling an update; only changes made after this call are detected at flush.
     */
    public void attachClean(SerialNumber instance)
    {
        log.debug("attaching clean com.meldavan.platform.common.serialnumber.domain.SerialNumber instance");

        try
        {
            getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
            log.debug("attach successful");
        }
        catch (RuntimeException re)
        {
            log.error("attach failed", re);
            throw re;
        }
    }

    public static SerialNumberDao getFromApplicationContext(ApplicationContext ctx)
    {
        return (SerialNumberDao) ctx.getBean("serialNumberDao");
    }

    /**
     * Reports the entity type this DAO serves.
     */
    @Override
    public Class getEntityClass()
    {
        return SerialNumber.class;
    }

    /**
     * Returns the class's static logger.
     */
    @Override
    public Logger getLog()
    {
        return log;
    }

}
