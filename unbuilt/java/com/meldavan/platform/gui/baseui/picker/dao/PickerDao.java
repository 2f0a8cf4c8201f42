/*
 * Builds Hibernate Criteria queries for a settable entity class, ANDing each with the raw SQL
 * fragment in wheres. entityClass and wheres must be set before any find call, and they persist
 * between calls on the instance. Queries use the session factory's current session, and a failing
 * RuntimeException is logged and rethrown.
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

@SuppressWarnings("unchecked")
@Component
public class PickerDao extends AbstractEOTDao {

	private static final Logger log = LoggerFactory.getLogger(PickerDao.class);

	/**
	 * Entity type the criteria are built for, read by every find method.
	 */
	private Class entityClass;
	/**
	 * SQL fragment added through sqlRestriction to every query, joined with AND to any property
	 * conditions.
	 */
	private String wheres;

	protected void initDao() {
		// do nothing
	}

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

	public List findAll() {
		log.debug("finding entityName instance with wheres: " + wheres);
		try {
			Criteria criteria = this.getCurrentSession().createCriteria(
					getEntityClass());
			criteria.add(Restrictions.sqlRestriction(wheres));
			return criteria.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findByProperty(String propertyName, Object value) {
		log
				.debug("finding TplDistrict instance with property: "
						+ propertyName + ", value: " + value);
		try {

			Criteria criteria = this.getCurrentSession().createCriteria(
					getEntityClass());
			// The value goes to like as given, with no wildcards added: a value of "ab%" matches
			// values starting with ab, while "ab" matches only ab.
			criteria.add(Restrictions.like(propertyName, value));
			criteria.add(Restrictions.sqlRestriction(wheres));
			return criteria.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	public List findBymaps(Map<String, Object> wheremap) {
		try {
			Criteria criteria = this.getCurrentSession().createCriteria(
					getEntityClass());
			// Each map entry adds another like condition on the named property; an empty map
			// leaves only the wheres condition.
			for (Map.Entry<String, Object> e : wheremap.entrySet()) {
				criteria.add(Restrictions.like(e.getKey(), e.getValue()));
			}
			criteria.add(Restrictions.sqlRestriction(wheres));
			return criteria.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}

	/**
	 * Looks up the bean named pickerDao in the given context and casts it to this type.
	 */
	public static PickerDao getFromApplicationContext(ApplicationContext ctx) {

		return (PickerDao) (ctx.getBean("pickerDao"));
	}

	public Logger getLog() {
		return log;
	}

	public Class getEntityClass() {
		return entityClass;
	}

}
