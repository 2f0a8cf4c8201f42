/*
 * Stand-alone master view for the "reportDefRole" model. Each factory method builds a new object
 * on every call: a property form, a table form backed by a fresh data store, and a query form over
 * an empty query entity. There is no search form, and clearSearch does nothing.
 */
package com.meldavan.platform.report.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.report.domain.ReportDefRole;
import com.meldavan.platform.report.domain.ReportDefRoleQuery;

/**
 * UI界面_定义报表使用角色 
 */
public class ReportDefRoleView extends AbstractMasterView{
	
	public String getModelId() {
		return "reportDefRole";
	}

	public EOTForm getPropertyForm() {
		return new ReportDefRoleForm(new ReportDefRole(), getModelId());
	}
	
	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		// A fresh store is created on each call, so repeated table forms do not share data.
		return new ReportDefRoleTableForm(dataStore, getModelId());
	}

	protected void clearSearch() {

	}

	public EOTSearchForm createSearchForm() {
		// Returning null means this view provides no search form.
		return null;
	}

	public EOTEntity getEOTEntity() {
		return new ReportDefRole();
	}
	/**
	 * 创建主查询窗口
	 */
	public EOTForm createQueryForm() {
		return new ReportDefRoleQueryForm(new ReportDefRoleQuery(), getModelId());
	}
}
