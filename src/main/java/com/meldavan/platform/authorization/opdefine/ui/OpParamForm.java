/*
 * Property form for one operation parameter. Its id is set to the model id, and its fields are
 * split under the baseinfo and otherinfo separators.
 */
package com.meldavan.platform.authorization.opdefine.ui;

import com.meldavan.platform.authorization.opdefine.domain.OpParam;
import com.meldavan.platform.gui.baseui.EOTForm;

public class OpParamForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	public OpParamForm(OpParam opParam, String modelid) {
		super(opParam, modelid);
		setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[]{"baseinfo","otherinfo"};
	}

    

}
