/*
 * Edit form for one SubsystemParamAuthority master row, whose form id is set to its model id and
 * whose fields are split into baseinfo and otherinfo sections.
 */
package com.meldavan.platform.subsystemparamauthority.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.subsystemparamauthority.domain.SubsystemParamAuthority;

public class SubsystemParamAuthorityForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public SubsystemParamAuthorityForm(SubsystemParamAuthority subsystemParamAuthority, String modelid) {
		super(subsystemParamAuthority, modelid);
		// Makes the form id equal the model id, so the view and the table form both produce the id
		// subsystemParamAuthority.
		setId(modelid);
	}

    public String[] getFormSeparators() {
       return new String[]{"baseinfo" ,"otherinfo"};
    }
}
