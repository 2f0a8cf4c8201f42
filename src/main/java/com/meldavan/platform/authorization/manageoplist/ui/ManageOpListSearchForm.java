/*
 * Search form over a ManageOpList instance. Unlike the other forms, modelid is not passed to the
 * base constructor and is used only as the component id.
 */
package com.meldavan.platform.authorization.manageoplist.ui;

import com.meldavan.platform.authorization.manageoplist.domain.ManageOpList;
import com.meldavan.platform.gui.baseui.EOTSearchForm;

public class ManageOpListSearchForm extends EOTSearchForm {

	private static final long serialVersionUID = 1L;

	public ManageOpListSearchForm(ManageOpList object,String modelid) {
		super(object);
		this.setId(modelid);
	}


	public String[] getFormSeparators() {
		return new String[]{};
	}

}
