/*
 * Persistent report definition stored in table EOT_REPORT_DOC, made of a name, a file name and a
 * wheres text and keyed by a sequence-generated id. It extends EOTEntity and answers that base
 * class's hooks: it names its two child form ids and lists its properties, so the platform's
 * generic entity code can handle it like any other record.
 */
package com.meldavan.platform.report.reportdef.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "EOT_REPORT_DOC")
public class ReportDoc extends EOTEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * The key comes from the database sequence EOT_REPORT_DOC_seq when the row is persisted, so
	 * both constructors leave it null.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_REPORT_DOC_seq")
	@SequenceGenerator(name = "EOT_REPORT_DOC_seq", sequenceName = "EOT_REPORT_DOC_seq")
	private Long reportid;
	public Long getReportid() {
		return reportid;
	}
	public void setReportid(Long reportid) {
		this.reportid = reportid;
	}
	public ReportDoc(){}
	/**
	 * Marks the new record with EOTConstant.EOTSTATUS_NULL; the passed object is not read.
	 */
	public ReportDoc(EOTDefObj eotDefObj){
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}
	@Override
	public String[] getChildsID() {
        return new String[]{"reportDtl","reportEmp"};
    }

	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		// Property names must match the field names exactly, so a new field has to be added here
		// too.
		return new String[]{"reportname","filename","wheres","reportid"};
	}
	public String[] getllPropertiesNew() {
		return new String[]{"reportname","filename","wheres","reportid"};
	}
	@Override
	public String getDescription() {
		return null;
	}
	@Column(name = "REPORTNAME")
	private String reportname;
	@Column(name = "FILENAME")
	private String filename;
	@Column(name = "WHERES")
	private String wheres;
	public String getReportname() {
		return reportname;
	}
	public void setReportname(String reportname) {
		this.reportname = reportname;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getWheres() {
		return wheres;
	}
	public void setWheres(String wheres) {
		this.wheres = wheres;
	}

}
