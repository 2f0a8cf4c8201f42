/*
 * Master view for the wfRecordDtl model that keys every form it builds by the id from getModelId.
 * It pairs a WfRecordDtlTableForm on a fresh EOTDataStore with a WfRecordDtlForm, and a
 * WfRecordDtlQueryForm over an empty WfRecordDtlQuery. It supplies no search form, and clearing
 * the search does nothing.
 */
package com.meldavan.platform.wf.record.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.wf.record.domain.WfRecordDtl;
import com.meldavan.platform.wf.record.domain.WfRecordDtlQuery;

public class WfRecordDtlView extends AbstractMasterView{
	@Override
	public String getModelId() {
		return "wfRecordDtl";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new WfRecordDtlForm(new WfRecordDtl(),getModelId());
	}


	@Override
	public EOTTableForm getTableForm() {
		// A new EOTDataStore is created on every call, so each table form returned gets its own
		// store rather than a shared one.
		EOTDataStore dataStore = new EOTDataStore();
		return new WfRecordDtlTableForm(dataStore, getModelId());
	}

	@Override
	protected void clearSearch() {
	}

	@Override
	public EOTSearchForm createSearchForm() {
		return null;
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new WfRecordDtl();
	}
	@Override
	public EOTForm createQueryForm() {
		// The same model id keys the table, property and query forms, so all three stay on the
		// wfRecordDtl model.
		String id = getModelId();
		WfRecordDtlQueryForm wfRecordDtlQF = new WfRecordDtlQueryForm(new WfRecordDtlQuery(),id);
		return wfRecordDtlQF;
	}
}
