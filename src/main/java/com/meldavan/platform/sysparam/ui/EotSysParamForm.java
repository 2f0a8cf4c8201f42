/*
 * Edit form bound to one EotSysParam; the model id is also the form id, and fields fall under the
 * baseinfo and otherinfo separators.
 */
package com.meldavan.platform.sysparam.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.sysparam.domain.EotSysParam;

public class EotSysParamForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public EotSysParamForm(EotSysParam eotSysParam, String modelid) {
		super(eotSysParam, modelid);
		setId(modelid);
	}

	 public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}

}
