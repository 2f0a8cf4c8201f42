/*
 * Query form for workflow configurations, built over any EOTEntity query object. Its id is set to
 * the model id, and it declares no separators.
 */
package com.meldavan.platform.wfconfig.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

/**
 * 查询窗口
 * 
 */
public class WfconfigQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;

	public WfconfigQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		this.setId(modelid);
	}

	public String[] getFormSeparators() {
		return new String[] {};
	}
}
