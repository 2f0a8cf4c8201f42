/*
 * JPA entity for table EOT_REPORT_DEF_ROLE that grants a role or a single assignee access to one
 * report definition (reportdefid), with an SQL filter text in dtlwheres. Only the id columns are
 * stored. The role and assignee objects are marked @Transient, so JPA neither loads nor saves
 * them, and they must be set separately. The property-name arrays tell the base EOTEntity
 * machinery which fields to read, and ReportDefRoleQuery mirrors the stored columns as query
 * conditions.
 */
package com.meldavan.platform.report.domain;

import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.richclient.EOTDefObj;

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
 * 报表单权限对象ReportDefRole
 * 
 */

@Entity 
@Table(name = "EOT_REPORT_DEF_ROLE")
public class ReportDefRole extends EOTEntity {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 报表单权限ID
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO,generator="EOT_REPORT_DEF_ROLE_seq")
	@SequenceGenerator(name = "EOT_REPORT_DEF_ROLE_seq", sequenceName = "EOT_REPORT_DEF_ROLE_seq")
	private Long reportdefroleid;
	
	public void setReportdefroleid(Long reportdefroleid){this.reportdefroleid=reportdefroleid;}

	public Long getReportdefroleid(){return reportdefroleid;}

	public ReportDefRole() {
		super();
	}
	
	
	/**
	 * Sets the inherited status to EOTSTATUS_NULL. The no-argument constructor leaves it at
	 * whatever default EOTEntity gives.
	 */
	public ReportDefRole(EOTDefObj defObj){
		super.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}
	
	/**
	 * 角色名称
	 */
	@Transient
	@JoinColumn(name = "roleid", referencedColumnName = "roleid")
	private Role role;
	
	public Role getRole() {
		return role;
	}
	
	public void setRole(Role role) {
		this.role = role;
	}
	
	/**
	 * 受让人名称
	 */
	@Transient
	@JoinColumn(name = "assigneeid", referencedColumnName = "assigneeid")
	private EmployeeOfPlat assignee;
	
	public EmployeeOfPlat getAssignee() {
		return assignee;
	}
	
	public void setAssignee(EmployeeOfPlat assignee) {
		this.assignee = assignee;
	}
	/**
	 * 报表定义主单id
	 */
	@Column(name = "REPORTDEFID")	
	private Long reportdefid;
	public void setReportdefid(Long reportdefid){this.reportdefid=reportdefid;}

	public Long getReportdefid(){return reportdefid;}
	/**
	 * 备注
	 */
	@Column(name = "MEMO")	
	private String memo;
	public void setMemo(String memo){this.memo=memo;}

	public String getMemo(){return memo;}
	/**
	 * 权限定义SQL
	 */
	@Column(name = "DTLWHERES")	
	private String dtlwheres;
	public void setDtlwheres(String dtlwheres){this.dtlwheres=dtlwheres;}

	public String getDtlwheres(){return dtlwheres;}
	/**
	 * 定义角色
	 */
	@Column(name = "ROLEID")	
	private Long roleid;
	public void setRoleid(Long roleid){this.roleid=roleid;}

	public Long getRoleid(){return roleid;}
	/**
	 * 定义角色成员
	 */
	@Column(name = "ASSIGNEEID")	
	private Long assigneeid;
	public void setAssigneeid(Long assigneeid){this.assigneeid=assigneeid;}

	public Long getAssigneeid(){return assigneeid;}
	
	/**
	 * This entity has no child forms, so it returns null rather than an empty list. Callers must
	 * check for null.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		return null;
	}

	/**
	 * 获取子数据
	 */
	public String[] getChildsID() {
		return new String[]{};
	}

	/**
	 * Every pair compares equal, so a stable sort keeps the incoming order.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Lists the stored columns plus dotted paths into the transient role and assignee objects, for
	 * display of their names.
	 */
	public String[] getAllProperties() {
		return new String[]{"reportdefid","memo","dtlwheres","roleid","assigneeid", "reportdefroleid","role.rolename","assignee.employeeName"};
	}
	
	/**
	 * Same stored columns plus the inherited eotstatus, wf_status and processinstanceid, without
	 * the dotted paths. It matches ReportDefRoleQuery.getAllProperties.
	 */
	public String[] getllPropertiesNew() {
		return new String[]{"reportdefid","eotstatus","wf_status","processinstanceid","memo","dtlwheres","roleid","assigneeid", "reportdefroleid"};
	}

	public String getDescription() {
		return null;
	}

}
