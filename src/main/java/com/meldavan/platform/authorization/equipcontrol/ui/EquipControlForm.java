/*
 * Edit form for one EquipControl: the model id doubles as the component id, and the fields are
 * split into the baseinfo and otherinfo separator groups.
 */
package com.meldavan.platform.authorization.equipcontrol.ui;

import com.meldavan.platform.authorization.equipcontrol.domain.EquipControl;
import com.meldavan.platform.gui.baseui.EOTForm;

public class EquipControlForm extends EOTForm {
	
	private static final long serialVersionUID = 1L;

	public EquipControlForm(EquipControl equipControl, String modelid) {
		super(equipControl, modelid);        
	    setId(modelid);
	}
	
	public String[] getFormSeparators() {
		return new String[] {"baseinfo", "otherinfo"};
	}
}
