/*
 * Query form for report definition detail records; the given model id also becomes the form's id,
 * and the form declares no separators.
 */
package com.meldavan.platform.report.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

/**
 * UI界面Form_报表定义详情
 */
public class ReportDefDtlQueryForm extends EOTQueryForm{

	private static final long serialVersionUID = 1L;	

	public ReportDefDtlQueryForm(EOTEntity queryList, String modelid) {
		super(queryList,modelid);
		setId(modelid);
	}
	
	public String[] getFormSeparators() {
		// An empty array means the base form receives no separator keys.
		return new String[] {};
	}
}
