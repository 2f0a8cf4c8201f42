/*
 * Stand-alone view for report detail rows. Every factory method uses the model id reportDtl and
 * builds fresh objects on each call, and the table form gets its own new data store. No search
 * form is supplied, and clearing the search does nothing.
 */
package com.meldavan.platform.report.reportdef.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EgspView;
import com.meldavan.platform.report.reportdef.domain.ReportDtl;
import com.meldavan.platform.report.reportdef.domain.ReportDtlQuery;

public class ReportDtlView extends EgspView {

	public String getModelId() {
		return "reportDtl";
	}


	public EOTForm getPropertyForm() {
		return new ReportDtlForm(new ReportDtl(),getModelId());
	}
	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		return new ReportDtlTableForm(dataStore, getModelId());
	}

	@Override
	protected void clearSearch() {
		
	}

	@Override
	public EOTSearchForm createSearchForm() {

		return null;
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new ReportDtl();
	}

	/**
	 * The query form wraps an empty ReportDtlQuery as its criteria entity.
	 */
	public EOTForm createQueryForm() {
		return new ReportDtlQueryForm(new ReportDtlQuery(), getModelId());
	}

}
