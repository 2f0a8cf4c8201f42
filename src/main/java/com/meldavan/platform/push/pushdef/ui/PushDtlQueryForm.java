/*
 * Query editor for push-detail criteria; it shows no section separators and uses formId as its
 * component id.
 */
package com.meldavan.platform.push.pushdef.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

/**
 * 推送明细查询属性编辑器
 */
public class PushDtlQueryForm extends EOTQueryForm {
    private static final long serialVersionUID = 1L;
    public PushDtlQueryForm(EOTEntity queryField, String formId) {
        super(queryField, formId);
        this.setId(formId);
    }
    @Override
    public String[] getFormSeparators() {
        return new String[] {};
    }
}
