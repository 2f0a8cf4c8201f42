/*
 * Query-condition holder for searching CollectPlan. For each CollectPlan column it holds one
 * HighQuery, built with the Java type of that column: String for text columns, Long for numeric
 * ones. Each field starts with its own HighQuery, so a getter returns null only after a setter has
 * been given null. getAllProperties returns the same seventeen names as
 * CollectPlan.getAllProperties, so the two lists must stay in step when columns change.
 */
package com.meldavan.collect.plan.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

/**
 * CollectPlan 条件查询字段
 * 
 */
public class CollectPlanQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;


	// 表字段
	private HighQuery planname = new HighQuery(String.class);

	/**
	 * Replaces the whole criterion. Passing a HighQuery built with a type other than String breaks
	 * its match with the text column.
	 */
	public void setPlanname(HighQuery planname) {
		this.planname = planname;
	}

	public HighQuery getPlanname() {
		return planname;
	}

	private HighQuery plantype = new HighQuery(String.class);

	public void setPlantype(HighQuery plantype) {
		this.plantype = plantype;
	}

	public HighQuery getPlantype() {
		return plantype;
	}

	private HighQuery plansql = new HighQuery(String.class);

	public void setPlansql(HighQuery plansql) {
		this.plansql = plansql;
	}

	public HighQuery getPlansql() {
		return plansql;
	}

	private HighQuery repeattype = new HighQuery(String.class);

	public void setRepeattype(HighQuery repeattype) {
		this.repeattype = repeattype;
	}

	public HighQuery getRepeattype() {
		return repeattype;
	}

	/**
	 * Numeric columns use HighQuery(Long.class), matching the Long fields of CollectPlan.
	 */
	private HighQuery sec = new HighQuery(Long.class);

	public void setSec(HighQuery sec) {
		this.sec = sec;
	}

	public HighQuery getSec() {
		return sec;
	}

	private HighQuery minute = new HighQuery(Long.class);

	public void setMinute(HighQuery minute) {
		this.minute = minute;
	}

	public HighQuery getMinute() {
		return minute;
	}

	private HighQuery hour = new HighQuery(Long.class);

	public void setHour(HighQuery hour) {
		this.hour = hour;
	}

	public HighQuery getHour() {
		return hour;
	}

	private HighQuery min = new HighQuery(Long.class);

	public void setMin(HighQuery min) {
		this.min = min;
	}

	public HighQuery getMin() {
		return min;
	}

	private HighQuery week = new HighQuery(Long.class);

	public void setWeek(HighQuery week) {
		this.week = week;
	}

	public HighQuery getWeek() {
		return week;
	}

	private HighQuery mon = new HighQuery(Long.class);

	public void setMon(HighQuery mon) {
		this.mon = mon;
	}

	public HighQuery getMon() {
		return mon;
	}

	private HighQuery usestatus = new HighQuery(Long.class);

	public void setUsestatus(HighQuery usestatus) {
		this.usestatus = usestatus;
	}

	public HighQuery getUsestatus() {
		return usestatus;
	}

	private HighQuery username = new HighQuery(String.class);

	public void setUsername(HighQuery username) {
		this.username = username;
	}

	public HighQuery getUsername() {
		return username;
	}

	private HighQuery plantime = new HighQuery(String.class);

	public void setPlantime(HighQuery plantime) {
		this.plantime = plantime;
	}

	public HighQuery getPlantime() {
		return plantime;
	}
	/************************ 查询字段 ***************************/

	private HighQuery seqid = new HighQuery(Long.class);

	/**
	 * Criterion on the sequence-generated key. Its HighQuery is built with Long to match
	 * CollectPlan.seqid.
	 */
	public void setSeqid(HighQuery seqid) {
		this.seqid = seqid;
	}

	public HighQuery getSeqid() {
		return seqid;
	}

	/**
	 * Always 0: query holders have no ordering.
	 */
	public int compareTo(Object object) {
		return 0;
	}

	/**
	 * The names match CollectPlan.getAllProperties, including the inherited eotstatus, wf_status
	 * and processinstanceid, which have no HighQuery field here.
	 */
	public String[] getAllProperties() {
		return new String[] { "planname", "plantype", "plansql", "repeattype",
				"sec", "minute", "hour", "min", "week", "mon", "usestatus",
				"eotstatus", "wf_status", "processinstanceid", "username",
				"plantime", "seqid" };
	}


	/**
	 * Returns null: a query holder has no description.
	 */
	public String getDescription() {
		return null;
	}

}
