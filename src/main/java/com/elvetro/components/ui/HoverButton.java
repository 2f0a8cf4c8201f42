/*
 * Button that paints itself: a white fill, a gradient from its background colour while pressed,
 * and its icon centred on top, half transparent when disabled. A mouse listener keeps hovered in
 * step with the pointer and repaints on each change. super.paint is never called, so only the fill
 * and the icon are drawn, with no text or border.
 */
package com.elvetro.components.ui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JButton;

class HoverButton extends JButton {
	private boolean hovered = false;

	public HoverButton() {
		addMouseListener(new MouseListener() {

			@Override
			public void mouseClicked(MouseEvent paramMouseEvent) {

			}

			@Override
			public void mouseEntered(MouseEvent paramMouseEvent) {
				hovered = true;
				repaint();
			}

			@Override
			public void mouseExited(MouseEvent paramMouseEvent) {
				hovered = false;
				repaint();
			}

			@Override
			public void mousePressed(MouseEvent paramMouseEvent) {

			}

			@Override
			public void mouseReleased(MouseEvent paramMouseEvent) {

			}
		});
	}

	@Override
	public Dimension getPreferredSize() {
		// Leaves one pixel of margin around the icon; without an icon the button asks for 16 by
		// 16.
		Icon localIcon = getIcon();
		if (localIcon != null)
			return new Dimension(localIcon.getIconWidth() + 2,
					localIcon.getIconHeight() + 2);
		return new Dimension(16, 16);
	}

	@Override
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	@Override
	public Dimension getMaximumSize() {
		// Integer.MAX_VALUE in both directions lets layouts stretch the button freely.
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	@Override
	public void paint(Graphics paramGraphics) {
		Graphics2D localGraphics2D = (Graphics2D) paramGraphics;
		int i = getSize().width;
		int j = getSize().height;
		Color localColor = Color.white;
		boolean bool1 = getModel().isPressed();
		boolean bool2 = isEnabled();
		// When pressed, the gradient runs from the background colour at the top to white at half
		// height and repeats below. When only hovered, both ends are white, so the fill looks the
		// same as when idle. In the pressed branch, the later setPaint replaces the white colour
		// set just before it.
		if ((bool1) && (bool2)) {
			paramGraphics.setColor(Color.white);
			localGraphics2D
					.setPaint(new GradientPaint(0.0F, 0.0F,
							getBackground(), 0.0F, j / 2, Color.white, true));
		} else if ((hovered) && (bool2))
			localGraphics2D
					.setPaint(new GradientPaint(0.0F, 0.0F, Color.white, 0.0F,
							j / 2, Color.white, true));
		else {
			paramGraphics.setColor(Color.white);
		}
		paramGraphics.fillRect(0, 0, i, j);

		Icon localIcon = getIcon();

		// The 0.5 alpha composite is set after the fill is drawn, so only the icon is drawn half
		// transparent.
		if (!bool2) {
			AlphaComposite localAlphaComposite = AlphaComposite.getInstance(3,
					0.5F);

			localGraphics2D.setComposite(localAlphaComposite);
		}

		if (localIcon == null)
			return;
		int k = localIcon.getIconWidth();
		int l = localIcon.getIconHeight();

		// Centres the icon; for example, a 20 by 20 button with a 16 by 16 icon draws it at 2,2.
		localIcon.paintIcon(this, paramGraphics, (i - k) / 2, (j - l) / 2);
	}
}
