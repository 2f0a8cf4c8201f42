/*
 * Carries one HighQuery criterion per ReportDefDoc column, so a query over report definition
 * headers can be assembled field by field. Each criterion is created eagerly with the Java type of
 * the matching entity field, so getters return non-null values unless a setter was given null.
 * Unlike ReportDefDoc, it has no persistence mapping even though it extends EOTEntity.
 */
package com.meldavan.platform.report.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

/**
 * Query criteria for ReportDefDoc.
 */

public class ReportDefDocQuery extends EOTEntity
{
	// Fields

	private static final long serialVersionUID = 1L;
	/**
	 * Built with Long to match the type of ReportDefDoc.reportdefid.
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

	/**
	 * Built with Date to match the CREATEDATE column's field type.
	 */
	private HighQuery createdate = new HighQuery(Date.class);
	public void setCreatedate(HighQuery createdate)
	{
		this.createdate = createdate;
	}
	public HighQuery getCreatedate()
	{
		return createdate;
	}

	private HighQuery usestatus = new HighQuery(java.lang.Long.class);
	public void setUsestatus(HighQuery usestatus)
	{
		this.usestatus = usestatus;
	}
	public HighQuery getUsestatus()
	{
		return usestatus;
	}

	private HighQuery reportdeftype = new HighQuery(java.lang.Long.class);
	public void setReportdeftype(HighQuery reportdeftype)
	{
		this.reportdeftype = reportdeftype;
	}
	public HighQuery getReportdeftype()
	{
		return reportdeftype;
	}

	/**
	 * String-typed, matching the DISCRIBE field; the spelling must match the entity's property
	 * name.
	 */
	private HighQuery discribe = new HighQuery(java.lang.String.class);
	public void setDiscribe(HighQuery discribe)
	{
		this.discribe = discribe;
	}
	public HighQuery getDiscribe()
	{
		return discribe;
	}

	private HighQuery reportdefname = new HighQuery(java.lang.String.class);
	public void setReportdefname(HighQuery reportdefname)
	{
		this.reportdefname = reportdefname;
	}
	public HighQuery getReportdefname()
	{
		return reportdefname;
	}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Matches ReportDefDoc.getllPropertiesNew: it starts with eotstatus, processinstanceid and
	 * wf_status, which have no criterion field here.
	 */
	public String[] getAllProperties() {
		return new String[] { "eotstatus", "processinstanceid", "wf_status", "createdate", "usestatus", "reportdeftype",
				"discribe", "reportdefname", "reportdefid" };
	}

	public String getDescription() {
		return null;
	}

}
