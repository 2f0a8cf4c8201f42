/*
 * Master view for roles under the model id role. It supplies RoleForm for editing, a RoleTableForm
 * on a new empty data store, and a RoleQueryForm over a RoleQuery. The table form brings in the
 * RolePickerParams child table, so this view shows each role together with its picker parameters.
 * No search form is provided and clearSearch does nothing.
 */
package com.meldavan.platform.authorization.rolepickerparams.ui;

import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.authorization.roledefine.domain.RoleQuery;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class RoleView extends AbstractMasterView {

	@Override
	public String getModelId() {
		return "role";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new RoleForm(new Role(), getModelId());
	}
	@Override
	protected void clearSearch() {

	}

	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		return new RoleTableForm(dataStore, getModelId());
	}
	public EOTSearchForm createSearchForm() {
		return null;
	}
	public EOTEntity getEOTEntity() {
		return new Role();
	}
	@Override
	public EOTForm createQueryForm() {
		return new RoleQueryForm(new RoleQuery(), getModelId());
	}
}
