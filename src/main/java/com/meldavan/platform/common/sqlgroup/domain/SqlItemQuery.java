/*
 * Query-criteria counterpart of SqlItem. It holds a HighQuery for each entity column, built with
 * Long.class for the numeric ones (sqlitemid, usestatus, orderno, groupid) and String.class for
 * the text ones. SqlItemView.createQueryForm hands a fresh instance to SqlItemQueryForm.
 */
package com.meldavan.platform.common.sqlgroup.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class SqlItemQuery extends EOTEntity{
	private static final long serialVersionUID = 1L;
	/**
	 * Initialised at construction like every criterion below, so a fresh query object has no null
	 * getters.
	 */
	private HighQuery sqlitemid=new HighQuery(Long.class);
	public void setSqlitemid(HighQuery sqlitemid) {
		this.sqlitemid=sqlitemid;
	}
	public HighQuery getSqlitemid() {
		return this.sqlitemid;
	}
	
	private HighQuery usestatus=new HighQuery(Long.class);
	public void setUsestatus(HighQuery usestatus) {
		this.usestatus=usestatus;
	}
	public HighQuery getUsestatus() {
		return this.usestatus;
	}
	
	private HighQuery memo=new HighQuery(String.class);
	public void setMemo(HighQuery memo) {
		this.memo=memo;
	}
	public HighQuery getMemo() {
		return this.memo;
	}
	
	private HighQuery orderno=new HighQuery(Long.class);
	public void setOrderno(HighQuery orderno) {
		this.orderno=orderno;
	}
	public HighQuery getOrderno() {
		return this.orderno;
	}
	
	private HighQuery wheres=new HighQuery(String.class);
	public void setWheres(HighQuery wheres) {
		this.wheres=wheres;
	}
	public HighQuery getWheres() {
		return this.wheres;
	}
	
	private HighQuery sql=new HighQuery(String.class);
	public void setSql(HighQuery sql) {
		this.sql=sql;
	}
	public HighQuery getSql() {
		return this.sql;
	}
	
	/**
	 * The Long criterion on groupid matches the column SqlItemTableForm uses to link items to
	 * their group.
	 */
	private HighQuery groupid=new HighQuery(Long.class);
	public void setGroupid(HighQuery groupid) {
		this.groupid=groupid;
	}
	public HighQuery getGroupid() {
		return this.groupid;
	}
	
	public int compareTo(Object o) {
		return 0;
	}
	/**
	 * Mirrors SqlItem.getAllProperties; add a name here whenever a criterion field is added.
	 */
	public String[] getAllProperties(){
		return new String[]{"processinstanceid","wf_status","usestatus","memo","orderno","wheres","sql","groupid","sqlitemid"};
	}
	public String getDescription() {
		return null;
	}
}
