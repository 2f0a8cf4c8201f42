/*
 * Property editor for a push definition, with its fields split into the "baseinfo" and "otherinfo"
 * sections.
 */
package com.meldavan.platform.push.pushdef.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.push.pushdef.domain.Push;

/**
 * 推送定义属性编辑器
 */
public class PushForm extends EOTForm {
    private static final long serialVersionUID = 1L;
    public PushForm(Push domain, String formId) {
        super(domain, formId);
        this.setId(formId);
    }
    @Override
    public String[] getFormSeparators() {
        return new String[] {"baseinfo","otherinfo"};
    }
}
