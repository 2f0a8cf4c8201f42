/*
 * Standalone master view for detail lines under the model id eotSysParamDtl. It supplies the
 * property form, a table form over a fresh EOTDataStore, a query form over an empty
 * EotSysParamDtlQuery, and blank entities for new records. It builds no search form, and
 * clearSearch has an empty body.
 */
package com.meldavan.platform.sysparam.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.sysparam.domain.EotSysParamDtl;
import com.meldavan.platform.sysparam.domain.EotSysParamDtlQuery;

public class EotSysParamDtlView extends AbstractMasterView {

	public EotSysParamDtlView() {
		super();
	}

	public String getModelId() {
		return "eotSysParamDtl";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new EotSysParamDtlForm(new EotSysParamDtl(), getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		// Each call creates a new data store, so table forms from separate calls share no rows.
		EOTDataStore dataStore = new EOTDataStore();
		return new EotSysParamDtlTableForm(dataStore, getModelId());
	}

	@Override
	protected void clearSearch() {

	}

	@Override
	public EOTSearchForm createSearchForm() {
		return null;
	}

	public EOTEntity getEOTEntity() {
		return new EotSysParamDtl();
	}

	@Override
	public EOTForm createQueryForm() {
		return new EotSysParamDtlQueryForm(new EotSysParamDtlQuery(), getModelId());
	}

}
