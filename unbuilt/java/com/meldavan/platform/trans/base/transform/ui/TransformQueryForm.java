/*
 * Query form for the transform model. It forwards the criteria entity and model id to the base
 * form, also uses the model id as the form id and declares no separators.
 */
package com.meldavan.platform.trans.base.transform.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class TransformQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;

	public TransformQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		this.setId(modelid);
	}

    @Override
    public String[] getFormSeparators() {
        return new String[0];
    }	
	
}
