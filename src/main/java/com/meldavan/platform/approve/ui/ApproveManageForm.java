/*
 * Property form that edits a single ApproveManage, using the given model id as its form id and
 * grouping its fields under the baseinfo and otherinfo separators.
 */
package com.meldavan.platform.approve.ui;

import com.meldavan.platform.approve.domain.ApproveManage;
import com.meldavan.platform.gui.baseui.EOTForm;

public class ApproveManageForm extends EOTForm {

	private static final long serialVersionUID = 1L;
	public ApproveManageForm(final ApproveManage approveManage,final String modelid){
		super(approveManage,modelid); 
		setId(modelid);
	}
	public String[] getFormSeparators() {
		return new String[]{"baseinfo","otherinfo"};
	}

}
