/*
 * Query form over the DataSourceQuery conditions that DataSourceView passes in, with its id set to
 * the model id.
 */
package com.meldavan.platform.trans.base.datasource.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class DataSourceQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;

	/**
	 *  查询Form
	 */
	public DataSourceQueryForm(EOTEntity queryList, String modelid) {
		super(queryList,modelid);
		this.setId(modelid);
	}

	/**
	 * Returns no separator names.
	 */
	public String[] getFormSeparators(){
		return new String[]{
		};
	}
}
