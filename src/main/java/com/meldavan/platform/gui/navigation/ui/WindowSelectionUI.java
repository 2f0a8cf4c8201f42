/*
 * Dialog whose constructor ignores both its arguments and builds nothing.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Window;

import javax.swing.JDialog;

public class WindowSelectionUI extends JDialog {

	public WindowSelectionUI(Window parent, boolean cutMode) {
	}

}
