/*
 * Edit form for the five custom strings, built on EOTForm. The field-enable and value-change
 * overrides only delegate to EOTForm, and createFormBuilder hands the form's binding factory and
 * the form itself to EOTTableFormBuilder.
 */
package com.meldavan.platform.common.logisticscompany.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

/**
 * 货代公司用户自定义字符串表单类
 */
public class CustomStrForm extends EOTForm {
	private static String  check_change_date = null;

	//判断字段是否可编辑
	@Override
	protected Boolean isFieldEnable(String propertyName) {
		return super.isFieldEnable(propertyName);
	}
	
	public CustomStrForm(EOTEntity model, String md) {
		super(model, md);
	}

	protected EOTTableFormBuilder createFormBuilder() {		
		return new EOTTableFormBuilder(getBindingFactory(), this, 1);
	}

	@Override
	public void onValueChanged(String propertyName, Object newValue,Object oldValue) {
		super.onValueChanged(propertyName, newValue, oldValue);
	}
}
