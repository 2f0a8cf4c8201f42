/*
 * Button that paints itself from a background image. It tiles the background across the whole
 * button, grayed while pressed, draws the background once at the origin, and then centers the icon
 * above the text. Mouse clicks and the 't' key both go to onClick, which is empty here, so
 * subclasses supply the behaviour by overriding it; onPress forwards to onClick.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.TexturePaint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.GrayFilter;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class PosButton extends JButton {
	/**
	 * paintComponent draws this copy rather than getText(), so the painted label is fixed at
	 * construction.
	 */
	String text = "";

	ImageIcon icon = null;

	ImageIcon backgroudIcon;

	public PosButton() {
		this("");
	}

	public PosButton(String text) {
		this(text, null);
	}

	public PosButton(ImageIcon icon) {
		this("", icon);
	}

	public PosButton(String text, ImageIcon icon) {
		super(text, icon);
		this.text = text;
		this.icon = icon;
		setupButton();
	}

	protected void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		Paint oldPaint = g2d.getPaint();

		// The ARGB copy lets the pressed state swap in a grayed image before tiling.
		BufferedImage bi = new BufferedImage(backgroudIcon.getIconWidth(),
				backgroudIcon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics biGraphics = bi.createGraphics();

		if (getModel().isPressed()) {
			biGraphics.drawImage(GrayFilter.createDisabledImage(backgroudIcon
					.getImage()), 0, 0, null);
		} else {
			biGraphics.drawImage(backgroudIcon.getImage(), 0, 0, null);
		}

		biGraphics.dispose();

		TexturePaint paint = new TexturePaint(bi, new Rectangle(0, 0,
				backgroudIcon.getIconWidth(), backgroudIcon.getIconHeight()));
		g2d.setPaint(paint);
		g2d.fill(new Rectangle(0, 0, getWidth(), getHeight()));
		g2d.drawImage(bi, 0, 0, null);
		g2d.setPaint(oldPaint);

		// Centers relative to the background image, not the button: a 100x80 background with a
		// 32x32 icon gives x = 50-16 = 34 and y = 40-16-10 = 14.
		int iconWidth = icon == null ? 0 : icon.getIconWidth();
		int iconHeight = icon == null ? 0 : icon.getIconHeight();
		int x = backgroudIcon.getIconWidth() / 2 - iconWidth / 2;
		int y = backgroudIcon.getIconHeight() / 2 - iconHeight / 2
				- 10;
		if (icon != null) {
			g2d.drawImage(icon.getImage(), x, y, null);
		}
		FontMetrics fm = this.getFontMetrics(getFont());
		int fontX = backgroudIcon.getIconWidth() / 2 - fm.stringWidth(text)
				/ 2;
		// Puts the text baseline 8 pixels below the icon's bottom edge, which is 40+16+8 = 64 in
		// the same example.
		int fontY = backgroudIcon.getIconHeight() / 2 + iconHeight
				/ 2 + 8;

		g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2d.drawString(text, fontX, fontY);
	}

	private void setupButton() {
		setBorder(null);
		setOpaque(true);
		// Preferred size equals the background image size, so the button is sized to its artwork.
		setPreferredSize(new Dimension(backgroudIcon.getImage().getWidth(null),
				backgroudIcon.getImage().getHeight(null)));
		setHorizontalAlignment(JButton.LEFT);
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onClick();
			}
		});
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyChar() == 't') {
					onClick();
				}
			}
		});

		Insets oldInsets = getMargin();
		// The left margin takes the old top inset, and the right margin takes the old bottom
		// inset.
		setMargin(new Insets(oldInsets.top, oldInsets.top, oldInsets.bottom,
				oldInsets.bottom));

		setContentAreaFilled(false);

		// Force no focus painting. If we do paint focus,
		// much of the effect is lost behind a solid rectangle.
		setFocusPainted(false);
		setRolloverEnabled(true);
	}

	public void onClick() {
	}

	public void onPress() {
		onClick();
	}
}
