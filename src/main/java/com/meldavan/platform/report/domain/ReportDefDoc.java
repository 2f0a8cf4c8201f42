/*
 * Maps one report definition header row of table EOT_REPORT_DEF_DOC, holding its type, status,
 * name, description and creation date. Besides plain accessors, it describes itself to the generic
 * EOTEntity handling. getChildsID names two child forms, getChildDataByFormId dispatches on those
 * same names, and the two property arrays list field names as strings. A name added to any of
 * these lists needs a matching field with a getter and setter, and the lists must stay in step
 * with each other.
 */
package com.meldavan.platform.report.domain;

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

/**
 * ReportDefDoc entity.
 */
@Entity
@Table(name = "EOT_REPORT_DEF_DOC")
public class ReportDefDoc extends EOTEntity {

	// Fields
	private static final long serialVersionUID = 1L;
	/**
	 * The key comes from the database sequence EOT_REPORT_DEF_DOC_seq through the named generator,
	 * so it is assigned on save and callers leave it null.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO, generator="EOT_REPORT_DEF_DOC_seq")
	@SequenceGenerator(name="EOT_REPORT_DEF_DOC_seq", sequenceName="EOT_REPORT_DEF_DOC_seq")
	private java.lang.Long reportdefid;

	@Column(name = "CREATEDATE")
	private Date createdate;

	@Column(name = "USESTATUS")
	private java.lang.Long usestatus;

	@Column(name = "REPORTDEFTYPE")
	private java.lang.Long reportdeftype;

	@Column(name = "DISCRIBE")
	private java.lang.String discribe;

	@Column(name = "REPORTDEFNAME")
	private java.lang.String reportdefname;

	public Long getReportdefid() {
		return reportdefid;
	}

	public void setReportdefid(Long reportdefid) {
		this.reportdefid = reportdefid;
	}
	
	// Constructors

	/** default constructor */
	public ReportDefDoc() {
	}

	/**
	 * Sets only eotstatus, to EOTConstant.EOTSTATUS_NULL; every mapped field stays null.
	 */
	public ReportDefDoc(EOTDefObj eotDefObj) {
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	public void setCreatedate(Date createdate) {
		this.createdate = createdate;
	}

	public Date getCreatedate() {
		return this.createdate;
	}

	/**
	 * Overrides the inherited setter so the value is held in this class's USESTATUS column field.
	 */
	@Override
	public void setUsestatus(java.lang.Long usestatus) {
		this.usestatus = usestatus;
	}

	public java.lang.Long getUsestatus() {
		return this.usestatus;
	}

	public void setReportdeftype(java.lang.Long reportdeftype) {
		this.reportdeftype = reportdeftype;
	}

	public java.lang.Long getReportdeftype() {
		return this.reportdeftype;
	}

	public void setDiscribe(java.lang.String discribe) {
		this.discribe = discribe;
	}

	public java.lang.String getDiscribe() {
		return this.discribe;
	}

	public void setReportdefname(java.lang.String reportdefname) {
		this.reportdefname = reportdefname;
	}

	public java.lang.String getReportdefname() {
		return this.reportdefname;
	}

	/**
	 * Recognises only the two ids returned by getChildsID; any other id, including null, returns
	 * null.
	 */
	public List<EOTEntity> getChildDataByFormId(String childFormId){
		if("reportDefDtl".equals(childFormId)){
			List details = getReportDefDtls();
			return details;
		}else if("reportDefRole".equals(childFormId)){
			List details = getReportDefRoles();
			return details;
		}
		return null;
	}
	
	private List getReportDefRoles(){
		return null;
	}
	
	private List getReportDefDtls(){
		return null;
	}
	
	public String[] getChildsID() {
		return new String[] { "reportDefDtl", "reportDefRole" };
	}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Each string must match a field name exactly; reportdefid comes last even though it is the
	 * key.
	 */
	public String[] getAllProperties() {
		return new String[] { "createdate", "usestatus", "reportdeftype",
				"discribe", "reportdefname", "reportdefid" };
	}

	/**
	 * Repeats getAllProperties in the same order, preceded by eotstatus, processinstanceid and
	 * wf_status, which are not declared in this class.
	 */
	public String[] getllPropertiesNew() {
		return new String[] { "eotstatus", "processinstanceid", "wf_status", "createdate", "usestatus", "reportdeftype",
				"discribe", "reportdefname", "reportdefid" };
	}
	
	public String getDescription() {
		return null;
	}

}
