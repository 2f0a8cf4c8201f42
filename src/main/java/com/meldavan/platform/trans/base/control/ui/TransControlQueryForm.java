/*
 * Query form over the given query entity, identified by the model id. getFormSeparators returns an
 * empty array, so no separators are defined.
 */
package com.meldavan.platform.trans.base.control.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class TransControlQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;

	public TransControlQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		setId(modelid);
	}

	public String[] getFormSeparators() {
		return new String[] {};
    }
}
