/*
 * Property form for one OpHelp record. It uses the model id as its form id and splits fields into
 * baseinfo and otherinfo sections.
 */
package com.meldavan.platform.common.ophelp.ui;

import com.meldavan.platform.common.ophelp.domain.OpHelp;
import com.meldavan.platform.gui.baseui.EOTForm;

public class OpHelpForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	public OpHelpForm(OpHelp opHelp, String modelid) {
		super(opHelp, modelid);
		this.setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}
}
