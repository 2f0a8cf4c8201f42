/*
 * Edit form for one RolePickerParams record. The model id doubles as the form's id, and the fields
 * are grouped under the baseinfo and otherinfo separators.
 */
package com.meldavan.platform.authorization.rolepickerparams.ui;

import com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams;
import com.meldavan.platform.gui.baseui.EOTForm;

public class RolePickerParamsForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public RolePickerParamsForm(RolePickerParams model, String modelid) {
		super(model, modelid);
		setId(modelid);
	}
	
	public String[] getFormSeparators(){
		return new String[]{"baseinfo","otherinfo"};
	}
}
