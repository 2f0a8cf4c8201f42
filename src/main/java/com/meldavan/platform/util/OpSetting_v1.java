/*
 * Extends the column settings with an ordered list of form column names, a map of control types
 * per column and a list of EOTAttribute objects. The overrides repeat the base behaviour on the
 * same inherited vectors, so base and subclass methods change one shared set of lists.
 * getAttributeByName is a get-or-create lookup: a name not yet known gets a new attribute, which
 * is appended to the list. Repeated lookups of that name then return the same object.
 */
package com.meldavan.platform.util;

import com.meldavan.platform.base.EOTAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class OpSetting_v1 extends OpSetting {

	private Vector<String> formCols=new Vector<String>();
	/**
	 * Raw Map, so key and value types are not checked at compile time; whatever setFormColTypes
	 * supplies is held here.
	 */
	private Map formColTypes = new HashMap();//各个控件的类型
	private List<EOTAttribute> attributes = new ArrayList<EOTAttribute>();

	@Override
	public Vector<String> getNecessaryCols() {
		return necessaryCols;

}
	@Override
	public void setNecessaryCols(Vector<String> necessaryCols) {
		this.necessaryCols = necessaryCols;
	}

	@Override
 public void addNecessaryCol(String necessaryCol){
		if(!necessaryCols.contains(necessaryCol)){
			necessaryCols.add(necessaryCol);
		}
	  }
	  @Override
	public void removeNecessaryCol(String necessaryCol){
		necessaryCols.remove(necessaryCol);
	  }

		@Override
		public Vector getTableVisCols() {
			return tableVisCols;
		}
		@Override
		public void setTableVisCols(Vector tableVisCols) {
			this.tableVisCols = tableVisCols;
		}
		public Vector<String> getFormCols() {
			return formCols;
		}
		public void setFormCols(Vector<String> formCols) {
			this.formCols = formCols;
		}

		@Override
		public Vector getReadOnlyCols() {
			return readOnlyCols;
		}
		@Override
		public void setReadOnlyCols(Vector readOnlyCols) {
			this.readOnlyCols = readOnlyCols;
		}
		public List<EOTAttribute> getAttributes() {
			return attributes;
		}
		public void setAttributes(List<EOTAttribute> attributes) {
			this.attributes = attributes;
		}
	@Override
	public void addReadOnlyCol(String col) {
		if(!readOnlyCols.contains(col)){
			readOnlyCols.add(col);
		}
	}
	@Override
	public void removeReadOnlyCol(String col) {
		readOnlyCols.remove(col);
	}
	@Override
	public void addTableVisCol(String tableVisCol) {
		if(!tableVisCols.contains(tableVisCol)){
			tableVisCols.add(tableVisCol);
		}
	}
	@Override
	public void removeTableVisCol(String tableVisCol) {
		tableVisCols.remove(tableVisCol);
	}
	/**
	 * Keeps formCols free of duplicates and in insertion order, so the first add of a name fixes
	 * its position.
	 */
	public void addFormCol(String colName){
		if(!formCols.contains(colName)){
			formCols.add(colName);
		}
	}
	public void removeFormCol(String formCol) {
		formCols.remove(formCol);
	}
	public Map getFormColTypes() {
		return formColTypes;
	}
	public void setFormColTypes(Map formColTypes) {
		this.formColTypes = formColTypes;
	}
	@Override
	public Vector<String> getFormUnVisCols() {
		return formUnVisCols;
	}

	public EOTAttribute getAttributeByName(String colname) {
		// A null name returns null at once and creates nothing.
		if (colname == null) {
			return null;
		}
		// setAttributes may have stored null; a fresh empty list lets the lookup and the add below
		// proceed.
		if(attributes==null){
			attributes=new ArrayList<EOTAttribute>();
		}
		// Linear scan in which the first attribute with a matching name wins and null entries are
		// skipped.
		if(attributes.size()>0){
			for (int i = 0; i < attributes.size(); i++) {
				EOTAttribute eotAttribute = attributes.get(i);
				if (eotAttribute != null
						&& colname.equals(eotAttribute.getAttributeName())) {
					return eotAttribute;
				}
			}
		}
		// 未找到时新建并加入集合
		EOTAttribute attribute = new EOTAttribute();
		attribute.setAttributeName(colname);
		// Appending the new attribute means a second call with "price" finds it, so the list holds
		// one entry per name.
		attributes.add(attribute);
		return attribute;

	}
	@Override
	public void setFormUnVisCols(Vector<String> formUnVisCols) {
		this.formUnVisCols = formUnVisCols;
	}

}
