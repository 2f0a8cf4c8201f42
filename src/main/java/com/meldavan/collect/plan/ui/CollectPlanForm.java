/*
 * Edit form for a single CollectPlan, grouping its fields under two separators, baseinfo then
 * otherinfo.
 */
package com.meldavan.collect.plan.ui;

import com.meldavan.collect.plan.domain.CollectPlan;
import com.meldavan.platform.gui.baseui.EOTForm;

/**
 * 编辑表单类，CollectPlanForm.java
 */
public class CollectPlanForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	public CollectPlanForm(CollectPlan collectPlan, String modelid) {
		super(collectPlan, modelid);
		// The model id is reused as the form id, so both always match.
		setId(modelid);
	}

	public String[] getFormSeparators() {
		return new String[] {
				"baseinfo",
				"otherinfo"
				};
	}
	
}
