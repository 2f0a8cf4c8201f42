/*
 * Query form for SerialNumber lookups that declares no separators, so getFormSeparators returns an
 * empty array.
 */
package com.meldavan.platform.common.serialnumber.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class SerialNumberQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;

	/**
	 * SerialNumberView passes a fresh SerialNumberQuery as queryList.
	 */
	public SerialNumberQueryForm(EOTEntity queryList, String formId) {
		super(queryList, formId);
		super.setId(formId);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[] {};
	}

}
