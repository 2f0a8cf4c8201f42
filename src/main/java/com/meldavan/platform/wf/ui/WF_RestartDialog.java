/*
 * Variant of WF_Dialog whose WF_ResartForm starts from a WF_Info built with
 * EOTConstant.WF_APPRES_RESTARTED, using the wf_restartapp model.
 */
package com.meldavan.platform.wf.ui;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.WF_Info;
import com.meldavan.platform.gui.baseui.EOTHandler;

public class WF_RestartDialog extends WF_Dialog{

	public WF_RestartDialog(EOTHandler ownerForm, String formKey) {
		super(ownerForm,new WF_ResartForm(new WF_Info(EOTConstant.WF_APPRES_RESTARTED,""),"wf_restartapp"),formKey); 
	}

}
