// Stand-in for SwingSet3's utilities (not served by Maven Central): RoundedBorder, a one-pixel
// border with rounded corners of the given radius, drawn in a shade of the component's
// background; its insets keep the content clear of the corners.
package com.sun.swingset3.utilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.AbstractBorder;

public class RoundedBorder extends AbstractBorder {

	private static final long serialVersionUID = 1L;

	private final int cornerRadius;

	public RoundedBorder(int cornerRadius) {
		this.cornerRadius = cornerRadius;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			Color background = c.getBackground() != null ? c.getBackground() : Color.LIGHT_GRAY;
			g2.setColor(background.darker());
			g2.drawRoundRect(x, y, width - 1, height - 1, cornerRadius, cornerRadius);
		} finally {
			g2.dispose();
		}
	}

	public Insets getBorderInsets(Component c, Insets insets) {
		int inset = Math.max(2, cornerRadius / 2);
		insets.top = insets.left = insets.bottom = insets.right = inset;
		return insets;
	}

	public boolean isBorderOpaque() {
		return false;
	}
}
