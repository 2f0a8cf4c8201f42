/*
 * Mutable holder that pairs a column name and a class name with a value; because the class is
 * package-private, only code in this dao package can use it.
 */
package com.meldavan.platform.common.mybatisconfig.dao;

/**
 * Holds a column's name, value class name and value.
 */
class ColumnInfo {

	private String name;

	private String className;

	/**
	 * Typed as Object; nothing in this class checks it against className.
	 */
	private Object value;

	public ColumnInfo(String name, String className, Object value) {
		this.name = name;
		this.className = className;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

}
