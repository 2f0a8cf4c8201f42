package com.meldavan.platform.database.domain;

import com.meldavan.platform.base.EOTEntity;


/**
 * 数据库字典中用户表的列（user_tab_columns），由MyBatis选择器按表名查出
 */
public class UserTableColumn extends EOTEntity {

	private static final long serialVersionUID = 1L;

	private String table_name;

	private String column_name;

	public String getTable_name() {
		return table_name;
	}

	public void setTable_name(String table_name) {
		this.table_name = table_name;
	}

	public String getColumn_name() {
		return column_name;
	}

	public void setColumn_name(String column_name) {
		this.column_name = column_name;
	}

	@Override
	public String[] getAllProperties() {
		return new String[] { "table_name", "column_name" };
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

}
