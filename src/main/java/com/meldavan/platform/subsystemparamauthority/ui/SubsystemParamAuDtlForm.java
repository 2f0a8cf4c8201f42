/*
 * Edit form for one SubsystemParamAuDtl, whose form id is set to its model id and whose fields are
 * split into baseinfo and otherinfo sections.
 */
package com.meldavan.platform.subsystemparamauthority.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.subsystemparamauthority.domain.SubsystemParamAuDtl;

public class SubsystemParamAuDtlForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public SubsystemParamAuDtlForm(SubsystemParamAuDtl subsystemParamAuDtl, String modelid) {
		super(subsystemParamAuDtl, modelid);
		// Makes the form id equal the model id, so the view and the master's child table both
		// produce the id subsystemParamAuDtl.
		setId(modelid);
	}

    public String[] getFormSeparators() {
       return new String[]{"baseinfo" ,"otherinfo"};
    }
}
