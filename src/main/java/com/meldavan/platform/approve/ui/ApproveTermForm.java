/*
 * Property form that edits a single ApproveTerm, using the model id as form id and dividing its
 * fields under the baseinfo and otherinfo separators.
 */
package com.meldavan.platform.approve.ui;

import com.meldavan.platform.approve.domain.ApproveTerm;
import com.meldavan.platform.gui.baseui.EOTForm;

public class ApproveTermForm extends EOTForm {

	private static final long serialVersionUID = 1L;
	public ApproveTermForm(final ApproveTerm approveTerm,final String modelid){
		super(approveTerm,modelid); 
		setId(modelid);
	}
	public String[] getFormSeparators() {
		return new String[]{"baseinfo","otherinfo"};
	}

}
