/*
 * Paints a panel background with the same gradient modes as ColorSwatch and then, if an icon is
 * set, draws it translucently at one of fourteen placements. All settings live in a
 * GradientPanelModel: the panel's setters forward to the model, some also switch the model's
 * style, and then repaint, while paintComponent reads the model again on every paint. Setting
 * direction or divisor selects STYLE_PLAIN, setting fill percent selects STYLE_SHADOW and a
 * non-null custom paint selects STYLE_CUSTOM, so the last of these calls decides the style.
 * Changes made directly on the model from getModel do not repaint by themselves.
 */
package com.elvetro.components.ui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/** 
 * A JPanel that paints a gradient background, with an optional translucent
 * icon drawn above it. Its settings are held in a GradientPanelModel.
 * 
 */
public class GradientIconPanel extends JPanel implements GradientDirection {

	/**
	 * Icon placements, each handled by its own case of the switch in paintComponent.
	 */
	public final static int CENTER = 0;
	public final static int STRETCH = 1;
	public final static int FIT = 2;

	public final static int FILL = 3;
	public final static int TILE = 4;
	public final static int TILE_STAGGERED = 5;
	public final static int TOP_CENTER = 6;

	public final static int MIDDLE_LEFT = 7;
	public final static int MIDDLE_RIGHT = 8;
	public final static int BOTTOM_CENTER = 9;
	public final static int TOP_LEFT = 10;

	public final static int TOP_RIGHT = 11;
	public final static int BOTTOM_LEFT = 12;
	public final static int BOTTOM_RIGHT = 13;

	/**
	 * Holds every setting of the panel; replaced only through setModel, which rejects null.
	 */
	private GradientPanelModel model = new GradientPanelModel();

	/**
	 * Create a panel with the given colors, direction and divisor.
	 * 
	 * @param startColor
	 * @param endColor
	 * @param direction
	 * @param divisor
	 */
	public GradientIconPanel(Color startColor, Color endColor, int direction, int divisor) {
		model.setStartColor(startColor);
		model.setEndColor(endColor);
		model.setDirection(direction);
		model.setDivisor(divisor);
		// The model setters apply their range rules here, so a direction
		// outside 0 to 3 becomes 0 and a divisor below 1 keeps the model's divisor of 1.
		model.setStyle(GradientPanelModel.STYLE_PLAIN);
		init();
	}

	public GradientIconPanel(Color startColor, Color endColor, int direction) {
		this(startColor, endColor, direction, 1);
	}

	public GradientIconPanel(Color startColor, Color endColor) {
		this(startColor, endColor, 0, 1);
	}

	public GradientIconPanel() {
		this(new Color(200, 200, 220), new Color(245, 245, 255), 0, 1);
	}

	private void init() {
		// Opaque tells Swing nothing behind the panel needs painting; super.paintComponent fills
		// the background and the gradient then covers the area inside the insets.
		setOpaque(true);
		setDoubleBuffered(true);
	}

	/**
	 * Draw the panel using the fill mode, divisor, direction & end colors,
	 * then the icon, if any.
	 */
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Insets insets = (getBorder() == null) ? getInsets() : getBorder().getBorderInsets(this);
		int xOffset = insets.left;
		int xOffset2 = insets.right;
		int yOffset = insets.top;
		int yOffset2 = insets.bottom;
		int width = (getWidth() - xOffset - xOffset2);
		int height = (getHeight() - yOffset - yOffset2);
		double fw = 0 + width;
		double fh = 0 + height;
		// Same diagonal end point as in ColorSwatch: xp2 = 2wh²/(w²+h²) and yp2 = 2w²h/(w²+h²), so
		// directions 2 and 3 reach the end color at the opposite corner; a 100 by 100 area gives
		// (100, 100).
		double alpha = Math.atan(fh / fw);
		double fyp = fw * Math.sin(alpha);
		double xp2 = fyp * Math.sin(alpha);
		double yp2 = fyp * Math.cos(alpha);
		xp2 += xp2;
		yp2 += yp2;

		Color startColor;
		Color endColor;
		int divisor;
		int fillPercent;
		// The settings are read into locals once, so every branch below works from the same
		// values.
		startColor = model.getStartColor();
		endColor = model.getEndColor();
		divisor = model.getDivisor();
		fillPercent = model.getFillPercent();
		if (model.getStyle() == GradientPanelModel.STYLE_PLAIN) {
			if (model.getDirection() == 0) {
				// Cyclic paint: the end color falls at height / divisor and the colors then
				// alternate, so divisor 3 on height 90 puts the end color at 30, the start color
				// at 60 and the end color again at 90.
				g2d.setPaint(new GradientPaint(xOffset, yOffset, startColor, xOffset, yOffset + (height / divisor), endColor, true));
			} else if (model.getDirection() == 1) {
				g2d.setPaint(new GradientPaint(xOffset, yOffset, startColor, xOffset + (width / divisor), yOffset, endColor, true));
			} else if (model.getDirection() == 2) {
				g2d.setPaint(new GradientPaint(new Point2D.Double(0 + xOffset, 0 + yOffset), startColor, new Point2D.Double(xp2 / divisor + xOffset, yp2 / divisor + yOffset), endColor, true));
			} else if (model.getDirection() == 3) {
				g2d.setPaint(new GradientPaint(new Point2D.Double(0 + xOffset + width, 0 + yOffset), startColor, new Point2D.Double(-xp2 / divisor + xOffset + width, yp2 / divisor + yOffset), endColor, true));
			}
			g2d.fillRect(xOffset, yOffset, width, height);
		} else if (model.getStyle() == GradientPanelModel.STYLE_SHADOW) {
			if (model.getDirection() == 0) {
				// Shadow style splits the area at fillPercent: height 200 and fillPercent 50 give
				// a 100-pixel start-to-end band and a 100-pixel end-to-start band. The model keeps
				// fillPercent within 0 to 100, so the split stays inside the area.
				g2d.setPaint(new GradientPaint(xOffset, yOffset, startColor, xOffset, yOffset + ((height * fillPercent) / 100), endColor, false));
				g2d.fillRect(xOffset, yOffset, width, (height * fillPercent) / 100);
				g2d.setPaint(new GradientPaint(xOffset, yOffset + ((height * fillPercent) / 100), endColor, xOffset, yOffset + height, startColor, false));
				g2d.fillRect(xOffset, yOffset + ((height * fillPercent) / 100), width, height - ((height * fillPercent) / 100));
			} else if (model.getDirection() == 1) {
				g2d.setPaint(new GradientPaint(xOffset, yOffset, startColor, xOffset + ((width * fillPercent) / 100), yOffset, endColor, false));
				g2d.fillRect(xOffset, yOffset, (width * fillPercent) / 100, height);
				g2d.setPaint(new GradientPaint(xOffset + ((width * fillPercent) / 100), yOffset, endColor, xOffset + width, yOffset, startColor, false));
				g2d.fillRect(xOffset + ((width * fillPercent) / 100), yOffset, width - ((width * fillPercent) / 100), height);
			} else if (model.getDirection() == 2) {
				// Directions 2 and 3 do not use fillPercent; they paint the cyclic diagonal
				// exactly as the plain style does.
				g2d.setPaint(new GradientPaint(new Point2D.Double(0 + xOffset, 0 + yOffset), startColor, new Point2D.Double(xp2 / divisor + xOffset, yp2 / divisor + yOffset), endColor, true));
				g2d.fillRect(xOffset, yOffset, width, height);
			} else if (model.getDirection() == 3) {
				g2d.setPaint(new GradientPaint(new Point2D.Double(0 + xOffset + width, 0 + yOffset), startColor, new Point2D.Double(-xp2 / divisor + xOffset + width, yp2 / divisor + yOffset), endColor, true));
				g2d.fillRect(xOffset, yOffset, width, height);
			}
		} else if (model.getStyle() == GradientPanelModel.STYLE_CUSTOM) {
			g2d.setPaint(model.getCustomPaint());
			g2d.fillRect(xOffset, yOffset, width, height);
		}
		int iconAlignment = model.getIconAlignment();
		ImageIcon icon = model.getIcon();
		float alpha2 = model.getAlpha();
		// Without an icon, painting ends after the background, so alpha and alignment have no
		// effect.
		if (icon == null) {
			return;
		}
		// Saved so it can be restored at the end, keeping whatever paints with this Graphics
		// afterwards from being drawn translucent.
		Composite originalComposite = g2d.getComposite();
		// SRC_OVER blends the icon over the gradient by alpha: 1 draws it opaque, 0.5 lets half of
		// the gradient show through.
		AlphaComposite alphaComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha2);
		g2d.setComposite(alphaComposite);
		int iconWidth = icon.getIconWidth();
		int iconHeight = icon.getIconHeight();
		int x = 0;
		int y = 0;
		double scaleX = 1;
		double scaleY = 1;
		double scale = 1;
		switch (iconAlignment) {
		case CENTER:
			x = xOffset + (width - iconWidth) / 2;
			y = yOffset + (height - iconHeight) / 2;
			// Drawing through g still uses the alpha composite, since g and g2d are the same
			// object. A larger icon gets a negative offset: width 100 and icon width 160 put x 30
			// pixels left of the inset, cropping both sides equally.
			g.drawImage(icon.getImage(), x, y, this);
			break;

		case STRETCH:
			// Stretch ignores aspect ratio and scales the image to exactly the area inside the
			// insets.
			g.drawImage(icon.getImage(), xOffset, yOffset, width, height, this);
			break;

		case FIT:
			scaleX = (double) width / iconWidth;
			scaleY = (double) height / iconHeight;
			// Fit takes the smaller scale so the whole icon shows: a 400 by 200 area and a 100 by
			// 100 icon give scales 4 and 2, so a 200 by 200 image is drawn 100 pixels right of the
			// left inset and at the top inset.
			scale = Math.min(scaleX, scaleY);
			x = xOffset + (width - (int) (iconWidth * scale)) / 2;
			y = yOffset + (height - (int) (iconHeight * scale)) / 2;
			g.drawImage(icon.getImage(), x, y, (int) (iconWidth * scale), (int) (iconHeight * scale), this);
			break;

		case FILL:
			scaleX = (double) width / iconWidth;
			scaleY = (double) height / iconHeight;
			// Fill takes the larger scale and anchors at the top-left inset, so the icon covers
			// the whole area and the excess runs past the right or bottom; the same 400 by 200
			// area draws a 400 by 400 image.
			scale = Math.max(scaleX, scaleY);
			g.drawImage(icon.getImage(), xOffset, yOffset, (int) (iconWidth * scale), (int) (iconHeight * scale), this);
			break;

		case TILE:
			// Tiles start at the top-left inset and step by the icon size until they pass the
			// area, so the last row and column may run past the right and bottom edges.
			if (iconWidth <= 0 || iconHeight <= 0) {
				break;
			}
			for (int row = 0; row < height; row += iconHeight) {
				for (int col = 0; col < width; col += iconWidth) {
					g.drawImage(icon.getImage(), xOffset + col, yOffset + row, this);
				}
			}
			break;

		case TILE_STAGGERED:
			// every second row is shifted left by half an icon width
			int offset = 0;
			if (iconWidth <= 0 || iconHeight <= 0) {
				break;
			}
			for (int row = 0, yPos = yOffset; row < height; row += iconHeight, yPos += iconHeight) {
				for (int col = 0, xPos = xOffset - offset; col < width + offset; col += iconWidth, xPos += iconWidth) {
					g.drawImage(icon.getImage(), xPos, yPos, this);
				}
				// With a 50-pixel icon, rows 0, 2 and 4 start at the left inset and rows 1, 3 and
				// 5 start 25 pixels before it; integer division makes a 51-pixel icon shift by 25
				// as well.
				offset = (offset == 0) ? (iconWidth / 2) : 0;
			}
			break;

		case TOP_CENTER:
			// The edge placements below center along one axis with the same (space - size) / 2
			// rule as CENTER and pin the other axis to an inset edge; right and bottom placements
			// subtract the icon size so the icon ends flush with that edge.
			x = xOffset + (width - iconWidth) / 2;
			y = yOffset;
			g.drawImage(icon.getImage(), x, y, this);
			break;

		case MIDDLE_LEFT:
			x = xOffset;
			y = yOffset + (height - iconHeight) / 2;
			g.drawImage(icon.getImage(), x, y, this);
			break;

		case MIDDLE_RIGHT:
			x = xOffset + width - iconWidth;
			y = yOffset + (height - iconHeight) / 2;
			g.drawImage(icon.getImage(), x, y, this);
			break;

		case BOTTOM_CENTER:
			x = xOffset + (width - iconWidth) / 2;
			y = yOffset + height - iconHeight;
			g.drawImage(icon.getImage(), x, y, this);
			break;

		case TOP_LEFT:
			x = xOffset;
			y = yOffset;
			g.drawImage(icon.getImage(), x, y, this);
			break;

		case TOP_RIGHT:
			x = xOffset + width - iconWidth;
			y = yOffset;
			g.drawImage(icon.getImage(), x, y, this);
			break;

		case BOTTOM_LEFT:
			x = xOffset;
			y = yOffset + height - iconHeight;
			g.drawImage(icon.getImage(), x, y, this);
			break;

		case BOTTOM_RIGHT:
			x = xOffset + width - iconWidth;
			y = yOffset + height - iconHeight;
			g.drawImage(icon.getImage(), x, y, this);
			break;

		// An alignment outside 0 to 13 draws no icon; the composite is still restored below.
		default:
			break;
		}
		g2d.setComposite(originalComposite);
	}

	/**
	 * Set an Image that will be drawn above the gradient background.
	 * 
	 * @param icon
	 * @param iconAlignment
	 * @param alpha
	 */
	public void setIcon(ImageIcon icon, int iconAlignment, float alpha) {
		// Icon and alignment are stored before the model checks alpha, so an alpha outside 0 to 1
		// throws IllegalArgumentException after they have changed and before the repaint.
		model.setIcon(icon);
		model.setIconAlignment(iconAlignment);
		model.setAlpha(alpha);
		repaint();
	}

	/**
	 * Set an Image that will be drawn above the gradient background.
	 * 
	 * @param icon
	 */
	public void setIcon(ImageIcon icon) {
		// Passing null removes the icon; paintComponent then stops after the background.
		model.setIcon(icon);
		repaint();
	}

	/**
	 * Get the image drawn above the gradient background.
	 * 
	 * @return The icon of this panel.
	 */
	public ImageIcon getIcon() {
		return model.getIcon();
	}

	/**
	 * Set the opacity of the icon, from 0.0f to 1.0f.
	 * 
	 * @param alpha
	 */
	public void setAlpha(float alpha) {
		// The model throws IllegalArgumentException for values outside 0 to 1, in which case no
		// repaint happens.
		model.setAlpha(alpha);
		repaint();
	}

	/**
	 * Get the opacity of the icon.
	 * 
	 * @return The icon opacity of this panel.
	 */
	public float getAlpha() {
		return model.getAlpha();
	}

	/**
	 * Set the placement of the icon.
	 * 
	 * @param iconAlignment
	 */
	public void setIconAlignment(int iconAlignment) {
		// Values are not range-checked; anything outside 0 to 13 reaches the default case and
		// draws no icon.
		model.setIconAlignment(iconAlignment);
		repaint();
	}

	/**
	 * Get the placement of the icon.
	 * 
	 * @return The icon alignment of this panel.
	 */
	public int getIconAlignment() {
		return model.getIconAlignment();
	}

	/**
	 * Get the current division of this panel.
	 * 
	 * @return The current division of this panel.
	 */
	public int getDivisor() {
		return model.getDivisor();
	}

	/**
	 * Set the current division of this panel.
	 * 
	 * @param divisor
	 *            The current division of this panel. Values below 1 are
	 *            ignored.
	 */
	public void setDivisor(int divisor) {
		model.setDivisor(divisor);
		// Also returns to STYLE_PLAIN, so a shadow or custom style chosen earlier is dropped.
		model.setStyle(GradientPanelModel.STYLE_PLAIN);
		repaint();
	}

	/**
	 * Get the start color of this panel. You can set this with GUI color
	 * choosers, etc.
	 * 
	 * @return Get the start color of this panel.
	 */
	public Color getStartColor() {
		return model.getStartColor();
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
		model.setStartColor(startColor);
		repaint();
	}

	/**
	 * Get the end color of this panel. You can set this with GUI color
	 * choosers, etc.
	 * 
	 * @return The end color of this panel. This will be used as the end color
	 *         in gradient drawing.
	 */
	public Color getEndColor() {
		return model.getEndColor();
	}

	/**
	 * Set the end color of this panel. This will be used as the end color in
	 * gradient drawing.
	 * 
	 * @param endColor
	 *            The end color of this panel.
	 */
	public void setEndColor(Color endColor) {
		model.setEndColor(endColor);
		repaint();
	}

	/**
	 * Get the direction of this panel. This value will be used as the
	 * direction in gradient drawing.
	 * 
	 * @return The current direction of this panel.
	 */
	public int getDirection() {
		return model.getDirection();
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
		model.setDirection(direction);
		// Returns to STYLE_PLAIN as setDivisor does; for a shadow in direction 1, call this before
		// setFillPercent.
		model.setStyle(GradientPanelModel.STYLE_PLAIN);
		repaint();
	}

	/**
	 * Get the percent of this panel at which the gradient turns back.
	 * 
	 * @return The fill percent of this panel.
	 */
	public int getFillPercent() {
		return model.getFillPercent();
	}

	/**
	 * Set the percent of this panel at which the gradient turns back. Values
	 * outside 0-100 are ignored.
	 * 
	 * @param fillPercent
	 *            The fill percent of this panel.
	 */
	public void setFillPercent(int fillPercent) {
		// A rejected value changes neither the percent nor the style and does not repaint.
		if (0 > fillPercent || fillPercent > 100)
			return;
		model.setFillPercent(fillPercent);
		model.setStyle(GradientPanelModel.STYLE_SHADOW);
		repaint();
	}

	/**
	 * Set your own custom GradientPaint for this panel.
	 * 
	 * @param customPaint
	 *            The Custom GradientPaint.
	 */
	public void setCustomPaint(GradientPaint customPaint) {
		// The model ignores null, so a null argument leaves both the stored paint and the style as
		// they were.
		model.setCustomPaint(customPaint);
		if (customPaint == null) {
			return;
		}
		model.setStyle(GradientPanelModel.STYLE_CUSTOM);
		repaint();
	}

	/**
	 * Get the current model that backs the panel.
	 * 
	 * @return The model of this panel.
	 */
	public GradientPanelModel getModel() {
		// This is the live model, not a copy; its setters do not repaint, so call repaint after
		// changing it directly.
		return model;
	}

	/**
	 * Set the model that represents the panel.
	 * 
	 * @param newModel
	 */
	public void setModel(GradientPanelModel newModel) {
		if (newModel == null) {
			throw new IllegalArgumentException("ELPanelModel must be not null.");
		}
		// No repaint is requested, so the new model's settings show at the next paint.
		model = newModel;
	}

}
