/*
 * Card form that edits one WfconfigDtl. Its id is set to the model id, and its fields are grouped
 * under the separators "baseinfo" and "otherinfo".
 */
package com.meldavan.platform.wfconfig.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.wfconfig.domain.WfconfigDtl;

/**
 * 数据卡片窗口
 * 
 */
public class WfconfigDtlForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public WfconfigDtlForm(WfconfigDtl wfconfigDtl, String modelid) {
		super(wfconfigDtl, modelid);
		this.setId(modelid);
	}

	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}

}
