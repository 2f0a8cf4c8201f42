/*
 * Query form for master rows that takes a query entity such as SubsystemParamAuthorityQuery and
 * uses its model id as the form id.
 */
package com.meldavan.platform.subsystemparamauthority.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class SubsystemParamAuthorityQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;
	public SubsystemParamAuthorityQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		setId(modelid);
	}
	
    /**
     * Declares no section separators, unlike the master edit form with its baseinfo and otherinfo
     * sections.
     */
    public String[] getFormSeparators() {
       return new String[]{};
    }
    
}
