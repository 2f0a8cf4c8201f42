/*
 * Editing form for one ManageOpList. modelid serves both as the model id passed to the base form
 * and as this component's id, and the fields are grouped under two separators.
 */
package com.meldavan.platform.authorization.manageoplist.ui;

import com.meldavan.platform.authorization.manageoplist.domain.ManageOpList;
import com.meldavan.platform.gui.baseui.EOTForm;

public class ManageOpListForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public ManageOpListForm(ManageOpList manageOpList,String modelid) {
		super(manageOpList,modelid);
		this.setId(modelid);
	}

	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}

}
