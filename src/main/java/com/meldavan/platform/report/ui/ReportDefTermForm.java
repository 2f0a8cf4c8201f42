/*
 * Edit form for a single report filter-term record whose form id is the same model id passed to
 * the base class.
 */
package com.meldavan.platform.report.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.report.domain.ReportDefTerm;

/**
 * UI界面Form_定义报表数据筛选选择
 */
public class ReportDefTermForm extends EOTForm{

	private static final long serialVersionUID = 1L;	

	public ReportDefTermForm(ReportDefTerm entity, String modelid) {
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
