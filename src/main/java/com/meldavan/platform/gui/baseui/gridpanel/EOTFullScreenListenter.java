/*
 * Callback contract through which a container switches one panel's full-screen display.
 */
package com.meldavan.platform.gui.baseui.gridpanel;

import javax.swing.JPanel;

public interface  EOTFullScreenListenter {
	/**
	 * Switches full-screen display for the given panel.
	 */
	public void fullScreen(JPanel panel);
	
}
