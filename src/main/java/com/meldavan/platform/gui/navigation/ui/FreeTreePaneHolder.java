/*
 * The left column of the main frame: a header tool bar (MainFrame adds its tool buttons and
 * separators to it through getHeader) above the function tree pane (MainTreePane: function tree
 * and quick search of the operations), which getMainTree returns.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class FreeTreePaneHolder extends JPanel {

	private static final long serialVersionUID = 1L;

	private final Header header = new Header();

	private final MainTreePane mainTree;

	/**
	 * @param xml_name name of the tree configuration (handed to MainTreePane)
	 */
	public FreeTreePaneHolder(String xml_name) {
		super(new BorderLayout());
		mainTree = new MainTreePane(xml_name);
		add(header, BorderLayout.NORTH);
		add(mainTree, BorderLayout.CENTER);
		setPreferredSize(new Dimension(230, 0));
	}

	public Header getHeader() {
		return header;
	}

	public MainTreePane getMainTree() {
		return mainTree;
	}

	/**
	 * Tool bar of icon buttons; each button sends its action code as the action command to its
	 * listener.
	 */
	public static class Header extends JToolBar {

		private static final long serialVersionUID = 1L;

		public Header() {
			setFloatable(false);
		}

		public void addButton(Icon icon, String tooltip, ActionListener action, String actionCode) {
			JButton button = new JButton(icon);
			button.setToolTipText(tooltip);
			button.setActionCommand(actionCode);
			button.setFocusable(false);
			if (action != null) {
				button.addActionListener(action);
			}
			add(button);
		}
	}
}
