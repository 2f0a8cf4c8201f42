/*
 * Screen for SerialNumber records, identified by the model id serialNumber, which also serves as
 * the id of each form it creates. It supplies an edit form, a master table form over a new empty
 * data store, and a query form bound to a SerialNumberQuery. It creates no search form, and
 * clearing the search does nothing.
 */
package com.meldavan.platform.common.serialnumber.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.serialnumber.domain.SerialNumber;
import com.meldavan.platform.common.serialnumber.domain.SerialNumberQuery;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EgspView;

public class SerialNumberView extends EgspView {

	@Override
	public String getModelId() {
		return "serialNumber";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new SerialNumberForm(new SerialNumber(), this.getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		// Each call creates a new store and table form, so separate calls share no rows.
		EOTDataStore dataStore = new EOTDataStore();
		SerialNumberTableForm tableForm = new SerialNumberTableForm(dataStore, this.getModelId());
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
		return new SerialNumber();
	}
	@Override
	public EOTForm createQueryForm() {
		return new SerialNumberQueryForm(new SerialNumberQuery(), this.getModelId());
	}



}
