/*
 * Query form for MybatisSelect criteria that takes its id from the model id and declares no
 * section separators.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class MybatisSelectQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;

	public MybatisSelectQueryForm(EOTEntity queryList,String  modelid) {
		super(queryList, modelid);
		setId(modelid);
	}

	
	public String[] getFormSeparators() {
		return new String[0];
	}

 
}
