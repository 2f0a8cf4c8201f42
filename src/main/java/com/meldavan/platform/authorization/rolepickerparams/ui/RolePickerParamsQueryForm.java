/*
 * Query form over a criteria entity such as RolePickerParamsQuery. The model id becomes its id,
 * and the empty separator array means no field groups are defined.
 */
package com.meldavan.platform.authorization.rolepickerparams.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class RolePickerParamsQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;

	public RolePickerParamsQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		setId(modelid);
	}
	
	public String[] getFormSeparators(){
		return new String[]{};
	}
}
