package com.meldavan.platform.trans.base.control.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class TransControlQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;

	public TransControlQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		setId(modelid);
	}

	/**
	 * 获得该表单元素属性性分组
	 * 
	 * @return 返回性分组名称
	 */
	@Override
	public String[] getFormSeparators() {
		// An empty array means the fields are shown without separator groups.
		String str[] = {};
		return str;
	}
}
