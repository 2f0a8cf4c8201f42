/*
 * Query form for collect plans, built over the given query entity and identified by the model id;
 * it declares no field separators, so getFormSeparators returns an empty array.
 */
package com.meldavan.collect.plan.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

/**
 * 查询表单类，CollectPlanQueryForm.java
 */
public class CollectPlanQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;

	public CollectPlanQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		setId(modelid);
	}
	
	
	@Override
	public String[] getFormSeparators() {
		return new String[] {};
	}
}
