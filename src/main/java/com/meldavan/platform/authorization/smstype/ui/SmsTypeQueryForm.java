/*
 * Query panel over the criteria entity it is given (SmsTypeQuery in the view), identified by the
 * model id and with no section separators.
 */
package com.meldavan.platform.authorization.smstype.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class SmsTypeQueryForm extends EOTQueryForm{

	private static final long serialVersionUID = 1L;
	public SmsTypeQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		setId(modelid);
	}

	public String[] getFormSeparators() {
		return new String[0];
	}
}
