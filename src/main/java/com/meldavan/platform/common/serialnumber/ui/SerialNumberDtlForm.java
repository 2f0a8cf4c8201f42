/*
 * Edit form for a SerialNumberDtl, whose fields are grouped under the baseinfo and otherinfo
 * separators.
 */
package com.meldavan.platform.common.serialnumber.ui;

import com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl;
import com.meldavan.platform.gui.baseui.EOTForm;

public class SerialNumberDtlForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public SerialNumberDtlForm(SerialNumberDtl formObject, String formId) {
		super(formObject, formId);
		// formId serves both as the form identifier given to the superclass and as the component
		// id.
		super.setId(formId);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[] {"baseinfo","otherinfo"};
	}



}
