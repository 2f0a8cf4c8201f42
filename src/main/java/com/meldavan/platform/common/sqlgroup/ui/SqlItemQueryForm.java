package com.meldavan.platform.common.sqlgroup.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

/**
 * Query form over a SqlItemQuery. Its id is the model id, and it has no section separators.
 */
public class SqlItemQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;

	public SqlItemQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		setId(modelid);
	}

	public String[] getFormSeparators() {
		return new String[] {};
	}
}
