/*
 * Base DAO that subclasses extend by supplying getEntityClass. It runs entity CRUD, HQL, Criteria
 * and native SQL through the Hibernate session bound to the current thread, and simple mapped
 * statements through the SqlMapper of an injected MyBatis DAO. Many methods flush and clear that
 * session before querying, so pending changes reach the database first and results come back as
 * fresh instances. Many writes flush and clear again afterwards. Several methods time their work
 * and report it to the SqlMonitor singleton with the current user's id, which is resolved from an
 * authentication string carried in the request Courier. findByQueryObject turns a list of
 * HighQuery conditions into one Criteria, using the shared criteriaAlias map to create one join
 * alias per dotted path.
 */
package com.meldavan.platform.server.dao;

import com.meldavan.platform.authorization.login.domain.ServerUserManger;
import com.meldavan.platform.authorization.login.domain.ServerUserinfo;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.base.communication.ByteCourierAnalyzer;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.cache.EOTCacheOnServer;
import com.meldavan.platform.cache.EOTCachedObject;
import com.meldavan.platform.database.domain.TableParams;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.server.sqlmonitor.SqlMonitor;
import com.meldavan.platform.util.EOTMap;
import com.meldavan.platform.util.ObjectHelper;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;
import org.hibernate.Criteria;
import org.hibernate.LazyInitializationException;
import org.hibernate.LockMode;
import org.hibernate.LockOptions;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.transform.Transformers;
import org.hibernate.type.BasicType;
import org.hibernate.type.BasicTypeRegistry;
import org.hibernate.type.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.BeansException;
import org.springframework.beans.NotReadablePropertyException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * A data access object (DAO) providing persistence and search support for
 * EOTEntity entities, based on the current Hibernate session and MyBatis.
 */

@Component
public abstract class AbstractEOTDao implements EOTDao {

	private static final Logger logger = LoggerFactory.getLogger(AbstractEOTDao.class);

	/**
	 * Every log call in the class goes through this getter, so a subclass can override it to log
	 * under its own logger.
	 */
	public Logger getLog() {
		return logger;
	}

	/**
	 * Filled from the bean qualified as sessionFactory, and replaceable through setSessionFactory.
	 * Each Hibernate call in the class goes through this factory's current session.
	 */
	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;

	private static ThreadLocal<Session> sessionHolder = new ThreadLocal();

	
	/**
	 * Filled from the bean qualified as eOTMybatisDaoImp. Its SqlMapper backs the selectOne,
	 * selectList, insert, update(String) and delete(String) helpers near the end of the class.
	 */
	@Autowired
	@Qualifier("eOTMybatisDaoImp")
	private EOTMyBatisDao myBatisDao;
	
	
	/**
	 * @return 返回  数据库 Dao层
	 */
	public EOTMyBatisDao getMyBatisDao() {
		return myBatisDao;
	}


	/**
	 * Fetched from the MyBatis DAO on each call rather than kept in a field.
	 */
	public SqlMapper getSqlMapper() {
		return myBatisDao.getSqlMapper();
	}

	@Override
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	@Override
	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	/**
	 * Returns the session that the SessionFactory binds to the current context. Any failure, such
	 * as no session being bound, is logged and rethrown as IllegalStateException with the original
	 * as cause, so callers see one unchecked type.
	 */
	protected Session getCurrentSession() {
		Session session = null;
		if (session == null) {
			try {
				// 拿当前线程的session
				session = sessionFactory.getCurrentSession();
			} catch (Exception ex) {
				getLog().error("getCurrentSession failed:" + ex.getMessage());
				throw new IllegalStateException(ex.getMessage(), ex);
			}
		}
		return session;
	}

	/**
	 * Does nothing in this class; a subclass may override it.
	 */
	public void reload() {

	}

	/**
	 * Writes pending inserts, updates and deletes of the current session to the database without
	 * clearing it, so managed instances stay attached. Lookup failures are wrapped as in
	 * getCurrentSession.
	 */
	@Override
	public void sessionflush() {
		Session session = null;
		try {
			// 拿当前线程的session
			session = sessionFactory.getCurrentSession();
		} catch (Exception ex) {
			getLog().error("getCurrentSession failed:" + ex.getMessage());
			throw new IllegalStateException(ex.getMessage(), ex);
		}
		session.flush();
	}

	/**
	 * Detaches every instance from the current session without flushing first, so changes to them
	 * that were not yet flushed are dropped.
	 */
	public void clearSession() {
		Session session = null;
		try {
			// 拿当前线程的session
			session = sessionFactory.getCurrentSession();
		} catch (Exception ex) {
			getLog().error("getCurrentSession failed:" + ex.getMessage());
			throw new IllegalStateException(ex.getMessage(), ex);
		}
		session.clear();
	}

	/**
	 * query 规则定义一组属性，每组属性包括属性 值，类型，运算。
	 * 
	 * @param Querylist
	 * @return List
	 **/
	@Override
	public synchronized List findByQueryObject(List<HighQuery> Querylist) {
		// Builds one Criteria on getEntityClass from the conditions whose isSelect is true.
		// Entries with a null property are skipped, and the property sql_wheres adds its value1
		// text as a raw SQL restriction. For other entries, value1 and value2 are first converted
		// according to classType, then the operator in type picks the Restrictions call. The
		// method is synchronized because it resets and reuses the instance field criteriaAlias,
		// which concurrent calls on one DAO would otherwise share.
		try {
			// 初始化查询。
			Criteria criteria = getCurrentSession().createCriteria(getEntityClass());
			// Reset per call so that aliases registered for an earlier Criteria are not taken to
			// exist on this new one; createCriteria uses the map to create each join alias once.
			criteriaAlias = new HashMap();
			for (HighQuery highQuery : Querylist) {
				if (highQuery.isSelect()) {
					Object value1 = highQuery.getValue1();
					Object value2 = highQuery.getValue2();
					Class classType = highQuery.getClassType();
					String selectType = highQuery.getType();
					String Properties = highQuery.getProperties();
					if (Properties == null) {
						continue;
					}
					if ("sql_wheres".equals(Properties)) {
						criteria.add(Restrictions.sqlRestriction(value1.toString()));
						continue;
					}
					// Conversion happens only when both type and classType are set and the
					// operator is not in or not in, whose value1 is a collection or array.
					// ArrayList values are left as they are.
					if ((selectType != null) && (!"in".equals(selectType)) && (!"not in".equals(selectType))
							&& classType != null) {
						// For Integer and Long, a null or blank bound becomes 0; otherwise the
						// trimmed text is parsed, so " 42 " gives 42. Non-numeric text throws
						// NumberFormatException, which the catch below logs and rethrows.
						if (classType.equals(Integer.class)) {
							if ((value1 != null) && (!"".equals(value1.toString().trim()))) {
								if (!(value1 instanceof ArrayList)) {
									value1 = Integer.parseInt(value1.toString().trim());
								}
							} else {
								value1 = new Integer(0);
							}
							if ((value2 != null) && (!"".equals(value2.toString().trim()))) {
								if (!(value2 instanceof ArrayList)) {
									value2 = Integer.parseInt(value2.toString().trim());
								}
							} else {
								value2 = new Integer(0);
							}
						} else if (classType.equals(Long.class)) {
							if ((value1 != null) && (!"".equals(value1.toString().trim()))) {
								if (!(value1 instanceof ArrayList)) {
									value1 = Long.parseLong(value1.toString().trim());
								}
							} else {
								value1 = new Long(0);
							}
							if ((value2 != null) && (!"".equals(value2.toString().trim()))) {
								if (!(value2 instanceof ArrayList)) {
									value2 = Long.parseLong(value2.toString().trim());
								}
							} else {
								value2 = new Long(0);
							}
						} else if (classType.equals(Date.class)) {
							// A Date value1 is moved to the start of its day and a Date value2 to
							// the end of its day. A missing value2 copies value1, and when value2
							// ends up a Date the operator is forced to the range token 范围. So a
							// single date D at 10:30 becomes between D 00:00:00 and D 23:59:59,
							// matching the whole day. Non-Date values pass through unchanged.
							SimpleDateFormat sdfwithtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							if ((value1 != null)) {
								SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
								if (value1 instanceof Date) {
									String format = sdf.format(value1);
									try {
										value1 = sdfwithtime.parse(format + " 00:00:00");
									} catch (ParseException e) {
										e.printStackTrace();
									}
								}
							}
							if ((value2 == null)) {
								value2 = value1;
							}
							if ((value2 != null)) {
								SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
								if (value2 instanceof Date) {
									String format = sdf.format(value2);
									try {
										value2 = sdfwithtime.parse(format + " 23:59:59");
									} catch (ParseException e) {
										e.printStackTrace();
									}
									selectType = "范围";
								}
							}
						}
					}
					// Each branch calls createCriteria first, so the join alias for a dotted path
					// exists before the restriction names it. getAlias plus the last path segment
					// gives the property: dept.company.name becomes dept_company.name, and a plain
					// name stays name. A type that matches no branch adds no restriction for that
					// entry.
					if ("=".equals(selectType)) {
						String[] propertiesplits = Properties.split("\\.");
						createCriteria(Properties, criteria);
						criteria.add(
								Restrictions.eq(getAlias(Properties) + propertiesplits[propertiesplits.length - 1],
										value1));
					} else if ("<".equals(selectType)) {
						String[] propertiesplits = Properties.split("\\.");
						createCriteria(Properties, criteria);
						criteria.add(
								Restrictions.lt(getAlias(Properties) + propertiesplits[propertiesplits.length - 1],
										value1));
					} else if ("<=".equals(selectType)) {
						String[] propertiesplits = Properties.split("\\.");
						createCriteria(Properties, criteria);
						criteria.add(
								Restrictions.le(getAlias(Properties) + propertiesplits[propertiesplits.length - 1],
										value1));
					} else if (">".equals(selectType)) {
						String[] propertiesplits = Properties.split("\\.");
						createCriteria(Properties, criteria);
						criteria.add(
								Restrictions.gt(getAlias(Properties) + propertiesplits[propertiesplits.length - 1],
										value1));
					} else if ("<>".equals(selectType)) {
						// For a not-equal test given an ArrayList, only its first element is
						// compared.
						if (value1 instanceof ArrayList) {
							value1 = ((ArrayList) value1).get(0);
						}
						String[] propertiesplits = Properties.split("\\.");
						createCriteria(Properties, criteria);
						criteria.add(
								Restrictions.ne(getAlias(Properties) + propertiesplits[propertiesplits.length - 1],
										value1));
					} else if (">=".equals(selectType)) {
						String[] propertiesplits = Properties.split("\\.");
						createCriteria(Properties, criteria);
						criteria.add(
								Restrictions.ge(getAlias(Properties) + propertiesplits[propertiesplits.length - 1],
										value1));
					} else if ("in".equals(selectType) || "not in".equals(selectType)) {
						// value1 must be an array or a List here. An object array is wrapped with
						// Arrays.asList, and anything else is cast to List.
						List arr = null;
						if (value1.getClass().isArray()) {
							arr = Arrays.asList((Object[]) value1);
						} else {
							arr = (List) value1;
						}

						String[] propertiesplits = Properties.split("\\.");
						createCriteria(Properties, criteria);
						if ("not in".equals(selectType)) {
							criteria.add(Restrictions.not(
									Restrictions.in(getAlias(Properties) + propertiesplits[propertiesplits.length - 1], arr)));
						} else {
							criteria.add(
									Restrictions.in(getAlias(Properties) + propertiesplits[propertiesplits.length - 1], arr));
						}

					} else if ("范围".equals(selectType)) {
						String[] propertiesplits = Properties.split("\\.");
						createCriteria(Properties, criteria);
						criteria.add(Restrictions.between(
								getAlias(Properties) + propertiesplits[propertiesplits.length - 1], value1, value2));
					} else if ("模糊".equals(highQuery.getType())) {
						String[] propertiesplits = Properties.split("\\.");
						createCriteria(Properties, criteria);
						// Prefix match: a value1 of ab becomes the pattern ab%.
						criteria.add(Restrictions.like(getAlias(Properties) + propertiesplits[propertiesplits.length - 1],
								value1 + "%"));
					} else if ("eqOrIsNull".equals(selectType)) {
						String[] propertiesplits = Properties.split("\\.");
						createCriteria(Properties, criteria);
						// Uses an is-null test when value1 is null and an equality test otherwise.
						criteria.add(Restrictions.eqOrIsNull(
								getAlias(Properties) + propertiesplits[propertiesplits.length - 1], value1));
					} else if ("isNull".equals(selectType)) {
						String[] propertiesplits = Properties.split("\\.");
						createCriteria(Properties, criteria);
						criteria.add(
								Restrictions.isNull(getAlias(Properties) + propertiesplits[propertiesplits.length - 1]));
					} else if ("isNotNull".equals(selectType)) {
						String[] propertiesplits = Properties.split("\\.");
						createCriteria(Properties, criteria);
						criteria.add(
								Restrictions.isNotNull(getAlias(Properties) + propertiesplits[propertiesplits.length - 1]));
					}
				}
			}
			// 执行查询
			criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
			// The DISTINCT_ROOT_ENTITY transformer set just above collapses root rows that alias
			// joins to collections repeat. Each returned entity is then marked DBSTATUS_SAVED.
			List results = criteria.list();
			setDBStatus(results, EOTConstant.DBSTATUS_SAVED);
			getLog().debug("find by Criteria successful, result size: " + results.size());
			return results;
		} catch (RuntimeException re) {
			getLog().error("find by Criteria failed", re);
			throw re;
		}
	}

	/**
	 * Only dotted paths need a join. For dept.company.name it creates alias dept_company on the
	 * path dept.company. A later call with another property under the same path, such as
	 * dept.company.code, returns early because the key is already in criteriaAlias.
	 */
	public void createCriteria(String properties, Criteria criteria) {
		if (!properties.contains(".")) {
			return;
		}
		String mapvalue = makeToVaule(properties);
		String mapKey = makeToKey(properties);
		if (criteriaAlias.containsKey(mapKey)) {
			return;
		}
		addAliasMap(properties);
		criteria.createAlias(mapvalue, mapKey);
	}

	/**
	 * Maps an alias key to its association path, for example dept_company to dept.company.
	 * findByQueryObject replaces the map per call, and createCriteria and addAliasMap add to it.
	 */
	protected Map criteriaAlias = new HashMap();

	/**
	 * Keeps the first path stored for a key; later calls with the same key leave the entry as it
	 * is.
	 */
	public void addAliasMap(String properties) {
		String mapvalue = makeToVaule(properties);
		String mapKey = makeToKey(properties);
		if (!criteriaAlias.containsKey(mapKey)) {
			criteriaAlias.put(mapKey, mapvalue);
		}
	}

	/**
	 * Returns the path without its last segment: dept.company.name gives dept.company, and a
	 * property with no dot gives an empty string.
	 */
	public String makeToVaule(String properties) {
		String mapvalue = "";
		if (properties.contains(".")) {
			mapvalue = properties.substring(0, properties.lastIndexOf("."));
		}
		return mapvalue;
	}

	/**
	 * Joins all segments but the last with underscores. dept.company.name splits into three parts,
	 * the loop takes dept and company, and the result is dept_company. Returns null for a property
	 * without a dot, which getAlias turns into an empty prefix.
	 */
	public String makeToKey(String properties) {
		String mapKey = "";
		if (!properties.contains(".")) {
			return null;
		}
		String[] propertiesplits = properties.split("\\.");
		for (int i = 0; i < propertiesplits.length - 1; i++) {
			mapKey = mapKey + propertiesplits[i];
			if (i < propertiesplits.length - 2) {
				mapKey = mapKey + "_";
			}
		}
		return mapKey;
	}

	/**
	 * Gives the restriction prefix: dept_company. for a dotted path, and nothing for a plain
	 * property.
	 */
	public String getAlias(String properties) {
		String alias = makeToKey(properties);
		if (alias == null) {
			return "";
		}
		return alias + ".";
	}

	/**
	 * Each element is cast to EOTEntity, so the list must hold only entities; null elements are
	 * skipped.
	 */
	public void setDBStatus(List results, int dbStatus) {
		for (int i = 0; i < results.size(); i++) {
			EOTEntity entity = (EOTEntity) results.get(i);
			if (entity != null)
				entity.setDbStatus(dbStatus);
		}
	}

	/**
	 * Persist the given transient instance, then flush and clear the current
	 * session.
	 * 
	 * @param entity
	 */
	@Override
	public void saveImp(EOTEntity entity) {
		// A missing status is set to EOTSTATUS_SAVED before the field walk and the save. The flush
		// and clear afterwards write the insert at once and detach the entity, so later changes to
		// it are not tracked.
		if (entity.getEotstatus() == null && entity.getEotstatus() == null) {
			entity.setEotstatus(EOTConstant.EOTSTATUS_SAVED);
		}
		inspectEntity(entity);
		getCurrentSession().save(entity);
		getCurrentSession().flush();
		getCurrentSession().clear();
	}

	private void inspectEntity(EOTEntity entity) {
		BeanWrapperImpl beanWrapper = new BeanWrapperImpl(false);
		beanWrapper.setWrappedInstance(entity);
		inspectFields(beanWrapper, entity.getClass());
	}

	/**
	 * Walks the declared fields of the class, then of each superclass in turn, reading each
	 * through its bean getter. serialVersionUID and fields without a readable property are
	 * skipped.
	 */
	private void inspectFields(BeanWrapperImpl beanWrapper, Class classType) {
		Field[] fields = classType.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			Field f = fields[i];
			if (f.getName().equalsIgnoreCase("serialVersionUID")) {
				continue;
			}
			Object propertyValue = null;
			try {
				propertyValue = beanWrapper.getPropertyValue(f.getName());
			} catch (BeansException e) {
				continue;
			}
			if (propertyValue != null) {
				if (propertyValue instanceof EOTEntity) {
					// 校验实体对象是否为空实体对象
					if (!ObjectHelper.isNULL(((EOTEntity) propertyValue).getEotstatus())
							&& ((EOTEntity) propertyValue).getEotstatus().longValue() == -3L) {
					}
				}
			}
		}
		// The recursion stops when it reaches Object, whose superclass is null.
		Class superclass = classType.getSuperclass();
		if (superclass != null) {
			inspectFields(beanWrapper, superclass);
		}
	}

	/**
	 * Update the given instance.
	 * 
	 * @param entity
	 * @see org.hibernate.Session#update(Object)
	 */
	@Override
	public void updateImp(EOTEntity entity) {
		// Clearing first removes any other instance with the same identifier from the session,
		// which would make update fail. The second flush writes the update at once, and the final
		// clear detaches the entity.
		getCurrentSession().flush();
		getCurrentSession().clear();
		getCurrentSession().update(entity);
		getCurrentSession().flush();
		getCurrentSession().clear();
	}

	/**
	 * Returns null in this class. wholeQuery delegates here, so full-text search only gives
	 * results where a subclass overrides this method.
	 */
	public List wholeQueryNew(String matchStr, Class classname, String... fields)
			throws InterruptedException, org.apache.lucene.queryparser.classic.ParseException {
		return null;
	}

	@Override
	public List wholeQuery(String matchStr, Class classname, String... fields) throws InterruptedException
	{
		// A query parser error is printed and turned into a null result instead of propagating.
		try {
			return wholeQueryNew(matchStr, classname, fields);
		} catch (org.apache.lucene.queryparser.classic.ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public List wholeQuery(String matchStr, Class entityClass) throws InterruptedException {
		// Collects the names of String fields declared directly on entityClass that carry the
		// Hibernate Search @Field annotation; inherited fields are not examined. If none are
		// found, the search is skipped and null is returned.
		List<String> indexedFields = new ArrayList<String>();
		Field[] declaredFields = entityClass.getDeclaredFields();
		for (int i = 0; i < declaredFields.length; i++) {
			Field field = declaredFields[i];
			if (field.getType() == String.class) {
				org.hibernate.search.annotations.Field annotation = field
						.getAnnotation(org.hibernate.search.annotations.Field.class);
				if (annotation != null) {
					indexedFields.add(field.getName());
				}
			}
		}
		String[] fields = new String[indexedFields.size()];
		try {
			fields = indexedFields.toArray(fields);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (fields.length <= 0) {
			return null;
		} else {
			return wholeQuery(matchStr, entityClass, fields);
		}
	}

	@Override
	public List wholeQuery(String matchStr) throws InterruptedException {
		// Searches this DAO's own entity class, and returns null when getEntityClass returns null.
		if (this.getEntityClass() != null) {
			return this.wholeQuery(matchStr, this.getEntityClass());
		}
		return null;
	}

	@Override
	public List<EOTEntity> getEOTEntitiesByWheres(String subEntityName, String wheres) {
		getLog().debug("finding " + subEntityName + " instance with wheres: " + wheres);
		try {
			// The wheres text is placed into the HQL as it is and refers to the entity through the
			// alias model, for example model.status = 1.
			String queryString = "from " + subEntityName + " as model where " + wheres;
			Query queryObject = getCurrentSession().createQuery(queryString);
			return (List<EOTEntity>) queryObject.list();
		} catch (RuntimeException re) {
			getLog().error("find by property name failed", re);
			throw re;
		}
	}

	@Override
	public ClassMetadata getClassMetadata(Class className) {
		ClassMetadata classMetadata = getSessionFactory().getClassMetadata(className);
		return classMetadata;
	}

	/**
	 * 
	 * @return Date
	 */
	@Deprecated
	@Override
	public Date getSysDate() {
		// Reads the database clock with a native query and returns the first row's value, so the
		// result follows the database server rather than the application's JVM.
		String sql = "select sysdate from dual";

		SQLQuery createSQLQuery = getCurrentSession().createSQLQuery(sql);
		List list = createSQLQuery.list();

		Date date = (Date) list.get(0);

		return date;
	}

	/**
	 * 
	 * @return Date
	 */
	@Override
	public Date getServerSysDate() {
		String sql = "select sysdate from dual";

		SQLQuery createSQLQuery = getCurrentSession().createSQLQuery(sql);
		List list = createSQLQuery.list();

		Date date = (Date) list.get(0);

		return date;
	}

	/**
	 * 
	 * @return Date
	 */
	@Override
	public Date getTruncServerSysDate() {
		// trunc drops the time part, so the result is midnight of the database's current day.
		String sql = "select trunc(sysdate) from dual";

		SQLQuery createSQLQuery = getCurrentSession().createSQLQuery(sql);
		List list = createSQLQuery.list();

		Date date = (Date) list.get(0);

		return date;
	}

	public boolean excuteUpdateSql(String sql) throws Exception {

		// Flushes first so the native statement sees pending session changes. Returns true only
		// when exactly one row was affected, so both zero and two affected rows give false.
		getCurrentSession().flush();
		SQLQuery createSQLQuery = getCurrentSession().createSQLQuery(sql);
		int flag = createSQLQuery.executeUpdate();
		if (flag == 1) {
			return true;
		}
		return false;

	}

	public boolean excuteDeleteSql(String sql) throws Exception {
		// Same one-row rule as excuteUpdateSql: true only when exactly one row was deleted.
		getCurrentSession().flush();
		SQLQuery createSQLQuery = getCurrentSession().createSQLQuery(sql);
		int flag = createSQLQuery.executeUpdate();
		if (flag == 1) {
			return true;
		}
		return false;

	}

	/**
	 * The excute-named methods from here on are aliases of the matching execute methods with the
	 * same arguments.
	 */
	@Override
	public int excuteUpdate(String sql) throws Exception {
		return executeUpdate(sql);
	}

	@Override
	public int excuteDelete(String sql) throws Exception {
		return executeDelete(sql);
	}

	@Override
	public List<Map> excuteSelect(String sql) throws Exception {
		getCurrentSession().flush();
		return executeSelect(sql);
	}

	/**
	 * Each row arrives from ALIAS_TO_ENTITY_MAP as a column-to-value map and is replaced in place
	 * by an EOTMap wrapping it. Errors are printed, logged and rethrown.
	 */
	public List excuteSelectSql(String sql) throws Exception {
		try {
			getCurrentSession().flush();
			SQLQuery createSQLQuery = getCurrentSession().createSQLQuery(sql);
			createSQLQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

			List list = createSQLQuery.list();
			for (int i = 0; i < list.size(); i++) {
				Map object = (Map) list.get(i);
				EOTMap map = new EOTMap(object);
				list.set(i, map);
			}
			return list;

		} catch (Exception e) {
			e.printStackTrace();
			getLog().error(e.getMessage());
			throw e;
		}

	}

	@Override
	public int executeUpdate(String sql) throws Exception {
		// Flushes here, and the method it calls flushes and clears again after running the
		// statement.
		getCurrentSession().flush();
		return executeUpdate(sql, null);
	}

	@Override
	public int executeDelete(String sql) throws Exception {
		getCurrentSession().flush();
		return executeUpdate(sql, null);
	}

	@Override
	public List<Map> executeSelect(String sql) throws Exception {
		// Clears as well as flushes, then runs through executeSelect(sql, null), which wraps each
		// row in an EOTMap.
		getCurrentSession().flush();
		getCurrentSession().clear();
		List executeSelect = executeSelect(sql, null);
		return executeSelect;
	}

	@Override
	public List<Map> executeSelect(String sql, Map params) throws Exception {
		// Passes a null result class, so rows arrive as maps from ALIAS_TO_ENTITY_MAP and each is
		// replaced in place by an EOTMap.
		List<Map> list = executeSelect(sql, params, null);
		for (int i = 0; i < list.size(); i++) {
			Map object = list.get(i);
			EOTMap map = new EOTMap(object);
			list.set(i, map);
		}
		return list;

	}

	@Override
	public List<EOTMap> executeSelect(String sql, EOTMap params) throws Exception {
		getCurrentSession().flush();
		getCurrentSession().clear();
		List<EOTMap> list = executeSelect(sql, params, null);
		for (int i = 0; i < list.size(); i++) {
			Map object = list.get(i);
			EOTMap map = new EOTMap(object);
			list.set(i, map);
		}
		return list;
	}

	/**
	 * 带null值参数的查询
	 * 
	 * @param sql
	 * @param params
	 * @param nullParams
	 * @return
	 * @throws Exception
	 */
	@Override
	public List<EOTMap> executeSelectWithNull(String sql, Map params, Map nullParams) throws Exception {
		// nullParams maps a parameter name to the Hibernate Type used to bind null for it, as in
		// the four-argument executeSelect.
		getCurrentSession().flush();
		getCurrentSession().clear();
		List<EOTMap> list = executeSelect(sql, params, nullParams, null);
		for (int i = 0; i < list.size(); i++) {
			Map object = list.get(i);
			EOTMap map = new EOTMap(object);
			list.set(i, map);
		}
		return list;
	}

	@Override
	public int executeUpdate(String sql, Map params) throws Exception {
		// Binds params by name with setProperties, runs the native statement, then flushes and
		// clears so that entities loaded earlier do not keep state the statement changed. On
		// success, the SQL, its parameters and the elapsed milliseconds are recorded with the
		// current user id. On failure, the SQL and parameters are logged and the exception is
		// rethrown without a monitor entry.
		int count = 0;
		try {
			SqlMonitor sqlMonitor = SqlMonitor.getInstance();
			long startTime = System.currentTimeMillis();
			SQLQuery createSQLQuery = getCurrentSession().createSQLQuery(sql);
			if (params != null) {
				params.keySet();
				createSQLQuery.setProperties(params);
			}

			count = createSQLQuery.executeUpdate();
			getCurrentSession().flush();
			getCurrentSession().clear();
			long endTime = System.currentTimeMillis();
			String paramsStr = "";
			if (params != null) {
				paramsStr = params.toString();
			}
			sqlMonitor.addSqlMonitorInfo(this.getUserid(), "3", sql, paramsStr, this.getClass().getName(), endTime - startTime);
	
			return count;
		} catch (Exception e) {
			getLog().error("sql:" + sql);
			getLog().error("params:" + params);
			getLog().error("sql执行失败", e);
			throw e;
		}

	}

	@Override
	public int executeDelete(String sql, Map params) throws Exception {
		// Runs like executeUpdate(sql, params) but without timing, monitoring or error logging.
		SQLQuery createSQLQuery = getCurrentSession().createSQLQuery(sql);
		if (params != null) {
			createSQLQuery.setProperties(params);
		}
		int count = createSQLQuery.executeUpdate();
		getCurrentSession().flush();
		getCurrentSession().clear();
		return count;

	}

	@Override
	@Deprecated
	public EOTEntity getEntityByPkIdWithLocked(String fullClassName, String pkName, Long pkValue) throws Exception {
		// Builds HQL from the class name and primary key property, and requests a pessimistic
		// write lock with a 3000 ms timeout, which holds the row until the transaction ends.
		// uniqueResult returns null when nothing matches and throws when more than one row does.
		getCurrentSession().flush();
		getCurrentSession().clear();
		String hql = "from " + fullClassName + " as entity where " + pkName + "=:pkValue";
		Query query = getCurrentSession().createQuery(hql);

		LockOptions option = new LockOptions(LockMode.PESSIMISTIC_WRITE);
		option.setTimeOut(3000);
		query.setLockOptions(option);
		query.setParameter("pkValue", pkValue);
		EOTEntity returnObj = (EOTEntity) query.uniqueResult();
		return returnObj;
	}

	@Override
	@Deprecated
	public EOTEntity getEntityByPkId(String fullClassName, String pkName, Long pkValue) throws Exception {
		getCurrentSession().flush();
		getCurrentSession().clear();

		String hql = "from " + fullClassName + " as entity where " + pkName + "=:pkValue";
		Query query = getCurrentSession().createQuery(hql);
		query.setParameter("pkValue", pkValue);
		EOTEntity returnObj = (EOTEntity) query.uniqueResult();
		return returnObj;
	}

	@Override
	@Deprecated
	// 根据属性名查找
	public List findByProperty(String domainName, String propertyName, Object value) {
		// Binds value as the only positional parameter, while the property name goes into the HQL
		// text and must be a valid property path of the entity. A null value compares with = null,
		// which matches no row in SQL.
		SqlMonitor sqlMonitor = SqlMonitor.getInstance();
		long startTime = System.currentTimeMillis();
		getCurrentSession().flush();
		getCurrentSession().clear();
		getLog().debug("finding " + domainName + " instance with property: " + propertyName + ", value: " + value);
		try {
			String queryString = "from " + domainName + " as model where model." + propertyName + "= ?";
			Query query = getCurrentSession().createQuery(queryString);
			query.setParameter(0, value);
			List list = query.list();
			long endTime = System.currentTimeMillis();
			String paramsStr = "";
			if (value != null) {
				paramsStr = value.toString();
			}
			sqlMonitor.addSqlMonitorInfo(this.getUserid(), "3", queryString, paramsStr, this.getClass().getName(), endTime - startTime);
	
			return list;
		} catch (RuntimeException re) {
			getLog().error("find by property name failed", re);
			throw re;
		}
	}

	@Override
	@Deprecated
	public List findByPropertyWithLock(String domainName, String propertyName, Object value) {
		// Runs the query once with a pessimistic write lock to take row locks, and discards its
		// list. It then returns findByProperty, which flushes, clears and queries again, so the
		// locks stay with the transaction while the returned instances come from the second query.
		getCurrentSession().flush();
		getCurrentSession().clear();
		try {
			String queryString = "from " + domainName + " as model where model." + propertyName + "= ?";
			Query query = getCurrentSession().createQuery(queryString);

			LockOptions option = new LockOptions(LockMode.PESSIMISTIC_WRITE);
			option.setTimeOut(3000);
			query.setLockOptions(option);
			query.setParameter(0, value);
			List list = query.list();
			return findByProperty(domainName, propertyName, value);
		} catch (RuntimeException re) {
			getLog().error("find by property name failed", re);
			throw re;
		}
	}

	@Override
	@Deprecated
	/*
	 * 查询并锁定
	 * **/
	public List getEntityByColumnWithLocked(final String fullClassName, final String columnName,
			final Object columnValue) throws Exception {
		// Unlike the other locking finders, this one returns the list from the locked query
		// itself.
		try {
			getCurrentSession().flush();
			getCurrentSession().clear();
			String hql = "from " + fullClassName + " as entity where " + columnName + "=:columnValue";
			Query query = getCurrentSession().createQuery(hql);
			LockOptions option = new LockOptions(LockMode.PESSIMISTIC_WRITE);
			option.setTimeOut(3000);
			query.setLockOptions(option);
			query.setParameter("columnValue", columnValue);
			List list = query.list();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			getLog().error(e.getMessage());
			throw e;
		}
	}

	@Override
	public List findByDetachedCriteria(DetachedCriteria criteria) {
		// Binds the detached criteria to the current session and runs it, without an explicit
		// flush first.
		List list = criteria.getExecutableCriteria(getCurrentSession()).list();
		return list;
	}

	@Override
	public List findByDetachedCriteriaWithLock(DetachedCriteria criteria) {
		// Flushes and clears before running; any lock mode comes from the criteria passed in.
		getCurrentSession().flush();
		getCurrentSession().clear();
		Session session = getCurrentSession();
		List list = criteria.getExecutableCriteria(session).list();
		return list;
	}

	@Override
	public List findByProperty(Class domainClass, String propertyName, Object value) {
		// Same query as the name-based findByProperty, built from the class's full name and
		// recorded in the SqlMonitor with the value's text.
		SqlMonitor sqlMonitor = SqlMonitor.getInstance();
		long startTime = System.currentTimeMillis();
		getCurrentSession().flush();
		getCurrentSession().clear();
		String domainName = domainClass.getName();
		try {
			String queryString = "from " + domainName + " as model where model." + propertyName + "= ?";
			Query query = getCurrentSession().createQuery(queryString);
			query.setParameter(0, value);
			List list = query.list();
			long endTime = System.currentTimeMillis();
			String paramsStr = "";
			if (value != null) {
				paramsStr = value.toString();
			}
			sqlMonitor.addSqlMonitorInfo(this.getUserid(), "3", queryString, paramsStr, this.getClass().getName(), endTime - startTime);
	
			return list;
		} catch (RuntimeException re) {
			getLog().error("find by property name failed", re);
			throw re;
		}
	}

	@Override
	public <T> List<T> findByParamMaps(Class<T> domainClass, Map<String, Object> map) {
		// Builds one equality per map entry, joined by and, and names each parameter after the
		// key's last segment plus a running counter. For entries dept.id and name it produces
		// model.dept.id=:id1 and model.name=:name2, in the map's iteration order. The counter
		// keeps names distinct when keys share a last segment: a.id and b.id give id1 and id2. A
		// null or empty map selects every row.
		SqlMonitor sqlMonitor = SqlMonitor.getInstance();
		long startTime = System.currentTimeMillis();

		getCurrentSession().flush();
		getCurrentSession().clear();
		String domainName = domainClass.getName();
		getLog().debug("finding " + domainName + " instance with map");
		try {
			String queryString = "from " + domainName + " as model  ";
			Map<String, Object> properMap = new HashMap<String, Object>();
			if (map != null && map.size() > 0) {
				int i = 0;
				for (Map.Entry<String, Object> columns : map.entrySet()) {
					if (i == 0) {
						queryString += " where ";
					}
					i++;

					String[] split = columns.getKey().split("\\.");
					String newkey = split[split.length - 1] + i;
					queryString += "model." + columns.getKey() + "=:" + newkey;
					if (i < map.size()) {
						queryString += " and ";
					}
					properMap.put(newkey, columns.getValue());
				}

			}
			Query query = getCurrentSession().createQuery(queryString);
			if (map != null && map.size() > 0) {

				query.setProperties(properMap);
			}
			List list = query.list();
			long endTime = System.currentTimeMillis();
			String paramsStr = "";
			if (map != null) {
				paramsStr = map.toString();
			}
			sqlMonitor.addSqlMonitorInfo(this.getUserid(), "3", queryString, paramsStr, this.getClass().getName(), endTime - startTime);
	
			return list;
		} catch (RuntimeException re) {
			getLog().error("find by property name failed", re);
			throw re;
		}
	}

	@Override
	@Deprecated
	public <T> List<T> findByParamMapWithLock(Class<T> domainClass, Map<String, Object> map) {
		// Builds the same query with a pessimistic write lock and discards its result, then
		// returns the list from a fresh findByParamMaps query.
		getCurrentSession().flush();
		getCurrentSession().clear();
		String domainName = domainClass.getName();
		getLog().debug("finding " + domainName + " instance with map");
		try {
			String queryString = "from " + domainName + " as model ";
			Map<String, Object> properMap = new HashMap<String, Object>();
			if (map != null && map.size() > 0) {
				int i = 0;
				for (Map.Entry<String, Object> columns : map.entrySet()) {
					if (i == 0) {
						queryString += " where ";
					}
					i++;
					String[] split = columns.getKey().split("\\.");
					String newkey = split[split.length - 1] + i;
					queryString += "model." + columns.getKey() + "=:" + newkey;
					if (i < map.size()) {
						queryString += " and ";
					}
					properMap.put(newkey, columns.getValue());
				}
			}
			Query query = getCurrentSession().createQuery(queryString);
			query.setProperties(properMap);

			LockOptions option = new LockOptions(LockMode.PESSIMISTIC_WRITE);
			option.setTimeOut(3000);
			query.setLockOptions(option);
			query.list();

			return findByParamMaps(domainClass, map);
		} catch (RuntimeException re) {
			getLog().error("find by property name failed", re);
			throw re;
		}
	}

	@Override
	@Deprecated
	public <T> List<T> findByPropertyWithLock(Class<T> domainClass, String propertyName, Object value) {
		getCurrentSession().flush();
		getCurrentSession().clear();
		String domainName = domainClass.getName();
		try {
			String queryString = "from " + domainName + " as model where model." + propertyName + "= ?";
			Query query = getCurrentSession().createQuery(queryString);

			LockOptions option = new LockOptions(LockMode.PESSIMISTIC_WRITE);
			option.setTimeOut(3000);
			query.setLockOptions(option);
			query.setParameter(0, value);

			List list = query.list();
			return findByProperty(domainClass, propertyName, value);
		} catch (RuntimeException re) {
			getLog().error("find by property name failed", re);
			throw re;
		}
	}

	@Override
	public <T> T findByPK(Class<T> domainClass, String pkName, Object pkValue) {
		// Returns null when no row matches, and uniqueResult throws when more than one does. The
		// monitor entry records the HQL with an empty parameter string.
		SqlMonitor sqlMonitor = SqlMonitor.getInstance();
		long startTime = System.currentTimeMillis();
		getCurrentSession().flush();
		getCurrentSession().clear();
		String fullClassName = domainClass.getName();
		String hql = "from " + fullClassName + " as entity where " + pkName + "=:pkValue";
		Query query = getCurrentSession().createQuery(hql);
		query.setParameter("pkValue", pkValue);
		T uniqueResult = (T) query.uniqueResult();
		long endTime = System.currentTimeMillis();
		sqlMonitor.addSqlMonitorInfo(this.getUserid(), "3", hql, "", this.getClass().getName(), endTime - startTime);

		return uniqueResult;
	}

	@Override
	@Deprecated
	public <T> T findByPKWithLock(Class<T> domainClass, String pkName, Object pkValue) {
		// Locks the row, discards the result and reads it again through findByPK, as
		// findByParamMapWithLock does.
		getCurrentSession().flush();
		getCurrentSession().clear();
		String fullClassName = domainClass.getName();
		String hql = "from " + fullClassName + " as entity where " + pkName + "=:pkValue";
		Query query = getCurrentSession().createQuery(hql);
		LockOptions option = new LockOptions(LockMode.PESSIMISTIC_WRITE);
		option.setTimeOut(3000);
		query.setLockOptions(option);
		query.setParameter("pkValue", pkValue);

		query.uniqueResult();
		return findByPK(domainClass, pkName, pkValue);

	}

	@Override
	@Deprecated
	/*
	 * 以 UPGRADE_SKIPLOCKED 锁定记录后，重新按主键查询
	 * **/
	public <T> T findByPKWithLockSkipLocked(Class<T> domainClass, String pkName, Object pkValue) {
		// UPGRADE_SKIPLOCKED on the alias entity locks the row when it is free and skips it when
		// another transaction holds it. The result is discarded, and findByPK then reads the row
		// again without a lock.
		getCurrentSession().flush();
		getCurrentSession().clear();
		String fullClassName = domainClass.getName();
		String hql = "from " + fullClassName + " as entity where " + pkName + "=:pkValue";
		Query query = getCurrentSession().createQuery(hql);
		query.setLockMode("entity", LockMode.UPGRADE_SKIPLOCKED);
		query.setParameter("pkValue", pkValue);
		query.uniqueResult();
		return findByPK(domainClass, pkName, pkValue);
	}

	@Override
	public List<Map> excuteSelect(String sql, Map param) throws Exception {
		return executeSelect(sql, param);
	}

	@Override
	public int excuteUpdate(String sql, Map params) throws Exception {
		return executeUpdate(sql, params);
	}

	@Override
	public int excuteDelete(String sql, Map params) throws Exception {
		return executeDelete(sql, params);
	}

	@Override
	public <T> List<T> excuteSelect(String sql, Map param, Class<T> resultDomain) throws Exception {

		return executeSelect(sql, param, resultDomain);

	}

	@Override
	public <T> List<T> executeSelect(String sql, Map params, Class<T> resultDomain) throws Exception {
		// With a result class, each field declared directly on it whose type has a Hibernate basic
		// type registered under its class name is added as a scalar of that name. aliasToBean then
		// copies each row into a new instance, so column aliases must match field names, for
		// example select emp_name as name. Inherited fields, other types and serialVersionUID are
		// not added. Without a class, each row is a column-to-value map.
		try {
			SqlMonitor sqlMonitor = SqlMonitor.getInstance();
			long startTime = System.currentTimeMillis();
			getCurrentSession().flush();
			getCurrentSession().clear();
			SQLQuery createSQLQuery = getCurrentSession().createSQLQuery(sql);
			if (params != null) {
				createSQLQuery.setProperties(params);
			}
			if (resultDomain != null) {
				Field fields[] = resultDomain.getDeclaredFields();
				BasicTypeRegistry registry = new BasicTypeRegistry();
				for (int i = 0; i < fields.length; i++) {
					Field field = fields[i];
					Class<?> type = field.getType();
					BasicType registeredType = registry.getRegisteredType(type.getName());
					if (registeredType != null&&!field.getName().equalsIgnoreCase("serialVersionUID")) {
						createSQLQuery.addScalar(field.getName(), registeredType);
					}
				}

				createSQLQuery.setResultTransformer(Transformers.aliasToBean(resultDomain));
			} else {
				createSQLQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			}

			List list = createSQLQuery.list();
			long endTime = System.currentTimeMillis();
			String paramsStr = "";
			if (params != null) {
				paramsStr = params.toString();
			}
			sqlMonitor.addSqlMonitorInfo(this.getUserid(), "3", sql, paramsStr, this.getClass().getName(), endTime - startTime);
			return list;
		} catch (Exception e) {
			getLog().error("sql:" + sql);
			getLog().error("params:" + params);
			getLog().error("sql执行失败", e);
			throw e;
		}

	}

	/**
	 * 返回当前用户的userid
	 * 
	 * @return
	 */
	public String getUserid() {
		// Returns the current employee id as text, or "0" when no user is found or an exception
		// occurs during the lookup, so a query's monitoring step does not fail for lack of a user.
		try {
			EmployeeOfPlat user = getUser();
			if (user == null) {
				return "0";
			} else {
				return user.getEmployeeid().toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "0";

	}

	public EmployeeOfPlat getUser() throws Exception {
		// Resolves the user info twice, once to test it and once to read it, each time through the
		// request Courier.
		if (!ObjectHelper.isNULL(getServerUserinfo())) {
			return getServerUserinfo().getUser();
		}
		return null;
	}

	public ServerUserinfo getServerUserinfo() throws Exception {
		return getServerUserinfoImp();
	}

	public ServerUserinfo getServerUserinfoImp() throws Exception {
		// With no authentication string there is no logged-in user, and the result is null. An
		// EOTException passes through unchanged; any other failure is printed and replaced by an
		// EOTException with a fixed message.
		try {
			ServerUserManger instance = ServerUserManger.getInstance();
			if (ObjectHelper.isNULL(getAuthenticationStr())) {
				return null;
			}
			return instance.getServerUserinfo(getAuthenticationStr());
		} catch (Exception e) {
			if (e instanceof EOTException) {
				throw e;
			}
			e.printStackTrace();
			throw new EOTException("获取服务端当前登录用户失败");
		}
	}

	private String getAuthenticationStr() throws Exception {
		return getAuthenticationFromCourier();
	}

	private String getAuthenticationFromCourier() throws Exception {

		// Reads the authenticationStr entry from the Courier's parameter map. A missing Courier,
		// or an entry that ObjectHelper.isNULL rejects, gives null, and exceptions other than
		// EOTException are swallowed and also give null.
		try {
			Courier reqCourier = this.getReqCourier();
			if (reqCourier == null) {
				return null;
			}
			String authenticationStr = (String) reqCourier.getParamMap().get("authenticationStr");
			if (ObjectHelper.isNULL(authenticationStr)) {
				return null;
			}
			return authenticationStr;
		} catch (Exception e) {
			if (e instanceof EOTException) {
				throw e;
			}
		}
		return null;
	}



	/**
	 * 获取服务器端Session或请求中的请求报文
	 * @return ReqCourier
	 */
	protected Courier getReqCourier() {
		// Takes the request from Struts' ServletActionContext and falls back to Spring's
		// RequestContextHolder, so a request must be bound to the current thread for the fallback
		// to work.
		HttpServletRequest request = null;
		try {
			request = ServletActionContext.getRequest();
		} catch (Exception e) {
		}
		if (request == null) {
			ServletRequestAttributes servletRequestAttributes = (ServletRequestAttributes) RequestContextHolder
					.getRequestAttributes();
			request = servletRequestAttributes.getRequest();
		}
		Object attribute = null;

		try {
			// The session attribute reqCourier is checked first. When it is absent, the request
			// attributes are scanned for the same name.
			attribute = request.getSession().getAttribute("reqCourier");
		} catch (Throwable e1) {

			e1.printStackTrace();
		}
		Courier reqCourier = (Courier) attribute;
		if (reqCourier != null) {
			try {
				// When a Courier is found, the request body is read as a serialized Courier, with
				// ByteCourierAnalyzer.FILTER set on the stream before readObject. The decoded
				// object replaces the found one and is stored as a request attribute. Any failure,
				// such as an empty or non-serialized body, keeps the Courier found earlier.
				InputStream io = request.getInputStream();
				ObjectInputStream oi = new ObjectInputStream(io);
				oi.setObjectInputFilter(ByteCourierAnalyzer.FILTER);
				reqCourier = (Courier) oi.readObject();
				request.setAttribute("reqCourier", reqCourier);
			} catch (Exception e) {
			}
		} else {
			try {
				Enumeration<String> attributeNames = request.getAttributeNames();
				while (attributeNames.hasMoreElements()) {
					String key = attributeNames.nextElement();
					if (key.equals("reqCourier")) {
						attribute = request.getAttribute("reqCourier");
						break;
					}
				}
			} catch (Throwable e1) {

				e1.printStackTrace();
			}
			reqCourier = (Courier) attribute;
			if (reqCourier != null) {
				try {
					InputStream io = request.getInputStream();
					ObjectInputStream oi = new ObjectInputStream(io);
					oi.setObjectInputFilter(ByteCourierAnalyzer.FILTER);
					reqCourier = (Courier) oi.readObject();
					request.setAttribute("reqCourier", reqCourier);
				} catch (Exception e) {
				}
			}
		}

		return reqCourier;

	}

	@Override
	public <T> List<T> executeSelect(String sql, Map params, Map nullParams, Class<T> resultDomain) throws Exception {
		try {
			// Works like the three-argument form plus nullParams. Each nullParams entry binds null
			// under its parameter name with the given Hibernate Type, because a bare null carries
			// no SQL type for the driver. No monitor entry is recorded here.
			getCurrentSession().flush();
			getCurrentSession().clear();
			SQLQuery createSQLQuery = getCurrentSession().createSQLQuery(sql);
			if (params != null) {
				createSQLQuery.setProperties(params);
			}
			if (nullParams != null) {

				Iterator iterator = nullParams.keySet().iterator();
				while (iterator.hasNext()) {
					String type = (String) iterator.next();
					Type valueType = (Type) nullParams.get(type);
					createSQLQuery.setParameter(type, (Object) null, valueType);
				}
			}
			if (resultDomain != null) {
				Field fields[] = resultDomain.getDeclaredFields();
				BasicTypeRegistry registry = new BasicTypeRegistry();
				for (int i = 0; i < fields.length; i++) {
					Field field = fields[i];
					Class<?> type = field.getType();
					BasicType registeredType = registry.getRegisteredType(type.getName());
					if (registeredType != null&&!field.getName().equalsIgnoreCase("serialVersionUID")) {
						createSQLQuery.addScalar(field.getName(), registeredType);
					}
				}

				createSQLQuery.setResultTransformer(Transformers.aliasToBean(resultDomain));
			} else {
				createSQLQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			}

			List list = createSQLQuery.list();
			return list;

		} catch (Exception e) {
			e.printStackTrace();
			getLog().error(e.getMessage());
			throw e;
		}

	}

	/**
	 * Delete a persistent instance.
	 * 
	 * @param o
	 */
	@Override
	public void deleteImp(EOTEntity o) {
		// Clearing before delete avoids a conflict with another instance of the same identifier
		// already in the session. The following flush issues the delete at once.
		getCurrentSession().flush();
		getCurrentSession().clear();
		getCurrentSession().delete(o);
		getCurrentSession().flush();
		getCurrentSession().clear();
	}

	@Override
	public void saveOrUpdate(EOTEntity o) {
		// Follows the same clear-before and flush-after pattern as deleteImp, so the passed
		// instance is the only one with its identifier in the session when saveOrUpdate runs.
		getCurrentSession().flush();
		getCurrentSession().clear();
		getCurrentSession().saveOrUpdate(o);
		getCurrentSession().flush();
		getCurrentSession().clear();
	}

	@Override
	public List<EOTEntity> find(String hql) {
		// Runs without the explicit flush and clear that the other find overloads perform.
		return getCurrentSession().createQuery(hql).list();
	}

	@Override
	public List<EOTEntity> find(String hql, Object[] param) {
		// Binds param values positionally from index 0, in array order.
		getCurrentSession().flush();
		getCurrentSession().clear();
		Query q = getCurrentSession().createQuery(hql);
		if (param != null && param.length > 0) {
			for (int i = 0; i < param.length; i++) {
				q.setParameter(i, param[i]);
			}
		}
		return q.list();
	}

	@Override
	public List<EOTEntity> find(String hql, List<Object> param) {
		getCurrentSession().flush();
		getCurrentSession().clear();
		Query q = getCurrentSession().createQuery(hql);
		if (param != null && param.size() > 0) {
			for (int i = 0; i < param.size(); i++) {
				q.setParameter(i, param.get(i));
			}
		}
		return q.list();
	}

	@Override
	public List<EOTEntity> find(String hql, Object[] param, Integer page, Integer rows) {
		// A null or non-positive page becomes 1, and rows becomes 10 the same way. The first row
		// is (page - 1) * rows, so page 3 with 20 rows starts at row 40 and returns at most 20.
		if (page == null || page.intValue() < 1) {
			page = 1;
		}
		if (rows == null || rows.intValue() < 1) {
			rows = 10;
		}
		getCurrentSession().flush();
		getCurrentSession().clear();
		Query q = getCurrentSession().createQuery(hql);
		if (param != null && param.length > 0) {
			for (int i = 0; i < param.length; i++) {
				q.setParameter(i, param[i]);
			}
		}
		return q.setFirstResult((page - 1) * rows).setMaxResults(rows).list();
	}

	@Override
	public List<EOTEntity> find(String hql, List<Object> param, Integer page, Integer rows) {
		// Paging works as in the array overload: page 3 with 20 rows skips 40 rows.
		if (page == null || page.intValue() < 1) {
			page = 1;
		}
		if (rows == null || rows.intValue() < 1) {
			rows = 10;
		}
		getCurrentSession().flush();
		getCurrentSession().clear();
		Query q = getCurrentSession().createQuery(hql);
		if (param != null && param.size() > 0) {
			for (int i = 0; i < param.size(); i++) {
				q.setParameter(i, param.get(i));
			}
		}
		return q.setFirstResult((page - 1) * rows).setMaxResults(rows).list();
	}

	/**
	 * Loads by identifier after a flush and clear, so the instance comes from the database rather
	 * than the session cache; returns null when no row has that id.
	 */
	public EOTEntity get(Class<EOTEntity> entityClass, Serializable id) {
		getCurrentSession().flush();
		getCurrentSession().clear();
		return (EOTEntity) getCurrentSession().get(entityClass, id);
	}

	@Override
	public EOTEntity get(String hql, Object[] param) {
		// Returns the first row from find, or null when there are none; the query itself is not
		// limited to one row.
		List<EOTEntity> l = find(hql, param);
		if (l != null && l.size() > 0) {
			return l.get(0);
		}
		return null;
	}

	@Override
	public EOTEntity get(String hql, List<Object> param) {
		List<EOTEntity> l = find(hql, param);
		if (l != null && l.size() > 0) {
			return l.get(0);
		}
		return null;
	}

	@Override
	public Long count(String hql) {
		return count(hql, null);
	}

	@Override
	public Long count(String hql, Map params) {
		// The HQL must select a single Long, for example select count(*) from X. Any other result
		// type fails the cast, and more than one row makes uniqueResult throw.
		getCurrentSession().flush();
		getCurrentSession().clear();
		Query q = getCurrentSession().createQuery(hql);
		if (params != null) {
			q.setProperties(params);
		}
		return (Long) q.uniqueResult();
	}

	@Override
	public int executeHqlUpdate(String hql) {

		return executeHqlUpdate(hql, null);
	}

	@Override
	public int executeHqlUpdate(String hql, Map params) {
		// Bulk HQL update or delete. The flush and clear afterwards detach entities whose rows the
		// statement may have changed.
		Query q = getCurrentSession().createQuery(hql);
		if (params != null) {
			q.setProperties(params);
		}
		int executeUpdate = q.executeUpdate();
		getCurrentSession().flush();
		getCurrentSession().clear();
		return executeUpdate;
	}

	@Override
	public Object getMapValue(Map map, String key) {
		// Looks up the upper-cased key, so a map keyed by upper-case column names answers name
		// from NAME, while a mixed-case key stored in the map is not found.
		return map.get(key.toUpperCase());
	}

	@Override
	public String getMapValueToString(Map map, String key) {
		// Returns an empty string for a value that ObjectHelper.isNULL rejects, and the value's
		// toString otherwise.
		Object object = map.get(key.toUpperCase());
		if (!ObjectHelper.isNULL(object)) {
			return object.toString();
		}
		return "";
	}

	@Override
	public List executeHqlSelect(String hql, Map params) throws Exception {
		// Monitored like the native selects, but with an empty parameter string.
		SqlMonitor sqlMonitor = SqlMonitor.getInstance();
		long startTime = System.currentTimeMillis();
		getCurrentSession().flush();
		getCurrentSession().clear();
		Query createQuery = getCurrentSession().createQuery(hql);
		if (params != null) {
			createQuery.setProperties(params);
		}
		List list = createQuery.list();
		long endTime = System.currentTimeMillis();
		sqlMonitor.addSqlMonitorInfo(this.getUserid(), "3", hql, "", this.getClass().getName(), endTime - startTime);

		return list;
	}

	@Override
	public List executeHqlSelect(String hql) throws Exception {
		return executeHqlSelect(hql, null);
	}

	@Override
	public List executeHqlSelect(String hql, Map params, Class domainClass) {
		// When domainClass is set, aliasToBean fills one bean per row from the select aliases, for
		// example select e.name as name. Without it, rows come back in Hibernate's default form.
		getCurrentSession().flush();
		getCurrentSession().clear();
		Query createQuery = getCurrentSession().createQuery(hql);
		if (params != null) {
			createQuery.setProperties(params);
		}
		if (domainClass != null) {
			createQuery.setResultTransformer(Transformers.aliasToBean(domainClass));
		}

		return createQuery.list();
	}

	@Override
	public List executeHqlSelectWithLock(String hql, Map params, String alias) throws Exception {
		// alias must be the alias used in the HQL from clause; LockMode.UPGRADE requests a
		// pessimistic lock on the rows read through it.
		getCurrentSession().flush();
		getCurrentSession().clear();
		Query createQuery = getCurrentSession().createQuery(hql);
		if (params != null) {
			createQuery.setProperties(params);
		}
		createQuery.setLockMode(alias, LockMode.UPGRADE);

		return createQuery.list();
	}

	/**
	 * The entity class a subclass serves; findByQueryObject and wholeQuery(matchStr) depend on it.
	 */
	@Override
	public abstract Class getEntityClass();

	@Override
	public void flush() {
		getCurrentSession().flush();
	}

	/**
	 * 若程序允许，可以忽略掉的异常， 应该避免出现异常。
	 **/
	private Map ignoreExceptions = new HashMap();

	/**
	 * Maps explanation text to the exception last explained with that text; analyzeException fills
	 * the map and setIgnoreExceptions can replace it.
	 */
	protected Map getIgnoreExceptions() {
		return ignoreExceptions;
	}

	protected void setIgnoreExceptions(Map ignoreExceptions) {
		this.ignoreExceptions = ignoreExceptions;
	}

	protected String analyzeException(Exception exception) {
		// Builds the explanation for the whole cause chain, records the exception under that text
		// and returns it. Two exceptions with the same explanation share one entry, so the later
		// one replaces the earlier.
		StringBuffer analyzeCause = explainCauseChain(exception);
		// 记录异常
		getIgnoreExceptions().put(analyzeCause.toString(), exception);
		return analyzeCause.toString();
	}

	/*
	 * 循环遍历内部异常，并给出解释。
	 */
	private StringBuffer explainCauseChain(Throwable cause) {
		// Recurses through getCause and appends each level's explanation after its parent's text.
		// A wrapper whose cause is a LazyInitializationException mentioning no Session yields the
		// wrapper's text, empty for most types, followed by the lazy-loading hint.
		if (cause == null) {
			return new StringBuffer("");
		}
		StringBuffer explain = new StringBuffer(explainCause(cause));
		Throwable parentCause = cause.getCause();
		explain.append(explainCauseChain(parentCause));
		return explain;
	}

	/*
	 * 异常解释；
	 */
	public StringBuffer explainCause(Throwable cause) {
		// Only two cases produce text. A LazyInitializationException whose text mentions no
		// Session gets a hint to fetch the property with a join, and a
		// NotReadablePropertyException names the bean class and the property lacking accessors.
		// Anything else gives an empty buffer.
		StringBuffer s = new StringBuffer();
		if (cause.toString() == null) {
			return s;
		}
		if (cause instanceof LazyInitializationException && cause.toString().contains("no Session")) {
			s.append("hibernate 延迟加载属性，请修改此属性增加注解【@Fetch(FetchMode.JOIN)】");
		}
		if (cause instanceof NotReadablePropertyException) {
			String propertyName = ((NotReadablePropertyException) cause).getPropertyName();
			String name = ((NotReadablePropertyException) cause).getBeanClass().getName();
			s.append("类：" + name + "属性" + propertyName + "没有设置get/set方法");
		}
		return s;
	}

	/**
	 * Persist the given entity, setting its status to saved when none is set.
	 * 
	 * @param entity
	 */
	@Override
	public void save(EOTEntity entity) {

		EOTEntity oldEntity = entity;

		// The flush and clear here and inside saveImp write the insert at once and leave the
		// entity detached afterwards.
		if (entity.getEotstatus() == null) {
			entity.setEotstatus(EOTConstant.EOTSTATUS_SAVED);
		}
		getCurrentSession().flush();
		getCurrentSession().clear();
		this.saveImp(entity);

		getCurrentSession().flush();
		getCurrentSession().clear();

	}

	/**
	 * Update the given entity, setting its status to saved when none is set,
	 * and record the execution time.
	 * 
	 * @param entity
	 */
	@Override
	public void update(EOTEntity entity) {
		// Times updateImp and records it with the text update plus the entity class name; a
		// failing update throws before any monitor entry is written.
		SqlMonitor sqlMonitor = SqlMonitor.getInstance();
		long startTime = System.currentTimeMillis();
		EOTEntity oldEntity = entity;
		if (entity.getEotstatus() == null) {
			entity.setEotstatus(EOTConstant.EOTSTATUS_SAVED);
		}
		this.updateImp(entity);
		long endTime = System.currentTimeMillis();
		sqlMonitor.addSqlMonitorInfo(this.getUserid(), "3", "update " + entity.getClass().getName(), "", this.getClass().getName(),
				endTime - startTime);

	}

	@Override
	public void delete(EOTEntity o) {
		this.deleteImp(o);
	}

	/**
	 * These helpers pass the statement straight to the SqlMapper and do not flush the Hibernate
	 * session first, so changes still pending in it are not written by these calls.
	 */
	public Map<String, Object> selectOne(String sql) {
		return this.getSqlMapper().selectOne(sql);
	}

	public Map<String, Object> selectOne(String sql, Object value) {
		return this.getSqlMapper().selectOne(sql, value);
	}

	public <T> T selectOne(String sql, Class<T> resultType) {
		return this.getSqlMapper().selectOne(sql, resultType);
	}

	public <T> T selectOne(String sql, Object value, Class<T> resultType) {
		return this.getSqlMapper().selectOne(sql, value, resultType);
	}

	public List<Map<String, Object>> selectList(String sql) {
		return this.getSqlMapper().selectList(sql);
	}

	public List<Map<String, Object>> selectList(String sql, Object value) {
		return this.getSqlMapper().selectList(sql, value);
	}

	public <T> List<T> selectList(String sql, Class<T> resultType) {
		return this.getSqlMapper().selectList(sql, resultType);
	}

	public <T> List<T> selectList(String sql, Object value, Class<T> resultType) {
		return this.getSqlMapper().selectList(sql, value, resultType);
	}

	public int insert(String sql) {
		return this.getSqlMapper().insert(sql);
	}

	public int insert(String sql, Object value) {
		return this.getSqlMapper().insert(sql, value);
	}

	public int update(String sql) {
		return this.getSqlMapper().update(sql);
	}

	public int update(String sql, Object value) {
		return this.getSqlMapper().update(sql, value);
	}

	public int delete(String sql) {
		return this.getSqlMapper().delete(sql);
	}

	public int delete(String sql, Object value) {
		return this.getSqlMapper().delete(sql, value);
	}
	
	
	@Override
	public int executeInsert(TableParams params) throws Exception {
		// TableParams supplies the SQL plus a value map and a null-type map; insert, update and
		// delete all end in executeUpdate(sql, params, nullParams).
		String insertSql = params.getInsertSql();
		return executeUpdate(insertSql, params.getValues(), params.getNullValues());
	}

	@Override
	public List<EOTMap> executeSelect(TableParams params) throws Exception {
		// Only getValues is bound on this path; it wraps each row in an EOTMap through
		// executeSelect(sql, Map).
		String sql = params.getSelectSql();
		return executeSelect(sql, params.getValues());
	}
	
	/**
	 * Runs the same path as executeSelect(TableParams), using the select SQL from params.
	 */
	public List<EOTMap> executeSelectWithLock(TableParams params) throws Exception {
		String sql = params.getSelectSql();
		return executeSelect(sql, params.getValues());
	}

	@Override
	public int executeUpdate(TableParams params) throws Exception {
		String updateSql = params.getUpdateSql();
		return executeUpdate(updateSql, params.getValues(), params.getNullValues());
	}

	@Override
	public int executeUpdate(String sql, Map params, Map nullParams) throws Exception {

		// Works like executeUpdate(sql, params) with typed null bindings from nullParams, but
		// records no monitor entry. On failure, the SQL and parameters are logged and the
		// exception is rethrown.
		try {
			SQLQuery createSQLQuery = getCurrentSession().createSQLQuery(sql);
			if (params != null) {
				params.keySet();
				createSQLQuery.setProperties(params);
			}
			if(nullParams != null) {
				Iterator iterator = nullParams.keySet().iterator();
				while (iterator.hasNext()) {
					String type = (String) iterator.next();
					Type valueType = (Type) nullParams.get(type);
					createSQLQuery.setParameter(type, (Object) null, valueType);
				}
			}
			int count = createSQLQuery.executeUpdate();
			getCurrentSession().flush();
			getCurrentSession().clear();
			return count;

		} catch (Exception e) {
			getLog().error("sql:" + sql);
			getLog().error("params:" + params);
			getLog().error("sql执行失败", e);
			throw e;
		}
	}

	@Override
	public int executeDelete(TableParams params) throws Exception {
		String deleteSql = params.getDeleteSql();
		return executeUpdate(deleteSql, params.getValues(), params.getNullValues());
	}
	
	/**
	 * Static pass-throughs to EOTCacheOnServer; they need neither a DAO instance nor a session.
	 */
	public static Object getCachedValue(String type, String key) {
		return EOTCacheOnServer.getCachedValue(type, key);
		
	}
	
	public static void putValueToCache(String type, String key, EOTCachedObject obj) {
		EOTCacheOnServer.putValueToCache(type, key, obj);
	}
	
	public static void setDataUpdateTime(String type, String key, Object obj) {
		EOTCacheOnServer.setDataUpdateTime(type, key, obj);
	}
}
