/*
 * Query form for approval parameters, built on the given query entity, with the model id as form
 * id and no field separators.
 */
package com.meldavan.platform.approve.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class ApproveParamQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;
	public ApproveParamQueryForm(final EOTEntity queryList,final String modelid){
		super(queryList,modelid); 
		setId(modelid);
	}
	public String[] getFormSeparators() {
		return new String[]{};
	}

}
