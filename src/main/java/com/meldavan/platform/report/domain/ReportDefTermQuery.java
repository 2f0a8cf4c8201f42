/*
 * Query-condition holder for ReportDefTerm: each stored column is a HighQuery built with the
 * column's Java type, Long or String. All fields are initialized, so none start null.
 */
package com.meldavan.platform.report.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

/**
 * 报表明细条件表对象ReportDefTerm
 * 
 */
public class ReportDefTermQuery extends EOTEntity {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 明细条件表ID
	 */
	private HighQuery reporttermid = new HighQuery(Long.class);
	
	public void setReporttermid(HighQuery reporttermid){this.reporttermid=reporttermid;}

	public HighQuery getReporttermid(){return reporttermid;}
    /**
	 * 默认值来源类型
	 */
	private HighQuery defaultvalue = new HighQuery(String.class);
	public void setDefaultvalue(HighQuery defaultvalue){this.defaultvalue=defaultvalue;}

	public HighQuery getDefaultvalue(){return defaultvalue;}
	/**
	 * 明细条件输入类型
	 */
	private HighQuery termtype = new HighQuery(Long.class);
	public void setTermtype(HighQuery termtype){this.termtype=termtype;}

	public HighQuery getTermtype(){return termtype;}
	/**
	 * 从表表主表ID
	 */
	private HighQuery reportdefdtlid = new HighQuery(Long.class);
	public void setReportdefdtlid(HighQuery reportdefdtlid){this.reportdefdtlid=reportdefdtlid;}

	public HighQuery getReportdefdtlid(){return reportdefdtlid;}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Identical to ReportDefTerm.getllPropertiesNew, so both sides name the same fields.
	 */
	public String[] getAllProperties() {
		return new String[]{"eotstatus","processinstanceid","wf_status","defaultvalue","termtype","reportdefdtlid", "reporttermid"};
	}

	public String getDescription() {
		return null;
	}

}
