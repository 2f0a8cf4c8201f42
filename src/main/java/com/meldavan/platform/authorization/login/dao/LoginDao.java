/*
 * Runs Hibernate reads and writes for login records and the employee, role, employee-role and MAC
 * lookups around them. Each find method builds an HQL string by appending the caller's condition
 * to a fixed "from <Entity> as model where " prefix, runs it on the current session from
 * AbstractEOTDao, and returns either the list or a single result. The two save methods persist a
 * new Login or Mac. Every method logs at debug before the work and, on a RuntimeException, logs it
 * at error and rethrows it unchanged, so callers still see the failure.
 */
package com.meldavan.platform.authorization.login.dao;

import com.meldavan.platform.authorization.empgrant.domain.EmpRole;
import com.meldavan.platform.authorization.login.domain.Login;
import com.meldavan.platform.authorization.mac.domain.Mac;
import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import java.util.List;

import org.hibernate.Query;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Repository;

/**
 * The bean name "loginDao" must match the name getFromApplicationContext looks up.
 */
@Repository("loginDao")
public class LoginDao extends AbstractEOTDao {

	@Override
	public Class getEntityClass() {
		// Tells the inherited generic DAO methods which entity they read and write.
		return Login.class;
	}

	@Override
	public Logger getLog() {
		return LoggerFactory.getLogger(LoginDao.class);
	}
	
	/**
	 * The wheres text goes after the where keyword exactly as given, so it must be HQL that refers
	 * to the entity through the alias model, for example "model.employeeid = 5".
	 */
	public List<EmployeeOfPlat> findEmpByPropertyS(String wheres) {
		getLog().debug("finding EmployeeOfPlat instance with wheres: " + wheres);
		try {
			String queryString = "from EmployeeOfPlat as model where "
					+ wheres;
			Query queryObject = getCurrentSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			getLog().error("find by property name failed", re);
			throw re;
		}
	}

	/**
	 * save makes the transient Login persistent in the current session, and the sequence generator
	 * declared on Login supplies its loginid.
	 */
	public void saveImp( Login transientInstance) {
		getLog().debug("saving Login instance");
		try {
			getCurrentSession().save(transientInstance);
			getLog().debug("save successful");
		} catch (RuntimeException re) {
			getLog().error("save failed", re);
			throw re;
		}
	}
	/**
	 * Casts the bean registered as "loginDao"; getBean throws if the context holds no bean of that
	 * name.
	 */
	public static LoginDao getFromApplicationContext(
			ApplicationContext ctx) {
		return (LoginDao) ctx.getBean("loginDao");
	}
	
	/**
	 * Same query-building pattern as findEmpByPropertyS, returning EmpRole rows that match the
	 * condition.
	 */
	public List<EmpRole> findEmpRoleByPropertyS(String wheres) {
		getLog().debug("finding EmpRole instance with wheres: " + wheres);
		try {
			String queryString = "from EmpRole as model where "
					+ wheres;
			Query queryObject = getCurrentSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			getLog().error("find by property name failed", re);
			throw re;
		}
	}

	/**
	 * Same query-building pattern, returning Role rows that match the condition.
	 */
	public List<Role> findRoleByPropertyS(String wheres) {
		getLog().debug("finding Role instance with wheres: " + wheres);
		try {
			String queryString = "from Role as model where "
					+ wheres;
			Query queryObject = getCurrentSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			getLog().error("find by property name failed", re);
			throw re;
		}
	}

	/**
	 * uniqueResult returns null when no row matches and throws when more than one does, so wheres
	 * should select at most one Mac.
	 */
	public Mac findUniqueMacByPropertyS(String wheres) {
		getLog().debug("finding Mac instance with wheres: " + wheres);
		try {
			String queryString = "from Mac as model where "
					+ wheres;
			Query queryObject = getCurrentSession().createQuery(queryString);
			return (Mac) queryObject.uniqueResult();
		} catch (RuntimeException re) {
			getLog().error("find by property name failed", re);
			throw re;
		}
	}

	/**
	 * Persists a new Mac record in the current session, with the same log-and-rethrow handling as
	 * saveImp.
	 */
	public void saveMacInfos( Mac transientInstance) {
		getLog().debug("saving Mac instance");
		try {
			getCurrentSession().save(transientInstance);
			getLog().debug("save successful");
		} catch (RuntimeException re) {
			getLog().error("save failed", re);
			throw re;
		}
	}

}
