/*
 * JPA entity mapped to the eot_op table describing one operation. It holds names, owning module
 * and group names and ids, sort order, use status, and table, view, grouping and sql text
 * settings. opid comes from the eot_op_seq sequence when the entity is saved. The Group and Module
 * object fields are transient, so only the groupid and moduleid columns are stored. equals and
 * hashCode both rest on openname and opid, and toString shows the opchname value.
 */
package com.meldavan.platform.authorization.opdefine.domain;

import com.meldavan.platform.authorization.module.domain.Group;
import com.meldavan.platform.authorization.module.domain.Module;
import com.meldavan.platform.base.EOTEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "eot_op")
public class OpDefine extends EOTEntity {

	private static final long serialVersionUID = 1L;
	/**
	 * opid stays null until Hibernate saves the entity, and hashCode uses opid. An instance placed
	 * in a hash set before saving therefore ends up under a different hash afterwards.
	 */
	@Id
	@GeneratedValue( strategy=GenerationType.AUTO, generator="eot_op_seq" )
	@SequenceGenerator(name="eot_op_seq", sequenceName="eot_op_seq")
	private Long opid;/* 操作ID,主键*/
	@Column(name = "OPCHNAME")
	private String opchname;/* 操作中文名称*/
	
	@Column(name = "opcode")
	private String opcode;
	@Column(name = "OPENNAME")
	private String openname;/* 操作英文名称*/
	@Column(name = "MODULECHNAME")
	private String modulechname;/* 操作所属模块中文名称*/
	@Column(name = "MODULEENNAME")
	private String moduleenname;/* 操作所属模块英文名称*/
	@Column(name = "GROUPCHNAME")
	private String groupchname;/* 操作所属角色组中文名称*/
	@Column(name = "GROUPENNAME")
	private String groupenname;/* 操作所属角色组英文名称*/
	@Column(name = "SORTNO")
	private String sortno;/* 操作显示顺序*/
	@Column(name = "USESTATUS")
	private Long usestatus;/* 操作使用状态*/
	/**
	 * 数据表名称
	 */
	@Column
	private String tablename;
	/**
	 * 视图表名称
	 */
	@Column
	private String viewname;
	/**
	 * 统计条件字段名称
	 */
	@Column
	private String groupresult;
	/**
	 * 分组统计条件语句
	 */
	@Column
	private String groupbyclause;
	
	@Column
	private String sql;

	@Column
	private Long subsystemid;
	
	@Transient
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	private Group group; /* 操作所属角色组*/
	@Transient
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	private Module module; /* 操作所属模块*/
	
	/**
	 * Stored as a plain number column. It is never kept in step with the transient group object.
	 */
	@Column
	private Long groupid;
	@Column
	private Long moduleid;
	
	/**
	 * The deprecated accessors read and write only the in-memory group or module reference, so
	 * nothing set through them is saved.
	 */
	@Deprecated
	public Group getGroup() {
		return group;
	}
	@Deprecated
	public void setGroup(Group group) {
		this.group = group;
	}
	@Deprecated
	public Module getModule() {
		return module;
	}
	@Deprecated
	public void setModule(Module module) {
		this.module = module;
	}
	public Long getOpid() {
		return opid;
	}
	public void setOpid(Long opid) {
		this.opid = opid;
	}
	public String getOpchname() {
		return opchname;
	}
	public void setOpchname(String opchname) {
		this.opchname = opchname;
	}
	public String getOpenname() {
		return openname;
	}
	public void setOpenname(String openname) {
		this.openname = openname;
	}
	public String getModulechname() {
		return modulechname;
	}
	public void setModulechname(String modulechname) {
		this.modulechname = modulechname;
	}
	public String getModuleenname() {
		return moduleenname;
	}
	public void setModuleenname(String moduleenname) {
		this.moduleenname = moduleenname;
	}
	public String getGroupchname() {
		return groupchname;
	}
	public void setGroupchname(String groupchname) {
		this.groupchname = groupchname;
	}
	public String getGroupenname() {
		return groupenname;
	}
	public void setGroupenname(String groupenname) {
		this.groupenname = groupenname;
	}
	public String getSortno() {
		return sortno;
	}
	public void setSortno(String sortno) {
		this.sortno = sortno;
	}
	public Long getUsestatus() {
		return usestatus;
	}
	/**
	 * Overrides the superclass setter, so the value goes into this entity's own mapped USESTATUS
	 * field.
	 */
	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}
	public String getOpcode() {
		return opcode;
	}
	public void setOpcode(String opcode) {
		this.opcode = opcode;
	}
	public String getSql() {
		return sql;
	}
	public void setSql(String sql) {
		this.sql = sql;
	}
	/**
	 * Returns opchname as is, so an operation without a Chinese name prints as null.
	 */
	@Override
	public String toString() {
		return getOpchname();
	}
	@Override
	public int hashCode() {
		// Worked example: with openname null and opid 5, the result is first 31*1+0 = 31 and then
		// 31*31+5 = 966.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((openname == null) ? 0 : openname.hashCode());
		result = prime * result + ((opid == null) ? 0 : opid.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The superclass equals must also agree before the field checks run, so two objects with
		// the same openname and opid can still differ.
		if (!super.equals(obj)) {
			return false;
		}
		// This requires the exact same runtime class, so an OpDefineSearch is never equal to an
		// OpDefine holding identical values.
		if (getClass() != obj.getClass()) {
			return false;
		}
		OpDefine other = (OpDefine) obj;
		// The comparisons are null-safe: two null opennames count as equal, and a null opid equals
		// only another null opid.
		if (openname == null) {
			if (other.openname != null) {
				return false;
			}
		} else if (!openname.equals(other.openname)) {
			return false;
		}
		if (opid == null) {
			if (other.opid != null) {
				return false;
			}
		} else if (!opid.equals(other.opid)) {
			return false;
		}
		return true;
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
		// The module and group entries are dotted paths through the transient references, while
		// tablename and the fields after it are direct properties. subsystemid, groupid and
		// moduleid are not listed.
		return new String[] {
				"opchname",
				"openname",
				"module.modulename_zh_cn",
				"module.moduleid",
				"group.groupname_zh_cn",
				"group.groupid",
				"sortno",
				"usestatus","opid","opcode","tablename","viewname","groupresult","groupbyclause",
				"sql" };
	}
	public void setGroupid(Long groupid) {
		this.groupid = groupid;
	}
	public Long getGroupid() {
		return groupid;
	}
	public void setModuleid(Long moduleid) {
		this.moduleid = moduleid;
	}
	public Long getModuleid() {
		return moduleid;
	}
	public String getTablename() {
		return tablename;
	}
	public void setTablename(String tablename) {
		this.tablename = tablename;
	}
	public String getViewname() {
		return viewname;
	}
	public void setViewname(String viewname) {
		this.viewname = viewname;
	}
	public String getGroupresult() {
		return groupresult;
	}
	public void setGroupresult(String groupresult) {
		this.groupresult = groupresult;
	}
	public String getGroupbyclause() {
		return groupbyclause;
	}
	public void setGroupbyclause(String groupbyclause) {
		this.groupbyclause = groupbyclause;
	}
	public Long getSubsystemid() {
		return subsystemid;
	}
	public void setSubsystemid(Long subsystemid) {
		this.subsystemid = subsystemid;
	}
}
