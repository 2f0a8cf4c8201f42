/*
 * Query form over any EOTEntity; the view passes a VidiochatConfigQuery. The model id becomes its
 * component id, and the form defines no section separators.
 */
package com.meldavan.platform.common.vidiochatconfig.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class VidiochatConfigQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;

	public VidiochatConfigQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {

		return new String[] {};
	}
}
