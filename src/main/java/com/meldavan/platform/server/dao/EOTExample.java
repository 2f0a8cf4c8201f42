/*
 * Holds a query filter as groups of criteria: the groups are ORed together and the conditions
 * inside each group are ANDed. It also carries order-by, group-by, distinct, a raw SQL string, an
 * entity and a parameter map for a DAO to read. queryListToEotExample turns HighQuery rows into
 * one group, seeded with "1=1", and picks a criterion shape from each row's type. toSql renders
 * the groups back into a where fragment and quotes each value through toSqlLiteral. Each Criterion
 * records its shape (no value, single, between or list) in flags, and toSql branches on those
 * flags.
 */
package com.meldavan.platform.server.dao;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.EOTMap;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EOTExample {

	protected String orderByClause;
	protected boolean distinct;
	/**
	 * toSql joins these groups with " or "; the public constructor starts the list empty.
	 */
	protected List<Criteria> oredCriteria;
	protected String sql;

	protected String groupResult;
	protected String groupByClause;

	protected EOTEntity entity;
	protected EOTMap params = new EOTMap();

	public EOTExample() {
		oredCriteria = new ArrayList<Criteria>();
	}

	/**
	 * The criteria list is shared with the source, not copied, so adding conditions to either
	 * example changes both. Only order, criteria, distinct and sql are taken over.
	 */
	protected EOTExample(EOTExample example) {
		this.orderByClause = example.orderByClause;
		this.oredCriteria = example.oredCriteria;
		this.distinct = example.distinct;
		this.sql = example.sql;
	}

	public void setOrderByClause(String orderByClause) {
		this.orderByClause = orderByClause;
	}

	public String getOrderByClause() {
		return orderByClause;
	}

	public void setDistinct(boolean distinct) {
		this.distinct = distinct;
	}

	public boolean isDistinct() {
		return distinct;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public String getGroupResult() {
		return groupResult;
	}

	public void setGroupResult(String groupResult) {
		this.groupResult = groupResult;
	}

	public String getGroupByClause() {
		return groupByClause;
	}

	public void setGroupByClause(String groupByClause) {
		this.groupByClause = groupByClause;
	}

	public List<Criteria> getOredCriteria() {
		return oredCriteria;
	}

	public void or(Criteria criteria) {
		oredCriteria.add(criteria);
	}

	/**
	 * Always appends a new group, even when one already exists.
	 */
	public Criteria or() {
		Criteria criteria = createCriteriaInternal();
		oredCriteria.add(criteria);
		return criteria;
	}

	/**
	 * The new group is registered only when the list is empty. On later calls the returned
	 * Criteria stays detached, and its conditions reach toSql only if it is passed to
	 * or(Criteria).
	 */
	public Criteria createCriteria() {
		Criteria criteria = createCriteriaInternal();
		if (oredCriteria.size() == 0) {
			oredCriteria.add(criteria);
		}
		return criteria;
	}

	protected Criteria createCriteriaInternal() {
		Criteria criteria = new Criteria();
		return criteria;
	}

	/**
	 * Resets only criteria, order and distinct; sql, group-by, groupResult, entity and params keep
	 * their values.
	 */
	public void clear() {
		oredCriteria.clear();
		orderByClause = null;
		distinct = false;
	}

	protected static abstract class GeneratedCriteria {
		protected List<Criterion> criteria;
		protected boolean valid;

		protected GeneratedCriteria() {
			super();
			criteria = new ArrayList<Criterion>();
		}

		/**
		 * Derived from whether any criterion was added, so toSql skips empty groups.
		 */
		public boolean isValid() {
			return criteria.size() > 0;
		}

		public List<Criterion> getAllCriteria() {
			return criteria;
		}

		public List<Criterion> getCriteria() {
			return criteria;
		}

		public void addCriterion(Criterion condition) {
			if (condition == null) {
				throw new RuntimeException("Value for condition cannot be null");
			}
			criteria.add(condition);
		}

		public void addCriterion(String condition) {
			if (condition == null) {
				throw new RuntimeException("Value for condition cannot be null");
			}
			Criterion criterion = new Criterion(condition);
			criteria.add(criterion);
		}

		/**
		 * A null value makes this a no-op, so a filter whose value is unset is dropped without
		 * error.
		 */
		public void addCriterion(String condition, Object value, String property) {
			if (value == null) {
				return;
			}
			if (value == null) {
				throw new RuntimeException("Value for " + property + " cannot be null");
			}
			Criterion criterion = new Criterion(condition, value);
			criterion.setProperty(property);
			criteria.add(criterion);
		}

		/**
		 * A between condition needs both ends; either one null throws.
		 */
		public void addCriterion(String condition, Object value1, Object value2, String property) {
			if (value1 == null || value2 == null) {
				throw new RuntimeException("Between values for " + property + " cannot be null");
			}
			Criterion criterion = new Criterion(condition, value1, value2);
			criterion.setProperty(property);
			criteria.add(criterion);
		}
	}

	public static class Criteria extends GeneratedCriteria {

		public Criteria() {
			super();
		}

	}

	/**
	 * Each value-taking constructor sets exactly one of noValue, singleValue, betweenValue or
	 * listValue, and toSql uses that flag to decide how the value is printed.
	 */
	public static class Criterion {
		protected String fieldname;
		protected String property;

		protected String conditionType;

		protected String condition;

		protected Object value;

		protected Object secondValue;

		protected boolean noValue;

		protected boolean singleValue;

		protected boolean betweenValue;

		protected boolean listValue;

		protected String typeHandler;
		
		protected String qtype;

		public String getCondition() {
			return condition;
		}

		public Object getValue() {
			return value;
		}

		public Object getSecondValue() {
			return secondValue;
		}

		public boolean isNoValue() {
			return noValue;
		}

		public boolean isSingleValue() {
			return singleValue;
		}

		public boolean isBetweenValue() {
			return betweenValue;
		}

		public boolean isListValue() {
			return listValue;
		}

		public String getTypeHandler() {
			return typeHandler;
		}

		public Criterion() {
			super();
		}

		/**
		 * toSql prints a no-value condition verbatim, with no value appended.
		 */
		public Criterion(String condition) {
			super();
			this.condition = condition;
			this.typeHandler = null;
			this.noValue = true;
		}

		/**
		 * A List value marks the criterion as a list, which toSql prints as a parenthesised comma
		 * list; anything else is a single value.
		 */
		public Criterion(String condition, Object value, String typeHandler) {
			super();
			this.condition = condition;
			this.value = value;
			this.typeHandler = typeHandler;
			if (value instanceof List<?>) {
				this.listValue = true;
			} else {
				this.singleValue = true;
			}
		}

		public Criterion(String condition, Object value) {
			this(condition, value, null);
		}

		public Criterion(String condition, Object value, Object secondValue, String typeHandler) {
			super();
			this.condition = condition;
			this.value = value;
			this.secondValue = secondValue;
			this.typeHandler = typeHandler;
			this.betweenValue = true;
		}

		public Criterion(String condition, Object value, Object secondValue) {
			this(condition, value, secondValue, null);
		}

		public String getProperty() {
			return property;
		}

		public void setProperty(String property) {
			this.property = property;
		}

		public String getConditionType() {
			return conditionType;
		}

		public void setConditionType(String conditionType) {
			this.conditionType = conditionType;
		}

		public String getFieldname() {
			return fieldname;
		}

		public void setFieldname(String fieldname) {
			this.fieldname = fieldname;
		}

		public String getQtype() {
			return qtype;
		}

		public void setQtype(String eqtype) {
			qtype = eqtype;
		}
		
	}

	/**
	 * 转换
	 * 
	 * @param list
	 * @param tableName
	 * @param blur
	 * @return
	 */
	public static EOTExample queryListToEotExample(List<HighQuery> list, String tableName, boolean blur) {
		EOTExample rt = new EOTExample();
		EOTExample.Criteria currentCriteria = rt.createCriteria();
		// This always-true seed keeps the group valid, so toSql returns at least "(1=1)", even for
		// a null or empty list.
		currentCriteria.addCriterion("1=1");
		if (list == null)
			return rt;
		for (int j = 0; j < list.size(); j++) {

			HighQuery web_query = list.get(j);
			String property = web_query.getProperties();
			// Falls back to fieldname and writes it back into the caller's HighQuery; rows with
			// neither are skipped.
			if (property == null) {
				property = web_query.getFieldname();
				web_query.setProperties(property);
				if (property == null)
					continue;
			}
			// For example, "age" with tableName "t." becomes "t.age", while "x.age" is left as is.
			property = addPrefix(property, tableName);

			String templet = null;
			// A template takes precedence over the type. Every occurrence of the unprefixed
			// property name is replaced by value1's text, with brackets removed and quotes
			// doubled. For example, property "minAge", template "{alias}.age > minAge" and value
			// [18] give "model.age > 18".
			if ((templet = web_query.getSqlTemplet()) != null && templet.length() > 0 && web_query.getValue1() != null) {
				templet = templet.replace(web_query.getProperties(), web_query.getValue1().toString().replace("[", "").replace("]", "").replace("'", "''"));
				EOTExample.Criterion criterion = new Criterion(templet.replace("{alias}", "model"));
				criterion.setFieldname(web_query.getFieldname());
				criterion.setProperty(web_query.getProperties());
				criterion.setConditionType("sql_wheres");
				criterion.setQtype(web_query.getType());
				// The value is stored, but the criterion stays no-value, so toSql prints only the
				// condition text.
				criterion.value = web_query.getValue1();
				currentCriteria.addCriterion(criterion);
				continue;
			}
			String type = web_query.getType();
			if (property.equals("sql_wheres"))
				type = "sql_wheres";
			if (type == null)
				continue;

			// The params and entity types attach value1 to the example instead of adding a
			// criterion; a value of another class fails the cast.
			if (type.equals("params"))
				rt.setParams((EOTMap) web_query.getValue1());
			else if (type.equals("entity"))
				rt.setEntity((EOTEntity) web_query.getValue1());
			else if (type.equals("=")) {
				// Renders as, for example, "t.age= '30'"; a null value1 adds nothing.
				EOTExample.Criterion criterion = new Criterion(property + "=", web_query.getValue1(), property);
				criterion.setFieldname(web_query.getFieldname());
				criterion.setProperty(web_query.getProperties());
				criterion.setConditionType("=");
				if (web_query.getValue1() != null)
					currentCriteria.addCriterion(criterion);
			} else if (type.equals("范围")) {
				// A null at either end throws from addCriterion.
				EOTExample.Criterion criterion = new Criterion(property + " between", web_query.getValue1(), web_query.getValue2(),
						property);
				criterion.setFieldname(web_query.getFieldname());
				criterion.setProperty(web_query.getProperties());
				criterion.setConditionType("范围");
				currentCriteria.addCriterion(criterion);
			} else if (type.equals("in")) {
				// A List value renders as "t.id in  ('1','2')"; any other value is quoted as a
				// single literal.
				EOTExample.Criterion criterion = new Criterion(property + " in ", web_query.getValue1(), property);
				criterion.setFieldname(web_query.getFieldname());
				criterion.setProperty(web_query.getProperties());
				criterion.setConditionType("in");
				currentCriteria.addCriterion(criterion);
			} else if (type.equals("not in")) {
				EOTExample.Criterion criterion = new Criterion(property + " not in ", web_query.getValue1(), property);
				criterion.setFieldname(web_query.getFieldname());
				criterion.setProperty(web_query.getProperties());
				criterion.setConditionType("not in");
				currentCriteria.addCriterion(criterion);
			} else if (type.equals("eqOrIsNull")) {
				EOTExample.Criterion criterion = new Criterion(
						"(" + property + " is null or " + property + "=" + toSqlLiteral(web_query.getValue1()) + ")");
				criterion.setFieldname(web_query.getFieldname());
				criterion.setProperty(web_query.getProperties());
				currentCriteria.addCriterion(criterion);
			} else if (type.equals("isNull")) {
				EOTExample.Criterion criterion = new Criterion("(" + property + " is null )");
				criterion.setFieldname(web_query.getFieldname());
				criterion.setProperty(web_query.getProperties());
				currentCriteria.addCriterion(criterion);
			} else if (type.equals("模糊")) {
				if (web_query.getValue1() != null) {
					String fuzzy = web_query.getValue1().toString();
					if (blur && web_query.getValue1().toString().endsWith("%") == false)
						fuzzy = "%" + fuzzy + "%";
					EOTExample.Criterion criterion = new Criterion(property + " like", fuzzy, property);
					criterion.setConditionType("模糊");
					criterion.setFieldname(web_query.getFieldname());
					criterion.setProperty(web_query.getProperties());
					currentCriteria.addCriterion(criterion);
				}
			} else if (type.equals("not like")) {
				if (web_query.getValue1() != null) {
					String fuzzy = web_query.getValue1().toString();
					if (blur && web_query.getValue1().toString().endsWith("%") == false)
						fuzzy = "%" + fuzzy + "%";
					EOTExample.Criterion criterion = new Criterion(property + " not like", fuzzy, property);
					criterion.setConditionType("not like");
					criterion.setFieldname(web_query.getFieldname());
					criterion.setProperty(web_query.getProperties());
					currentCriteria.addCriterion(criterion);
				}
			} else if (type.equals("sql_wheres")) {
				// value1 must be non-null here because its text is used directly, with {alias}
				// replaced by model.
				EOTExample.Criterion criterion = new Criterion(web_query.getValue1().toString().replace("{alias}", "model"));
				criterion.setFieldname(web_query.getFieldname());
				criterion.setProperty(web_query.getProperties());
				criterion.setConditionType("sql_wheres");
				criterion.setQtype(web_query.getType());
				currentCriteria.addCriterion(criterion);
			} else if (type.equals("sql_orderByClause")) {
				// The prefixed property itself becomes the order clause.
				rt.setOrderByClause(property);
			} else {
				// Any other type is appended as the operator: ">=" gives "t.age>= '30'", and a
				// null value is dropped by addCriterion.
				EOTExample.Criterion criterion = new Criterion(property + type, web_query.getValue1(), property);
				criterion.setConditionType(type);
				criterion.setFieldname(web_query.getFieldname());
				criterion.setProperty(web_query.getProperties());
				currentCriteria.addCriterion(criterion);
			}

		}
		return rt;
	}

	/**
	 * 加前缀
	 * 
	 * @param name
	 * @param prefix
	 * @return
	 */
	public static String addPrefix(String name, String prefix) {
		// Plain concatenation, so the prefix must carry its own separator. Only the exact
		// spellings sql_wheres and SQL_WHERES escape the prefix.
		if (name == null)
			return null;
		if (name.contains(".") || name.equals("SQL_WHERES") || name.equals("sql_wheres"))
			return name;
		else
			return prefix + name;
	}

	/**
	 * Renders the criteria as a SQL where fragment.
	 * 
	 * @return
	 */
	public String toSql() {
		// For example, groups [t.a= '1'] and [t.b between '1' and '2'] render as "(t.a= '1') or
		// (t.b between '1' and '2')".
		StringBuffer buf = new StringBuffer();
		List<Criteria> oredCri = getOredCriteria();
		for (int i = 0; i < oredCri.size(); i++) {
			Criteria criteria = oredCri.get(i);
			if (!criteria.isValid())
				continue;
			List<Criterion> allCriteria = criteria.getAllCriteria();
			if (buf.length() > 0)
				buf.append(" or ");
			buf.append("(");
			for (int j = 0; j < allCriteria.size(); j++) {
				Criterion criterion = allCriteria.get(j);
				// Both values are rendered for every criterion, whether or not its shape uses
				// them.
				String sqlValue = toSqlValue(criterion.getValue());
				String sqlSecValue = toSqlValue(criterion.getSecondValue());
				if (j != 0)
					buf.append(" and ");
				if (criterion.isNoValue()) {
					buf.append(criterion.condition);
				} else if (criterion.isSingleValue())
					buf.append(criterion.getCondition() + " " + sqlValue);
				else if (criterion.isBetweenValue()) {
					buf.append(criterion.getCondition() + " " + sqlValue + " and " + sqlSecValue);
				} else if (criterion.isListValue()) {
					buf.append(criterion.getCondition() + " ");
					// Each element goes through the same quoting, so a list of numbers prints as
					// ('1','2').
					List list = (List) criterion.getValue();
					buf.append("(");
					for (int i2 = 0; i2 < list.size(); i2++) {
						Object object = list.get(i2);
						if (i2 != 0)
							buf.append(",");
						buf.append(toSqlValue(object));
					}
					buf.append(")");
				}
			}
			buf.append(")");
		}
		return buf.toString();
	}

	/**
	 * Renders a value as a SQL literal.
	 * 
	 * @param value
	 * @return
	 */
	private String toSqlValue(Object value) {
		return toSqlLiteral(value);
	}

	/**
	 * Returns null for null. A Date is formatted to whole seconds inside a to_date call. Anything
	 * else is quoted through toString with single quotes doubled, so it's becomes 'it''s' and 5
	 * becomes '5'.
	 */
	private static String toSqlLiteral(Object value) {
		if (value == null)
			return null;

		if (value instanceof Date) {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String format = f.format(value);
			return "to_date('" + format + "','yyyy-mm-dd hh24:mi:ss')";
		}
		return "'" + value.toString().replace("'", "''") + "'";
	}

	public EOTEntity getEntity() {
		return entity;
	}

	public void setEntity(EOTEntity entity) {
		this.entity = entity;
	}

	public EOTMap getParams() {
		return params;
	}

	public void setParams(EOTMap params) {
		this.params = params;
	}

}
