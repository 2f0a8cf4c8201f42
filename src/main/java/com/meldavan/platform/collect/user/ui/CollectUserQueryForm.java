/*
 * Query form bound to a criteria entity such as CollectUserQuery, using the model id as its id and
 * declaring no form separators.
 */
package com.meldavan.platform.collect.user.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class CollectUserQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;

	public CollectUserQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		setId(modelid);
	}
    public String[] getFormSeparators() {
        return new String[] {};
       }
}
