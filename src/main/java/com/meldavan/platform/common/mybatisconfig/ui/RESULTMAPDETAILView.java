/*
 * Standalone view for RESULTMAPDETAIL records, built like the mybatisSelect view but on EgspView.
 * Each hook creates a fresh detail form, table form, query form or entity keyed by the model id
 * rESULTMAPDETAIL.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL;
import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAILQuery;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EgspView;

public class RESULTMAPDETAILView extends EgspView {

	@Override
	public String getModelId() {
		return "rESULTMAPDETAIL";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new RESULTMAPDETAILForm(new RESULTMAPDETAIL(), this.getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		EOTDataStore eotds = new EOTDataStore();
		// Uses the data store constructor of RESULTMAPDETAILTableForm rather than the parent form
		// model one. Each call gets its own empty store.
		return new RESULTMAPDETAILTableForm(eotds, this.getModelId());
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
		return new RESULTMAPDETAIL();
	}

	@Override
	public EOTForm createQueryForm() {
		return new RESULTMAPDETAILQueryForm(new RESULTMAPDETAILQuery(),
				getModelId());
	}

}
