/*
 * Property form for a Role entity that uses the given model id as its component id and groups its
 * fields under the baseinfo and otherinfo separators.
 */
package com.meldavan.platform.authorization.rolepickerparams.ui;

import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.gui.baseui.EOTForm;

public class RoleForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public RoleForm(Role model, String modelid) {
		super(model, modelid);
		setId(modelid);
	}
	
	public String[] getFormSeparators(){
		return new String[]{"baseinfo","otherinfo"};
	}
}
