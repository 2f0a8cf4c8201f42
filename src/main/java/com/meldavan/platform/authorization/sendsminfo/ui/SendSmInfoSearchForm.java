/*
 * Search form for SendSmInfo. Unlike the edit and query forms, it passes only the search object to
 * its parent and uses the model id only as its component id.
 */
package com.meldavan.platform.authorization.sendsminfo.ui;

import com.meldavan.platform.authorization.sendsminfo.domain.SendSmInfo;
import com.meldavan.platform.gui.baseui.EOTSearchForm;

/**
 * 
 * 
 * 短信发送表
 * 
 */
public class SendSmInfoSearchForm extends EOTSearchForm {

    private static final long serialVersionUID = 1L;

    public SendSmInfoSearchForm(SendSmInfo searchDo, String modelId) {
        super(searchDo);
        setId(modelId);
    }

    @Override
    public String[] getFormSeparators() {
        return new String[0];
    }

}
