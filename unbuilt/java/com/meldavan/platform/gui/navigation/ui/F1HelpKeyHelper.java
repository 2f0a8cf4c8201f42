/*
 * Binds F1 on a root pane so it presses the help button of the current view, either the selected
 * tab of the main window or a dialog. Both bindings use WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so
 * they fire only while focus is inside that root pane, and a focused component that binds F1
 * itself takes precedence.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

public class F1HelpKeyHelper {
	public static void installKeyListener(final AbstractMainUI mainUI) {
		final String F1_ACTION_KEY = "F1_ACTION_KEY";

		int noModifiers = 0;
		KeyStroke f1Key = KeyStroke.getKeyStroke(KeyEvent.VK_F1, noModifiers, false);
		InputMap inputMap = mainUI.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		inputMap.put(f1Key, F1_ACTION_KEY);
		AbstractAction f1Action = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (mainUI.getTabbedPane().getSelectedIndex() != -1) {
					// Assumes every tab component is a ClientUI; a hidden help button is treated
					// as absent.
					ClientUI ui = (ClientUI) mainUI.getTabbedPane().getSelectedComponent();
					JButton helpButton = WindowUtil.findHelphButton(ui);
					if (helpButton != null && helpButton.isVisible()) {
						helpButton.doClick();
					} else if (mainUI.getToolbar() != null)	{
					}
				}
			}
		};
		mainUI.getRootPane().getActionMap().put(F1_ACTION_KEY, f1Action);
	}

	public static void installKeyListener(final JDialog dialog) {
		final String F1_ACTION_KEY = "F1_ACTION_KEY";

		int noModifiers = 0;
		KeyStroke f1Key = KeyStroke.getKeyStroke(KeyEvent.VK_F1, noModifiers, false);
		InputMap inputMap = dialog.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		inputMap.put(f1Key, F1_ACTION_KEY);
		AbstractAction f1Action = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				JButton helpButton = WindowUtil.findHelphButton(dialog);
				if (helpButton != null && helpButton.isVisible()) {
					helpButton.doClick();
				} else {
					HelpUtil.showHelpHomepage(null);
				}
			}
		};
		dialog.getRootPane().getActionMap().put(F1_ACTION_KEY, f1Action);
	}
}
