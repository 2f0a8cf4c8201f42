/*
 * Master view for system parameters under the model id eotSysParam. It supplies the property form,
 * a table form over a fresh EOTDataStore that carries the detail child table, a query form over an
 * empty EotSysParamQuery, and blank entities for new records. It builds no search form, and
 * clearSearch has an empty body.
 */
package com.meldavan.platform.sysparam.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.sysparam.domain.EotSysParam;
import com.meldavan.platform.sysparam.domain.EotSysParamQuery;

public class EotSysParamView extends AbstractMasterView {

	public EotSysParamView() {
		super();
	}

	public String getModelId() {
		return "eotSysParam";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new EotSysParamForm(new EotSysParam(), getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		// Each call creates a new data store, so table forms from separate calls share no rows.
		EOTDataStore dataStore = new EOTDataStore();
		return new EotSysParamTableForm(dataStore, getModelId());
	}

	@Override
	protected void clearSearch() {

	}

	@Override
	public EOTSearchForm createSearchForm() {
		return null;
	}

	public EOTEntity getEOTEntity() {
		return new EotSysParam();
	}

	@Override
	public EOTForm createQueryForm() {
		return new EotSysParamQueryForm(new EotSysParamQuery(), getModelId());
	}

}
