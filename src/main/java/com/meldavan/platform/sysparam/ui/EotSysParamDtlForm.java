/*
 * Edit form bound to one EotSysParamDtl; the model id is also the form id, and fields fall under
 * the baseinfo and otherinfo separators.
 */
package com.meldavan.platform.sysparam.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.sysparam.domain.EotSysParamDtl;

public class EotSysParamDtlForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public EotSysParamDtlForm(EotSysParamDtl eotSysParamDtl, String modelid) {
		super(eotSysParamDtl, modelid);
		setId(modelid);
	}

	 public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}

}
