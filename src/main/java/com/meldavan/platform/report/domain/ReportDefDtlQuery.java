/*
 * Carries one HighQuery criterion for each ReportDefDtl column, so a query over report detail rows
 * can be assembled field by field. Every criterion is created at construction with the Java type
 * of the matching entity field, so none starts out null. Setters replace a whole criterion. The
 * class has no persistence mapping, although it extends EOTEntity.
 */
package com.meldavan.platform.report.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

/**
 * Query criteria for ReportDefDtl.
 */

public class ReportDefDtlQuery extends EOTEntity
{
	// Fields

	private static final long serialVersionUID = 1L;
	/**
	 * Built with Long to match ReportDefDtl.reportdefdtlid.
	 */
	private HighQuery reportdefdtlid = new HighQuery(java.lang.Long.class);
	public void setReportdefdtlid(HighQuery reportdefdtlid)
	{
		this.reportdefdtlid = reportdefdtlid;
	}
	public HighQuery getReportdefdtlid()
	{
		return reportdefdtlid;
	}

	private HighQuery groupcol = new HighQuery(java.lang.String.class);
	public void setGroupcol(HighQuery groupcol)
	{
		this.groupcol = groupcol;
	}
	public HighQuery getGroupcol()
	{
		return groupcol;
	}

	private HighQuery ycol = new HighQuery(java.lang.String.class);
	public void setYcol(HighQuery ycol)
	{
		this.ycol = ycol;
	}
	public HighQuery getYcol()
	{
		return ycol;
	}

	private HighQuery xcol = new HighQuery(java.lang.String.class);
	public void setXcol(HighQuery xcol)
	{
		this.xcol = xcol;
	}
	public HighQuery getXcol()
	{
		return xcol;
	}

	/**
	 * String-typed, matching the REPORTSQL field.
	 */
	private HighQuery reportsql = new HighQuery(java.lang.String.class);
	public void setReportsql(HighQuery reportsql)
	{
		this.reportsql = reportsql;
	}
	public HighQuery getReportsql()
	{
		return reportsql;
	}

	private HighQuery defdtltype = new HighQuery(java.lang.Long.class);
	public void setDefdtltype(HighQuery defdtltype)
	{
		this.defdtltype = defdtltype;
	}
	public HighQuery getDefdtltype()
	{
		return defdtltype;
	}

	/**
	 * Long, matching the header key held in ReportDefDtl.reportdefid.
	 */
	private HighQuery reportdefid = new HighQuery(java.lang.Long.class);
	public void setReportdefid(HighQuery reportdefid)
	{
		this.reportdefid = reportdefid;
	}
	public HighQuery getReportdefid()
	{
		return reportdefid;
	}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Follows ReportDefDtl.getllPropertiesNew: it begins with eotstatus, processinstanceid and
	 * wf_status, which have no criterion field here.
	 */
	public String[] getAllProperties() {
		return new String[] { "eotstatus", "processinstanceid", "wf_status", "groupcol", "ycol", "xcol", "reportsql",
				"defdtltype", "reportdefid", "reportdefdtlid" };
	}

	public String getDescription() {
		return null;
	}

}
