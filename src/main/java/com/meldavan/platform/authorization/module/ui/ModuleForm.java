/*
 * Editing form for a single Module, bound to the entity passed in and using the model id as both
 * its model id and its form id.
 */
package com.meldavan.platform.authorization.module.ui;

import com.meldavan.platform.authorization.module.domain.Module;
import com.meldavan.platform.gui.baseui.EOTForm;

 public class ModuleForm extends  EOTForm {
	private static final long serialVersionUID = 1L;

 
	public ModuleForm(Module formObject, String modelid) {
		super(formObject, modelid);
		 setId(modelid);
	}

 

	 
}
