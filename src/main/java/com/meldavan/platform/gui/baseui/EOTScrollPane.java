/*
 * Scroll pane of the navigation trees: the view scrolls with the usual scroll bars as needed,
 * without a border of its own.
 */
package com.meldavan.platform.gui.baseui;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

public class EOTScrollPane extends JScrollPane {

	private static final long serialVersionUID = 1L;

	public EOTScrollPane(Component view) {
		super(view);
		setBorder(BorderFactory.createEmptyBorder());
	}
}
