/*
 * Maps one row of EOT_SYS_PARAM_DTL, a detail line under a system parameter. Its own id, seqdtlid,
 * comes from the EOT_SYS_PARAM_DTL_seq sequence, while the seqid column holds the id of the
 * EotSysParam row it belongs to. Each line records a function name and memo, the id of whoever
 * entered it, a creation date and a numeric use status. Like the header entity, it meets the
 * EOTEntity contract with fixed property lists and no child ids.
 */
package com.meldavan.platform.sysparam.domain;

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
@Table(name = "EOT_SYS_PARAM_DTL")
public class EotSysParamDtl extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/** identifier field */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_SYS_PARAM_DTL_seq")
	@SequenceGenerator(name = "EOT_SYS_PARAM_DTL_seq", sequenceName = "EOT_SYS_PARAM_DTL_seq")
	private Long seqdtlid;

	/** default constructor */
	public EotSysParamDtl() {
	}

	/**
	 * Leaves every field null and only sets the status to EOTSTATUS_NULL; the EOTDefObj argument
	 * is not read.
	 */
	public EotSysParamDtl(EOTDefObj eotDefObj) {
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	/** persistent field */
	@Column(name = "SEQID")
	private Long seqid;

	/** persistent field */
	@Column(name = "FUNCTION")
	private String function;

	/** persistent field */
	@Column(name = "FUNCTIONMEMO")
	private String functionmemo;

	/** persistent field */
	@Column(name = "INPUTMANID")
	private Long inputmanid;

	/** persistent field */
	@Column(name = "CREDATE")
	private Date credate;

	/** persistent field */
	@Column(name = "USESTATUS")
	private Long usestatus;

	public void setSeqdtlid(Long seqdtlid) {
		this.seqdtlid = seqdtlid;
	}

	public Long getSeqdtlid() {
		return this.seqdtlid;
	}

	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	public Long getSeqid() {
		return this.seqid;
	}

	public void setFunction(String function) {
		this.function = function;
	}

	public String getFunction() {
		return this.function;
	}

	public void setFunctionmemo(String functionmemo) {
		this.functionmemo = functionmemo;
	}

	public String getFunctionmemo() {
		return this.functionmemo;
	}

	public void setInputmanid(Long inputmanid) {
		this.inputmanid = inputmanid;
	}

	public Long getInputmanid() {
		return inputmanid;
	}

	public void setCredate(Date credate) {
		this.credate = credate;
	}

	public Date getCredate() {
		return credate;
	}

	/**
	 * Rows created through EotSysParamDtlTableForm.beforeNew start with this set to
	 * EOTConstant.USESTATUS_INITIAL.
	 */
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	public Long getUsestatus() {
		return usestatus;
	}

	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		return null;
	}

	public String[] getChildsID() {
		return new String[0];
	}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Lists the seven persisted fields, with the parent link seqid first and the primary key
	 * seqdtlid last.
	 */
	public String[] getAllProperties() {
		String[] propertyArray = new String[] { "seqid", "function",
				"functionmemo", "inputmanid", "credate", "usestatus",
				"seqdtlid" };
		return propertyArray;
	}

	/**
	 * Widens the plain list: inputmanid is replaced by the dotted paths inputMan.employeeId and
	 * inputMan.employeeName, and eotstatus, wf_status and processinstanceid are added before
	 * seqdtlid.
	 */
	public String[] getllPropertiesNew() {
		return new String[] {

		"seqid", "function", "functionmemo", "inputMan.employeeId",
				"inputMan.employeeName", "credate", "usestatus", "eotstatus",
				"wf_status", "processinstanceid", "seqdtlid"

		};
	}

	public String getDescription() {
		return null;
	}

}
