/*
 * Edit form for one EotSubSystemParam that splits its fields into the sections "baseinfo" and
 * "otherinfo"; the form id goes to the superclass and is also set as the component id.
 */
package com.meldavan.platform.subsystemparam.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.subsystemparam.domain.EotSubSystemParam;

public class EotSubSystemParamForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public EotSubSystemParamForm(EotSubSystemParam eotSubSystemParam, String formId) {
		super(eotSubSystemParam, formId);
		setId(formId);
	}

	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}
}
