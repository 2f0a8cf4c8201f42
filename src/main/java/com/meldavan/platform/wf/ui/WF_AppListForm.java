/*
 * EOTForm subclass that only forwards its entity and model id; WF_AppListTableForm builds it as
 * its property form.
 */
package com.meldavan.platform.wf.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;

public class WF_AppListForm extends EOTForm{
	public WF_AppListForm(EOTEntity formObject,String modelid) {
		super(formObject,modelid);
	}

	
 
	
	
}
