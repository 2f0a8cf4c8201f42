/*
 * Binds F5 so it clicks the refresh button of the tab currently selected in the main window,
 * whether the key is pressed in the main window itself or in a dialog. Nothing happens when no tab
 * is selected (index -1) or the tab has no refresh button.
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

public class F5RefreshKeyHelper {
	public static void installKeyListener(final AbstractMainUI mainUI) {	
		final String F5_ACTION_KEY = "F5_ACTION_KEY";
		int noModifiers = 0;
		KeyStroke f5Key = KeyStroke.getKeyStroke(KeyEvent.VK_F5, noModifiers, false);
		InputMap inputMap = mainUI.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		inputMap.put(f5Key, F5_ACTION_KEY);
		AbstractAction f5Action = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (mainUI.getTabbedPane().getSelectedIndex() != -1) {
					ClientUI ui = (ClientUI) mainUI.getTabbedPane().getSelectedComponent();
					JButton refreshButton = WindowUtil.findRefreshButton(ui);
					// Only null is checked here; unlike the help button in the F1 binding, a
					// hidden refresh button is still clicked.
					if (refreshButton != null) {
						refreshButton.doClick();
					}
				}
			}
		};
		mainUI.getRootPane().getActionMap().put(F5_ACTION_KEY, f5Action);
	}
	
	public static void installKeyListener(final JDialog dlg) {	
		final String F5_ACTION_KEY = "F5_ACTION_KEY";
		int noModifiers = 0;
		KeyStroke f5Key = KeyStroke.getKeyStroke(KeyEvent.VK_F5, noModifiers, false);
		InputMap inputMap = dlg.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		inputMap.put(f5Key, F5_ACTION_KEY);
		AbstractAction f5Action = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// The main window is fetched when the key is pressed rather than captured at
				// install time, so the dialog refreshes whichever tab is selected behind it at
				// that moment.
				AbstractMainUI mainUI = AbstractMainUI.getInstance();
				if (mainUI.getTabbedPane().getSelectedIndex() != -1) {
					ClientUI ui = (ClientUI) mainUI.getTabbedPane().getSelectedComponent();
					JButton refreshButton = WindowUtil.findRefreshButton(ui);
					if (refreshButton != null) {
						refreshButton.doClick();
					}
				}
			}
		};
		dlg.getRootPane().getActionMap().put(F5_ACTION_KEY, f5Action);
	}    
}
