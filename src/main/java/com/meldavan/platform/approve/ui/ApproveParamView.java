/*
 * Master view for approval parameters under the model id approveParam. It supplies the property
 * form and a table form on a new EOTDataStore. It also supplies a blank ApproveParam as its entity
 * and a query form built on ApproveParamQuery. There is no search form: createSearchForm returns
 * null and clearSearch is empty.
 */
package com.meldavan.platform.approve.ui;

import com.meldavan.platform.approve.domain.ApproveParam;
import com.meldavan.platform.approve.domain.ApproveParamQuery;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class ApproveParamView extends AbstractMasterView {

	public ApproveParamView(){
		super();
	}
	public String getModelId() {
		return "approveParam";
	}

	public EOTForm getPropertyForm() {
		return new ApproveParamForm(new ApproveParam(),getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		// A fresh data store is created on every call, so separate table forms never share one.
		EOTDataStore dataStore = new EOTDataStore();
		return new ApproveParamTableForm(dataStore,getModelId());
	}
	protected void clearSearch() {
	}
	public EOTSearchForm createSearchForm() {
		return null;
	}
	public EOTEntity getEOTEntity() {
		return new ApproveParam();
	}
	public EOTForm createQueryForm() {
		return new ApproveParamQueryForm(new ApproveParamQuery(),getModelId());
	}
}
