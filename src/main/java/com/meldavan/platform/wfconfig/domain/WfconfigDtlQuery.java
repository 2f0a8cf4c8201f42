/*
 * Holds search criteria for WfconfigDtl rows, with one HighQuery for every searchable column of
 * the detail entity. Each HighQuery is created with that column's Java type: Long for the ids,
 * limit and status, String for memo and Date for credate. Every field starts non-null, so a fresh
 * query object already holds a criterion for each column unless a setter replaces one, possibly
 * with null.
 */
package com.meldavan.platform.wfconfig.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

/**
 * 工作流定义子表 查询条件实体类
 */
public class WfconfigDtlQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * The key criterion is typed Long, matching the sequence-generated WfconfigDtl.wfdtlid.
	 */
	private HighQuery wfdtlid = new HighQuery(Long.class);
	
	public void setWfdtlid(HighQuery wfdtlid) {
		this.wfdtlid = wfdtlid;
	}
	public HighQuery getWfdtlid() {
		return this.wfdtlid;
	}
	
	//工作流定义(wf_config)
	private HighQuery wfid = new HighQuery(Long.class);
	
	public void setWfid(HighQuery wfid) {
		this.wfid = wfid;
	}
	public HighQuery getWfid() {
		return this.wfid;
	}
	
	//代办人
	private HighQuery assigneeid = new HighQuery(Long.class);
	
	public void setAssigneeid(HighQuery assigneeid) {
		this.assigneeid = assigneeid;
	}
	public HighQuery getAssigneeid() {
		return this.assigneeid;
	}
	
	//角色
	private HighQuery roleid = new HighQuery(Long.class);
	
	public void setRoleid(HighQuery roleid) {
		this.roleid = roleid;
	}
	public HighQuery getRoleid() {
		return this.roleid;
	}
	
	//时限
	private HighQuery limittime = new HighQuery(Long.class);
	
	public void setLimittime(HighQuery limittime) {
		this.limittime = limittime;
	}
	public HighQuery getLimittime() {
		return this.limittime;
	}
	
	//关联状态
	private HighQuery usestatus = new HighQuery(Long.class);
	
	public void setUsestatus(HighQuery usestatus) {
		this.usestatus = usestatus;
	}
	public HighQuery getUsestatus() {
		return this.usestatus;
	}
	
	//说明
	private HighQuery memo = new HighQuery(String.class);
	
	public void setMemo(HighQuery memo) {
		this.memo = memo;
	}
	public HighQuery getMemo() {
		return this.memo;
	}
	
	//备案人
	private HighQuery inputmanid = new HighQuery(Long.class);
	
	public void setInputmanid(HighQuery inputmanid) {
		this.inputmanid = inputmanid;
	}
	public HighQuery getInputmanid() {
		return this.inputmanid;
	}
	
	//备案时间
	private HighQuery credate = new HighQuery(Date.class);
	
	public void setCredate(HighQuery credate) {
		this.credate = credate;
	}
	public HighQuery getCredate() {
		return this.credate;
	}
	
	
	
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Matches WfconfigDtl.getllPropertiesNew entry for entry, except that inputmanid stands where
	 * that list has the two dotted inputMan paths; eotstatus, processinstanceid and wf_status have
	 * no criterion field in this class.
	 */
	public String[] getAllProperties() {
		return new String[] { "wfid", "assigneeid", "roleid", "limittime", "usestatus", "memo", "eotstatus", "processinstanceid", "wf_status", "inputmanid", "credate", "wfdtlid" };
	}

	public String getDescription() {
		return null;
	}
	
}
