/*
 * Edit form for a single ReportEmp row; the model id passed in also becomes the form's own
 * component id.
 */
package com.meldavan.platform.report.reportdef.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.report.reportdef.domain.ReportEmp;

public class ReportEmpForm extends EOTForm {
	
	private static final long serialVersionUID = 1L;

	public ReportEmpForm(ReportEmp reportEmp, String modelid) {
		super(reportEmp,modelid);
		this.setId(modelid);
	}

	/**
	 * Returns two fixed separator keys in this order, as a new array on each call.
	 */
	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}






}
