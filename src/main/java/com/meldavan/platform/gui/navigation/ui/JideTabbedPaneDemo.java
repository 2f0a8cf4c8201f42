/*
 * The right-hand area of the main frame: a panel holding the tabbed pane in which every open page
 * is a tab with a close button on it (MainFrame takes the panel from getDemoPanel and the tabbed
 * pane from get_tabbedPane).
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.gui.baseui.EOTTabbedPane;
import com.jidesoft.swing.JideTabbedPane;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

public class JideTabbedPaneDemo extends AbstractDemo {

	/**
	 * The tabbed pane of the panel made last.
	 */
	private static EOTTabbedPane _tabbedPane;

	public Component getDemoPanel() {
		_tabbedPane = new EOTTabbedPane(JideTabbedPane.TOP);
		_tabbedPane.setShowCloseButton(true);
		_tabbedPane.setShowCloseButtonOnTab(true);
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(_tabbedPane, BorderLayout.CENTER);
		return panel;
	}

	public static EOTTabbedPane get_tabbedPane() {
		return _tabbedPane;
	}
}
