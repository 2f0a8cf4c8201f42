/*
 * Search form for EquipControl; the base constructor receives only the entity, so the model id
 * serves solely as the component id, and no separator groups are declared.
 */
package com.meldavan.platform.authorization.equipcontrol.ui;

import com.meldavan.platform.authorization.equipcontrol.domain.EquipControl;
import com.meldavan.platform.gui.baseui.EOTSearchForm;

/**
 * Search form for function 'EquipControl'.
 */

public class EquipControlSearchForm extends EOTSearchForm {

	private static final long serialVersionUID = 1L;
	
	public EquipControlSearchForm(EquipControl equipControl, String modelid) {
		super(equipControl);
		setId(modelid);
	}

	public String[] getFormSeparators() {		
		return new String[0];
	}
}
