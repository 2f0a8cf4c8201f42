/*
 * Master view for logistics persons that ties together the property form, the table form and the
 * query form under the single model id logisticsMan. Each getter builds a new component on every
 * call, and the table gets a new empty data store.
 */
package com.meldavan.platform.common.logisticsman.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.logisticsman.domain.LogisticsMan;
import com.meldavan.platform.common.logisticsman.domain.LogisticsManQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class LogisticsManView extends AbstractMasterView {
	public String getModelId() {
		// Every form built by this view is given this id, so it must match the model id the forms
		// expect.
		return "logisticsMan";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new LogisticsManForm(new LogisticsMan(), getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		// Each call creates a new empty store, so table forms made by separate calls share no
		// data.
		EOTDataStore dataStore = new EOTDataStore();
		return new LogisticsManTableForm(dataStore, getModelId());
	}

	@Override
	protected void clearSearch() {
	}

	@Override
	public EOTSearchForm createSearchForm() {
		// Returns null, so this view has no separate search form; searching goes through
		// createQueryForm.
		return null;
	}


	@Override
	public EOTEntity getEOTEntity() {
		return new LogisticsMan();
	}

	@Override
	public EOTForm createQueryForm() {
		return new LogisticsManQueryForm(new LogisticsManQuery(), getModelId());
	}

}
