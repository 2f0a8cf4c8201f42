/*
 * Search-form counterpart of OpDefine. It holds one HighQuery criterion per searchable operation
 * field, each built with that field's Java type. It has no persistence annotations and only
 * mirrors OpDefine's property names, so a criterion can be matched to the entity property of the
 * same name. Its property list covers ten fields and leaves out the table, view, grouping, sql,
 * subsystem and id-reference fields.
 */
package com.meldavan.platform.authorization.opdefine.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class OpDefineQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;
	/**
	 * Each criterion is built with the matching OpDefine field's Java type. Only opid and
	 * usestatus are Long, and every other field is String.
	 */
	private HighQuery opid=new HighQuery(Long.class);/*操作ID,主键*/
	private HighQuery opchname=new HighQuery(String.class);/*操作中文名称*/
	private HighQuery openname=new HighQuery(String.class);/*操作英文名称*/
	private HighQuery modulechname=new HighQuery(String.class);/*操作所属模块中文名称*/
	private HighQuery moduleenname=new HighQuery(String.class);/*操作所属模块英文名称*/
	private HighQuery groupchname=new HighQuery(String.class);/*操作所属角色组中文名称*/
	private HighQuery groupenname=new HighQuery(String.class);/*操作所属角色组英文名称*/
	private HighQuery sortno=new HighQuery(String.class);/*操作显示顺序*/
	private HighQuery usestatus=new HighQuery(Long.class);/*操作使用状态*/
	
	/**
	 * Every field is set when the object is created, so the getters never return null unless a
	 * setter stores null.
	 */
	private HighQuery opcode=new HighQuery(String.class);
	public HighQuery getOpid() {
		return opid;
	}
	public void setOpid(HighQuery opid) {
		this.opid = opid;
	}
	public HighQuery getOpchname() {
		return opchname;
	}
	public void setOpchname(HighQuery opchname) {
		this.opchname = opchname;
	}
	public HighQuery getOpenname() {
		return openname;
	}
	public void setOpenname(HighQuery openname) {
		this.openname = openname;
	}
	public HighQuery getModulechname() {
		return modulechname;
	}
	public void setModulechname(HighQuery modulechname) {
		this.modulechname = modulechname;
	}
	public HighQuery getModuleenname() {
		return moduleenname;
	}
	public void setModuleenname(HighQuery moduleenname) {
		this.moduleenname = moduleenname;
	}
	public HighQuery getGroupchname() {
		return groupchname;
	}
	public void setGroupchname(HighQuery groupchname) {
		this.groupchname = groupchname;
	}
	public HighQuery getGroupenname() {
		return groupenname;
	}
	public void setGroupenname(HighQuery groupenname) {
		this.groupenname = groupenname;
	}
	public HighQuery getSortno() {
		return sortno;
	}
	public void setSortno(HighQuery sortno) {
		this.sortno = sortno;
	}
	public HighQuery getUsestatus() {
		return usestatus;
	}
	public void setUsestatus(HighQuery usestatus) {
		this.usestatus = usestatus;
	}
	public HighQuery getOpcode() {
		return opcode;
	}
	public void setOpcode(HighQuery opcode) {
		this.opcode = opcode;
	}
	@Override
	public int compareTo(Object o) {
		return 0;
	}
	@Override
	public String getDescription() {
		return null;
	}
	
	@Override
	public Object getObj() {
		return null;
	}
	@Override
	public String[] getAllProperties() {
		// Each entry must match a field name in this class, and also an OpDefine property, for the
		// two to stay aligned.
		return new String[] {
				"opid",
				"opchname",
				"openname",  
				"modulechname", 
				"moduleenname",
				"groupchname",
				"groupenname",
				"sortno", 
				"usestatus",
				"opcode"
				};
	}
	
}
