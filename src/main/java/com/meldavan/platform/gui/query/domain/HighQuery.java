/*
 * Holds one query condition: a property name, a condition type, one or two values, a selected flag
 * and the value class. When classType is Date, setValue1 and setValue2 coerce their input to Date,
 * so classType has to be set before the values. addToCriteria turns the condition into an
 * EOTExample criterion, using getSqlCondition to append operator text to the property name. The
 * static factories build selected conditions, and equality depends only on the properties string.
 */
package com.meldavan.platform.gui.query.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.picker.Picker;
import com.meldavan.platform.server.dao.EOTExample;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.springframework.rules.PropertyConstraintProvider;
import org.springframework.rules.constraint.property.PropertyConstraint;

public class HighQuery extends EOTEntity implements Serializable,
		PropertyConstraintProvider {
	private static final long serialVersionUID = 1L;
	private String fieldname;
	private String properties;
	private Class classType;
	private String type;
	private Object value1;
	private Object value2;
	private boolean isSelect;
	private Picker picker;
	private String componentType;
	private String sqlTemplet;
	
	public String getFieldname() {
		return fieldname;
	}


	public void setFieldname(String fieldname) {
		this.fieldname = fieldname;
	}


	public String getSqlTemplet() {
		return sqlTemplet;
	}


	public void setSqlTemplet(String sqlTemplet) {
		this.sqlTemplet = sqlTemplet;
	}


	/**
	 * Only this constructor sets the "=" type and the selected flag; the others leave type null
	 * and isSelect false.
	 */
	public HighQuery() {
		classType = String.class;
		type = "=";
		isSelect = true;
	}


	/**
	 * A null class falls back to String, so classType is never null after construction.
	 */
	public HighQuery(Class classType) {
		if (classType == null){
			this.classType = String.class;
		}else{
			this.classType = classType;
		}
	}
	
	public HighQuery(Class classType, String properties) {
		if (classType == null){
			this.classType = String.class;
		}else{
			this.classType = classType;
		}
		this.properties = properties;
	}
	
	public HighQuery(Class classType, String properties, String sqlTemplet) {
		if (classType == null){
			this.classType = String.class;
		}else{
			this.classType = classType;
		}
		this.properties = properties;
		this.sqlTemplet = sqlTemplet;
	}

	public String getProperties() {
		return properties;
	}

	public void setProperties(String properties) {
		if (properties!= null && properties.equals("supplyid")){
			
		}
		this.properties = properties;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Object getValue1() {
		return value1;
	}

	public void setValue1(Object value1) {
		if (value1 == null){
			System.out.println();
		}
		// For Date conditions, a Long or Integer is read as milliseconds since the epoch, a Date
		// is kept, and a String is parsed as yyyy-MM-dd HH:mm:ss. Unparsable strings throw an
		// IllegalArgumentException; other types and empty input end up as null.
		if (classType == Date.class){
			Date date = null;
			if (value1 != null && value1.toString().length()>0){	
				if (value1 instanceof Long){
					date = new Date((Long)value1);
				}else if (value1 instanceof Integer){
					date = new Date((Integer)value1);
				}else if (value1 instanceof Date){
					date = (Date)value1;
				}else if (value1 instanceof String){
					SimpleDateFormat  dateformat  =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
					try {
						date = dateformat.parse((String)value1);
					} catch (ParseException e) {
						throw new IllegalArgumentException("Unparsable date: " + value1, e);
					}	
				}
			}else{
				date = null;
			}	 
			this.value1 = date;	
		}else{
			// For any other class type, the value is stored unchanged.
			this.value1 = value1;
		}
	}

	public Object getValue2() {
		return value2;
	}

	
	public void setValue2(Object value2) {
		// Uses the same Date coercion as setValue1, so both ends of a range hold the same kind of
		// value.
		if (classType == Date.class){
			Date date = null;
			if (value2 != null && value2.toString().length()>0){	
				if (value2 instanceof Long){
					date = new Date((Long)value2);
				}else if (value2 instanceof Integer){
					date = new Date((Integer)value2);
				}else if (value2 instanceof Date){
					date = (Date)value2;
				}else if (value2 instanceof String){
					SimpleDateFormat  dateformat  =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
					try {
						date = dateformat.parse((String)value2);
					} catch (ParseException e) {
						throw new IllegalArgumentException("Unparsable date: " + value2, e);
					}	
				}
			}else{
				date = null;
			}	 
			this.value2 = date;	
		}else{
			this.value2 = value2;
		}
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public Class getClassType() {
		return classType;
	}

	public void setClassType(Class classType) {
		this.classType = classType;
	}

	public String getComponentType() {
		return componentType;
	}

	public void setComponentType(String componentType) {
		this.componentType = componentType;
	}

	@Override
	public String getDescription() {
		return null;
	}

	public Picker getPicker() {
		return picker;
	}

	public void setPicker(Picker picker) {
		this.picker = picker;
	}

	@Override
	public int compareTo(Object o) {
		
		// Every condition compares as equal to every other object.
		return 0;
	}


	@Override
	public PropertyConstraint getPropertyConstraint(String propertyName) {
		new PropertyConstraint(){

			@Override
			public boolean test(Object value) {
				 
				return false;
			}

			@Override
			public boolean isDependentOn(String dependentName) {
			
				return false;
			}

			@Override
			public boolean isCompoundRule() {
				
				return false;
			}

			@Override
			public String getPropertyName() {
				
				return null;
			}};
		return null;
	}

	@Override
	public Object getObj() {

		return null;
	}


	/**
	 * Type must be non-null. A range condition passes both values, the null-check types pass none,
	 * and every other type passes only value1. Each criterion carries the type and field name.
	 */
	public void addToCriteria(EOTExample.Criteria criteria,Map filedMap) {

		EOTExample.Criterion criterion = null;
		if (type.equals("范围")) {
			// For the 范围 type with properties "price", the condition text is "price between".
			criterion = new EOTExample.Criterion(getProperties() + getSqlCondition(type), getValue1(),getValue2(),getProperties());
			criterion.setConditionType(type);
			criterion.setFieldname(getFieldname());
			criteria.addCriterion(criterion);
		} else if (type.equals("isNull") || type.equals("eqOrIsNull") || type.equals("isNotNull")) {
			criterion = new EOTExample.Criterion(getProperties() + getSqlCondition(type));
			criterion.setConditionType(type);
			criterion.setFieldname(getFieldname());
			criteria.addCriterion(criterion);
		} else {
			criterion = new EOTExample.Criterion(getProperties() + getSqlCondition(type), getValue1(),getProperties());
			criterion.setConditionType(type);
			criterion.setFieldname(getFieldname());
			criteria.addCriterion(criterion);
		}
		// The criterion's property is looked up in filedMap by the properties string; a missing
		// key gives a null property.
		criterion.setProperty((String)filedMap.get(getProperties()));
		
	}


	/**
	 * Returns a leading space plus the operator: 范围 maps to "between", 模糊 to "list", the null
	 * checks to " is null" or " is not null", and unknown types pass through, so ">=" gives " >=".
	 */
	public String getSqlCondition(String type) {
			StringBuffer sb = new StringBuffer();
			sb.append(" ");
			if (type.equals("范围"))
				sb.append("between");
			else if (type.equals("模糊"))
				sb.append("list");
			else if(type.equals("isNull"))
				sb.append(" is null");
			else if(type.equals("eqOrIsNull"))
				sb.append(" is null");
			else if(type.equals("isNotNull"))
				sb.append(" is not null");
			else if(type.equals("not in"))
				sb.append(" not in");
			else if(type.equals("not like"))
				sb.append(" not like");
			else 
				sb.append(type);
			return sb.toString();
		}


	/**
	 * value1 must be non-null because its class becomes classType. setValue1 runs while classType
	 * is still String, so no Date coercion happens here.
	 */
	public static HighQuery createHighQuery(String properties, Object value1) {
		HighQuery h = new HighQuery();
		h.setType("=");
		h.setProperties(properties);
		h.setValue1(value1);
		h.setSelect(true);
		h.setClassType(value1.getClass());
		return h;
	}
	public static HighQuery createHighQuery(String properties,String qtype, Object value1) {
		HighQuery h = new HighQuery();
		h.setType(qtype);
		h.setProperties(properties);
		h.setValue1(value1);
		h.setSelect(true);
		h.setClassType(value1.getClass());
		return h;
	}

	public static HighQuery createHighQuery(String properties, Object value1,
			Object value2) {
		HighQuery h = new HighQuery();
		// The two-value factory always builds a range condition, and classType comes from value1
		// alone.
		h.setType("范围");
		h.setProperties(properties);
		h.setValue1(value1);
		h.setValue2(value2);
		h.setSelect(true);
		h.setClassType(value1.getClass());
		return h;
	}
	@Override
	public boolean equals(Object obj) {
		if (obj == null){
			return false;
		}
		if (obj != null &&  !(obj instanceof HighQuery)){
			return false;
		}
		// Two conditions on the same property are equal whatever their types or values, and
		// different properties are never equal, so super.equals is not reached; both properties
		// strings must be non-null.
		if (obj != null && ((HighQuery)obj).getProperties().equals(getProperties())){
			return true;
		}
		if (obj != null && !((HighQuery)obj).getProperties().equals(getProperties())){
			return false;
		}
		return super.equals(obj);
	}
	
}
