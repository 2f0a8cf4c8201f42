/*
 * Property form for one OpHelpDtl record. It uses the model id as its form id and splits fields
 * into baseinfo and otherinfo sections.
 */
package com.meldavan.platform.common.ophelp.ui;

import com.meldavan.platform.common.ophelp.domain.OpHelpDtl;
import com.meldavan.platform.gui.baseui.EOTForm;

public class OpHelpDtlForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	public OpHelpDtlForm(OpHelpDtl opHelpDtl, String modelid) {
		super(opHelpDtl, modelid);
		this.setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}
}
