/*
 * An EOTForm subclass bound to an EOTEntity. It returns null for both its form control and its
 * form property list.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTEntity;

import javax.swing.JComponent;

public class EOTHighSearchForm extends EOTForm {

    public EOTHighSearchForm(EOTEntity eotentity) {
        super(eotentity);

    }

    @Override
    protected JComponent createFormControl() {

        return null;
    }

    @Override
    public String[] getFormProperties() {

        return null;
    }

}
