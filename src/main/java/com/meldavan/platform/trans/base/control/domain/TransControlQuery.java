/*
 * Query holder for searching jobs. Each field is a HighQuery typed as Long or String, one for each
 * searchable job attribute, and getAllProperties lists the five field names in declaration order.
 * It carries no persistence mapping; compareTo treats all instances as equal and getDescription
 * returns null.
 */
package com.meldavan.platform.trans.base.control.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class TransControlQuery extends EOTEntity{
	
	private static final long serialVersionUID = 1L;
	public TransControlQuery()  {
		
	}

	/**
	 * Each HighQuery is created at construction with the value type it filters on, so the getters
	 * return null only after a setter stores null.
	 */
	private HighQuery jobid = new HighQuery(Long.class);
	private HighQuery jobname = new HighQuery(String.class);
	private HighQuery repeat = new HighQuery(Long.class);
	private HighQuery schedulerType = new HighQuery(Long.class);
	private HighQuery status = new HighQuery(Long.class);


	public HighQuery getJobid() {
		return jobid;
	}
	public void setJobid(HighQuery jobid) {
		this.jobid = jobid;
	}

	public HighQuery getJobname() {
		return jobname;
	}
	public void setJobname(HighQuery jobname) {
		this.jobname = jobname;
	}

	public HighQuery getRepeat() {
		return repeat;
	}
	public void setRepeat(HighQuery repeat) {
		this.repeat = repeat;
	}

	public HighQuery getSchedulerType() {
		return schedulerType;
	}
	public void setSchedulerType(HighQuery schedulerType) {
		this.schedulerType = schedulerType;
	}

	public HighQuery getStatus() {
		return status;
	}
	public void setStatus(HighQuery status) {
		this.status = status;
	}


	public int compareTo(Object o) {
		return 0;
	}

	public String[] getAllProperties() {
		return new String[]{"jobid","jobname","repeat","schedulerType","status"};
	}
	public String getDescription() {
		return null;
	}


	
}
