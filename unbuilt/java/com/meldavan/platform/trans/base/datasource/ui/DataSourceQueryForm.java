/*
 * Query form for data sources. It passes the criteria entity and model id to EOTQueryForm, reuses
 * the model id as the form's id, and declares no separators.
 */
package com.meldavan.platform.trans.base.datasource.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class DataSourceQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;

	public DataSourceQueryForm(EOTEntity queryList,String modelid) {
		super(queryList,modelid);
		setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[] {};
	}
	
}
