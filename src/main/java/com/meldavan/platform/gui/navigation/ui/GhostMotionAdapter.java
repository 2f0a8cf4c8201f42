/*
 * Mouse motion listener that moves the ghost image on the glass pane with the mouse while the
 * component is dragged (see GhostComponentAdapter).
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

public class GhostMotionAdapter extends MouseMotionAdapter {

	private final GhostGlassPane glassPane;

	public GhostMotionAdapter(GhostGlassPane glassPane) {
		this.glassPane = glassPane;
	}

	public void mouseDragged(MouseEvent e) {
		if (glassPane == null) {
			return;
		}
		Component c = e.getComponent();
		Point p = (Point) e.getPoint().clone();
		SwingUtilities.convertPointToScreen(p, c);
		SwingUtilities.convertPointFromScreen(p, glassPane);
		glassPane.setPoint(p);
		glassPane.repaint();
	}
}
