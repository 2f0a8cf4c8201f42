package com.meldavan.platform.common.sqlgroup.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

/**
 * Query form over a SqlGroupQuery. Its id is the model id, and it declares no section separators.
 */
public class SqlGroupQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;

	public SqlGroupQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		setId(modelid);
	}

	public String[] getFormSeparators() {
		return new String[] {};
	}
}
