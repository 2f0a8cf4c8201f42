/*
 * Query form over any EOTEntity criteria object, normally a ManageOpListQuery. modelid is used as
 * both the model id and the component id, and no separators are declared.
 */
package com.meldavan.platform.authorization.manageoplist.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class ManageOpListQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;

	public ManageOpListQueryForm(EOTEntity queryList,String modelid) {
		super(queryList,modelid);
		this.setId(modelid);
	}

	public String[] getFormSeparators() {
		return new String[] {};
	}

}
