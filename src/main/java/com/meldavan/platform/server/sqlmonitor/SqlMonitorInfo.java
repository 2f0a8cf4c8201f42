package com.meldavan.platform.server.sqlmonitor;

import java.io.Serializable;

/**
 * SQL监控的一条记录：类型、SQL、参数、执行的类和耗时（毫秒）
 */
public class SqlMonitorInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;

	private String sql;

	private String params;

	private String classname;

	private Long usetime;

	public void setType(String type) {
		this.type = type;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public void setUsetime(Long usetime) {
		this.usetime = usetime;
	}

	@Override
	public String toString() {
		return "type=" + type + ", usetime=" + usetime + "ms, class=" + classname + ", sql=" + sql + ", params=" + params;
	}
}
