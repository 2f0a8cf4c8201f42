/*
 * Master view for RolePickerParams that wires the property, table and query forms under one model
 * id, rolePickerParams. It offers no search form and its clearSearch does nothing, so querying
 * goes through RolePickerParamsQueryForm on a RolePickerParamsQuery.
 */
package com.meldavan.platform.authorization.rolepickerparams.ui;

import com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams;
import com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParamsQuery;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class RolePickerParamsView extends AbstractMasterView {

	@Override
	public String getModelId() {
		return "rolePickerParams";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new RolePickerParamsForm(new RolePickerParams(), getModelId());
	}
	@Override
	protected void clearSearch() {

	}

	/**
	 * Each call starts the table on a fresh, empty EOTDataStore, so no rows are shared between
	 * table forms.
	 */
	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		return new RolePickerParamsTableForm(dataStore, getModelId());
	}
	public EOTSearchForm createSearchForm() {
		return null;
	}
	public EOTEntity getEOTEntity() {
		return new RolePickerParams();
	}
	@Override
	public EOTForm createQueryForm() {
		return new RolePickerParamsQueryForm(new RolePickerParamsQuery(), getModelId());
	}
}
