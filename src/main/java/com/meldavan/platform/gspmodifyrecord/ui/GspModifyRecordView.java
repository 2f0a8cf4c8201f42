/*
 * Master view for modification records: it ties the model id gspModifyRecord to the record form,
 * the query form and the list table form, each built fresh on every call. The table form gets a
 * new empty data store, there is no search form, and clearing the search does nothing.
 */
package com.meldavan.platform.gspmodifyrecord.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord;
import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecordQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class GspModifyRecordView extends AbstractMasterView {

	@Override
	public String getModelId() {
		return "gspModifyRecord";
	}

	@Override
	protected void clearSearch() {

	}

	@Override
	public EOTForm getPropertyForm() {
		return new GspModifyRecordForm(new GspModifyRecord(), getModelId());
	}

	@Override
	public EOTSearchForm createSearchForm() {
		return null;
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new GspModifyRecord();
	}

	@Override
	public EOTForm createQueryForm() {
		return new GspModifyRecordQueryForm(new GspModifyRecordQuery(), getModelId());
	}
	
	@Override
	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		return new GspModifyRecordTableForm(dataStore, getModelId());
	}

}
