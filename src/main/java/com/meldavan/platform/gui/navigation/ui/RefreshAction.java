/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface RefreshAction {
	
	public void actionPerformed();

}
