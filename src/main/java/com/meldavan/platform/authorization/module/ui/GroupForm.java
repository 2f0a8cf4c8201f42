/*
 * Editing form for a single Group, bound to the entity passed in and using the model id as both
 * its model id and its form id.
 */
package com.meldavan.platform.authorization.module.ui;

import com.meldavan.platform.authorization.module.domain.Group;
import com.meldavan.platform.gui.baseui.EOTForm;

 public class GroupForm extends  EOTForm {
	private static final long serialVersionUID = 1L;

 
	public GroupForm(Group formObject, String modelid) {
		super(formObject, modelid);
		 setId(modelid);
	}

 

	 
}
