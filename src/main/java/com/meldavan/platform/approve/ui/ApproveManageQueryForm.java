/*
 * Query form for approvals, built on the given query entity, taking the model id as its form id
 * and defining no field separators.
 */
package com.meldavan.platform.approve.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class ApproveManageQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;
	public ApproveManageQueryForm(final EOTEntity queryList,final String modelid){
		super(queryList,modelid); 
		setId(modelid);
	}
	public String[] getFormSeparators() {
		return new String[]{};
	}

}
