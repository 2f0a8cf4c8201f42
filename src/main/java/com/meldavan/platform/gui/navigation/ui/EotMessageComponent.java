/*
 * Lets a caller supply the Swing component that the message dialog shows under a message-type key.
 */
package com.meldavan.platform.gui.navigation.ui;

import javax.swing.JComponent;

public interface EotMessageComponent {
	public JComponent getMessageComponent(String containerId); 
}
