/*
 * Keeps a reference to the FreeNetwork given to its constructor and offers a paint method that
 * takes a Graphics2D.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Graphics2D;

public class FreeNetworkShadowCushion {
	
	private FreeNetwork network = null;
	
	public FreeNetworkShadowCushion(FreeNetwork network) {
		super();
		this.network = network;

	}
	
	public void paint(Graphics2D g2d) {
	}

}
