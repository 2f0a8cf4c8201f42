/*
 * Binds the Escape key on the main window's root pane to an action that either cancels a visible
 * waiting overlay or closes the selected tab. Because the binding uses WHEN_IN_FOCUSED_WINDOW, it
 * fires whichever component inside the window has focus.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class EscapeKeyHelper {
	public static void installKeyListener(final AbstractMainUI mainUI) {	
		final String ESC_ACTION_KEY = "ESC_ACTION_KEY";
		int noModifiers = 0;
		KeyStroke escKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, noModifiers, false);
		InputMap inputMap = mainUI.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		inputMap.put(escKey, ESC_ACTION_KEY);
		AbstractAction escAction = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (!AbstractMainUI.getInstance().isCloseAble()) return; //exiting

				Component glassPane = mainUI.getGlassPane();
				// A visible waiting pane takes priority: Escape cancels it and returns, so the
				// same key press never also closes the tab underneath.
				if (glassPane instanceof WaitingGlassPane && glassPane.isVisible()) {
					WaitingGlassPane waitingPane = (WaitingGlassPane) glassPane;
					waitingPane.doCancel();
					return;								
				}

				if (mainUI.getTabbedPane().getSelectedIndex() != -1) {
					ClientUI ui = (ClientUI) mainUI.getTabbedPane().getSelectedComponent();
					if (ui.isCloseable()) ui.dispose();
				}
			}
		};
		mainUI.getRootPane().getActionMap().put(ESC_ACTION_KEY, escAction);
	}
}
