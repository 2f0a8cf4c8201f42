/*
 * Holds one column's name, type name and display length as read from JDBC result-set metadata;
 * CollectDealDataService.getDataType fills one instance per result column and GetDataTypePicker
 * lists them. It is a mapped superclass rather than an entity, so it has no table of its own.
 */
package com.meldavan.platform.collect.field.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class CollectField extends EOTEntity {
	/** 表字段 **/
	private String column_name;
	/** 类型 **/
	private String data_type;
	/** 长度 **/
	private Long data_length;

	/**
	 * The argument is not read; only the status is set.
	 */
	public CollectField(EOTDefObj obj) {
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	public CollectField() {
	}

	public String getColumn_name() {
		return column_name;
	}

	public void setColumn_name(String columnName) {
		column_name = columnName;
	}

	public String getData_type() {
		return data_type;
	}

	public void setData_type(String dataType) {
		data_type = dataType;
	}

	public Long getData_length() {
		return data_length;
	}

	public void setData_length(Long dataLength) {
		data_length = dataLength;
	}

	public String getDescription() {
		return null;
	}

	public int compareTo(Object o) {
		return 0;
	}

	public String[] getAllProperties() {
		return new String[] { "column_name", "data_type", "data_length" };
	}

	public Object getObj() {
		return null;
	}
}
