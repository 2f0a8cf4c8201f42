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
			public void mouseClicked(MouseEvent e) {

			}

			@Override
			public void mouseEntered(MouseEvent e) {
				hovered = true;
				repaint();
			}

			@Override
			public void mouseExited(MouseEvent e) {
				hovered = false;
				repaint();
			}

			@Override
			public void mousePressed(MouseEvent e) {

			}

			@Override
			public void mouseReleased(MouseEvent e) {

			}
		});
	}

	@Override
	public Dimension getPreferredSize() {
		// Leaves one pixel of margin around the icon; without an icon the button asks for 16 by
		// 16.
		Icon icon = getIcon();
		if (icon != null)
			return new Dimension(icon.getIconWidth() + 2,
					icon.getIconHeight() + 2);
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
	public void paint(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		int width = getSize().width;
		int height = getSize().height;
		Color color = Color.white;
		boolean pressed = getModel().isPressed();
		boolean enabled = isEnabled();
		// When pressed, the gradient runs from the background colour at the top to white at half
		// height and repeats below. When only hovered, both ends are white, so the fill looks the
		// same as when idle. In the pressed branch, the later setPaint replaces the white colour
		// set just before it.
		if ((pressed) && (enabled)) {
			g.setColor(Color.white);
			g2d
					.setPaint(new GradientPaint(0.0F, 0.0F,
							getBackground(), 0.0F, height / 2, Color.white, true));
		} else if ((hovered) && (enabled))
			g2d
					.setPaint(new GradientPaint(0.0F, 0.0F, Color.white, 0.0F,
							height / 2, Color.white, true));
		else {
			g.setColor(Color.white);
		}
		g.fillRect(0, 0, width, height);

		Icon icon = getIcon();

		// The 0.5 alpha composite is set after the fill is drawn, so only the icon is drawn half
		// transparent.
		if (!enabled) {
			AlphaComposite composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
					0.5F);

			g2d.setComposite(composite);
		}

		if (icon == null)
			return;
		int iconWidth = icon.getIconWidth();
		int iconHeight = icon.getIconHeight();

		// Centres the icon; for example, a 20 by 20 button with a 16 by 16 icon draws it at 2,2.
		icon.paintIcon(this, g, (width - iconWidth) / 2, (height - iconHeight) / 2);
	}
}
