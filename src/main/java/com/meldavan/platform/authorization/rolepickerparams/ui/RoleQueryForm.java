/*
 * Query form for Role criteria such as RoleQuery, identified by the given model id and defining no
 * field separators.
 */
package com.meldavan.platform.authorization.rolepickerparams.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class RoleQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;

	public RoleQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		setId(modelid);
	}
	
	public String[] getFormSeparators(){
		return new String[]{};
	}
}
