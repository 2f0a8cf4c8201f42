/*
 * Query editor for push-definition criteria; it shows no section separators and uses formId as its
 * component id.
 */
package com.meldavan.platform.push.pushdef.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

/**
 * 推送定义查询属性编辑器
 */
public class PushQueryForm extends EOTQueryForm {
    private static final long serialVersionUID = 1L;
    public PushQueryForm(EOTEntity queryField, String formId) {
        super(queryField, formId);
        this.setId(formId);
    }
    @Override
    public String[] getFormSeparators() {
        return new String[] {};
    }
}
