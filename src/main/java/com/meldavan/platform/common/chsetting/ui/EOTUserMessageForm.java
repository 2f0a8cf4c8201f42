/*
 * Property form that edits one EOTUserMessage bound to the given model id. That id also becomes
 * the form's component id. Its fields are grouped under two separators, baseinfo and otherinfo.
 */
package com.meldavan.platform.common.chsetting.ui;

import com.meldavan.platform.common.chsetting.domain.EOTUserMessage;
import com.meldavan.platform.gui.baseui.EOTForm;

public class EOTUserMessageForm extends EOTForm{

	private static final long serialVersionUID = 1L;

	public EOTUserMessageForm(EOTUserMessage eOTUserMessage,String modelid){
		super(eOTUserMessage, modelid);
		setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[]{"baseinfo","otherinfo"};
	}
}
