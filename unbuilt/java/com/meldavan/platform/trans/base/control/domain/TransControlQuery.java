/*
 * Query form for jobs. Each field is a HighQuery criterion built with the value type it filters
 * on: Long for jobid, repeat, schedulerType and status, and String for jobname. getAllProperties
 * lists the same five names in field order.
 */
package com.meldavan.platform.trans.base.control.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class TransControlQuery extends EOTEntity{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Criteria are created eagerly, so the getters never return null unless a setter passes one.
	 */
	private HighQuery jobid =new HighQuery(Long.class);
	private HighQuery jobname =new HighQuery(String.class);
	private HighQuery repeat =new HighQuery(Long.class);
	private HighQuery schedulerType =new HighQuery(Long.class);
	private HighQuery status =new HighQuery(Long.class);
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
	@Override
	public int compareTo(Object o) {
		return 0;
	}
	@Override
	public String[] getAllProperties() {
		return new String[]{"jobid","jobname","repeat","schedulerType","status"};
	}
	@Override
	public String getDescription() {
		return null;
	}
	
}
