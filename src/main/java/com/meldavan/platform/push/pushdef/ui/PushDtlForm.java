/*
 * Property editor for a PushDtl, with its fields split into the "baseinfo" and "otherinfo"
 * sections.
 */
package com.meldavan.platform.push.pushdef.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.push.pushdef.domain.PushDtl;

/**
 * 推送明细属性编辑器
 */
public class PushDtlForm extends EOTForm {
    private static final long serialVersionUID = 1L;
    public PushDtlForm(PushDtl domain, String formId) {
        super(domain, formId);
        this.setId(formId);
    }
    @Override
    public String[] getFormSeparators() {
        return new String[] {"baseinfo","otherinfo"};
    }
}
