/*
 * Callback notified through accordionStateChanged when an accordion's state changes.
 */
package com.meldavan.platform.gui.navigation.ui;

interface accordionListener {
	public void accordionStateChanged(accordionEvent e);
}
