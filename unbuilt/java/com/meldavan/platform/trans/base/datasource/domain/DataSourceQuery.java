/*
 * Holds the search criteria for data sources, with one HighQuery per searchable column, each
 * created with the value type it compares against. DataSourceView gives a fresh instance to
 * DataSourceQueryForm, and getAllProperties names the criteria by property.
 */
package com.meldavan.platform.trans.base.datasource.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class DataSourceQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Every criterion is created up front, so a new query holds all seven without any setter being
	 * called. Ids and connection type use Long, and the rest, db_port included, use String.
	 */
	private HighQuery datasourceid=new HighQuery(Long.class);

	private HighQuery datasourcename=new HighQuery(String.class);

	private HighQuery conntype=new HighQuery(Long.class);

	private HighQuery hostname=new HighQuery(String.class);

	private HighQuery databasename=new HighQuery(String.class);

	private HighQuery db_port=new HighQuery(String.class);

	private HighQuery username=new HighQuery(String.class);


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


	public DataSourceQuery() {
		super();
					
	}
	

	/**
	 * Returns 0 for every argument, so any two query instances compare as equal.
	 */
	@Override
	public int compareTo(Object o) {	
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		// Names all seven criteria. The order differs from the field order: username comes before
		// db_port.
		return new String[] {"datasourceid","datasourcename","conntype","hostname","databasename","username","db_port"};
	}

	@Override
	public String getDescription() {
		return null;
	}

}
