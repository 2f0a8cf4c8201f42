/*
 * Holds one HighQuery condition per TransLog field for the advanced query form built by
 * TransLogView.createQueryForm. Each condition is created with the value type of its field, and
 * getAllProperties names the conditions on offer.
 */
package com.meldavan.platform.trans.base.log.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

/**
 * TransLog 查询条件类
 */
public class TransLogQuery extends EOTEntity {

    private static final long serialVersionUID = 1L;

    private HighQuery logid =new HighQuery(Long.class);
    /**
     * Unlike the others, this one carries the path job.jobid, the same nested property TransLog
     * exposes, because the log reaches its job through an association.
     */
    private HighQuery jobid =new HighQuery(Long.class,"job.jobid");
    private HighQuery loglevel =new HighQuery(Long.class);
    private HighQuery credate =new HighQuery(Date.class);
    private HighQuery content =new HighQuery(String.class);

	
	public HighQuery getLogid() {
		return logid;
	}

	public void setLogid(HighQuery logid) {
		this.logid = logid;
	}

	public HighQuery getJobid() {
		return jobid;
	}

	public void setJobid(HighQuery jobid) {
		this.jobid = jobid;
	}

	public HighQuery getLoglevel() {
		return loglevel;
	}

	public void setLoglevel(HighQuery loglevel) {
		this.loglevel = loglevel;
	}

	public HighQuery getCredate() {
		return credate;
	}

	public void setCredate(HighQuery credate) {
		this.credate = credate;
	}
	
	public HighQuery getContent() {
		return content;
	}

	public void setContent(HighQuery content) {
		this.content = content;
	}

  public int compareTo(Object o) {  return 0; }

    /**
     * content has a condition field but is not listed here.
     */
    public String[] getAllProperties(){
        return new String[]{"logid","jobid","loglevel","credate"};
    }

    public String getDescription(){  return null;}

}
