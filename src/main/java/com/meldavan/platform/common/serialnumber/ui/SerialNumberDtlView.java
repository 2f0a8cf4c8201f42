/*
 * Screen for SerialNumberDtl records, identified by the model id serialNumberDtl, which also
 * serves as the id of every form it creates. It supplies an edit form, a table form over a new
 * empty data store, and a query form bound to a SerialNumberDtlQuery. It creates no search form,
 * and clearing the search does nothing.
 */
package com.meldavan.platform.common.serialnumber.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl;
import com.meldavan.platform.common.serialnumber.domain.SerialNumberDtlQuery;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EgspView;

public class SerialNumberDtlView extends EgspView {

	@Override
	public String getModelId() {
		return "serialNumberDtl";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new SerialNumberDtlForm(new SerialNumberDtl(), this.getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		// Each call creates a new store and table form, so nothing is shared between calls.
		EOTDataStore dataStore = new EOTDataStore();
		SerialNumberDtlTableForm tableForm = new SerialNumberDtlTableForm(dataStore, this.getModelId());
		return tableForm;
	}

	@Override
	protected void clearSearch() {
	}

	@Override
	public EOTSearchForm createSearchForm() {
		// This view has no search form, so null is returned.
		return null;
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new SerialNumberDtl();
	}
	@Override
	public EOTForm createQueryForm() {
		return new SerialNumberDtlQueryForm(new SerialNumberDtlQuery(), this.getModelId());
	}



}
