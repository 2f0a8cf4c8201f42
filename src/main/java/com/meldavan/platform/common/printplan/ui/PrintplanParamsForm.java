/*
 * Property form for one print plan parameter, bound to a PrintplanParams entity under the given
 * model id.
 */
package com.meldavan.platform.common.printplan.ui;

import com.meldavan.platform.common.printplan.domain.PrintplanParams;
import com.meldavan.platform.gui.baseui.EOTForm;

/**
 * 打印方案参数定义表单<br>
 */
public class PrintplanParamsForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public PrintplanParamsForm(PrintplanParams printplanParams, String modelid) {
		super(printplanParams, modelid);
		this.setId(modelid);		
	}
	
	@Override
	public String[] getFormSeparators() {
		// The fields are split into two named sections, baseinfo first and then otherinfo.
		return new String[]{"baseinfo","otherinfo"};
	}

	@Override
	public void onValueChanged(String propertyName, Object newValue,
			Object oldValue) {
		// This override only delegates to the base handler, so no field reacts specially to a
		// change.
		super.onValueChanged(propertyName, newValue, oldValue);
	}
	
}
