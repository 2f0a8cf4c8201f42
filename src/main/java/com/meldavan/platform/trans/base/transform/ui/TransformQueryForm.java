/*
 * Query form over a filter entity; TransformView passes it a TransformQuery. The model id doubles
 * as its id, and it declares no form separators.
 */
package com.meldavan.platform.trans.base.transform.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class TransformQueryForm extends EOTQueryForm {
    private static final long serialVersionUID = 1L;

    public TransformQueryForm(EOTEntity queryList, String modelid) {
        super(queryList, modelid);
        setId(modelid);
    }

    @Override
    public String[] getFormSeparators() {
        return new String[0];
    }
}
