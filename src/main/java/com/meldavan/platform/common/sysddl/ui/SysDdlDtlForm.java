/*
 * Property form for one SysDdlDtl record, built on EOTForm. The model id passed in also becomes
 * the form's component id, and the form declares two separator groups, baseinfo and otherinfo, in
 * that order.
 */
package com.meldavan.platform.common.sysddl.ui;

import com.meldavan.platform.common.sysddl.domain.SysDdlDtl;
import com.meldavan.platform.gui.baseui.EOTForm;

public class SysDdlDtlForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	public SysDdlDtlForm(SysDdlDtl sysDdlDtl, String modelid) {
		super(sysDdlDtl, modelid);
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
