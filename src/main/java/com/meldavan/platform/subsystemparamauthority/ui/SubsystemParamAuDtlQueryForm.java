/*
 * Query form for detail rows that takes a query entity such as SubsystemParamAuDtlQuery and uses
 * its model id as the form id.
 */
package com.meldavan.platform.subsystemparamauthority.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class SubsystemParamAuDtlQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;
	public SubsystemParamAuDtlQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		setId(modelid);
	}
	
    /**
     * Declares no section separators, unlike the edit form with its baseinfo and otherinfo
     * sections.
     */
    public String[] getFormSeparators() {
       return new String[]{};
    }
    
}
