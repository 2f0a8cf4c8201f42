/*
 * Top-level view for report documents. Every factory method uses the model id reportDoc and builds
 * fresh objects on each call, and the table form gets its own new data store. No search form is
 * supplied, and clearing the search does nothing.
 */
package com.meldavan.platform.report.reportdef.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EgspView;
import com.meldavan.platform.report.reportdef.domain.ReportDoc;
import com.meldavan.platform.report.reportdef.domain.ReportDocQuery;

public class ReportDocView extends EgspView {

	public String getModelId() {
		return "reportDoc";
	}


	public EOTForm getPropertyForm() {
		return new ReportDocForm(new ReportDoc(),getModelId());
	}
	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		return new ReportDocTableForm(dataStore, getModelId());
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
		return new ReportDoc();
	}

	/**
	 * The query form wraps an empty ReportDocQuery as its criteria entity.
	 */
	public EOTForm createQueryForm() {
		return new ReportDocQueryForm(new ReportDocQuery(), getModelId());
	}

}
