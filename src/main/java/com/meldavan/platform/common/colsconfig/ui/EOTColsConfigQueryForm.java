/*
 * A query form for EOTColsConfig searches whose model id doubles as its form id and whose layout
 * has no section separators.
 */
package com.meldavan.platform.common.colsconfig.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class EOTColsConfigQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;

	public EOTColsConfigQueryForm(EOTEntity formObject, final String modelid) {
		super(formObject, modelid);
		setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[] {  };
	}

}
