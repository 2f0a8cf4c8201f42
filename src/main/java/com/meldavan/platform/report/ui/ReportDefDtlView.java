/*
 * Stand-alone master view for the "reportDefDtl" model. Each factory method builds a new object on
 * every call: a property form, a table form backed by a fresh data store, and a query form over an
 * empty query entity. There is no search form, and clearSearch does nothing.
 */
package com.meldavan.platform.report.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.report.domain.ReportDefDtl;
import com.meldavan.platform.report.domain.ReportDefDtlQuery;

/**
 * UI界面_报表定义详情
 */
public class ReportDefDtlView extends AbstractMasterView{
	
	public String getModelId() {
		return "reportDefDtl";
	}

	public EOTForm getPropertyForm() {
		return new ReportDefDtlForm(new ReportDefDtl(), getModelId());
	}
	
	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		// A fresh store is created on each call, so repeated table forms do not share data.
		return new ReportDefDtlTableForm(dataStore, getModelId());
	}

	protected void clearSearch() {

	}

	public EOTSearchForm createSearchForm() {
		// Returning null means this view provides no search form.
		return null;
	}

	public EOTEntity getEOTEntity() {
		return new ReportDefDtl();
	}
	/**
	 * 创建主查询窗口
	 */
	public EOTForm createQueryForm() {
		return new ReportDefDtlQueryForm(new ReportDefDtlQuery(), getModelId());
	}
}
