/*
 * Holds a view's column settings as five lists of attribute names: visible in the table, hidden on
 * the form, read-only, necessary and capital. Callers fill the lists through add/remove helpers or
 * replace them whole through setters. The add helpers skip names already present, so each list
 * stays free of duplicates as long as callers use them. The fields are public and the getters
 * return the live vectors, so every path changes the same list. A version string and an attribute
 * class are stored beside the lists, each set separately.
 */
package com.meldavan.platform.util;

import com.meldavan.platform.base.EOTAttribute;

import java.util.Vector;

/**
 * <p>Title:opSetting基类 </p>
 */
public class OpSetting {

	private String version="1.0";//EOTAttribute用到的版本号

	private Class eotAttributeVersionClass;//对应EOTAttribute版本号的类

	/**
	 * Each getter hands out this same Vector object, so adding to the returned vector changes this
	 * setting directly.
	 */
	public Vector<String> tableVisCols = new Vector<>();//列表显示属性name集合
	public Vector<String> formUnVisCols = new Vector<>();
	public Vector<String> readOnlyCols = new Vector<>();
	public Vector<String> necessaryCols = new Vector<>();//选中属性集合
	public Vector<String> capitalCols = new Vector<>();

	public Vector<String> getCapitalCols() {
		return capitalCols;
	}
	public void setCapitalCols(Vector<String> capitalCols) {
		this.capitalCols = capitalCols;
	}
	public Vector<String> getNecessaryCols() {
		return necessaryCols;
	}
	public void setNecessaryCols(Vector<String> necessaryCols) {
		this.necessaryCols = necessaryCols;
	}

/**
 * Adding "code" twice leaves one "code" entry; removing a name that is absent changes nothing.
 */
public void addNecessaryCol(String neccesaycol){
	if(!necessaryCols.contains(neccesaycol)){
		necessaryCols.add(neccesaycol);
	}
  }
  public void removeNecessaryCol(String neccesaycol){
	necessaryCols.remove(neccesaycol);
  }

	public Vector getTableVisCols() {
		return tableVisCols;
	}
	public void setTableVisCols(Vector<String> tableVisCols) {
		this.tableVisCols = tableVisCols;
	}

	public Vector getFormUnVisCols() {
		return formUnVisCols;
	}

	public void setFormUnVisCols(Vector<String> formUnVisCols) {
		this.formUnVisCols = formUnVisCols;
	}
	public Vector getReadOnlyCols() {
		return readOnlyCols;
	}
	public void setReadOnlyCols(Vector<String> readOnlyCols) {
		this.readOnlyCols = readOnlyCols;
	}
public void addCapitalCol(String capitalCol){
	if(!capitalCols.contains(capitalCol)){
		capitalCols.add(capitalCol);
	}
}
public void removeCapitalCol(String capitalCol) {
	capitalCols.remove(capitalCol);
}
public void addReadOnlyCol(String col) {
	if(!readOnlyCols.contains(col)){
		readOnlyCols.add(col);
	}
}
public void removeReadOnlyCol(String col) {
	readOnlyCols.remove(col);
}
public void addTableVisCol(String tableVisCol) {
	if(!tableVisCols.contains(tableVisCol)){
		tableVisCols.add(tableVisCol);
	}
}
public void removeTableVisCol(String tableVisCol) {
	tableVisCols.remove(tableVisCol);
}


public String getEOTAttributeVersion() {
	return this.version;
}
/**
 * Only the exact string "1.0" maps to EOTAttribute.class; any other value gives null, and a null
 * argument throws NullPointerException from equals.
 */
public Class getEOTAttributeVersionClass(String version) {
//	判断采用那一个版本的
	if(version.equals("1.0")){
		return EOTAttribute.class;
	}
	return null;
}
public Class getEOTAttributeVersionClass() {
	return this.eotAttributeVersionClass;
}
/**
 * Stored apart from the version string; nothing here keeps the class and the string in step.
 */
public void setEOTAttributeVersionClass(Class eOTAttributeVersionClass) {
	this.eotAttributeVersionClass = eOTAttributeVersionClass;
}
public void setEOTAttributeVersion(String eOTAttributeVersion) {
	this.version = eOTAttributeVersion;
}

}
