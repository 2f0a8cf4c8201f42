/*
 * Holds search criteria for SMS types: one HighQuery per SmsType column, each built with that
 * column's Java type (Long, String or Date), so conditions are typed per field. The field names
 * mirror SmsType's, and the view passes a fresh instance to SmsTypeQueryForm as its backing
 * entity.
 */
package com.meldavan.platform.authorization.smstype.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

public class SmsTypeQuery extends EOTEntity{

	private static final long serialVersionUID = 1L;
	/**
	 * Every criterion is created up front, so the getters return a non-null HighQuery unless a
	 * setter replaces it with null.
	 */
	private HighQuery seqid = new HighQuery(Long.class);
	private HighQuery interval = new HighQuery(String.class);
	private HighQuery repeatflag = new HighQuery(Long.class);
	private HighQuery credate = new HighQuery(Date.class);
	private HighQuery entryid = new HighQuery(Long.class);
	private HighQuery usestatus = new HighQuery(Long.class);
	private HighQuery enddate = new HighQuery(Date.class);
	private HighQuery startdate = new HighQuery(Date.class);
	private HighQuery busitype = new HighQuery(Long.class);
	
	public HighQuery getSeqid() {
		return seqid;
	}
	public void setSeqid(HighQuery seqid) {
		this.seqid = seqid;
	}
	public HighQuery getInterval() {
		return interval;
	}
	public void setInterval(HighQuery interval) {
		this.interval = interval;
	}
	public HighQuery getRepeatflag() {
		return repeatflag;
	}
	public void setRepeatflag(HighQuery repeatflag) {
		this.repeatflag = repeatflag;
	}
	public HighQuery getCredate() {
		return credate;
	}
	public void setCredate(HighQuery credate) {
		this.credate = credate;
	}
	public HighQuery getEntryid() {
		return entryid;
	}
	public void setEntryid(HighQuery entryid) {
		this.entryid = entryid;
	}
	public HighQuery getUsestatus() {
		return usestatus;
	}
	public void setUsestatus(HighQuery usestatus) {
		this.usestatus = usestatus;
	}
	public HighQuery getEnddate() {
		return enddate;
	}
	public void setEnddate(HighQuery enddate) {
		this.enddate = enddate;
	}
	public HighQuery getStartdate() {
		return startdate;
	}
	public void setStartdate(HighQuery startdate) {
		this.startdate = startdate;
	}
	public HighQuery getBusitype() {
		return busitype;
	}
	public void setBusitype(HighQuery busitype) {
		this.busitype = busitype;
	}
	/**
	 * Always returns 1, the same value as serialVersionUID.
	 */
	public static long getSerialversionuid() {
		return 1l;
	}
	public int compareTo(Object o) {
		return 0;
	}
	/**
	 * Uses the same names as SmsType.getAllProperties in a different order, starting with interval
	 * and ending with seqid; each name must match a HighQuery field here.
	 */
	public String[] getAllProperties() {
		return new String[] { "interval",
				"repeatflag",
				"credate",
				"entryid",
				"usestatus",
				"enddate",
				"startdate",
				"busitype",
	            "seqid" };
	}
	public String getDescription() {
		return null;
	}
	
}
