/*
 * Detail editor for one SmsType; it uses the model id as its component id and splits the fields
 * into baseinfo and otherinfo sections.
 */
package com.meldavan.platform.authorization.smstype.ui;

import com.meldavan.platform.authorization.smstype.domain.SmsType;
import com.meldavan.platform.gui.baseui.EOTForm;

public class SmsTypeForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public SmsTypeForm(SmsType smsType, String modelid) {
		super(smsType, modelid);
		setId(modelid);
	}

	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}

}
