package com.meldavan.platform.gui.baseui.combobox.dao;

import com.meldavan.platform.gui.baseui.combobox.domain.SysDdlAll;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import java.util.List;

import org.hibernate.LockOptions;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Example;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Repository;

/**
 * A data access object (DAO) providing persistence and search support for SysDdlAll entities.
 */
@Repository("sysDdlAllDao")
public class SysDdlAllDao  extends AbstractEOTDao {
	
	private static final org.slf4j.Logger logger = LoggerFactory
			.getLogger(SysDdlAllDao.class);
	

	@Override
	protected Session getCurrentSession() {
		return super.getCurrentSession();
	}

	
	protected void initDao() {
		// do nothing
	}


    /** 
     * Perform an initial save of a previously unsaved SysDdlAll entity.
     * This operation must be performed within a database transaction context 
     * for the entity's data to be permanently saved to the database.
     */
     public void saveImp(SysDdlAll transientInstance) {
            logger.debug("saving SysDdlAll instance");
            try {
           	 	getCurrentSession().save(transientInstance);
                logger.debug("save successful");
            } catch (RuntimeException re) {
                logger.error("save failed", re);
                throw re;
            }
    }

	
     /** 
      * Delete a persistent SysDdlAll entity.
  	  * This operation must be performed within a database transaction context for the entity's 
  	  * data to be permanently deleted from the database. 
      */
    public void deleteImp(SysDdlAll persistentInstance) {
            logger.debug("deleting SysDdlAll instance");
            try {
            	getCurrentSession().delete(persistentInstance);
                logger.debug("delete successful");
            } catch (RuntimeException re) {
                logger.error("delete failed", re);
                throw re;
            }
    }

    
     /**
      * Return the persistent SysDdlAll entity instance with the given id,
	  * or null if no entity instance is found.
      */
    public SysDdlAll findById( Long id) {
            logger.debug("getting SysDdlAll instance with id: " + id);
            try {
                    SysDdlAll instance = (SysDdlAll) getCurrentSession()
                                    .get(SysDdlAll.class.getName()
, id);
                    return instance;
            } catch (RuntimeException re) {
                    logger.error("get failed", re);
                    throw re;
            }
    }


	/**
	 * Return all persistent SysDdlAll entity instances that match the 
	 * search criteria specified by a given example instance.
	 */
    public List findByExample(SysDdlAll instance) {
            logger.debug("finding SysDdlAll instance by example");
            try {
                    List results = getCurrentSession()
                            .createCriteria(SysDdlAll.class.getName())
                            .add(Example.create(instance))
                    .list();
                    logger.debug("find by example successful, result size: " + results.size());
                    return results;
            } catch (RuntimeException re) {
                    logger.error("find by example failed", re);
                    throw re;
            }
    }    
    

    /**
	 * Find objects using a single property name and value.
	 * 
	 * @param propertyName
	 *            the name of the property to query against.
	 * @param value
	 *            the property value to match.
	 * @return List of SysDdlAll
	 */
     public List findByProperty(String propertyName, SysDdlAll value) {
		logger.debug("finding SysDdlAll instance with property: "
				+ propertyName + ", value: " + value);
		try {
			String queryString = "from SysDdlAll as model where model."
					+ propertyName + "= ?";
			Query querySysDdlAll = getCurrentSession().createQuery(
					queryString);
			querySysDdlAll.setParameter(0, value);
			return querySysDdlAll.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}
     

     public List findAll() {
    	 logger.debug("finding all SysDdlAll instances");
    	 try {
    		 String queryString = "from SysDdlAll";
    		 Query querySysDdlAll = getCurrentSession().createQuery(queryString);
    		 return querySysDdlAll.list();
    	 } catch (RuntimeException re) {
    		 logger.error("find all failed", re);
    		 throw re;
    	 }
     }
    

      /**
	 * Method used to update a SysDdlAll entity and return the instance. 
	 * This operation must be performed within a database transaction context for the 
	 * entity's data to be permanently saved to the database. 
	 *
	 * @return SysDdlAll the persisted entity instance, 
         * may not be the same
     */
      public SysDdlAll merge(SysDdlAll detachedInstance) {
            logger.debug("merging SysDdlAll instance");
            try {
                    SysDdlAll result = (SysDdlAll) getCurrentSession()
                                    .merge(detachedInstance);
                    logger.debug("merge successful");
                    return result;
            } catch (RuntimeException re) {
                    logger.error("merge failed", re);
                    throw re;
            }
   }
 

     /**
      * Attach an instance to the current Hibernate Session as a dirty object.
      */
    public void attachDirty(SysDdlAll instance) {
    	logger.debug("attaching dirty SysDdlAll instance");
    	try {
    		getCurrentSession().saveOrUpdate(instance);
    		logger.debug("attach successful");
    	} catch (RuntimeException re) {
    		logger.error("attach failed", re);
    		throw re;
    	}
    }
    

     /**
      * Attach an unchanged instance to the current Hibernate Session
      * as an unmodified object.
      */
    public void attachClean(SysDdlAll instance) {
    	logger.debug("attaching clean SysDdlAll instance");
    	try {
    		getCurrentSession().buildLockRequest(LockOptions.NONE).lock(instance);
    		
    		logger.debug("attach successful");
    	} catch (RuntimeException re) {
    		logger.error("attach failed", re);
    		throw re;
    	}
    }

    
    public List findByWheres(String wheres) {
		logger.debug("finding SysDdlAll instance with wheres: "
				+ wheres);
		try {
			String queryString = "from SysDdlAll as model where " + wheres;
			Query queryObject = getCurrentSession().createQuery(
					queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}
	}
	
    

	public static SysDdlAllDao getFromApplicationContext(ApplicationContext ctx) {
            return (SysDdlAllDao) ctx.getBean("sysDdlAllDao");
    }


	@Override
	public Logger getLog() {
		return null;
	}


	@SuppressWarnings("rawtypes")
	@Override
	public Class getEntityClass() {
		return SysDdlAllDao.class;
	}

}
