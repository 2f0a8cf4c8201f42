/*
 * A transparent label that shows the status-bar separator icon with 5 pixels of empty space on its
 * left and right.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.util.EOTSourceHelper;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class FreeStatusSeparator extends JLabel {

    private ImageIcon imageIcon;
    public FreeStatusSeparator() {
        super();
        imageIcon = (ImageIcon) EOTSourceHelper.getIcon("statusbar_separator.png");
        configure();
    }

    private void configure() {
        setBorder(BorderFactory.createEmptyBorder(0,5,0,5));
        setOpaque(false);
        setIcon(imageIcon);
    }
}
