/*
 * Query-criteria counterpart of SqlGroup. It holds one HighQuery per persisted field, typed with
 * that field's Java class (Long or String). SqlGroupView.createQueryForm wraps a fresh instance in
 * SqlGroupQueryForm, and the property list mirrors SqlGroup's.
 */
package com.meldavan.platform.common.sqlgroup.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class SqlGroupQuery extends EOTEntity{
	private static final long serialVersionUID = 1L;
	/**
	 * Every HighQuery is built when the field is initialised, so the getters return non-null
	 * values unless a setter stores null.
	 */
	private HighQuery groupid=new HighQuery(Long.class);
	public void setGroupid(HighQuery groupid) {
		this.groupid=groupid;
	}
	public HighQuery getGroupid() {
		return this.groupid;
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
	
	private HighQuery groupname=new HighQuery(String.class);
	public void setGroupname(HighQuery groupname) {
		this.groupname=groupname;
	}
	public HighQuery getGroupname() {
		return this.groupname;
	}
	
	public int compareTo(Object o) {
		return 0;
	}
	/**
	 * Keep this list in step with SqlGroup.getAllProperties so query fields line up with entity
	 * fields.
	 */
	public String[] getAllProperties(){
		return new String[]{"processinstanceid","wf_status","usestatus","memo","groupname","groupid"};
	}
	public String getDescription() {
		return null;
	}
}
