/*
 * Property form for one SysDdl record, built on EOTForm. The model id passed in also becomes the
 * component id, and two separator groups, baseinfo and otherinfo, are declared in that order.
 */
package com.meldavan.platform.common.sysddl.ui;

import com.meldavan.platform.common.sysddl.domain.SysDdl;
import com.meldavan.platform.gui.baseui.EOTForm;

public class SysDdlForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	public SysDdlForm(SysDdl sysDdl, String modelid) {
		super(sysDdl, modelid);
		this.setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		String[] cmpNames = new String[2];
		cmpNames[0] = "baseinfo";
		cmpNames[1] = "otherinfo";
		return cmpNames;
	}


	@Override
	public boolean getInitFlag() {
		return false;
	}
}
