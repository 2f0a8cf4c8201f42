/*
 * Persistent assignment row in table eot_report_emp that ties a ReportDoc, through reportid, to a
 * roleid and an assigneeid, with a memo and a dtlwheres text. Like ReportDtl it is a leaf entity,
 * with no child form ids and null child data.
 */
package com.meldavan.platform.report.reportdef.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "eot_report_emp")
public class ReportEmp extends EOTEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * The key is named seqdtlid and comes from the sequence eot_report_emp_seq when the row is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_report_emp_seq")
	@SequenceGenerator(name = "eot_report_emp_seq", sequenceName = "eot_report_emp_seq")
	private Long seqdtlid;
	public Long getSeqdtlid() {
		return seqdtlid;
	}
	public void setSeqdtlid(Long seqdtlid) {
		this.seqdtlid = seqdtlid;
	}
	public ReportEmp(){}
	public ReportEmp(EOTDefObj eotDefObj){
		// Marks the new record with EOTConstant.EOTSTATUS_NULL, as ReportDoc does; the passed
		// object is not read.
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		return null;
	}
	@Override
	public void distributeChild(String childFormId) {
		List <ReportEmp> elist = (List <ReportEmp>) (List) this.getChilds().get(childFormId);
		// The base class does all of the child distribution.
		super.distributeChild(childFormId);
	}
    @Override
    public String[] getChildsID() {
        return new String[]{};
    }
	/**
	 * A plain Long column rather than a JPA relation, so the caller must copy in the parent
	 * ReportDoc id; with no name given, it maps to a column called reportid.
	 */
	@Column
	private Long reportid;
	@Column(name = "MEMO")
	private String memo;
	@Column(name = "DTLWHERES")
	private String dtlwheres;
	@Column(name = "ROLEID")
	private Long roleid;
	@Column(name = "ASSIGNEEID")
	private Long assigneeid;
	public Long getReportid() {
		return reportid;
	}
	public void setReportid(Long reportid) {
		this.reportid = reportid;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public String getDtlwheres() {
		return dtlwheres;
	}
	public void setDtlwheres(String dtlwheres) {
		this.dtlwheres = dtlwheres;
	}
	@Override
	public int compareTo(Object o) {
		return 0;
	}
	@Override
	public String[] getAllProperties() {
		// The order here differs from the field order, but the names must still match the fields
		// exactly.
		return new String[]{"memo","dtlwheres","roleid","assigneeid","reportid","seqdtlid"};
	}
	public Long getRoleid() {
		return roleid;
	}
	public void setRoleid(Long roleid) {
		this.roleid = roleid;
	}
	public Long getAssigneeid() {
		return assigneeid;
	}
	public void setAssigneeid(Long assigneeid) {
		this.assigneeid = assigneeid;
	}
	@Override
	public String getDescription() {
		return null;
	}
	

}
