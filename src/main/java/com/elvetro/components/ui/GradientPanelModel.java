/*
 * Holds the settings that GradientIconPanel reads on each paint, covering the gradient colors and
 * geometry, the style that selects among plain, shadow and custom fills, and the icon with its
 * placement and opacity. It keeps no listeners and no reference to a panel, so changing it never
 * triggers a repaint by itself. Range rules differ per setter: direction falls back to 0, divisor
 * and fill percent ignore bad values, alpha throws, and the rest store whatever they are given.
 */
package com.elvetro.components.ui;

import java.awt.Color;
import java.awt.GradientPaint;

import javax.swing.ImageIcon;

/** 
 * A Model for a GradientIconPanel.
 * 
 */
public class GradientPanelModel {

	private Color startColor, endColor;

	private int direction = 0;
	/**
	 * setDivisor keeps divisor at 1 or more and setFillPercent keeps fillPercent within 0 to 100;
	 * the panel divides the gradient length by divisor and splits the shadow style at fillPercent.
	 */
	private int divisor = 1, fillPercent = 50;
	/**
	 * Stays null until a non-null paint is passed to setCustomPaint, and after that it cannot be
	 * cleared.
	 */
	private GradientPaint customPaint;

	private ImageIcon icon;
	/**
	 * Read as one of GradientIconPanel's placement constants; other values make the panel draw no
	 * icon.
	 */
	private int iconAlignment = GradientIconPanel.CENTER;
	private float alpha = 1f; // 0 = 0.0%, 1 = 100%

	/**
	 * These values match the three gradient branches in GradientIconPanel.paintComponent.
	 */
	public static final int STYLE_PLAIN = 0;
	public static final int STYLE_SHADOW = 1;
	public static final int STYLE_CUSTOM = 2;

	private int style = STYLE_PLAIN;

	/**
	 * Create a panel model with all default settings.
	 */
	public GradientPanelModel() {
		// Delegates to the four-argument constructor with direction 0, a vertical gradient, and
		// divisor 1.
		this(new Color(205, 205, 225), new Color(245, 245, 255), 0, 1);
	}

	/**
	 * Create a panel model with specified settings.
	 */
	public GradientPanelModel(Color startColor, Color endColor, int direction, int divisor) {
		// Fields are assigned directly, so the range rules of setDirection and setDivisor apply
		// only when those setters are used.
		this.startColor = startColor;
		this.endColor = endColor;
		this.direction = direction;
		this.divisor = divisor;
	}

	/**
	 * Get the start color of this panel. You can set this with GUI color
	 * choosers, etc.
	 * 
	 * @return Get the start color of this panel.
	 */
	public Color getStartColor() {
		return startColor;
	}

	/**
	 * Set the start color of this panel. This will be used as the first color
	 * in gradient drawing.
	 * 
	 * @param startColor
	 *            The start color of this panel. This will be used as the first
	 *            color in gradient drawing.
	 */
	public void setStartColor(Color startColor) {
		this.startColor = startColor;
	}

	/**
	 * Get the end color of this panel. You can set this with GUI color
	 * choosers, etc.
	 * 
	 * @return The end color of this panel. This will be used as the end color
	 *         in gradient drawing.
	 */
	public Color getEndColor() {
		return endColor;
	}

	/**
	 * Set the end color of this panel. This will be used as the end color in
	 * gradient drawing.
	 * 
	 * @param endColor
	 *            The end color of this panel.
	 */
	public void setEndColor(Color endColor) {
		this.endColor = endColor;
	}

	/**
	 * Get the direction of this panel. This value will be used as the
	 * direction in gradient drawing.
	 * 
	 * @return The current direction of this panel.
	 */
	public int getDirection() {
		return direction;
	}

	/**
	 * Set the direction of this panel. The direction value must be an integer
	 * between 0 and 3; other values are replaced by 0.
	 * 
	 * @param direction
	 *            The direction of this panel. This value will be used as the
	 *            direction in gradient drawing.
	 */
	public void setDirection(int direction) {
		// Any value outside 0 to 3 becomes 0, matching the four direction branches in the panel.
		this.direction = (direction < 0 || direction > 3) ? 0 : direction;
	}

	/**
	 * Get the current division of this panel.
	 * 
	 * @return The current division of this panel.
	 */
	public int getDivisor() {
		return divisor;
	}

	/**
	 * Set the current division of this panel.
	 * 
	 * @param divisor
	 *            The current division of this panel. Values below 1 are
	 *            ignored.
	 */
	public void setDivisor(int divisor) {
		// A divisor below 1 keeps the previous value, so through this setter the panel never
		// divides the gradient length by zero.
		this.divisor = (divisor < 1) ? this.divisor : divisor;
	}

	/**
	 * Set an Image that will be drawn above the gradient background.
	 * 
	 * @param icon
	 * @param iconAlignment
	 * @param alpha
	 */
	public void setIcon(ImageIcon icon, int iconAlignment, float alpha) {
		this.icon = icon;
		this.iconAlignment = iconAlignment;
		this.alpha = alpha;
	}

	/**
	 * Set an Image that will be drawn above the gradient background.
	 * 
	 * @param icon
	 */
	public void setIcon(ImageIcon icon) {
		this.icon = icon;
	}

	/**
	 * Get the image drawn above the gradient background.
	 * 
	 * @return The icon of this panel.
	 */
	public ImageIcon getIcon() {
		return icon;
	}

	/**
	 * Set the opacity of the icon.
	 * 
	 * @param alpha
	 *            Must be between 0.0f and 1.0f.
	 */
	public void setAlpha(float alpha) {
		// Unlike the other setters here, bad input throws IllegalArgumentException instead of
		// being ignored; the panel passes this value to AlphaComposite, which accepts only 0 to 1.
		if (alpha < 0 || alpha > 1) {
			throw new IllegalArgumentException("Alpha: " + alpha + " Must be between 0.0f and 1.0f.");
		}
		this.alpha = alpha;
	}

	/**
	 * Get the opacity of the icon.
	 * 
	 * @return The icon opacity of this panel.
	 */
	public float getAlpha() {
		return alpha;
	}

	/**
	 * Set the placement of the icon.
	 * 
	 * @param iconAlignment
	 */
	public void setIconAlignment(int iconAlignment) {
		this.iconAlignment = iconAlignment;
	}

	/**
	 * Get the placement of the icon.
	 * 
	 * @return The icon alignment of this panel.
	 */
	public int getIconAlignment() {
		return iconAlignment;
	}

	/**
	 * Get the percent of this panel at which the gradient turns back.
	 * 
	 * @return The fill percent of this panel.
	 */
	public int getFillPercent() {
		return fillPercent;
	}

	/**
	 * Set the percent of this panel at which the gradient turns back. Values
	 * outside 0-100 are ignored.
	 * 
	 * @param fillPercent
	 *            The fill percent of this panel.
	 */
	public void setFillPercent(int fillPercent) {
		// Out-of-range values are ignored and the previous percent is kept.
		if (0 > fillPercent || fillPercent > 100)
			return;
		this.fillPercent = fillPercent;
	}

	/**
	 * Set your own custom GradientPaint for this panel.
	 * 
	 * @param customPaint
	 *            The Custom GradientPaint.
	 */
	public void setCustomPaint(GradientPaint customPaint) {
		// Null is ignored, so a stored paint cannot be cleared back to null.
		if (customPaint == null) {
			return;
		}
		this.customPaint = customPaint;
	}

	/**
	 * Returns null until setCustomPaint has received a non-null paint.
	 */
	public GradientPaint getCustomPaint() {
		return customPaint;
	}

	/**
	 * Get the current model style. STYLE_PLAIN, STYLE_SHADOW, or STYLE_CUSTOM.
	 * 
	 * @return The panel style.
	 */
	public int getStyle() {
		return style;
	}

	/**
	 * Set the panel style. STYLE_PLAIN, STYLE_SHADOW, or STYLE_CUSTOM.
	 * 
	 * @param style
	 *            The panel style.
	 */
	public void setStyle(int style) {
		// Not validated; a value other than the three STYLE constants matches no branch in the
		// panel, which then paints no gradient, only its background and icon.
		this.style = style;
	}

}
