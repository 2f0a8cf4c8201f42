/*
 * A master view that wires the EOTColsConfig screens together under the model id "eOTColsConfig".
 * It gives the property form, a table form on its own data store and a query form built on an
 * EOTColsConfigQuery. It has no search form, and clearing a search does nothing.
 */
package com.meldavan.platform.common.colsconfig.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.colsconfig.domain.EOTColsConfig;
import com.meldavan.platform.common.colsconfig.domain.EOTColsConfigQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class EOTColsConfigView extends AbstractMasterView {

	public EOTColsConfigView() {
	}

	@Override
	public String getModelId() {
		return "eOTColsConfig"; //$NON-NLS-1$
	}

	@Override
	public EOTForm getPropertyForm() {
		return new EOTColsConfigForm(new EOTColsConfig(), getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		// A new EOTDataStore is made on every call, so each table form gets its own store rather
		// than a shared one.
		EOTDataStore eds=new EOTDataStore();
		return new EOTColsConfigTableForm(eds,getModelId());
	}

	@Override
	protected void clearSearch() {
	}

	@Override
	public EOTSearchForm createSearchForm() {
		// Null means this view offers no search form.
		return null;
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new EOTColsConfig();
	}

	@Override
	public EOTForm createQueryForm() {
		return new EOTColsConfigQueryForm(new EOTColsConfigQuery(), getModelId());
	}
	
}
