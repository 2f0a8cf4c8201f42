/*
 * Approval dialog backed by a new WF_Form over a new WF_Info, using the wf_app model.
 */
package com.meldavan.platform.wf.ui;

import com.meldavan.platform.base.WF_Info;
import com.meldavan.platform.gui.baseui.EOTHandler;

public class WF_AppDialog extends WF_Dialog{

	public WF_AppDialog(EOTHandler ownerForm, String formKey) {
		super(ownerForm,new WF_Form(new WF_Info(null,""),"wf_app"),formKey); 
	}



}
