/*
 * Edit form for a single report definition master record whose form id is the same model id passed
 * to the base class.
 */
package com.meldavan.platform.report.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.report.domain.ReportDefDoc;

/**
 * UI界面Form_报表定义主表
 */
public class ReportDefDocForm extends EOTForm{

	private static final long serialVersionUID = 1L;	

	public ReportDefDocForm(ReportDefDoc entity, String modelid) {
		super(entity,modelid);
		setId(modelid);
	}
	
	/**
	 * Gives the base form the separator keys "baseinfo" then "otherinfo", in that order.
	 */
	public String[] getFormSeparators() {
		return new String[] { 
				"baseinfo", 
				"otherinfo"
				};
	}
}
