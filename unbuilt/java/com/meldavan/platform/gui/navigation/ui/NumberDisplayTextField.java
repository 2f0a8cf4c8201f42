/*
 * Read-only NumberTextField that takes its border from a new DisplayTextField and uses the shared
 * UI background colour, so a number looks like display text. Both constructors apply the same
 * three settings.
 */
package com.meldavan.platform.gui.navigation.ui;

public class NumberDisplayTextField extends NumberTextField {
    public NumberDisplayTextField() {
        this.setEditable(false);
        this.setBorder((new DisplayTextField()).getBorder());
        this.setBackground(FreeUtil.ALL_UI_BACKGROUD_COLOR);
    }

    public NumberDisplayTextField(int num) {
        super(num);
        this.setEditable(false);
        this.setBorder((new DisplayTextField()).getBorder());
        this.setBackground(FreeUtil.ALL_UI_BACKGROUD_COLOR);
    }
}
