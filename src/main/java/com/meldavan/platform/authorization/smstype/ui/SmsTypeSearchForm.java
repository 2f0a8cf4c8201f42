/*
 * Search panel bound to an SmsType (a SmsTypeSearch in the view); the model id is set only as the
 * component id and is not passed to the base form.
 */
package com.meldavan.platform.authorization.smstype.ui;

import com.meldavan.platform.authorization.smstype.domain.SmsType;
import com.meldavan.platform.gui.baseui.EOTSearchForm;

public class SmsTypeSearchForm extends EOTSearchForm {
	private static final long serialVersionUID = 1L;

	public SmsTypeSearchForm(SmsType smsType, String modelid) {
		super(smsType);
		setId(modelid);

	}

	public String[] getFormSeparators() {
		return new String[0];
	}

}
