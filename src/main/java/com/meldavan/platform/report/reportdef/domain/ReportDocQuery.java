/*
 * Query-form counterpart of ReportDoc. Each ReportDoc property gets a HighQuery that holds the
 * search condition for it, typed with the same Java class as the matching field.
 */
package com.meldavan.platform.report.reportdef.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class ReportDocQuery extends EOTEntity {
	@Override
	public String[] getAllProperties() {
		// Same names in the same order as ReportDoc.getAllProperties.
		return new String[]{"reportname","filename","wheres","reportid"};
	}

	private static final long serialVersionUID = 1L;
	/**
	 * Long for the id and String for the text fields, mirroring ReportDoc; if a field's type
	 * changes there, change it here too.
	 */
	private HighQuery reportid = new HighQuery(Long.class);
	private HighQuery reportname = new HighQuery(String.class);
	private HighQuery filename = new HighQuery(String.class);
	private HighQuery wheres = new HighQuery(String.class);
	public HighQuery getReportid() {
		return reportid;
	}
	public void setReportid(HighQuery reportid) {
		this.reportid = reportid;
	}
	public HighQuery getReportname() {
		return reportname;
	}
	public void setReportname(HighQuery reportname) {
		this.reportname = reportname;
	}
	public HighQuery getFilename() {
		return filename;
	}
	public void setFilename(HighQuery filename) {
		this.filename = filename;
	}
	public HighQuery getWheres() {
		return wheres;
	}
	public void setWheres(HighQuery wheres) {
		this.wheres = wheres;
	}
	@Override
	public String getDescription() {
		return null;
	}
	@Override
	public int compareTo(Object o) {
		return 0;
	}

}
