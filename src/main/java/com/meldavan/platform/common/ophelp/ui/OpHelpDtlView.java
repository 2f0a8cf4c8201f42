/*
 * Standalone master view for help detail records under model id opHelpDtl. It wires the detail
 * property, table and query forms and has no search form.
 */
package com.meldavan.platform.common.ophelp.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.ophelp.domain.OpHelpDtl;
import com.meldavan.platform.common.ophelp.domain.OpHelpDtlQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class OpHelpDtlView extends AbstractMasterView {

	@Override
	public String getModelId() {
		return "opHelpDtl";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new OpHelpDtlForm(new OpHelpDtl(), getModelId());
	}

	/**
	 * Unlike OpHelpView, this builds a new table form with an empty data store on every call
	 * instead of keeping one.
	 */
	@Override
	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		OpHelpDtlTableForm tableForm = new OpHelpDtlTableForm(dataStore, this.getModelId());
		return tableForm;
	}

	/**
	 * No search form is created, so there is nothing to clear.
	 */
	@Override
	protected void clearSearch() {
	}

	@Override
	public EOTSearchForm createSearchForm() {
		return null;
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new OpHelpDtl();
	}

	@Override
	public EOTForm createQueryForm() {
		return new OpHelpDtlQueryForm(new OpHelpDtlQuery(), getModelId());
	}

}
