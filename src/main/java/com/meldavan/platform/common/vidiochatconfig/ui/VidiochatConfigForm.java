/*
 * Property form that edits one VidiochatConfig, with the model id used as its component id. The
 * form is laid out in two sections, baseinfo and otherinfo.
 */
package com.meldavan.platform.common.vidiochatconfig.ui;

import com.meldavan.platform.common.vidiochatconfig.domain.VidiochatConfig;
import com.meldavan.platform.gui.baseui.EOTForm;

public class VidiochatConfigForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public VidiochatConfigForm(VidiochatConfig vidiochatConfig, String modelid) {
		super(vidiochatConfig, modelid);
		this.setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {

		return new String[] { "baseinfo", "otherinfo" };
	}

}
