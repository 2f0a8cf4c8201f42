/*
 * EOTForm subclass adding nothing; WF_RestartDialog uses it with the wf_restartapp model.
 */
package com.meldavan.platform.wf.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;

public class WF_ResartForm  extends EOTForm{
	public WF_ResartForm(EOTEntity formObject,String modelid) {
		super(formObject,modelid);
	}
}
