/*
 * Dialog that implements HelpTarget but supplies no help key, returning null.
 */
package com.meldavan.platform.gui.navigation.ui;

import javax.swing.JDialog;

public class PrintDetailSettingUI extends JDialog implements HelpTarget {

    @Override
    public String getHelpKey() {
        return null;
    }

}
