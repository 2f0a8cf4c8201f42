/*
 * Standalone master view for WfconfigDtl under the model id "wfconfigDtl". The property form,
 * table form and query form all take their id from getModelId. Each table form gets a fresh
 * EOTDataStore. No search form is provided, and clearSearch does nothing.
 */
package com.meldavan.platform.wfconfig.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.wfconfig.domain.WfconfigDtl;
import com.meldavan.platform.wfconfig.domain.WfconfigDtlQuery;

/**
 * 数据列表
 * 
 */
public class WfconfigDtlView extends AbstractMasterView {

	public String getModelId() {
		return "wfconfigDtl";
	}

	public EOTForm getPropertyForm() {
		return new WfconfigDtlForm(new WfconfigDtl(), this.getModelId());
	}

	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		return new WfconfigDtlTableForm(dataStore, this.getModelId());
	}

	protected void clearSearch() {
	}

	public EOTSearchForm createSearchForm() {
		return null;
	}

	public EOTEntity getEOTEntity() {
		return new WfconfigDtl();
	}

	public EOTForm createQueryForm() {
		return new WfconfigDtlQueryForm(new WfconfigDtlQuery(), this
				.getModelId());
	}

}
