/*
 * Query form for help detail records, using the model id as its form id. The empty separator array
 * gives the form no section breaks.
 */
package com.meldavan.platform.common.ophelp.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class OpHelpDtlQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;

	public OpHelpDtlQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		this.setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[] {};
	}
}
