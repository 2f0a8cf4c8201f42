/*
 * Card form that edits one Wfconfig. Its id is set to the model id, and its fields are grouped
 * under the separators "baseinfo" and "otherinfo".
 */
package com.meldavan.platform.wfconfig.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.wfconfig.domain.Wfconfig;

/**
 * 数据卡片窗口
 * 
 */
public class WfconfigForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public WfconfigForm(Wfconfig wfconfig, String modelid) {
		super(wfconfig, modelid);
		this.setId(modelid);
	}

	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}

}
