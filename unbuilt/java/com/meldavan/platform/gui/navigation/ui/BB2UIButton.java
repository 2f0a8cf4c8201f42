/*
 * Draws a Swing button over a skinned background. When the button is enabled, a center image is
 * tiled across the full width and stretched to the button height, and the left cap image is drawn
 * at both ends. The normal label and icon are then painted on top. Clicks from the action listener
 * and from the 't' key both go to onClick, an empty hook for subclasses to override. Buttons with
 * empty text keep the height of a one-letter button, so icon-only buttons line up with text
 * buttons.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.util.EOTSourceHelper;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

@SuppressWarnings("serial")
public class BB2UIButton extends JButton {
	
	String text = "";
	Icon icon = null;
	
	ImageIcon backgroudIcon = (ImageIcon) EOTSourceHelper.getIcon("button_center.png");
	ImageIcon backgroudLeftIcon = (ImageIcon) EOTSourceHelper.getIcon("button_left.png");
	
	/**
	 * Computed once, while the class initializes, by building a throwaway button with text "A".
	 * That text is non-empty, so its getPreferredSize takes the super path and never reads this
	 * field before the field is set.
	 */
	private static int normalPreferredHeight = new BB2UIButton("A")
			.getPreferredSize().height;

	public BB2UIButton() {
		this("");
	}

	public BB2UIButton(String text) {
		this(text, IconStore.BB2UIBUTTON_ICON);
	}

	public BB2UIButton(Icon icon) {
		this("", icon);
	}

	public BB2UIButton(String name, Icon icon) {
		super(name, icon);
		text = name;
		this.icon = icon;
		configureButton();
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		if(isEnabled()) {
			Graphics2D g2d = (Graphics2D) g;
			Paint oldPaint = g2d.getPaint();
			
			// The center image is first copied into an ARGB buffer, grayed while the model is
			// pressed, because TexturePaint needs a BufferedImage.
			BufferedImage bi = new BufferedImage(backgroudIcon.getIconWidth(), 
					backgroudIcon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
			Graphics biGraphics = bi.createGraphics();
			if (getModel().isPressed() ) {
				biGraphics.drawImage(GrayFilter.createDisabledImage(backgroudIcon.getImage()), 
						0, 0, null);
			} else {
				biGraphics.drawImage(backgroudIcon.getImage(), 0, 0, null);
			}
			
			biGraphics.dispose();
			
			// The anchor is one image wide and the full button height, so the image stretches
			// vertically and repeats horizontally: a 10 px image on a 100 px wide button repeats
			// 10 times.
			TexturePaint paint = new TexturePaint(bi, 
					new Rectangle(0, 0, backgroudIcon.getIconWidth(), this.getHeight()));
			g2d.setPaint(paint);
			g2d.fill(new Rectangle(0, 0, this.getWidth(), this.getHeight()));
			g2d.drawImage(backgroudLeftIcon.getImage(), 0, 0, null);
			// The same left cap is drawn again, flush against the right edge.
			g2d.drawImage(backgroudLeftIcon.getImage(), 
					this.getWidth() - backgroudLeftIcon.getImage().getWidth(null), 0, null);
			
			g2d.setPaint(oldPaint);
		}
		
		// Runs whether or not the button is enabled, so a disabled button shows its text and icon
		// with no background.
		super.paintComponent(g);
	}

	private void configureButton() {
		this.setHorizontalAlignment(SwingConstants.LEFT);

		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BB2UIButton.this.onClick();
			}
		});

		// trigger the click action when the 't' key is pressed
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyChar() == 't')
					BB2UIButton.this.onClick();
			}
		});
		// add padding for buttons
		Insets oldInsets = this.getMargin();
		// Left takes the old top and right takes the old bottom, so a margin of (2,14,2,14)
		// becomes (2,2,2,2).
		setMargin(new Insets(oldInsets.top, oldInsets.top, oldInsets.bottom,
				oldInsets.bottom));

		// The content area is not filled, so the background painted in paintComponent stays
		// visible.
		this.setContentAreaFilled(false);
		this.setFocusPainted(false);
		this.setRolloverEnabled(true);
	}

	public Dimension getPreferredSize() {
		if (getText() != null && !getText().isEmpty()) {
			return super.getPreferredSize();
		} else {
			// Empty or null text keeps the natural width but uses the one-letter height.
			return new Dimension(super.getPreferredSize().width,
					normalPreferredHeight);
		}
	}

	public void onClick() {
		;
	}

	public void onPress() {
		onClick();
	}
}
