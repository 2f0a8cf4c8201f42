/*
 * Runs Hibernate Criteria queries for the picker against whatever entity class has been set, and
 * adds the raw SQL fragment held in `wheres` to every query. Callers set the entity class and
 * `wheres` through the setters before calling a finder, because each finder reads both.
 * findByProperty and findBymaps add LIKE restrictions ahead of that fragment. Failures are logged
 * and rethrown unchanged. The bean is looked up by the name "pickerDao", and the state set on it
 * stays there between calls.
 */
package com.meldavan.platform.gui.baseui.picker.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;

import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component
public class PickerDao extends AbstractEOTDao {

	private static final Logger logger = LoggerFactory
			.getLogger(PickerDao.class);

	/**
	 * Returned by getEntityClass, which each finder passes to createCriteria. It stays null until
	 * setEntityClass is called.
	 */
	private Class entityClass;
	/**
	 * Raw SQL condition added through sqlRestriction to every finder, so all queries share this
	 * one filter.
	 */
	private String wheres;

	@Override
	protected Session getCurrentSession() {
		return getSessionFactory().getCurrentSession();
	}

	public void setEntityClass(Class entityClass) {
		this.entityClass = entityClass;
	}

	public String getWheres() {
		return wheres;
	}

	public void setWheres(String wheres) {
		this.wheres = wheres;
	}

	protected void initDao() {
	}

	public List findAll() {
		logger.debug("finding entityName instance with wheres: " + wheres);
		try {
			Criteria criteria = getCurrentSession().createCriteria(
					getEntityClass());
			// Criteria joins this SQL fragment to the other restrictions with AND.
			criteria.add(Restrictions.sqlRestriction(wheres));
			return criteria.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}

	}

	public List findByProperty(String propertyName, Object value) {
		logger.debug("finding TplDistrict instance with property: "
				+ propertyName + ", value: " + value);
		try {
			Criteria criteria = getCurrentSession().createCriteria(
					getEntityClass());
			// The value is used as the LIKE pattern as given, with no wildcards added. For
			// example, "AB%" matches "ABC", while "AB" matches only "AB".
			criteria.add(Restrictions.like(propertyName, value));
			criteria.add(Restrictions.sqlRestriction(wheres));
			return criteria.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}

	}

	public List findBymaps(Map<String, Object> wheremap) {
		try {
			Criteria criteria = getCurrentSession().createCriteria(
					getEntityClass());
			// Each map entry adds its own LIKE restriction, and all of them are joined with AND.
			// An empty map leaves only the `wheres` filter.
			for (Map.Entry<String, Object> entry : wheremap.entrySet()) {
				criteria.add(Restrictions.like(entry.getKey(),
						entry.getValue()));
			}
			criteria.add(Restrictions.sqlRestriction(wheres));
			return criteria.list();
		} catch (RuntimeException re) {
			logger.error("find by property name failed", re);
			throw re;
		}

	}
	
	/**
	 * The lookup is by bean name, so the Spring bean must be registered as "pickerDao".
	 */
	public static PickerDao getFromApplicationContext(ApplicationContext ctx) {
		return (PickerDao) ctx.getBean("pickerDao");
	}

	
	@Override
	public Logger getLog() {
		return logger;
	}

	@Override
	public Class getEntityClass() {
		return this.entityClass;
	}

}
