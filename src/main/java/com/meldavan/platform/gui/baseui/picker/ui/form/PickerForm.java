/*
 * Picker form that adds no behavior of its own and passes the entity and model id to EOTForm.
 */
package com.meldavan.platform.gui.baseui.picker.ui.form;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;

public class PickerForm extends EOTForm {

	public PickerForm(EOTEntity entity, String modelid) {
		super(entity, modelid);
	}

}
