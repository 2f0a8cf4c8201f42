/*
 * Root pane that always uses EOTRootPaneUI as its delegate and can switch to frame-style
 * decoration.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Window;

import javax.swing.JMenuBar;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

public class EOTRootPane extends JRootPane
{
    public void init()
    {
        // Only takes effect when init is called; the style is not set at construction.
        this.setWindowDecorationStyle(JRootPane.FRAME);
    }
    public void updateUI()
    {
        super.updateUI();        //now config self  ui delegate
        // Runs after super.updateUI, so EOTRootPaneUI replaces the delegate the look and feel just
        // installed.
        this.setUI(new EOTRootPaneUI());
    }
    
    public Window getWindow(){
    	// Returns null while the pane is not inside a window.
    	return SwingUtilities.getWindowAncestor(this);
    }

    public void setMenuBar(JMenuBar menu) {
    	super.setMenuBar(menu);
    }
}
