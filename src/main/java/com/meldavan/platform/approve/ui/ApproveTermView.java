/*
 * Master view for approval conditions under the model id approveTerm. It supplies the property
 * form and a table form on a new EOTDataStore. It also supplies a blank ApproveTerm as its entity
 * and a query form built on ApproveTermQuery. No search form is offered: createSearchForm returns
 * null and clearSearch does nothing.
 */
package com.meldavan.platform.approve.ui;

import com.meldavan.platform.approve.domain.ApproveTerm;
import com.meldavan.platform.approve.domain.ApproveTermQuery;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class ApproveTermView extends AbstractMasterView {

	public ApproveTermView(){
		super();
	}
	public String getModelId() {
		return "approveTerm";
	}

	public EOTForm getPropertyForm() {
		return new ApproveTermForm(new ApproveTerm(),getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		// Every call makes a fresh data store, so separate table forms never share one.
		EOTDataStore dataStore = new EOTDataStore();
		return new ApproveTermTableForm(dataStore,getModelId());
	}
	protected void clearSearch() {
	}
	public EOTSearchForm createSearchForm() {
		return null;
	}
	public EOTEntity getEOTEntity() {
		return new ApproveTerm();
	}
	public EOTForm createQueryForm() {
		return new ApproveTermQueryForm(new ApproveTermQuery(),getModelId());
	}
}
