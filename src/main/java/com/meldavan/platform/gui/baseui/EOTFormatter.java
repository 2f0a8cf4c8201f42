/*
 * An abstract Swing formatter base that adds a canEdit flag. The flag is true by default and
 * subclasses read and change it through protected accessors.
 */
package com.meldavan.platform.gui.baseui;

import javax.swing.JFormattedTextField;

public abstract class EOTFormatter extends JFormattedTextField.AbstractFormatter {
    protected boolean canEdit = true;

    protected boolean isCanEdit() {
        return this.canEdit;
    }

    protected void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

}
