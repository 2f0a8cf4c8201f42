/*
 * Query form for EquipControl that hands the query entity and model id to EOTQueryForm, reuses the
 * model id as component id and declares no separators.
 */
package com.meldavan.platform.authorization.equipcontrol.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

/**
 * Query form for function 'EquipControl'.
 * 
 */  

public class EquipControlQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;
	
	public EquipControlQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		setId(modelid);
	}

	public String[] getFormSeparators() {		
		return new String[0];
	}
}
