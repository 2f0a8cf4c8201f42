/*
 * Query form for detail rows, built over whatever EOTEntity query object it is given. Its id is
 * set to the model id, and it declares no separators.
 */
package com.meldavan.platform.wfconfig.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

/**
 * 查询窗口
 * 
 */
public class WfconfigDtlQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;

	public WfconfigDtlQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		this.setId(modelid);
	}

	public String[] getFormSeparators() {
		return new String[] {};
	}
}
