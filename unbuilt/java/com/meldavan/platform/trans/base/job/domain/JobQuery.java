/*
 * Holds job search criteria, with one HighQuery per column, each created with the type it compares
 * against: jobname as String and the other four as Long. getAllProperties names them in field
 * order.
 */
package com.meldavan.platform.trans.base.job.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class JobQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Every criterion is created up front, so a new query holds all five without any setter being
	 * called.
	 */
	private HighQuery jobid=new HighQuery(Long.class);

	private HighQuery jobname=new HighQuery(String.class);

	private HighQuery repeat=new HighQuery(Long.class);

	private HighQuery schedulerType=new HighQuery(Long.class);

	private HighQuery status=new HighQuery(Long.class);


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


	public JobQuery() {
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
		return new String[] {"jobid","jobname","repeat","schedulerType","status"};
	}

	@Override
	public String getDescription() {
		return null;
	}

}
