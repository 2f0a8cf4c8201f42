package com.meldavan.platform.trans.base.control.ui;

import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.trans.base.control.domain.TransControl;

public class TransControlSearchForm extends EOTSearchForm {
	private static final long serialVersionUID = 1L;

	public TransControlSearchForm(TransControl transControl, String modelid) {
		super(transControl);
		setId(modelid);
	}

	/**
	 * 获得该表单元素属性性分组
	 * 
	 * @return 返回性分组名称
	 */
	@Override
	public String[] getFormSeparators() {
		// An empty array leaves the fields ungrouped.
		String str[] = {};
		return str;
	}
}
