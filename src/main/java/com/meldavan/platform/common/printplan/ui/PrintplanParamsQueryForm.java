/*
 * Query form for print plan parameters that takes its criteria from any EOTEntity under the given
 * model id.
 */
package com.meldavan.platform.common.printplan.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

/**
 * 打印方案参数查询表单<br>
 */
public class PrintplanParamsQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;

	public PrintplanParamsQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		this.setId(modelid);		
	}

	@Override
	public String[] getFormSeparators() {
		// An empty array gives the query fields no section separators.
		return new String[]{};
	}
}
