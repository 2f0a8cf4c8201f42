/*
 * JPA entity for table EOT_REPORT_DEF_TERM, one input condition attached to a report detail row
 * through reportdefdtlid. It holds the condition's input type and default value source. Ids come
 * from sequence EOT_REPORT_DEF_TERM_seq. The two property arrays drive the inherited EOTEntity
 * handling, and ReportDefTermQuery mirrors the stored columns.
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
 * 报表明细条件表对象ReportDefTerm
 * 
 */

@Entity 
@Table(name = "EOT_REPORT_DEF_TERM")
public class ReportDefTerm extends EOTEntity {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 明细条件表ID
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO,generator="EOT_REPORT_DEF_TERM_seq")
	@SequenceGenerator(name = "EOT_REPORT_DEF_TERM_seq", sequenceName = "EOT_REPORT_DEF_TERM_seq")
	private Long reporttermid;
	
	public void setReporttermid(Long reporttermid){this.reporttermid=reporttermid;}

	public Long getReporttermid(){return reporttermid;}

	public ReportDefTerm() {
		super();
	}
	
	
	/**
	 * Sets the inherited status to EOTSTATUS_NULL, which the no-argument constructor does not do.
	 */
	public ReportDefTerm(EOTDefObj defObj){
		super.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}
	
	/**
	 * 默认值来源类型
	 */
	@Column(name = "DEFAULTVALUE")	
	private String defaultvalue;
	public void setDefaultvalue(String defaultvalue){this.defaultvalue=defaultvalue;}

	public String getDefaultvalue(){return defaultvalue;}
	/**
	 * 明细条件输入类型
	 */
	@Column(name = "TERMTYPE")	
	private Long termtype;
	public void setTermtype(Long termtype){this.termtype=termtype;}

	public Long getTermtype(){return termtype;}
	/**
	 * 从表表主表ID
	 */
	@Column(name = "REPORTDEFDTLID")	
	private Long reportdefdtlid;
	public void setReportdefdtlid(Long reportdefdtlid){this.reportdefdtlid=reportdefdtlid;}

	public Long getReportdefdtlid(){return reportdefdtlid;}
	
	/**
	 * There are no child forms, so this returns null rather than an empty list.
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
	 * Always 0, so sorting keeps the input order.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Stored columns only, without the inherited status fields.
	 */
	public String[] getAllProperties() {
		return new String[]{"defaultvalue","termtype","reportdefdtlid", "reporttermid"};
	}
	
	/**
	 * Adds the inherited eotstatus, processinstanceid and wf_status to the stored columns. It is
	 * the same list as ReportDefTermQuery.getAllProperties.
	 */
	public String[] getllPropertiesNew() {
		return new String[]{"eotstatus","processinstanceid","wf_status","defaultvalue","termtype","reportdefdtlid", "reporttermid"};
	}

	public String getDescription() {
		return null;
	}

}
