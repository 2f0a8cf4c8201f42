/*
 * Search form for operations: the model id becomes only the form id, not a base-class argument,
 * and no separators are returned.
 */
package com.meldavan.platform.authorization.opdefine.ui;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.gui.baseui.EOTSearchForm;

public class OpDefineSearchForm extends EOTSearchForm{
	private static final long serialVersionUID = 1L;

	public OpDefineSearchForm(OpDefine opDefine, String modelid) {
		super(opDefine);
		setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[0];
	}

}
