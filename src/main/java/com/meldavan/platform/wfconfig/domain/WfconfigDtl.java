/*
 * Maps one row of EOT_WF_DEF_DTL, a detail entry under a workflow definition. The row holds the
 * parent Wfconfig's wfid, an assignee, a role, a time limit, a status, a memo and who recorded it
 * and when. Only the ids are stored. The Role and EmployeeOfPlat objects ride along as transient
 * fields that a caller fills, and getAllProperties reaches into them with dotted names. The row
 * has no child forms of its own.
 */
package com.meldavan.platform.wfconfig.domain;

import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 工作流定义子表 实体类
 */
@Entity
@Table(name = "EOT_WF_DEF_DTL")
public class WfconfigDtl extends EOTEntity {

	private static final long serialVersionUID = 1L;

	
	/**
	 * wfdtlid is assigned from sequence EOT_WF_DEF_DTL_seq when the row is persisted, so new
	 * detail rows can leave it null.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_WF_DEF_DTL_seq")
	@SequenceGenerator(name = "EOT_WF_DEF_DTL_seq", sequenceName = "EOT_WF_DEF_DTL_seq")
	private Long wfdtlid;

	public Long getWfdtlid() {
		return wfdtlid;
	}

	public void setWfdtlid(Long wfdtlid) {
		this.wfdtlid = wfdtlid;
	}

	// 工作流定义(wf_config)
	@Column(name = "WFID")
	private Long wfid;

	// 代办人
	@Column(name = "ASSIGNEEID")
	private Long assigneeid;

	// 角色
	@Column(name = "ROLEID")
	private Long roleid;

	// 时限
	@Column(name = "LIMITTIME")
	private Long limittime;

	// 关联状态
	@Column(name = "USESTATUS")
	private Long usestatus;

	// 说明
	@Column(name = "MEMO")
	private String memo;

	// 备案人
	@Column(name = "INPUTMANID")
	private Long inputmanid;

	// 备案时间
	@Column(name = "CREDATE")
	private Date credate;

	@Transient
	@JoinColumn(name = "roleid", referencedColumnName = "roleid")
	private Role role;

	/**
	 * Like role, assignee is filled only through setAssignee while assigneeid alone is persisted,
	 * and nothing in this class keeps the object and the id in step.
	 */
	@Transient
	@JoinColumn(name = "assigneeid", referencedColumnName = "assigneeid")
	private EmployeeOfPlat assignee;

	public WfconfigDtl() {
		super();
	}

	/**
	 * 以定义对象构造，初始状态置为空
	 * 
	 * @param eotDefObj
	 */
	public WfconfigDtl(EOTDefObj eotDefObj) {
		// Runs the no-arg constructor, then sets eotstatus to EOTConstant.EOTSTATUS_NULL; the
		// no-arg path leaves eotstatus as EOTEntity sets it.
		this();
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	public Role getRole() {
		return role;
	}

	public void setRole(Role role) {
		this.role = role;
	}

	public EmployeeOfPlat getAssignee() {
		return assignee;
	}

	public void setAssignee(EmployeeOfPlat assignee) {
		this.assignee = assignee;
	}

	public void setWfid(Long wfid) {
		this.wfid = wfid;
	}

	public Long getWfid() {
		return this.wfid;
	}

	public void setAssigneeid(Long assigneeid) {
		this.assigneeid = assigneeid;
	}

	public Long getAssigneeid() {
		return this.assigneeid;
	}

	public void setRoleid(Long roleid) {
		this.roleid = roleid;
	}

	public Long getRoleid() {
		return this.roleid;
	}

	public void setLimittime(Long limittime) {
		this.limittime = limittime;
	}

	public Long getLimittime() {
		return this.limittime;
	}

	/**
	 * Overrides the EOTEntity setter so the value is kept in this class's own field mapped to
	 * USESTATUS.
	 */
	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	public Long getUsestatus() {
		return this.usestatus;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getMemo() {
		return this.memo;
	}

	public void setInputmanid(Long inputmanid) {
		this.inputmanid = inputmanid;
	}

	public Long getInputmanid() {
		return this.inputmanid;
	}

	public void setCredate(Date credate) {
		this.credate = credate;
	}

	public Date getCredate() {
		return this.credate;
	}

	/**
	 * This row declares no child forms, so every child form id yields null.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {

		return null;
	}

	public String getDescription() {
		return null;
	}

	/**
	 * The array is empty, which agrees with getChildDataByFormId answering null for every id.
	 */
	public String[] getChildsID() {
		return new String[] {};
	}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Besides the eight mapped columns and the key, lists four dotted paths into assignee and
	 * role; those paths reach real objects only after the transient fields have been set, since
	 * JPA never fills them.
	 */
	public String[] getAllProperties() {
		return new String[] { "wfid", "assigneeid", "roleid", "limittime", "usestatus", "memo", "inputmanid",
				"credate", "wfdtlid", "assignee.employeeName", "assignee.opcode", "role.roleopcode", "role.rolename" };

	}

	/**
	 * Replaces inputmanid and the dotted assignee and role paths with eotstatus,
	 * processinstanceid, wf_status and two dotted inputMan paths.
	 */
	public String[] getllPropertiesNew() {
		return new String[] { "wfid", "assigneeid", "roleid", "limittime", "usestatus", "memo", "eotstatus",
				"processinstanceid", "wf_status", "inputMan.employeeId", "inputMan.employeeName", "credate",
				"wfdtlid" };

	}

}
