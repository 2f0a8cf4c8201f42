/*
 * Swing frame base that leaves its control component to subclasses through createContral;
 * setVisible only delegates.
 */
package com.meldavan.platform.gui.baseui;

import java.awt.Component;

import javax.swing.JFrame;

public abstract class AbstractEOTFrame extends JFrame {

	private Component getContralComponent() {
		return createContral();
	}

	protected abstract Component createContral();

	public void setVisible(boolean b) {
		super.setVisible(b);
	}
}
