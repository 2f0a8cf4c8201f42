/*
 * Query form for help records, using the model id as its form id and no section breaks.
 */
package com.meldavan.platform.common.ophelp.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class OpHelpQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;

	public OpHelpQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		this.setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[] {};
	}
}
