/*
 * Query form whose id is the model id it was built with; getOpSetting looks operation settings up
 * by that id. It also holds its table form, which SimpleOpTableForm.createQueryForm sets right
 * after construction so the query form can reach the table it filters.
 */
package com.meldavan.platform.common.simpleop.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.util.OpSetting;
import com.meldavan.platform.util.OpSettingHelper;

public class SimpleOpQueryForm extends EOTQueryForm {

	private EOTTableForm tableForm;
	/**
	 * 构造函数
	 * @param queryList
	 * @param modelid
	 */
	public SimpleOpQueryForm(EOTEntity queryList, String modelid) {
		super(queryList,modelid);
		this.setId(modelid);
	}
	
	@Override
	public OpSetting getOpSetting(){
		return OpSettingHelper.getOpSetting(this,this.getId(),true);
	}

	@Override
	public EOTTableForm getTableForm() {
		return tableForm;
	}

	@Override
	public void setTableForm(EOTTableForm tableForm) {
		this.tableForm = tableForm;
	}
}
