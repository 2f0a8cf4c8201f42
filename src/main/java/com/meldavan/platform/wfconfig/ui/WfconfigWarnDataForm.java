/*
 * Card form that edits one WfconfigWarnData row. Its id is set to the model id, and its fields are
 * grouped under the separators "baseinfo" and "otherinfo".
 */
package com.meldavan.platform.wfconfig.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.wfconfig.domain.WfconfigWarnData;

/**
 * 数据卡片窗口
 * 
 */
public class WfconfigWarnDataForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public WfconfigWarnDataForm(WfconfigWarnData wfconfigWarnData, String modelid) {
		super(wfconfigWarnData, modelid);
		this.setId(modelid);
	}

	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}

}
