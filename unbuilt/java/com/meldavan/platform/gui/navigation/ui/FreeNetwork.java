/*
 * Holds a background colour taken from FreeUtil.NETWORK_BACKGROUND, a shadow size of 6 and a
 * shadow alpha of 0.3; only the shadow size has a getter.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Color;

public class FreeNetwork {
	
	private Color background = FreeUtil.NETWORK_BACKGROUND;
	
	private int shadowSize = 6;
	
	private float shadowAlpha = 0.3f;

	public FreeNetwork() {
		super();
		init();
	}
	
	private void init() {
	}
	
	private void initLayers() {
		
	}
	
	private void initShadow() {

	}

	public int getShadowSize() {
		return shadowSize;
	}
	
}
