/*
 * Query form for Job records. It passes the query entity and model id to EOTQueryForm, sets the
 * form id, and shows no separators.
 */
package com.meldavan.platform.trans.base.job.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class JobQueryForm extends EOTQueryForm {
    private static final long serialVersionUID = 1L;

    public JobQueryForm(EOTEntity queryObj, String modelid) {
        super(queryObj, modelid);
        setId(modelid);
    }

    @Override
    public String[] getFormSeparators() {
        return new String[0];
    }

}
