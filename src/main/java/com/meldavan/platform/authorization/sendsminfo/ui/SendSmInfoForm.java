/*
 * Edit form for one SendSmInfo record, tied to the given model id, which also becomes its
 * component id. Its fields are grouped under the baseinfo and otherinfo separators.
 */
package com.meldavan.platform.authorization.sendsminfo.ui;

import com.meldavan.platform.authorization.sendsminfo.domain.SendSmInfo;
import com.meldavan.platform.gui.baseui.EOTForm;

/**
 * 
 * 
 * 短信发送表
 * 
 */
public class SendSmInfoForm extends EOTForm {

    private static final long serialVersionUID = 1L;

    public SendSmInfoForm(SendSmInfo domainObject, String modelId) {
        super(domainObject, modelId);
        setId(modelId);
    }

    /**
     * 要显示的属性
     */
    @Override
    public String[] getFormSeparators() {
        return new String[] { "baseinfo", "otherinfo" };
    }
}
