/*
 * Holds search criteria for WfRecord, one HighQuery per searchable column. recordid, busikey,
 * pkvalue and subsystemid are typed Long, and the rest are String. Property names follow
 * WfRecord.getllPropertiesNew, which uses busikey rather than the entity field name wf_busikey.
 * The class carries no persistence annotations, so instances only hold criteria.
 */
package com.meldavan.platform.wf.record.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class WfRecordQuery extends EOTEntity {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Criteria are created eagerly, so every getter returns a usable HighQuery until a setter
	 * replaces it, possibly with null.
	 */
	private HighQuery recordid = new HighQuery(Long.class);
	public void setRecordid(HighQuery recordid) {
		this.recordid = recordid;
	}
	public HighQuery getRecordid() {
		return recordid;
	}
	/**
	 * Named busikey to match the BUSIKEY column and getllPropertiesNew. The entity's own field is
	 * wf_busikey.
	 */
	private HighQuery busikey = new HighQuery(Long.class);
	public void setBusikey(HighQuery busikey) {
		this.busikey = busikey;
	}
	public HighQuery getBusikey() {
		return busikey;
	}
	private HighQuery pkname = new HighQuery(String.class);
	public void setPkname(HighQuery pkname) {
		this.pkname = pkname;
	}
	public HighQuery getPkname() {
		return pkname;
	}
	private HighQuery pkvalue = new HighQuery(Long.class);
	public void setPkvalue(HighQuery pkvalue) {
		this.pkvalue = pkvalue;
	}
	public HighQuery getPkvalue() {
		return pkvalue;
	}
	private HighQuery wf_name = new HighQuery(String.class);
	public void setWf_name(HighQuery wf_name) {
		this.wf_name = wf_name;
	}
	public HighQuery getWf_name() {
		return wf_name;
	}
	private HighQuery wf_view = new HighQuery(String.class);
	public void setWf_view(HighQuery wf_view) {
		this.wf_view = wf_view;
	}
	public HighQuery getWf_view() {
		return wf_view;
	}
	private HighQuery wf_abstract = new HighQuery(String.class);
	public void setWf_abstract(HighQuery wf_abstract) {
		this.wf_abstract = wf_abstract;
	}
	public HighQuery getWf_abstract() {
		return wf_abstract;
	}
	private HighQuery wf_actionname = new HighQuery(String.class);
	public void setWf_actionname(HighQuery wf_actionname) {
		this.wf_actionname = wf_actionname;
	}
	public HighQuery getWf_actionname() {
		return wf_actionname;
	}
	/**
	 * Typed Long like the entity's subsystemid, so the criterion is built for numeric values.
	 */
	private HighQuery subsystemid = new HighQuery(Long.class);
	public void setSubsystemid(HighQuery subsystemid) {
		this.subsystemid = subsystemid;
	}
	public HighQuery getSubsystemid() {
		return subsystemid;
	}
	private HighQuery processinstanceid = new HighQuery(String.class);
	public void setProcessinstanceid(HighQuery processinstanceid) {
		this.processinstanceid = processinstanceid;
	}
	public HighQuery getProcessinstanceid() {
		return processinstanceid;
	}
	private HighQuery memo = new HighQuery(String.class);
	public void setMemo(HighQuery memo) {
		this.memo = memo;
	}
	public HighQuery getMemo() {
		return memo;
	}
	private HighQuery tablename = new HighQuery(String.class);
	public void setTablename(HighQuery tablename) {
		this.tablename = tablename;
	}
	public HighQuery getTablename() {
		return tablename;
	}
	private HighQuery wf_type = new HighQuery(String.class);
	public void setWf_type(HighQuery wf_type) {
		this.wf_type = wf_type;
	}
	public HighQuery getWf_type() {
		return wf_type;
	}
	private HighQuery recordname = new HighQuery(String.class);
	public void setRecordname(HighQuery recordname) {
		this.recordname = recordname;
	}
	public HighQuery getRecordname() {
		return recordname;
	}
	/**
	 * Every pair of instances compares as equal.
	 */
	public int compareTo(Object obj) {
		return 0;
	}

	/**
	 * Matches WfRecord.getllPropertiesNew entry for entry and in the same order, with recordid
	 * last. Keep the two lists in step when adding a column.
	 */
	public String[] getAllProperties() {
		return new String[]{"busikey", "pkname", "pkvalue", "wf_name", "wf_view", "wf_abstract",  "wf_actionname"
			, "subsystemid", "processinstanceid", "wf_status", "memo", "tablename", "wf_type"
			, "recordname", "recordid"};
	}
	/**
	 * Always returns null.
	 */
	public String getDescription() {
		return null;
	}

}
