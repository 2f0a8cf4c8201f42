/*
 * Master view for approvals under the model id approveManage. It supplies the property form and a
 * table form backed by a new EOTDataStore. It also supplies a blank ApproveManage as its entity
 * and a query form built on ApproveManageQuery. No search form is offered: createSearchForm
 * returns null and clearSearch does nothing.
 */
package com.meldavan.platform.approve.ui;

import com.meldavan.platform.approve.domain.ApproveManage;
import com.meldavan.platform.approve.domain.ApproveManageQuery;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class ApproveManageView extends AbstractMasterView {

	public ApproveManageView(){
		super();
	}
	public String getModelId() {
		return "approveManage";
	}

	public EOTForm getPropertyForm() {
		return new ApproveManageForm(new ApproveManage(),getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		// Each call creates a fresh data store, so table forms from separate calls do not share
		// one.
		EOTDataStore dataStore = new EOTDataStore();
		return new ApproveManageTableForm(dataStore,getModelId());
	}
	protected void clearSearch() {
	}
	public EOTSearchForm createSearchForm() {
		return null;
	}
	public EOTEntity getEOTEntity() {
		return new ApproveManage();
	}
	public EOTForm createQueryForm() {
		return new ApproveManageQueryForm(new ApproveManageQuery(),getModelId());
	}
}
