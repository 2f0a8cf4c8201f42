/*
 * Query form bound to the CollectFieldDtlQuery entity that CollectFieldDtlView builds; it takes
 * the model id as its id and has no section separators.
 */
package com.meldavan.platform.collect.field.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class CollectFieldDtlQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;

	public CollectFieldDtlQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		setId(modelid);
		
	}
	
	public String[] getFormSeparators() {
        return new String[] {};
    }
}
