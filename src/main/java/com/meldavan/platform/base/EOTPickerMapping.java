/*
 * Plain holder for a picker link: a column name, a class name, a picker column name and a raw map
 * of further mappings. Only getMappings has logic: it creates an empty HashMap on first use, so
 * callers can add entries without a null check.
 */
package com.meldavan.platform.base;

import java.util.HashMap;
import java.util.Map;

public class EOTPickerMapping {
	private String colName;
	private String className;
	private String pickerColName;

	private Map mappings;

	/**
	 * @return the colName
	 */
	public String getColName() {
		return colName;
	}

	/**
	 * @param colName the colName to set
	 */
	public void setColName(String colName) {
		this.colName = colName;
	}

	/**
	 * @return the mappings
	 */
	public Map getMappings() {
		// Checked on every call, so even after setMappings(null) the next call returns a fresh
		// empty map rather than null.
		if ( mappings == null )
			mappings = new HashMap();
		
		return mappings;
	}

	/**
	 * @param mappings the mappings to set
	 */
	public void setMappings(Map mappings) {
		this.mappings = mappings;
	}
	


	/**
	 * @return the className
	 */
	public String getClassName() {
		return className;
	}

	/**
	 * @param className the className to set
	 */
	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * @return the pickerColName
	 */
	public String getPickerColName() {
		return pickerColName;
	}

	/**
	 * @param pickerColName the pickerColName to set
	 */
	public void setPickerColName(String pickerColName) {
		this.pickerColName = pickerColName;
	}

}
