/*
 * Criteria holder for advanced searches on operation logs. Each field is a HighQuery built with
 * the Java type of the EotOpLog column it filters: Long for the ids and log type, Date for
 * credate, String for memo. Fields start non-null, so the getters return usable criteria even when
 * nothing was set.
 */
package com.meldavan.platform.common.oplog.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

public class EotOpLogQuery extends EOTEntity {
	private static final long serialVersionUID = 1L;
	private HighQuery logid = new HighQuery(Long.class);
	public void setLogid(HighQuery logid) {
		this.logid = logid;
	}
	public HighQuery getLogid() {
		return logid;
	}
	private HighQuery employeeid = new HighQuery(Long.class);
	public void setEmployeeid(HighQuery employeeid) {
		this.employeeid = employeeid;
	}
	public HighQuery getEmployeeid() {
		return employeeid;
	}
	private HighQuery credate = new HighQuery(Date.class);
	public void setCredate(HighQuery credate) {
		this.credate = credate;
	}
	public HighQuery getCredate() {
		return credate;
	}
	private HighQuery logtype = new HighQuery(Long.class);
	public void setLogtype(HighQuery logtype) {
		this.logtype = logtype;
	}
	public HighQuery getLogtype() {
		return logtype;
	}
	private HighQuery memo = new HighQuery(String.class);
	public void setMemo(HighQuery memo) {
		this.memo = memo;
	}
	public HighQuery getMemo() {
		return memo;
	}
	
	public int compareTo(Object o) {
		return 0;
	}

	
	/**
	 * Matches EotOpLog.getllPropertiesNew, so this query offers no opid, opname or employeename
	 * criteria.
	 */
	public String[] getAllProperties() {
		return new String[] {"employeeid","credate","logtype","memo","eotstatus","processinstanceid","wf_status","logid" };
	}

	public String getDescription() {
		
		return null;
	}
}
