/*
 * Maps one detail row of table EOT_REPORT_DEF_DTL, holding a SQL text, the x, y and grouping
 * column names, and a numeric detail type. It links to its header through the plain numeric column
 * REPORTDEFID rather than an object association. As in ReportDefDoc, getChildsID,
 * getChildDataByFormId and the property-name arrays must stay in step with each other and with the
 * fields.
 */
package com.meldavan.platform.report.domain;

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

/**
 * ReportDefDtl entity.
 */
 
@Entity
@Table(name = "EOT_REPORT_DEF_DTL")
public class ReportDefDtl extends EOTEntity {

	// Fields
	private static final long serialVersionUID = 1L;
	/**
	 * Assigned on save from the sequence EOT_REPORT_DEF_DTL_seq through the named generator;
	 * callers leave it null.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO, generator="EOT_REPORT_DEF_DTL_seq")
	@SequenceGenerator(name="EOT_REPORT_DEF_DTL_seq", sequenceName="EOT_REPORT_DEF_DTL_seq")
	private java.lang.Long reportdefdtlid;
	
	@Column(name = "GROUPCOL")
	private java.lang.String groupcol;

	@Column(name = "YCOL")
	private java.lang.String ycol;

	@Column(name = "XCOL")
	private java.lang.String xcol;

	@Column(name = "REPORTSQL")
	private java.lang.String reportsql;

	@Column(name = "DEFDTLTYPE")
	private java.lang.Long defdtltype;

	/**
	 * Holds the header's key as a raw value, so setting it neither loads nor checks a
	 * ReportDefDoc.
	 */
	@Column(name = "REPORTDEFID")
	private java.lang.Long reportdefid;

	public Long getReportdefdtlid() {
		return reportdefdtlid;
	}
	public void setReportdefdtlid(Long reportdefdtlid) {
		this.reportdefdtlid = reportdefdtlid;
	}
	// Constructors

	/** default constructor */
	public ReportDefDtl() {
	}

	/**
	 * Sets only eotstatus, to EOTConstant.EOTSTATUS_NULL; all mapped fields stay null.
	 */
	public ReportDefDtl(EOTDefObj eotDefObj) {
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	public void setGroupcol(java.lang.String groupcol) {
		this.groupcol = groupcol;
	}

	public java.lang.String getGroupcol() {
		return this.groupcol;
	}

	public void setYcol(java.lang.String ycol) {
		this.ycol = ycol;
	}

	public java.lang.String getYcol() {
		return this.ycol;
	}

	public void setXcol(java.lang.String xcol) {
		this.xcol = xcol;
	}

	public java.lang.String getXcol() {
		return this.xcol;
	}

	public void setReportsql(java.lang.String reportsql) {
		this.reportsql = reportsql;
	}

	public java.lang.String getReportsql() {
		return this.reportsql;
	}

	public void setDefdtltype(java.lang.Long defdtltype) {
		this.defdtltype = defdtltype;
	}

	public java.lang.Long getDefdtltype() {
		return this.defdtltype;
	}

	public void setReportdefid(java.lang.Long reportdefid) {
		this.reportdefid = reportdefid;
	}

	public java.lang.Long getReportdefid() {
		return this.reportdefid;
	}

	/**
	 * Only "reportDefTerm" is recognised, the single id from getChildsID; any other id, including
	 * null, returns null.
	 */
	public List<EOTEntity> getChildDataByFormId(String childFormId){
		if("reportDefTerm".equals(childFormId)){
			List details = getReportDefTerms();
			return details;
		}
		return null;
	}
	
	private List getReportDefTerms(){
		return null;
	}
	public String[] getChildsID() {
		return new String[] { "reportDefTerm" };
	}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Names must equal the field names exactly; the key reportdefdtlid is listed last.
	 */
	public String[] getAllProperties() {
		return new String[] { "groupcol", "ycol", "xcol", "reportsql",
				"defdtltype", "reportdefid","reportdefdtlid"  };
	}
	
	/**
	 * Same names and order as getAllProperties, preceded by eotstatus, processinstanceid and
	 * wf_status, which this class does not declare.
	 */
	public String[] getllPropertiesNew() {
		return new String[] { "eotstatus", "processinstanceid", "wf_status","groupcol", "ycol", "xcol", "reportsql",
				"defdtltype", "reportdefid","reportdefdtlid"  };
	}
	
	public String getDescription() {
		return null;
	}

}
