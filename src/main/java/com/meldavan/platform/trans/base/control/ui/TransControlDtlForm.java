/*
 * Property form that binds a TransControlDtl entity and uses the given model id as its own
 * component id.
 */
package com.meldavan.platform.trans.base.control.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.trans.base.control.domain.TransControlDtl;

public class TransControlDtlForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	public TransControlDtlForm(TransControlDtl transControlDtl, String modelid) {
		super(transControlDtl, modelid);
		setId(modelid);
	}
}
