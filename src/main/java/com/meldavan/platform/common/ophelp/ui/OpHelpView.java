/*
 * Master view for help records under model id opHelp. It keeps a single table form and can preload
 * rows passed in when the page opens.
 */
package com.meldavan.platform.common.ophelp.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.ophelp.domain.OpHelp;
import com.meldavan.platform.common.ophelp.domain.OpHelpQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;
import java.util.Map;

public class OpHelpView extends AbstractMasterView {
	OpHelpTableForm tableForm;

	@Override
	public String getModelId() {
		return "opHelp";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new OpHelpForm(new OpHelp(), getModelId());
	}

	/**
	 * The table form is built once and reused, so both calls in pageOpenedImp act on the same
	 * event list.
	 */
	@Override
	public EOTTableForm getTableForm() {
		if (tableForm != null) {
			return tableForm;
		}
		EOTDataStore dataStore = new EOTDataStore();
		tableForm = new OpHelpTableForm(dataStore, this.getModelId());
		return tableForm;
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
		return new OpHelp();
	}

	@Override
	public EOTForm createQueryForm() {
		return new OpHelpQueryForm(new OpHelpQuery(), getModelId());
	}

	/**
	 * Removing the given rows before adding them back leaves each one in the list only once, at
	 * the end. The defaultList key is then dropped before the base handler receives the
	 * parameters.
	 */
	@Override
	public void pageOpenedImp(Map params) {
		List defaultList = (List) params.get("defaultList");
		if (defaultList != null && defaultList.size() > 0) {
			getTableForm().getFinalEventList().removeAll(defaultList);
			getTableForm().getFinalEventList().addAll(defaultList);
			params.remove("defaultList");
		}
		super.pageOpenedImp(params);
	}
}
