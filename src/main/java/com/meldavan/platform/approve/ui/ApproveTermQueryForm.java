/*
 * Query form for approval conditions, built on the given query entity, with the model id as form
 * id and no field separators.
 */
package com.meldavan.platform.approve.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class ApproveTermQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;
	public ApproveTermQueryForm(final EOTEntity queryList,final String modelid){
		super(queryList,modelid); 
		setId(modelid);
	}
	public String[] getFormSeparators() {
		return new String[]{};
	}

}
