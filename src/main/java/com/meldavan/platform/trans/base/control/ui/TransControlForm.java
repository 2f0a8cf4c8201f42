/*
 * Property form that binds a TransControl entity and uses the given model id as its component id.
 */
package com.meldavan.platform.trans.base.control.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.trans.base.control.domain.TransControl;

public class TransControlForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	public TransControlForm(TransControl transControl, String modelid) {
		super(transControl, modelid);
		setId(modelid);
	}
}
