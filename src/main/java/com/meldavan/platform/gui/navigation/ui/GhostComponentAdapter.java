/*
 * Mouse listener that starts and ends a ghost drag of the component it is added to: pressing the
 * mouse paints the component into an image, puts it on the glass pane at the mouse point and
 * shows the glass pane; releasing hides the glass pane and tells the ghost drop listeners the
 * action of this adapter and the drop point (on the screen). GhostMotionAdapter moves the image
 * while dragging. An adapter without a glass pane does nothing.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

public class GhostComponentAdapter extends MouseAdapter {

	private final GhostGlassPane glassPane;

	private final String action;

	private final List<GhostDropListener> listeners = new ArrayList<GhostDropListener>();

	public GhostComponentAdapter(GhostGlassPane glassPane, String action) {
		this.glassPane = glassPane;
		this.action = action;
	}

	public void addGhostDropListener(GhostDropListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	public void mousePressed(MouseEvent e) {
		if (glassPane == null) {
			return;
		}
		Component c = e.getComponent();
		if (c.getWidth() <= 0 || c.getHeight() <= 0) {
			return;
		}
		BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
		c.paint(image.getGraphics());
		glassPane.setVisible(true);
		Point p = (Point) e.getPoint().clone();
		SwingUtilities.convertPointToScreen(p, c);
		SwingUtilities.convertPointFromScreen(p, glassPane);
		glassPane.setPoint(p);
		glassPane.setImage(image);
		glassPane.repaint();
	}

	public void mouseReleased(MouseEvent e) {
		if (glassPane == null) {
			return;
		}
		Component c = e.getComponent();
		Point p = (Point) e.getPoint().clone();
		SwingUtilities.convertPointToScreen(p, c);
		glassPane.setVisible(false);
		glassPane.setImage(null);
		GhostDropEvent event = new GhostDropEvent(action, p);
		for (Iterator<GhostDropListener> it = new ArrayList<GhostDropListener>(listeners).iterator(); it.hasNext();) {
			it.next().ghostDropped(event);
		}
	}
}
