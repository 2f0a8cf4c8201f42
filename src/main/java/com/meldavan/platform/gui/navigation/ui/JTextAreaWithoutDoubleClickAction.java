/*
 * A plain JTextArea subclass that adds no behaviour of its own.
 */
package com.meldavan.platform.gui.navigation.ui;

import javax.swing.JTextArea;

public class JTextAreaWithoutDoubleClickAction extends JTextArea {
	public JTextAreaWithoutDoubleClickAction() {
		super();
	}
}
