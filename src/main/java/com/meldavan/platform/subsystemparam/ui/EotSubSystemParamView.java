/*
 * Master view for subsystem parameters that supplies its table, property and query forms, all
 * keyed by the model id "eotSubSystemParam". Each factory call builds new objects, so every table
 * form gets its own empty EOTDataStore.
 */
package com.meldavan.platform.subsystemparam.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.subsystemparam.domain.EotSubSystemParam;
import com.meldavan.platform.subsystemparam.domain.EotSubSystemParamQuery;

public class EotSubSystemParamView extends AbstractMasterView {

	public String getModelId() {
		return "eotSubSystemParam";
	}

	public EOTForm getPropertyForm() {

		return new EotSubSystemParamForm(new EotSubSystemParam(), getModelId());
	}

	public EOTTableForm getTableForm() {
		EOTDataStore eotDataStore = new EOTDataStore();
		return new EotSubSystemParamTableForm(eotDataStore, getModelId());
	}

	protected void clearSearch() {

	}

	public EOTSearchForm createSearchForm() {
		return null;
	}

	/**
	 * Supplies a blank EotSubSystemParam as the entity type this view manages.
	 */
	public EOTEntity getEOTEntity() {
		return new EotSubSystemParam();
	}

	/**
	 * The query form binds to EotSubSystemParamQuery, whose HighQuery fields carry the per-column
	 * search conditions.
	 */
	public EOTForm createQueryForm() {
		EotSubSystemParamQueryForm eotSubSystemParamQueryForm = new EotSubSystemParamQueryForm(
				new EotSubSystemParamQuery(), getModelId());
		return eotSubSystemParamQueryForm;
	}
}
