/*
 * Multi-column search form over a TransLog. The model id is not passed to the base class and is
 * used only as the form id. The form declares no separators.
 */
package com.meldavan.platform.trans.base.log.ui;

import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.trans.base.log.domain.TransLog;

/**
 * 多列搜索
 *
 */
public class TransLogSearchForm extends EOTSearchForm {
    private static final long serialVersionUID = 1L;

    public TransLogSearchForm(TransLog transLog, String modelid) {
        super(transLog);
        this.setId(modelid);
    }

    @Override
    public String[] getFormSeparators() {
        return new String[0];
    }
}
