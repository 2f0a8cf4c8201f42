/*
 * Detail form for a single Operationlog, bound to the given model id, which also becomes its
 * component id.
 */
package com.meldavan.platform.operationlog.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.operationlog.domain.Operationlog;

/**
 * Operationlog Form.
 */
public class OperationlogForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public OperationlogForm(Operationlog formObject, String modelId) {
		super(formObject, modelId);
		setId(modelId);
	}

	/**
	 * Splits the form into two groups, baseinfo and otherinfo.
	 */
	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}

}
