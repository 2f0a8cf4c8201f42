/*
 * Builds the vidiochatConfig screen. Each factory method creates a new form or entity tagged with
 * getModelId: the property form edits VidiochatConfig, the table uses a new data store, the search
 * form uses VidiochatConfigSearch, and the query form uses VidiochatConfigQuery.
 */
package com.meldavan.platform.common.vidiochatconfig.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.vidiochatconfig.domain.VidiochatConfig;
import com.meldavan.platform.common.vidiochatconfig.domain.VidiochatConfigQuery;
import com.meldavan.platform.common.vidiochatconfig.domain.VidiochatConfigSearch;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EgspView;

public class VidiochatConfigView extends EgspView{
	
	@Override
	public String getModelId() {
		return "vidiochatConfig";

	}

	@Override
	public EOTForm getPropertyForm() {

		return new VidiochatConfigForm(new VidiochatConfig(), getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		// Every call creates its own EOTDataStore, so two table forms from this view never share a
		// store.
		EOTDataStore dataStore = new EOTDataStore();
		return new VidiochatConfigTableForm(dataStore, getModelId());
	}

	@Override
	protected void clearSearch() {

	}

	@Override
	public EOTSearchForm createSearchForm() {
		return new VidiochatConfigSearchForm(new VidiochatConfigSearch(),
				getModelId());
	}

	@Override
	public EOTEntity getEOTEntity() {	
		// The entity returned is a new, blank VidiochatConfig on each call, with no statuses
		// preset as the table's beforeNew sets them.
		return new VidiochatConfig();
	}
	
	@Override
	public EOTForm createQueryForm() {
		return new VidiochatConfigQueryForm(new VidiochatConfigQuery(),
				getModelId());
	}

}
