/*
 * Top-level view for SysDdl maintenance that supplies the base view with its parts under the model
 * id sysDdl. These are a property form, a master table form on a new data store, search and query
 * forms over their own search and query entities, and a blank SysDdl entity. Each getter builds a
 * new instance on every call, so nothing is cached here.
 */
package com.meldavan.platform.common.sysddl.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.sysddl.domain.SysDdl;
import com.meldavan.platform.common.sysddl.domain.SysDdlQuery;
import com.meldavan.platform.common.sysddl.domain.SysDdlSearch;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EgspView;

public class SysDdlView extends EgspView {
	@Override
	public String getModelId() {
		return "sysDdl";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new SysDdlForm(new SysDdl(), getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		EOTDataStore dataStore= new EOTDataStore();
		return new SysDdlTableForm(dataStore, getModelId());
	}

	/**
	 * Does nothing, so search state is left as it is.
	 */
	@Override
	protected void clearSearch() {

	}

	@Override
	public EOTSearchForm createSearchForm() {
		return new SysDdlSearchForm(new SysDdlSearch(), getModelId());
	}
	@Override
	public EOTEntity getEOTEntity() {
		return new SysDdl();
	}
	@Override
	public EOTForm createQueryForm() {
		return new SysDdlQueryForm(new SysDdlQuery(),
				this.getModelId());
	}
}
