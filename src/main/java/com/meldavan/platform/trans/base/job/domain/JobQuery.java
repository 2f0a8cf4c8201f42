/*
 * Holds job search criteria as HighQuery objects, one per filterable field, each built with the
 * Java type of the value it compares: Long for id, repeat, scheduler type and status, and String
 * for the name. JobView hands a fresh instance to JobQueryForm.
 */
package com.meldavan.platform.trans.base.job.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class JobQuery extends EOTEntity {
	private static final long serialVersionUID = 1L;

	public JobQuery() {
		super();
	}

	/* id */
	private HighQuery jobid = new HighQuery(Long.class);

	public HighQuery getJobid() {
		return jobid;
	}

	public void setJobid(HighQuery jobid) {
		this.jobid = jobid;
	}

	/* jobname */
	private HighQuery jobname = new HighQuery(String.class);

	public HighQuery getJobname() {
		return jobname;
	}

	public void setJobname(HighQuery jobname) {
		this.jobname = jobname;
	}

	/* repeat */
	private HighQuery repeat = new HighQuery(Long.class);

	public HighQuery getRepeat() {
		return repeat;
	}

	public void setRepeat(HighQuery repeat) {
		this.repeat = repeat;
	}

	/* schedulerType */
	private HighQuery schedulerType = new HighQuery(Long.class);

	public HighQuery getSchedulerType() {
		return schedulerType;
	}

	public void setSchedulerType(HighQuery schedulerType) {
		this.schedulerType = schedulerType;
	}

	/* status */
	private HighQuery status = new HighQuery(Long.class);

	public HighQuery getStatus() {
		return status;
	}

	public void setStatus(HighQuery status) {
		this.status = status;
	}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Spelling and order mirror the getter names above, one entry per HighQuery field.
	 */
	public String[] getAllProperties() {
		return new String[] { "jobid", "jobname", "repeat", "schedulerType", "status" };
	}

	public String getDescription() {
		return null;
	}

}
