/*
 * Defines a selection dialog for EOTPickerDef records. pickername is the only query field, while
 * pickername and pickerclass are shown as result columns.
 */
package com.meldavan.platform.pub.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.uisetting.domain.EOTPickerDef;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.picker.Picker;

/**
 * pickerPicker:选择Picker
 * 
 */
@SuppressWarnings("serial")
public class PickerPicker extends Picker {

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder) {
		builder.add("pickername");
		return builder;
	}

	@Override
	public EOTEntity createNewEOTEntity() {
		return new EOTPickerDef();
	}

	@Override
	public String[] showColumns() {
		return new String[] { "pickername", "pickerclass" };
	}

	@Override
	public String title() {
		// This caption is a fixed literal and is not looked up through getMessage, so it does not
		// follow the message key setup.
		return "选择Picker";
	}

	@Override
	public Class entityClass() {
		return EOTPickerDef.class;
	}

}
