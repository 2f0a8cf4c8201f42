/*
 * An empty class with only a no-argument constructor and no state.
 */
package com.meldavan.platform.gui.navigation.ui;

public class WorkFLowSubNetwork {

	public WorkFLowSubNetwork() {

	}
}
