/*
 * Query form for operations that takes the model id as its id and returns an empty separator list.
 */
package com.meldavan.platform.authorization.opdefine.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class OpDefineQueryForm extends EOTQueryForm{
	private static final long serialVersionUID = 1L;

	public OpDefineQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[0];
	}

}
