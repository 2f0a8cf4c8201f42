/*
 * Query-form counterpart of ReportDtl that holds one HighQuery search condition per property, each
 * typed Long or String to match the ReportDtl field.
 */
package com.meldavan.platform.report.reportdef.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class ReportDtlQuery extends EOTEntity {
	@Override
	public String[] getAllProperties() {
		// The same six properties as ReportDtl.getllPropertiesNew, so classType is left out.
		return new String[]{"reportid","fieldname","type","qtype","defvalue","reportdtlid"};
	}

	private static final long serialVersionUID = 1L;
	/**
	 * Each condition starts as its own HighQuery instance, so the getters return a non-null object
	 * unless a setter is passed null.
	 */
	private HighQuery reportdtlid = new HighQuery(Long.class);
	private HighQuery reportid = new HighQuery(Long.class);
	private HighQuery fieldname = new HighQuery(String.class);
	private HighQuery type = new HighQuery(Long.class);
	private HighQuery qtype = new HighQuery(Long.class);
	private HighQuery defvalue = new HighQuery(String.class);
	@Override
	public String getDescription() {
		// Returns null, so any caller that shows a description must handle null.
		return null;
	}

	@Override
	public int compareTo(Object o) {
		// Returns 0 for every argument, so all instances compare as equal and a stable sort such
		// as Collections.sort leaves their order unchanged.
		return 0;
	}

	public HighQuery getReportdtlid() {
		return reportdtlid;
	}

	public void setReportdtlid(HighQuery reportdtlid) {
		// Stores the given HighQuery itself, so later changes made through the caller's reference
		// also change this condition.
		this.reportdtlid = reportdtlid;
	}

	public HighQuery getReportid() {
		return reportid;
	}

	public void setReportid(HighQuery reportid) {
		this.reportid = reportid;
	}

	public HighQuery getFieldname() {
		return fieldname;
	}

	public void setFieldname(HighQuery fieldname) {
		this.fieldname = fieldname;
	}

	public HighQuery getType() {
		return type;
	}

	public void setType(HighQuery type) {
		this.type = type;
	}

	public HighQuery getQtype() {
		return qtype;
	}

	public void setQtype(HighQuery qtype) {
		this.qtype = qtype;
	}

	public HighQuery getDefvalue() {
		return defvalue;
	}

	public void setDefvalue(HighQuery defvalue) {
		// No condition field exists for classType.
		this.defvalue = defvalue;
	}
}
