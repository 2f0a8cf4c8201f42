package com.meldavan.platform.util;

import java.io.Serializable;

/**
 * 数据库表列信息（列名、类型、长度、精度、小数位、可否为空），供代码生成使用。
 * 同名的列相等。
 */
public class DBColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	private String column_name;

	private String data_type;

	private int data_length;

	private int data_precision;

	private int data_scale;

	private String nullable;

	public DBColumn() {
	}

	public DBColumn(String column_name, String data_type, int data_length, int data_precision, int data_scale,
			String nullable) {
		this.column_name = column_name;
		this.data_type = data_type;
		this.data_length = data_length;
		this.data_precision = data_precision;
		this.data_scale = data_scale;
		this.nullable = nullable;
	}

	/**
	 * 列对应的Java类型名：字符类型为String，NUMBER带小数位为BigDecimal、否则为Long，日期时间类型为Date
	 */
	public String getDBType() {
		String type = data_type == null ? "" : data_type.toUpperCase();
		if (type.startsWith("NUMBER") || type.startsWith("DECIMAL") || type.startsWith("NUMERIC")
				|| type.startsWith("INT") || type.startsWith("BIGINT") || type.startsWith("SMALLINT")) {
			return data_scale > 0 ? "BigDecimal" : "Long";
		}
		if (type.startsWith("FLOAT") || type.startsWith("DOUBLE") || type.startsWith("REAL")) {
			return "BigDecimal";
		}
		if (type.startsWith("DATE") || type.startsWith("TIMESTAMP") || type.startsWith("TIME")) {
			return "Date";
		}
		return "String";
	}

	public String getColumn_name() {
		return column_name;
	}

	public void setColumn_name(String column_name) {
		this.column_name = column_name;
	}

	public String getData_type() {
		return data_type;
	}

	public void setData_type(String data_type) {
		this.data_type = data_type;
	}

	public int getData_length() {
		return data_length;
	}

	public int getData_precision() {
		return data_precision;
	}

	public void setData_precision(int data_precision) {
		this.data_precision = data_precision;
	}

	public int getData_scale() {
		return data_scale;
	}

	public void setData_scale(int data_scale) {
		this.data_scale = data_scale;
	}

	public String getNullable() {
		return nullable;
	}

	public void setNullable(String nullable) {
		this.nullable = nullable;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof DBColumn)) {
			return false;
		}
		String other = ((DBColumn) obj).getColumn_name();
		return column_name == null ? other == null : column_name.equals(other);
	}

	@Override
	public int hashCode() {
		return column_name == null ? 0 : column_name.hashCode();
	}
}
