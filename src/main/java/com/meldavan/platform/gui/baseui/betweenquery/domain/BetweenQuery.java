/*
 * One filter condition for a query: a property name, an operator type, up to two values and UI
 * hints (Picker, componentType). When classType is Date, setValue1 snaps its value to the start of
 * the day and setValue2 snaps its value to the end of the day, so a range covers whole days.
 * addToCriteria turns the condition into an EOTExample.Criterion and adds it to a Criteria. It
 * also resolves the stored property through a field map. Static createHighQuery helpers build
 * HighQuery instances for the equality, custom-operator and range cases.
 */
package com.meldavan.platform.gui.baseui.betweenquery.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.picker.Picker;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.server.dao.EOTExample;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.springframework.rules.PropertyConstraintProvider;
import org.springframework.rules.constraint.property.PropertyConstraint;

public class BetweenQuery extends EOTEntity implements Serializable,PropertyConstraintProvider{
	
	private static final long serialVersionUID = 1L;

	/**
	 * 字段中文名称
	 */
	private String fieldname;
	/**
	 * 字段名
	 */
	private String properties;
	/**
	 * 字段类型
	 */
	private Class classType;
	/**
	 * 运算类型
	 */
	private String type;
	/**
	 * 第一个值
	 */
	private Object value1;
	/**
	 * 第二个值
	 */
	private Object value2;
	/**
	 * 是否选择这个查询条件
	 */
	private boolean isSelect;
	/**
	 * 如果是输入控件,控件是哪个
	 */
	private Picker picker;
	/**
	 * 如果是输入控件,指定控件类型
	 */
	private String componentType;
	
	/**
	 * Only this constructor sets type and isSelect; the other two leave type null, and
	 * addToCriteria calls type.equals, so type must be set before then.
	 */
	public BetweenQuery(){
		this.type = "=";
		this.isSelect = true;
	}
	
	public String getFieldname() {
		return fieldname;
	}

	public void setFieldname(String fieldname) {
		this.fieldname = fieldname;
	}

	public BetweenQuery(Class classType){
		this.classType = classType;
	}
	
	public BetweenQuery(Class classType,String properties){
		this.properties = properties;
		this.classType = classType;
	}
	
	public String getProperties() {
		return properties;
	}

	public void setProperties(String properties) {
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

	/**
	 * classType must be set before this call, because the Date check reads it. Under Date, a Long
	 * is read as epoch milliseconds, and a String must be in yyyy-MM-dd form (an empty one is no
	 * bound). Any other value type leaves date null, so null is stored.
	 */
	public void setValue1(Object value1) {
		if( this.classType == Date.class ){
			Date date = null;
			if(value1 instanceof Long){
				date = new Date((Long)value1);
				date = toStartOfDay(date);
			}else if(value1 instanceof Date){
				date = (Date)value1;
				date = toStartOfDay(date);
			}else if(value1 instanceof String&&((String)value1).trim().length()>0){
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				try {
					date = format.parse((String)value1);
				} catch (ParseException e) {
					throw new IllegalArgumentException("Invalid date value: " + value1, e);
				}
				// A failed parse throws above, so date holds the parsed day here.
				date = toStartOfDay(date);
			}
			this.value1 = date;
		}else{
			this.value1 = value1;
		}
	}

	/**
	 * Truncates to midnight in the default time zone by formatting only the day, appending a zero
	 * time and parsing it back.
	 */
	private Date toStartOfDay(Date date){
		if(date != null){
			SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd");
			String sDate = sformat.format(date);
			sDate = sDate + " 00:00:00";
			SimpleDateFormat sformat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		    try {
				date = sformat1.parse(sDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}

		}
		return date;
	}
	public Object getValue2() {
		return value2;
	}

	/**
	 * Same conversion rules as setValue1, but with the end-of-day bound, so value1 and value2
	 * together cover every full day from the first date to the second.
	 */
	public void setValue2(Object value2) {
		if(this.classType==Date.class){
			Date date = null;
			if(value2 instanceof Long){
				date = new Date((Long)value2);
				date = toEndOfDay(date);
			}else if(value2 instanceof Date){
				date = (Date)value2;
				date = toEndOfDay(date);
			}else if(value2 instanceof String&&((String)value2).trim().length()>0){
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				try {
					date = format.parse((String)value2);
				} catch (ParseException e) {
					throw new IllegalArgumentException("Invalid date value: " + value2, e);
				}
				date = toEndOfDay(date);
			}
			this.value2 = date;
		}else{
			this.value2 = value2;
		}
	}
	
	/**
	 * The bound is 23:59:59 with zero milliseconds, taken in the default time zone.
	 */
	private Date toEndOfDay(Date date){
		if(date != null){
			SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd");
			String sDate = sformat.format(date);
			sDate = sDate + " 23:59:59";
			SimpleDateFormat sformat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		    try {
				date = sformat1.parse(sDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return date;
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

	/**
	 * Always returns 0, so every instance compares equal.
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public PropertyConstraint getPropertyConstraint(String propertyName) {
		 // Always returns null.
		 new PropertyConstraint(){

			@Override
			public boolean test(Object pOject) {
				return false;
			}

			@Override
			public boolean isDependentOn(String pName) {
				return false;
			}

			@Override
			public boolean isCompoundRule() {
				return false;
			}

			@Override
			public String getPropertyName() {
				return null;
			}
			 
		 };
		return null;
	}
	
	@Override
	public Object getObj(){
		return null;
	}
	/**
	 * 当前高级查询的内容添加到Criteria中
	 * @param criteria
	 */
	public void addToCriteria(EOTExample.Criteria criteria,Map filedMap){
		
		EOTExample.Criterion criterion = null;
		// A 范围 condition yields "<property> between" and passes both values to the criterion.
		if(type.equals("范围")){
			//between
			criterion = new EOTExample.Criterion(getProperties() + this.getSqlCondition(type), getValue1(), getValue2(),getProperties());
			criterion.setConditionType(type);
			criterion.setFieldname(this.getFieldname());
			criteria.addCriterion(criterion);
		}else if(type.equals("isNull")||type.equals("eqOrIsNull")|| type.equals("isNotNull")){
			//is null or is not null
			criterion = new EOTExample.Criterion(getProperties() + this.getSqlCondition(type));
			criterion.setConditionType(type);
			criterion.setFieldname(this.getFieldname());
			criteria.addCriterion(criterion);
		}else{//= <>  >  >= < <= list(in)
			// Any other type, including 模糊, carries value1 alone. Example: property age with type
			// >= gives the condition "age >=".
			criterion = new EOTExample.Criterion(getProperties() + this.getSqlCondition(type), getValue1(), getProperties());
			criterion.setConditionType(type);
			criterion.setFieldname(this.getFieldname());
			criteria.addCriterion(criterion);
		}
		
		// The map is keyed by the properties name; a missing key sets a null property, and a
		// non-String value throws ClassCastException.
		criterion.setProperty((String)filedMap.get(this.getProperties()));
	}
	
	/**
	 * Always starts with a space after the property name; unrecognised types are copied verbatim,
	 * so operators such as = or <= pass straight through.
	 */
	public String getSqlCondition(String type) {
		StringBuffer sb = new StringBuffer();
		sb.append(" ");
		if(type.equals("范围")){
			sb.append("between");
		}else if(type.equals("模糊")){
			sb.append("list");
		}else if(type.equals("isNull")){
			sb.append(" is null");
		}else if(type.equals("eqOrIsNull")){
			sb.append(" is null");
		}else if(type.equals("isNotNull")){
			sb.append(" is not null");
		}else{
			sb.append(type);
		}
		return sb.toString();
	}
	
	/**
	 * value1 must be non-null, since its runtime class becomes the class type.
	 */
	public static HighQuery createHighQuery(String properties, Object value1) {
		HighQuery h =new HighQuery();
		h.setType("=");
		h.setProperties(properties);
		h.setValue1(value1);
		h.setSelect(true);
		h.setClassType(value1.getClass());
		return h;
	}
	/**
	 * Same as the two-argument form, but with the caller's operator string as the type.
	 */
	public static HighQuery createHighQuery(String properties, String qtype,Object value1) {
		HighQuery h =new HighQuery();
		h.setType(qtype);
		h.setProperties(properties);
		h.setValue1(value1);
		h.setSelect(true);
		h.setClassType(value1.getClass());
		return h;
	} 
	
	/**
	 * Builds a 范围 condition; the class type comes only from value1.
	 */
	public static HighQuery createHighQuery(String properties, Object value1,
			Object value2) {
		HighQuery h =new HighQuery();
		h.setType("范围");
		h.setProperties(properties);
		h.setValue1(value1);
		h.setValue2(value2);
		h.setSelect(true);
		h.setClassType(value1.getClass());
		return h;
	}
}
