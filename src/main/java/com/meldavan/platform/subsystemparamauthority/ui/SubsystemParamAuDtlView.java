/*
 * Master view for working on detail rows on their own, fixed to the model id subsystemParamAuDtl.
 * It builds the edit form, a table form over a new empty data store, a blank entity and the query
 * form. Each factory method returns a new object on every call.
 */
package com.meldavan.platform.subsystemparamauthority.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.subsystemparamauthority.domain.SubsystemParamAuDtl;
import com.meldavan.platform.subsystemparamauthority.domain.SubsystemParamAuDtlQuery;

public class SubsystemParamAuDtlView extends AbstractMasterView {

	public String getModelId() {
    	return "subsystemParamAuDtl";
	}

	public EOTForm getPropertyForm() {
		return new SubsystemParamAuDtlForm(new SubsystemParamAuDtl(), getModelId());
	}

	public EOTTableForm getTableForm() {
		// A new, empty data store is made for each table form, so separate calls share no rows.
		EOTDataStore dataStore=new EOTDataStore();
		return new SubsystemParamAuDtlTableForm(dataStore, getModelId());
	}
	
	protected void clearSearch() {
	}

	/**
	 * Returns no search form; query criteria are held by the SubsystemParamAuDtlQuery that
	 * createQueryForm builds.
	 */
	public EOTSearchForm createSearchForm() {
		return null;
	}

	public EOTEntity getEOTEntity() {
        return new SubsystemParamAuDtl();
    }

	public EOTForm createQueryForm() {
		return new SubsystemParamAuDtlQueryForm(new SubsystemParamAuDtlQuery(), getModelId());
	}
}
