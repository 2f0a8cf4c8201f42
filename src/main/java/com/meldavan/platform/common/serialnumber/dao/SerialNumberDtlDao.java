/*
 * Spring-managed data access object for SerialNumberDtl detail rows, built the same way as
 * SerialNumberDao, with save, delete, id, example, property and full-table lookups, merge and
 * reattach. Each operation borrows the session from getCurrentSession, which comes from the
 * AbstractEOTDao base, so calls must run where that base has a session available. A call logs at
 * debug on entry and success. On any RuntimeException it logs at error and rethrows the original
 * exception unchanged, so callers and transactions still see it.
 */
package com.meldavan.platform.common.serialnumber.dao;

import com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl;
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
 * SerialNumberDtl entities.
 *
 * @see com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl
 */
@Component("serialNumberDtlDao")
public class SerialNumberDtlDao extends AbstractEOTDao
{

    /**
     * Static logger shared by all instances and returned from getLog.
     */
    private static final Logger log = LoggerFactory.getLogger(SerialNumberDtlDao.class);

    /**
     * Injected from the bean qualified as "sessionFactory"; setSessionFactory may replace it
     * afterwards.
     */
    @Autowired
    @Qualifier("sessionFactory")
    private SessionFactory sessionFactory;

    /**
     * Overrides the base setter and assigns only this class's private field, without calling the
     * base version.
     */
    @Override
    public void setSessionFactory(SessionFactory sessionFactory)
    {
        this.sessionFactory = sessionFactory;
    }

    /**
     * Single source of the session used by every method below; it returns whatever the base
     * implementation supplies.
     */
    @Override
    protected Session getCurrentSession()
    {
        return super.getCurrentSession();
    }

    /**
     * Empty initialization hook; this DAO needs no setup.
     */
    protected void initDao()
    {
        // do nothing
    }

    /**
     * Makes a new detail persistent; its id comes from the pub_serialno_dtl_seq generator on
     * SerialNumberDtl, and the row is written at flush.
     */
    public void save(SerialNumberDtl transientInstance)
    {
        log.debug("saving com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl instance");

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
     * Schedules deletion of a persistent detail for the next flush; errors are logged, then
     * rethrown.
     */
    public void delete(SerialNumberDtl persistentInstance)
    {
        log.debug("deleting com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl instance");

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
     * Loads a detail by primary key with Session.get, which gives null instead of an exception
     * when the id does not exist.
     */
    public SerialNumberDtl findById(Long id)
    {
        log.debug("getting com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl instance with id: " + id);

        try
        {
            SerialNumberDtl instance = (SerialNumberDtl) getCurrentSession().get("", id);
            return instance;
        }
        catch (RuntimeException re)
        {
            log.error("get failed", re);
            throw re;
        }
    }

    /**
     * Example.create builds equality restrictions from the instance's non-null simple properties
     * and skips the identifier. For example, a probe with only serialnoyear set returns every
     * detail of that year, and a probe with all fields null returns all rows.
     */
    public List findByExample(SerialNumberDtl instance)
    {
        log.debug("finding com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl instance by example");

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
     * Concatenates propertyName into the HQL after "model.", so "serialnoid" yields "... where
     * model.serialnoid= ?". An unmapped name makes createQuery fail, and that failure is logged
     * and rethrown.
     */
    public List findByProperty(String propertyName, SerialNumberDtl value)
    {
        log.debug("finding com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl instance with property: "
                + propertyName + ", value: " + value);

        try
        {
            String queryString = "from com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl as model where model."
                    + propertyName + "= ?";
            Query queryserialNumberDtl = getCurrentSession().createQuery(queryString);
            // Binds the value to the only positional parameter, which is index 0 in this Query
            // API.
            queryserialNumberDtl.setParameter(0, value);
            return queryserialNumberDtl.list();
        }
        catch (RuntimeException re)
        {
            log.error("find by property name failed", re);
            throw re;
        }
    }

    /**
     * Delegates to findByProperty and shares its query building, logging and rethrow.
     */
    public List findByOpcode(SerialNumberDtl opcode)
    {
        return findByProperty("", opcode);
    }

    /**
     * Fetches every detail row with no filter; the result is an empty list when there are none.
     */
    public List findAll()
    {
        log.debug("finding all com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl instances");

        try
        {
            String queryString = "from com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl";
            Query queryserialNumberDtl = getCurrentSession().createQuery(queryString);
            return queryserialNumberDtl.list();
        }
        catch (RuntimeException re)
        {
            log.error("find all failed", re);
            throw re;
        }
    }

    /**
     * Copies the detached detail's state onto the managed instance with the same id and returns
     * that managed object. The passed-in object remains detached, so use the return value.
     */
    public SerialNumberDtl merge(SerialNumberDtl detachedInstance)
    {
        log.debug("merging com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl instance");

        try
        {
            SerialNumberDtl result = (SerialNumberDtl) getCurrentSession().merge(detachedInstance);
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
     * Inserts the instance when it is transient and otherwise reattaches it for an update at
     * flush.
     */
    public void attachDirty(SerialNumberDtl instance)
    {
        log.debug("attaching dirty com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl instance");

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
     * Reassociates a detached detail with the session using LockOptions.NONE, so no lock is taken
     * and no update is scheduled. Only later edits are flushed.
     */
    public void attachClean(SerialNumberDtl instance)
    {
        log.debug("attaching clean com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl instance");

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

    public static SerialNumberDtlDao getFromApplicationContext(ApplicationContext ctx)
    {
        return (SerialNumberDtlDao) ctx.getBean("serialNumberDtlDao");
    }

    /**
     * Entity type handled by this DAO.
     */
    @Override
    public Class getEntityClass()
    {
        return SerialNumberDtl.class;
    }

    /**
     * Exposes the static logger.
     */
    @Override
    public Logger getLog()
    {
        return log;
    }

}
