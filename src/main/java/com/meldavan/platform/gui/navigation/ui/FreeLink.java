/*
 * Holds a link direction that starts as SwingConstants.EAST; the no-argument constructor calls
 * init after super.
 */
package com.meldavan.platform.gui.navigation.ui;

import javax.swing.SwingConstants;

public class FreeLink {

	private int direction = SwingConstants.EAST;

	public FreeLink() {
		super();
		init();
	}
	
	public FreeLink(Object id) {
	}
	
	private void init() {
	}

	public void setDirection(int direction) {
	}
	
}
