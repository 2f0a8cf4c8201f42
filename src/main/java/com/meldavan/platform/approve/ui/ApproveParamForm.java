/*
 * Property form that edits a single ApproveParam, using the model id as form id and splitting its
 * fields under the baseinfo and otherinfo separators.
 */
package com.meldavan.platform.approve.ui;

import com.meldavan.platform.approve.domain.ApproveParam;
import com.meldavan.platform.gui.baseui.EOTForm;

public class ApproveParamForm extends EOTForm {

	private static final long serialVersionUID = 1L;
	public ApproveParamForm(final ApproveParam approveParam,final String modelid){
		super(approveParam,modelid); 
		setId(modelid);
	}
	public String[] getFormSeparators() {
		return new String[]{"baseinfo","otherinfo"};
	}

}
