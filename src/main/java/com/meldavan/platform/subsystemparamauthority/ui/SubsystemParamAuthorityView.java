/*
 * Master view for parameter rows, fixed to the model id subsystemParamAuthority. It builds the
 * edit form, a table form over a new empty data store, a blank entity and the query form. The
 * table form it returns also creates the detail child table through createChildForm.
 */
package com.meldavan.platform.subsystemparamauthority.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.subsystemparamauthority.domain.SubsystemParamAuthority;
import com.meldavan.platform.subsystemparamauthority.domain.SubsystemParamAuthorityQuery;

public class SubsystemParamAuthorityView extends AbstractMasterView {

	public String getModelId() {
    	return "subsystemParamAuthority";
	}

	public EOTForm getPropertyForm() {
		return new SubsystemParamAuthorityForm(new SubsystemParamAuthority(), getModelId());
	}

	public EOTTableForm getTableForm() {
		// A new, empty data store is made for each table form, so separate calls share no rows.
		EOTDataStore dataStore=new EOTDataStore();
		return new SubsystemParamAuthorityTableForm(dataStore, getModelId());
	}
	
	protected void clearSearch() {
	}

	/**
	 * Returns no search form; query criteria are held by the SubsystemParamAuthorityQuery that
	 * createQueryForm builds.
	 */
	public EOTSearchForm createSearchForm() {
		return null;
	}

	public EOTEntity getEOTEntity() {
        return new SubsystemParamAuthority();
    }

	public EOTForm createQueryForm() {
		return new SubsystemParamAuthorityQueryForm(new SubsystemParamAuthorityQuery(), getModelId());
	}
}
