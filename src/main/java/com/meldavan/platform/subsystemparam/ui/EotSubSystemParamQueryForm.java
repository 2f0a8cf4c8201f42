/*
 * Query form bound to a criteria entity such as EotSubSystemParamQuery; the form id is also set as
 * the component id, and it declares an empty list of section separators.
 */
package com.meldavan.platform.subsystemparam.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class EotSubSystemParamQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;

	public EotSubSystemParamQueryForm(EOTEntity queryList, String formId) {
		super(queryList, formId);
		setId(formId);
	}

	public String[] getFormSeparators() {
		return new String[] {};
	}

}
