/*
 * Standalone master view for Wfconfig under the model id "wfconfig". The property form, table form
 * and query form all take their id from getModelId. Each call to getTableForm builds a
 * WfconfigTableForm on a fresh EOTDataStore. No search form is provided, and clearSearch does
 * nothing.
 */
package com.meldavan.platform.wfconfig.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.wfconfig.domain.Wfconfig;
import com.meldavan.platform.wfconfig.domain.WfconfigQuery;

/**
 * 数据列表
 * 
 */
public class WfconfigView extends AbstractMasterView {

	public String getModelId() {
		return "wfconfig";
	}

	public EOTForm getPropertyForm() {
		return new WfconfigForm(new Wfconfig(), this.getModelId());
	}

	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		return new WfconfigTableForm(dataStore, this.getModelId());
	}

	protected void clearSearch() {
	}

	public EOTSearchForm createSearchForm() {
		return null;
	}

	public EOTEntity getEOTEntity() {
		return new Wfconfig();
	}

	public EOTForm createQueryForm() {
		return new WfconfigQueryForm(new WfconfigQuery(),
				this.getModelId());
	}

}
