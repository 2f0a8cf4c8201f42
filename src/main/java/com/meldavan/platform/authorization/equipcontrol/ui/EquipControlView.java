package com.meldavan.platform.authorization.equipcontrol.ui;

import com.meldavan.platform.authorization.equipcontrol.domain.EquipControl;
import com.meldavan.platform.authorization.equipcontrol.domain.EquipControlQuery;
import com.meldavan.platform.authorization.equipcontrol.domain.EquipControlSearch;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class EquipControlView extends AbstractMasterView {

	@Override
	public String getModelId() {
		return "equipControl";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new EquipControlForm(new EquipControl(), getModelId());
	}

	/**
	 * Each call builds a separate empty EOTDataStore, so table forms never share rows.
	 */
	@Override
	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		return new EquipControlTableForm(dataStore, getModelId());
	}

	@Override
	protected void clearSearch() {
		
	}

	@Override
	public EOTSearchForm createSearchForm() {
		return new EquipControlSearchForm(new EquipControlSearch(), getModelId());
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new EquipControl();
	}

	@Override
	public EOTForm createQueryForm() {
		return new EquipControlQueryForm(new EquipControlQuery(), getModelId());
	}
}
