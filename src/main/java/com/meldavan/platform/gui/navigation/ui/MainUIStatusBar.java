/*
 * Status bar panel laid out with a BorderLayout with a 1-pixel horizontal and 3-pixel vertical
 * gap, double buffered. MainUI fills its south edge with a FreeStatusBar, which it returns through
 * this type.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class MainUIStatusBar extends JPanel {
    public MainUIStatusBar() {
        super(new BorderLayout(1, 3), true);
    }

    public void showMessage(String message) {
    }

    public void showTooltipMessage(String message) {
    }

    public JLabel getVersionLabel() {
        return null;
    }

    public MemoryBarChart getMemoryBar() {
        return null;
    }
}
