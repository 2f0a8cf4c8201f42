/*
 * JPA entity mapped to table EOT_OP_LOG, holding one operation-log record: the operation, the
 * employee, a creation date, a log type and a memo. Its primary key comes from the EOT_OP_LOG_seq
 * sequence, and it declares no child data.
 */
package com.meldavan.platform.common.oplog.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "EOT_OP_LOG")
public class EotOpLog extends EOTEntity {

	private static final long serialVersionUID = 1L;
	/**
	 * The generator attribute names the sequence generator declared next to it, so ids come from
	 * the database sequence EOT_OP_LOG_seq.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_OP_LOG_seq")
	@SequenceGenerator(name = "EOT_OP_LOG_seq", sequenceName = "EOT_OP_LOG_seq")
	private Long logid;
	public void setLogid(Long logid) {
		this.logid = logid;
	}
	public Long getLogid() {
		return logid;
	}
	
   
	@Column(name = "opid")
	private Long opid;
	@Column(name = "opname")
	private String opname;
	@Column(name = "EMPLOYEEID")
	private Long employeeid;
	@Column(name = "employeename")
	private String employeename;

	@Column(name = "CREDATE")
	private Date credate;
	@Column(name = "LOGTYPE")
	private Long logtype;
	@Column(name = "MEMO")
	private String memo;
	public EotOpLog() {

	}

	/**
	 * Unlike the no-argument constructor, this one sets the entity status to EOTSTATUS_NULL.
	 */
	public EotOpLog(EOTDefObj eotDefObj) {
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}
	

	public void setEmployeeid(Long employeeid) {
		this.employeeid = employeeid;
	}
	public Long getEmployeeid() {
		return employeeid;
	}
	public void setCredate(Date credate) {
		this.credate = credate;
	}
	public Date getCredate() {
		return credate;
	}
	public void setLogtype(Long logtype) {
		this.logtype = logtype;
	}
	public Long getLogtype() {
		return logtype;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public String getMemo() {
		return memo;
	}
	public Long getOpid() {
		return opid;
	}
	public void setOpid(Long opid) {
		this.opid = opid;
	}
	public String getOpname() {
		return opname;
	}
	public void setOpname(String opname) {
		this.opname = opname;
	}
	public String getEmployeename() {
		return employeename;
	}
	public void setEmployeename(String employeename) {
		this.employeename = employeename;
	}
	/**
	 * No child data exists here: this returns null, and the child id list below is empty.
	 */
	public List<EOTEntity> getChildDataByFormId(String formId) {
		return null;
	}

	public String[] getChildsID() {
		return new String[] {};
	}

	/**
	 * Every pair compares equal, so a stable sort keeps log records in their input order.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	
	/**
	 * Property names in listing order, including eotstatus, processinstanceid and wf_status, which
	 * are not declared in this class.
	 */
	public String[] getAllProperties() {
		return new String[] {"opid","opname","employeeid","employeename","credate","logtype","memo","eotstatus","processinstanceid","wf_status","logid" };
	}

	/**
	 * The same list without opid, opname and employeename.
	 */
	public String[] getllPropertiesNew() {
		return new String[] {"employeeid","credate","logtype","memo","eotstatus","processinstanceid","wf_status","logid" };
	}

	public String getDescription() {
		
		return null;
	}
}
