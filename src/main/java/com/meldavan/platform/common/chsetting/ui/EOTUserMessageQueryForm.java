/*
 * Query form that wraps a criteria entity under the given model id, which is also set as its id.
 * It declares no separators, so the criteria are not split into groups.
 */
package com.meldavan.platform.common.chsetting.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class EOTUserMessageQueryForm extends EOTQueryForm {

	 
	private static final long serialVersionUID = 1L;

	 
	public EOTUserMessageQueryForm(EOTEntity queryList,String modelid){
		super(queryList, modelid);
		setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[]{};
	}

	

}
