/*
 * Builds the master view for the "opParam" model. Each factory method hands out a new object tied
 * to that model id: the property form gets a blank OpParam, the table form gets an empty data
 * store, and the query form gets a blank OpParamQuery. This view builds no search form, and
 * clearing the search does nothing.
 */
package com.meldavan.platform.authorization.opdefine.ui;

import com.meldavan.platform.authorization.opdefine.domain.OpParam;
import com.meldavan.platform.authorization.opdefine.domain.OpParamQuery;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class OpParamView extends AbstractMasterView {
	
	@Override
	public String getModelId() {
		return "opParam";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new OpParamForm(new OpParam(), getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		// A new empty store is made on every call, so each table form starts with no rows of its
		// own.
		return new OpParamTableForm(dataStore,  getModelId());
	}

	@Override
	protected void clearSearch() {}

	@Override
	public EOTSearchForm createSearchForm() {
		// Returns null rather than a form, so the view has no search form of its own.
		return null;
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new OpParam();
	}

	@Override
	public EOTForm createQueryForm() {
		return new OpParamQueryForm(new OpParamQuery(), getModelId());
	}
}
