/*
 * Query form for RESULTMAPDETAIL searches: its id is the model id passed in, and it returns an
 * empty separator list.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class RESULTMAPDETAILQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;

	public RESULTMAPDETAILQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		this.setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[] {};
	}
	
}
