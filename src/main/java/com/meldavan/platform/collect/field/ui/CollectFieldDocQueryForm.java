/*
 * Query form bound to the CollectFieldDocQuery entity that CollectFieldDocView builds; it takes
 * the model id as its id and declares no section separators.
 */
package com.meldavan.platform.collect.field.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class CollectFieldDocQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;

	public CollectFieldDocQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		setId(modelid);
		
	}
	
	public String[] getFormSeparators() {
        return new String[] {};
    }
}
