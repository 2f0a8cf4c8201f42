package com.meldavan.platform.wf.record.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.wf.record.domain.WfRecord;
import com.meldavan.platform.wf.record.domain.WfRecordQuery;

/**
 * Master view for the wfRecord model. Its table form is a WfRecordTableForm on a fresh
 * EOTDataStore, so the detail table comes along with it. It also supplies a WfRecordForm and a
 * WfRecordQueryForm over an empty WfRecordQuery, all keyed by getModelId, and it has no search
 * form.
 */
public class WfRecordView extends AbstractMasterView{
	@Override
	public String getModelId() {
		return "wfRecord";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new WfRecordForm(new WfRecord(),getModelId());
	}


	@Override
	public EOTTableForm getTableForm() {
		// A new store is made on every call, so separate table forms never share row data.
		EOTDataStore dataStore = new EOTDataStore();
		return new WfRecordTableForm(dataStore, getModelId());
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
		return new WfRecord();
	}
	@Override
	public EOTForm createQueryForm() {
		// Using getModelId here keeps the query form on the same wfRecord id as the table and
		// property forms.
		String id = getModelId();
		WfRecordQueryForm wfRecordQF = new WfRecordQueryForm(new WfRecordQuery(),id);
		return wfRecordQF;
	}
}
