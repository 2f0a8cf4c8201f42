/*
 * Search form over a TransControl search entity. The model id is not passed to the superclass and
 * only becomes the component id. No form separators are defined.
 */
package com.meldavan.platform.trans.base.control.ui;

import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.trans.base.control.domain.TransControl;

public class TransControlSearchForm extends EOTSearchForm {
	private static final long serialVersionUID = 1L;

	public TransControlSearchForm(TransControl transControl, String modelid) {
		super(transControl);
		setId(modelid);
	}

	public String[] getFormSeparators() {
	   return new String[]{};
	}
}
