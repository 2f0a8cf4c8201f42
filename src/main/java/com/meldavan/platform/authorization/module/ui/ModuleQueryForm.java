/*
 * Query form for module searches, built on the query entity passed in and identified by the model
 * id, with no field separators.
 */
package com.meldavan.platform.authorization.module.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

 public class ModuleQueryForm extends  EOTQueryForm {
	private static final long serialVersionUID = 1L;

	public ModuleQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		 setId(modelid);
	}
	@Override
	public String[] getFormSeparators() {
		 
		// Returns an empty array rather than null.
		return new String[]{ };
	}
 

	 
}
