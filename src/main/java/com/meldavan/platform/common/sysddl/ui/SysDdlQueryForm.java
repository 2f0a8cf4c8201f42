/*
 * Query form for SysDdl lists, bound to whatever query entity is passed in. It uses the model id
 * as its component id and declares no separator groups.
 */
package com.meldavan.platform.common.sysddl.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class SysDdlQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;


	public SysDdlQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		this.setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		String[] cmpNames = new String[0];
		return cmpNames;
	}
}
