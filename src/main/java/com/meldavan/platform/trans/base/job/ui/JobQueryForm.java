/*
 * Query form over a JobQuery entity; the model id doubles as the component id, and no field
 * separators are drawn.
 */
package com.meldavan.platform.trans.base.job.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class JobQueryForm extends EOTQueryForm {

    private static final long serialVersionUID = 1L;

    public JobQueryForm(EOTEntity queryList, String modelid) {
        super(queryList, modelid);
        setId(modelid);
    }

    public String[] getFormSeparators() {
        return new String[] {};
    }
}
