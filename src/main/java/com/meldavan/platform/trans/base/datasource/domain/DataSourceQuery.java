/*
 * Holds one HighQuery condition per searchable data source column, each built with the value class
 * of its column, Long or String. getAllProperties names these conditions for the framework, and
 * the setters let a caller replace a condition. DataSourceView creates an empty instance and hands
 * it to DataSourceQueryForm.
 */
package com.meldavan.platform.trans.base.datasource.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class DataSourceQuery extends EOTEntity{
	
	private static final long serialVersionUID = 1L;

	/**
	 * Every condition is created when the field is initialised, so a getter returns null only
	 * after a setter was given null.
	 */
	private HighQuery datasourceid = new HighQuery(Long.class) ;

	private HighQuery datasourcename = new HighQuery(String.class) ;

	private HighQuery conntype = new HighQuery(Long.class) ;

	private HighQuery hostname = new HighQuery(String.class) ;

	private HighQuery databasename = new HighQuery(String.class) ;

	/**
	 * The port is matched as a String, not a number, and its underscore name is the same one
	 * listed in getAllProperties.
	 */
	private HighQuery db_port = new HighQuery(String.class) ;

	private HighQuery username = new HighQuery(String.class) ;

	/**
	 * 构造函数
	 */
	public DataSourceQuery() {
	}


	public HighQuery getDatasourceid() {
		return datasourceid;
	}

	public void setDatasourceid(HighQuery datasourceid) {
		this.datasourceid = datasourceid;
	}
	public HighQuery getDatasourcename() {
		return datasourcename;
	}

	public void setDatasourcename(HighQuery datasourcename) {
		this.datasourcename = datasourcename;
	}
	public HighQuery getConntype() {
		return conntype;
	}

	public void setConntype(HighQuery conntype) {
		this.conntype = conntype;
	}
	public HighQuery getHostname() {
		return hostname;
	}

	public void setHostname(HighQuery hostname) {
		this.hostname = hostname;
	}
	public HighQuery getDatabasename() {
		return databasename;
	}

	public void setDatabasename(HighQuery databasename) {
		this.databasename = databasename;
	}
	public HighQuery getDb_port() {
		return db_port;
	}

	public void setDb_port(HighQuery db_port) {
		this.db_port = db_port;
	}
	public HighQuery getUsername() {
		return username;
	}

	public void setUsername(HighQuery username) {
		this.username = username;
	}

	/**
	 * Returns 0 for any argument, so a sort treats all query objects as equal.
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}


	/**
	 * 返回全部查询属性名
	 */
	@Override
	public String[] getAllProperties() {
		// Each entry matches a property with a getter above; here username comes before db_port,
		// which differs from the field order.
		String[] allProperties =new String[] {
			"datasourceid",
			"datasourcename",
			"conntype",
			"hostname",
			"databasename",
			"username",
			"db_port"
		};
		return allProperties;
	}

	/**
	 * There is no description for a query object, so null is returned.
	 */
	@Override
	public String getDescription() {
		return null;
	}




}
