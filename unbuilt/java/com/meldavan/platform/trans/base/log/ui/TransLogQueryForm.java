/*
 * Query form for the transLog model. It passes the query entity and model id to the base query
 * form, reuses the model id as the form id and declares no separators.
 */
package com.meldavan.platform.trans.base.log.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class TransLogQueryForm extends EOTQueryForm {
    private static final long serialVersionUID = 1L;

    public TransLogQueryForm(EOTEntity queryList, String modelid) {
        super(queryList, modelid);
        this.setId(modelid);
    }

    @Override
    public String[] getFormSeparators() {
        return new String[0];
    }
}
