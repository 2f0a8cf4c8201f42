/*
 * Hibernate data access for ParamAuthority rows, registered as the bean paramAuthorityDao, which
 * is the name ParamAuthorityService injects. Every operation goes through getCurrentSession, which
 * asks the injected SessionFactory for the session bound to the current context, so calls have to
 * run inside a transaction. Each method logs at debug level on entry. On a RuntimeException it
 * logs the error and rethrows the same exception, so callers and the surrounding transaction still
 * see the failure.
 */
package com.meldavan.platform.paramauthority.dao;

import com.meldavan.platform.paramauthority.domain.ParamAuthority;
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

@Component("paramAuthorityDao")
public class ParamAuthorityDao extends AbstractEOTDao {
    private static final Logger log = LoggerFactory
            .getLogger(ParamAuthorityDao.class);
    /**
     * The field is filled by autowiring, and the setter lets code outside Spring supply a factory
     * by hand.
     */
    @Autowired
    private SessionFactory sessionFactory;

    public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    /**
     * Supplies the one contextual session that every method here uses, so all work in a
     * transaction shares its first-level cache.
     */
    @Override
    protected Session getCurrentSession() {
        return sessionFactory.getCurrentSession();
    }

    protected void initDao() {}

    /**
     * Makes a transient instance persistent. seqid is taken from the EOT_SYS_PARAM_seq generator
     * declared on ParamAuthority, and the insert may be deferred until flush or commit.
     */
    public void save(ParamAuthority transientInstance) {
        log
                .debug("saving com.meldavan.platform.paramauthority.domain.ParamAuthority instance");
        try {
            this.getCurrentSession().save(transientInstance);
            log.debug("save successful");
        } catch (RuntimeException re) {
            log.error("save failed", re);
            // The exception is rethrown unchanged after logging, so a Spring-managed transaction
            // around the call still marks itself for rollback.
            throw re;
        }
    }

    /**
     * Schedules deletion of the given instance, which must be persistent or carry its id. The SQL
     * delete runs at flush.
     */
    public void delete(ParamAuthority persistentInstance) {
        log
                .debug("deleting com.meldavan.platform.paramauthority.domain.ParamAuthority instance");
        try {
            this.getCurrentSession().delete(persistentInstance);
            log.debug("delete successful");
        } catch (RuntimeException re) {
            log.error("delete faile", re);
            throw re;
        }
    }

    public ParamAuthority findById(java.lang.Long id) {
        log
                .debug("getting com.meldavan.platform.paramauthority.domain.ParamAuthority instance with id: "
                        + id);
        try {
            ParamAuthority instance = (ParamAuthority) this
                    .getCurrentSession().get(
                            "", id);
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }

    public List findByExample(ParamAuthority instance) {
        log
                .debug("finding com.meldavan.platform.paramauthority.domain.ParamAuthority instance by example");
        try {
            List results = this
                    .getCurrentSession()
                    .createCriteria(
                            "")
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
     * propertyName is joined directly into the HQL text, so it must be a mapped property of
     * ParamAuthority. For example "key" gives "... where model.key= ?". value is bound as
     * positional parameter 0.
     */
    @SuppressWarnings("unchecked")
    public List findByProperty(String propertyName, ParamAuthority value) {
        log
                .debug("finding com.meldavan.platform.paramauthority.domain.ParamAuthority instance with property: "
                        + propertyName + ", value: " + value);
        try {
            String queryString = "from com.meldavan.platform.paramauthority.domain.ParamAuthority as model where model."
                    + propertyName + "= ?";
            Query queryparamAuthority = this.getCurrentSession().createQuery(queryString);
            queryparamAuthority.setParameter(0, value);
            return queryparamAuthority.list();
        } catch (RuntimeException re) {
            log.error("find by property name failed", re);
            throw re;
        }
    }

    public List findByOpcode(ParamAuthority opcode) {
        return this.findByProperty("", opcode);
    }

    /**
     * Loads every row with no filter, ordering or paging. An empty table gives an empty list.
     */
    public List findAll() {
        log
                .debug("finding all com.meldavan.platform.paramauthority.domain.ParamAuthority instances");
        try {
            String queryString = "from com.meldavan.platform.paramauthority.domain.ParamAuthority";
            Query queryparamAuthority = this.getCurrentSession().createQuery(queryString);
            return queryparamAuthority.list();
        } catch (RuntimeException re) {
            log.error("find all failed", re);
            throw re;
        }
    }

    /**
     * Copies the detached instance's state onto the managed instance with the same id, loading or
     * creating that instance, and returns it. The argument stays detached, so callers must keep
     * using the returned object.
     */
    public ParamAuthority merge(ParamAuthority detachedInstance) {
        log
                .debug("merging com.meldavan.platform.paramauthority.domain.ParamAuthority instance");
        try {
            ParamAuthority result = (ParamAuthority) this
                    .getCurrentSession().merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * saveOrUpdate inserts when the instance has no id and otherwise reattaches it so its state is
     * written at flush. It fails if another object with the same id is already in the session.
     */
    public void attachDirty(ParamAuthority instance) {
        log
                .debug("attaching dirty com.meldavan.platform.paramauthority.domain.ParamAuthority instance");
        try {
            this.getCurrentSession().saveOrUpdate(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }

    /**
     * Reattaches an unmodified detached instance with LockOptions.NONE, meaning no version check
     * and no database lock. No update is issued unless the instance changes afterwards.
     */
    public void attachClean(ParamAuthority instance) {
        log
                .debug("attaching clean com.meldavan.platform.paramauthority.domain.ParamAuthority instance");
        try {
            this.getCurrentSession().buildLockRequest(LockOptions.NONE)
                    .lock(instance);
            log.debug("attach successful");
        } catch (RuntimeException re) {
            log.error("attach failed", re);
            throw re;
        }
    }

    /**
     * For code that is not injected. The cast fails if the bean named paramAuthorityDao is of
     * another type.
     */
    public static ParamAuthorityDao getFromApplicationContext(
            ApplicationContext ctx) {
        return (ParamAuthorityDao) ctx.getBean("paramAuthorityDao");
    }

    /**
     * Returns the entity class this DAO reads and writes.
     */
    public Class getEntityClass() {
        return ParamAuthority.class;
    }

    public org.slf4j.Logger getLog() {
        return log;
    }
}
