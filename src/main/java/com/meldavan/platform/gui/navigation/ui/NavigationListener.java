/*
 * Callback interface for listeners told of a navigation through onNavigation.
 */
package com.meldavan.platform.gui.navigation.ui;

interface NavigationListener {

	void onNavigation(final NavigationEvent e);

}
