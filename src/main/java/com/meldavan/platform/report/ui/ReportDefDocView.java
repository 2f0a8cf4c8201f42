/*
 * Master view for the "reportDefDoc" model. Each factory method builds a new object on every call:
 * a property form, a table form backed by a fresh data store, and a query form over an empty query
 * entity. No search form is offered, and clearSearch has nothing to reset.
 */
package com.meldavan.platform.report.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.report.domain.ReportDefDoc;
import com.meldavan.platform.report.domain.ReportDefDocQuery;

/**
 * UI界面_报表定义主表
 */
public class ReportDefDocView extends AbstractMasterView{
	
	public String getModelId() {
		return "reportDefDoc";
	}

	public EOTForm getPropertyForm() {
		return new ReportDefDocForm(new ReportDefDoc(), getModelId());
	}
	
	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		// A new data store is created on each call, so table forms from separate calls do not
		// share rows.
		return new ReportDefDocTableForm(dataStore, getModelId());
	}

	protected void clearSearch() {

	}

	public EOTSearchForm createSearchForm() {
		// Returning null means this view provides no search form.
		return null;
	}

	public EOTEntity getEOTEntity() {
		return new ReportDefDoc();
	}
	/**
	 * 创建主查询窗口
	 */
	public EOTForm createQueryForm() {
		return new ReportDefDocQueryForm(new ReportDefDocQuery(), getModelId());
	}

}
