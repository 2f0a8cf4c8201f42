/*
 * Query form for SendSmInfo records whose component id is the model id. It declares no form
 * separators, since it returns an empty array.
 */
package com.meldavan.platform.authorization.sendsminfo.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

/**
 * 
 * 
 * 短信发送表
 * 
 */
public class SendSmInfoQueryForm extends EOTQueryForm {

    private static final long serialVersionUID = 1L;

    public SendSmInfoQueryForm(EOTEntity queryDo, String modelId) {
        super(queryDo, modelId);
        setId(modelId);
    }

    @Override
    public String[] getFormSeparators() {
        return new String[0];
    }

}
