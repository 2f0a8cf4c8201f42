package com.meldavan.platform.database.domain;

import com.meldavan.platform.base.EOTEntity;


/**
 * 数据库字典中的用户表（user_tables），由MyBatis选择器按表名查出
 */
public class UserTable extends EOTEntity {

	private static final long serialVersionUID = 1L;

	private String table_name;

	public String getTable_name() {
		return table_name;
	}

	public void setTable_name(String table_name) {
		this.table_name = table_name;
	}

	@Override
	public String[] getAllProperties() {
		return new String[] { "table_name" };
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

}
