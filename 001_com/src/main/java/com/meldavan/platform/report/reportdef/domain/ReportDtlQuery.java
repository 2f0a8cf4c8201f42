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
	private HighQuery reportdtlid = new HighQuery(Long.class);
	private HighQuery reportid = new HighQuery(Long.class);
	private HighQuery fieldname = new HighQuery(String.class);
	private HighQuery type = new HighQuery(Long.class);
	private HighQuery qtype = new HighQuery(Long.class);
	private HighQuery defvalue = new HighQuery(String.class);
	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

}
