/*
 * Persists one detail row of an operation authorization application, each naming an operation, an
 * approver and the approval outcome. Like the header, it keeps id columns (opid, approvemanid,
 * opapplyid) beside transient objects joined on the same columns. The header EmpOpApply lists
 * these rows under mappedBy empOpApply, which refers to the empOpApply field here.
 */
package com.meldavan.platform.authorization.empopapply.domain;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 操作授权申请明细
 */
@Entity
@Table(name = "Gsp_Emp_Op_Apply_Dtl")
public class EmpOpApplyDtl extends EOTEntity {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "Gsp_Emp_Op_Apply_Dtl_seq")
	@SequenceGenerator(sequenceName = "Gsp_Emp_Op_Apply_Dtl_seq", name = "Gsp_Emp_Op_Apply_Dtl_seq")
	private Long opapplydtlid;

	public Long getOpapplydtlid() {
		return opapplydtlid;
	}

	public void setOpapplydtlid(Long opapplydtlid) {
		this.opapplydtlid = opapplydtlid;
	}

	public EmpOpApplyDtl() {

	}

	/**
	 * Ignores its argument and only sets eotstatus to EOTSTATUS_NULL, the same as the header's
	 * EOTDefObj constructor.
	 */
	public EmpOpApplyDtl(EOTDefObj eotDefObj) {
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}
	@Column(name = "OPID")
	private Long opid;

	/**
	 * Transient, so JPA neither reads nor writes OPID through this object; opid above holds the
	 * stored value, and setting opDefine does not change it.
	 */
	@Transient
	@ManyToOne
	@org.hibernate.annotations.Fetch(org.hibernate.annotations.FetchMode.JOIN)
	@JoinColumn(name = "OPID")
	private OpDefine opDefine;

	@Transient
	@ManyToOne
	@org.hibernate.annotations.Fetch(org.hibernate.annotations.FetchMode.JOIN)
	@JoinColumn(name = "approvemanid", referencedColumnName = "employeeId")
	private EmployeeOfPlat approveMan;

	@Column(name = "OPTYPE")
	private Long optype;

	@Column(name = "APPROVEMANID")
	private Long approvemanid;

	@Column(name = "APPROVEDATE")
	private Date approvedate;
	@Column(name = "DTLUSESTATUS")
	private Long dtlusestatus;
	@Column(name = "DTLMEMO")
	private String dtlmemo;
	@Column(name = "APPROVEMSG")
	private String approvemsg;

	@Column(name = "opapplyid")
	private Long opapplyid;

	public Long getOpid() {
		return opid;
	}

	public void setOpid(Long opid) {
		this.opid = opid;
	}

	public OpDefine getOpDefine() {
		return opDefine;
	}

	public void setOpDefine(OpDefine opDefine) {
		this.opDefine = opDefine;
	}

	public EmployeeOfPlat getApproveMan() {
		return approveMan;
	}

	public void setApproveMan(EmployeeOfPlat approveMan) {
		this.approveMan = approveMan;
	}

	public Long getOptype() {
		return optype;
	}

	public void setOptype(Long optype) {
		this.optype = optype;
	}

	public Long getApprovemanid() {
		return approvemanid;
	}

	public void setApprovemanid(Long approvemanid) {
		this.approvemanid = approvemanid;
	}

	public Date getApprovedate() {
		return approvedate;
	}

	public void setApprovedate(Date approvedate) {
		this.approvedate = approvedate;
	}

	public Long getDtlusestatus() {
		return dtlusestatus;
	}

	public void setDtlusestatus(Long dtlusestatus) {
		this.dtlusestatus = dtlusestatus;
	}

	public String getDtlmemo() {
		return dtlmemo;
	}

	public void setDtlmemo(String dtlmemo) {
		this.dtlmemo = dtlmemo;
	}

	public String getApprovemsg() {
		return approvemsg;
	}

	public void setApprovemsg(String approvemsg) {
		this.approvemsg = approvemsg;
	}

	public Long getOpapplyid() {
		return opapplyid;
	}

	public void setOpapplyid(Long opapplyid) {
		this.opapplyid = opapplyid;
	}

	/**
	 * Initialised to a new EmpOpApply, so every detail built with either constructor also builds
	 * an empty header with its own empty detail list. The getter returns non-null until null is
	 * set. Its join column OPAPPLYID is the one opapplyid stores.
	 */
	@Transient
	@ManyToOne(optional = false)
	@JoinColumn(name = "OPAPPLYID", referencedColumnName = "OPAPPLYID")
	private EmpOpApply empOpApply = new EmpOpApply();

	public EmpOpApply getEmpOpApply() {
		return empOpApply;
	}

	/**
	 * Setting the header does not update opapplyid; keep the two in step yourself.
	 */
	public void setEmpOpApply(EmpOpApply empOpApply) {
		this.empOpApply = empOpApply;
	}

	/**
	 * Returns 0 for any argument, so a stable sort leaves details in insertion order.
	 */
	public int compareTo(Object obj) {
		return 0;
	}

	/**
	 * Entries under opDefine and approveMan read through the associated objects; opapplyid is
	 * included, so the parent id is exposed with each row.
	 */
	public String[] getAllProperties() {
		String[] numproperties = { "opapplyid", "opDefine.opid", "opDefine.opchname", "opDefine.openname",
				"opDefine.opcode", "optype", "approveMan.employeeId", "approveMan.employeeName", "approvedate",
				"dtlusestatus", "dtlmemo", "approvemsg", "opapplydtlid" };
		return numproperties;
	}

	public String[] getllPropertiesNew() {
		return new String[0];
	}

	public String getDescription() {
		return null;
	}
}
