/*
 * Query form for report detail rows that wraps the supplied query entity under the given model id,
 * which also becomes the form id.
 */
package com.meldavan.platform.report.reportdef.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class ReportDtlQueryForm extends EOTQueryForm {
	
	private static final long serialVersionUID = 1L;

	public ReportDtlQueryForm(com.meldavan.platform.base.EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		this.setId(modelid);
	}

	/**
	 * An empty array, so the query form declares no separators.
	 */
	public String[] getFormSeparators() {
		return new String[] {};
	}

}
