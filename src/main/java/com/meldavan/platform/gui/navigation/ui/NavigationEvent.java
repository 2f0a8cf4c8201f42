/*
 * Navigation event that carries only its source object, with no other data.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.util.EventObject;

class NavigationEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	public NavigationEvent(Object source) {
		super(source);
	}

}
