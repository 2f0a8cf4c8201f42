/*
 * Query form for employee grants that passes on the query entity, uses the model id as form id and
 * declares no separators.
 */
package com.meldavan.platform.authorization.empgrant.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class EmpGrantQueryForm extends EOTQueryForm {
	
	
	private static final long serialVersionUID = 1L;

	public EmpGrantQueryForm(EOTEntity queryList,String modelid) {
		super(queryList, modelid);
		setId(modelid);
	}
	
	public String[] getFormSeparators() {
		return new String[]{};
	}
}
