/*
 * Edit form for a single report-role record whose form id is the same model id passed to the base
 * class.
 */
package com.meldavan.platform.report.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.report.domain.ReportDefRole;

/**
 * UI界面Form_定义报表使用角色 
 */
public class ReportDefRoleForm extends EOTForm{

	private static final long serialVersionUID = 1L;	

	public ReportDefRoleForm(ReportDefRole entity, String modelid) {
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
