/*
 * The small pop-up alert window of the notice, chat and workflow helpers: a dialog of a given
 * width and height shown at the bottom right corner of the screen, above the task bar. The
 * helpers fill it, set its flags (always on top, undecorated) while it is not displayable, and
 * call run to show it in its corner; close hides and releases it. setWidth, setHeight and
 * reSetting give a reused window a new size.
 */
package com.meldavan.platform.gui.baseui;

import java.awt.BorderLayout;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JDialog;

public class EOTTipWindow extends JDialog {

	private static final long serialVersionUID = 1L;

	private int width;

	private int height;

	public EOTTipWindow(int width, int height) {
		this.width = width;
		this.height = height;
		getContentPane().setLayout(new BorderLayout());
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		reSetting();
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Applies the width and height and places the window in its corner.
	 */
	public void reSetting() {
		setSize(width, height);
		placeInCorner();
	}

	/**
	 * Shows the window at the bottom right corner of the screen for its current size (a packed
	 * window keeps its packed size).
	 */
	public void run() {
		if (getWidth() <= 0 || getHeight() <= 0) {
			setSize(width, height);
		}
		placeInCorner();
		if (!isVisible()) {
			setVisible(true);
		}
		toFront();
	}

	/**
	 * Hides the window and releases its resources; it can be shown again with run.
	 */
	public void close() {
		setVisible(false);
		dispose();
	}

	private void placeInCorner() {
		Rectangle bounds;
		Insets insets;
		if (GraphicsEnvironment.isHeadless()) {
			return;
		}
		GraphicsConfiguration gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
				.getDefaultConfiguration();
		bounds = gc.getBounds();
		insets = Toolkit.getDefaultToolkit().getScreenInsets(gc);
		int x = bounds.x + bounds.width - insets.right - getWidth();
		int y = bounds.y + bounds.height - insets.bottom - getHeight();
		setLocation(x, y);
	}
}
