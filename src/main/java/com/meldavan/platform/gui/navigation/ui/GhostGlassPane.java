/*
 * Glass pane that draws a half-transparent "ghost" image of what is being dragged (a navigation
 * button, a form label) at the mouse point: the drag code sets the image and the point (in the
 * glass pane's coordinates), makes the pane visible and repaints it; at the drop it hides it.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class GhostGlassPane extends JPanel {

	private static final long serialVersionUID = 1L;

	private final AlphaComposite composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f);

	private BufferedImage dragged = null;

	private Point location = new Point(0, 0);

	public GhostGlassPane() {
		setOpaque(false);
	}

	public void setImage(BufferedImage dragged) {
		this.dragged = dragged;
	}

	/**
	 * The mouse point, in this pane's coordinates; the image is drawn centred on it.
	 */
	public void setPoint(Point location) {
		this.location = location;
	}

	protected void paintComponent(Graphics g) {
		if (dragged == null || location == null) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setComposite(composite);
		g2.drawImage(dragged, (int) (location.getX() - (dragged.getWidth(this) / 2)),
				(int) (location.getY() - (dragged.getHeight(this) / 2)), null);
		g2.dispose();
	}
}
