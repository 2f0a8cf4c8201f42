/*
 * SystemFinalizer holding the MainTreePane given at construction; cleanup calls getMainTree on it
 * and keeps no result, so the pane must not be null by then.
 */
package com.meldavan.platform.gui.navigation.ui;

/**
 * System finalizer bound to the main tree pane.
 */
public class TreeOrderFinalizer implements SystemFinalizer {

	private MainTreePane mainTreePane = null;

	/**
	 * Default Constructor.
	 * 
	 * @param mainTreePane
	 *            the main tree pane.
	 */
	public TreeOrderFinalizer(MainTreePane mainTreePane) {
		this.mainTreePane = mainTreePane;
	}

	/**
	 * @see SystemFinalizer#cleanup
	 */
	@Override
	public void cleanup() {
		mainTreePane.getMainTree();
	}
}
