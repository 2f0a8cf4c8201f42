/*
 * Tells a GhostDropListener where a ghost drag ended: the action named by the dragged
 * component's adapter (e.g. "btn3" for a navigation button) and the drop point on the screen.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Point;

public class GhostDropEvent {

	private final String action;

	private final Point point;

	public GhostDropEvent(String action, Point point) {
		this.action = action;
		this.point = point;
	}

	public String getAction() {
		return action;
	}

	public Point getDropLocation() {
		return point;
	}
}
