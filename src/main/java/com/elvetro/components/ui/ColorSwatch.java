/*
 * Paints a small rectangle with a two-color gradient and also serves as a list cell renderer that
 * shows each list value as a solid color. Setters store one property, switch fillMode where needed
 * and request a repaint; paintComponent reads the fields, picks a paint from fillMode and
 * direction, and fills the area inside the border. setDirection and setDivisor return fillMode to
 * 0, setFillPercent sets 1 and setCustomPaint sets 2, so the mode follows whichever of these ran
 * last. The listeners added in init only repaint, on resize and on focus change.
 */
package com.elvetro.components.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.geom.Point2D;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

/**
 * A color swatch that can be used in color choosers, combo-box renderers, table
 * cell renders, etc. A color swatch can have fill mode, direction, divisions,
 * gradient end points, etc. You can also set a custom GradientPaint. Without a
 * start color the swatch shows a white area crossed by light gray lines.
 * 
 */
public class ColorSwatch extends JComponent implements GradientDirection, ListCellRenderer {

	int direction = 0; // 0 to 3
	/**
	 * Read only when fillMode is 2; it is set through setCustomPaint, which ignores null.
	 */
	GradientPaint customPaint;
	/**
	 * When either start or end color is null, paintComponent skips the gradient and draws the
	 * placeholder instead.
	 */
	Color startColor;
	Color endColor;
	int fillMode = 0; // 0 = direction only, 1 = percent, 2 = custom
	/**
	 * Percent of the height or width at which fillMode 1 turns the gradient back from the end
	 * color to the start color.
	 */
	int fillPercent = 50;
	/**
	 * Shortens the gradient vector to 1/divisor of its length, so the cyclic paint runs from start
	 * to end and back several times; with 1 the end color is reached at the far edge.
	 */
	int divisor = 1;
	/**
	 * When true, paintComponent draws a 1-pixel ring just inside the insets and fills only the
	 * area inside that ring.
	 */
	boolean focusRing = false;
	/**
	 * Swapped in by getListCellRendererComponent for selected and unselected cells; both are 2
	 * pixels wide.
	 */
	Border selectedBorder = BorderFactory.createLineBorder(Color.black, 2);
	Border unselectedBorder = BorderFactory.createLineBorder(Color.white, 2);

	/**
	 * Create a color swatch with the given colors, direction and divisor.
	 * 
	 * @param startColor
	 * @param endColor
	 * @param direction
	 * @param divisor
	 */
	public ColorSwatch(Color startColor, Color endColor, int direction, int divisor) {
		this.startColor = startColor;
		this.endColor = endColor;
		// An out-of-range direction falls back to 0, the same rule setDirection keeps.
		this.direction = (direction < 0 || direction > 3) ? 0 : direction;
		this.divisor = divisor;
		fillMode = 0;
		init();
	}

	public ColorSwatch(Color startColor, Color endColor, int direction) {
		this(startColor, endColor, direction, 1);
	}

	public ColorSwatch(Color startColor, Color endColor) {
		this(startColor, endColor, 0, 1);
	}

	public ColorSwatch() {
		this(new Color(150, 150, 255), new Color(255, 255, 150), 0, 1);
	}

	private void init() {
		// Layouts ask for 17 by 17 pixels unless the caller sets another preferred size.
		setPreferredSize(new Dimension(17, 17));
		addComponentListener(new ComponentListener() {
			public void componentHidden(ComponentEvent e) {
			}

			public void componentMoved(ComponentEvent e) {
			}

			// Gradient end points are computed from the current width and height, so a resize must
			// trigger a repaint.
			public void componentResized(ComponentEvent e) {
				repaint();
			}

			public void componentShown(ComponentEvent e) {
			}

		});
		addFocusListener(new FocusListener() {
			// The ring's color depends on hasFocus, so both gaining and losing focus repaint.
			public void focusGained(FocusEvent e) {
				repaint();
			}

			public void focusLost(FocusEvent e) {
				repaint();
			}
		});
	}

	/**
	 * You cannot edit the contents of this component.
	 */
	@Override
	public Component add(Component c) {
		// Returns the child without adding it, so the swatch never holds children and
		// paintComponent owns the whole area.
		return c;
	}

	/**
	 * Draw the swatch using the fill mode, divisor, direction & end colors.
	 */
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// A set border's own insets are used; with no border, getInsets supplies them.
		Insets insets = (getBorder() == null) ? getInsets() : getBorder().getBorderInsets(this);
		int xOffset = insets.left;
		int xOffset2 = insets.right;
		int yOffset = insets.top;
		int yOffset2 = insets.bottom;
		if (isFocusRing()) {
			if (hasFocus()) {
				g2d.setColor(Color.darkGray);
			} else {
				g2d.setColor(getBackground());
			}
			// The -1 keeps the outline inside the area; the offsets then grow by one on every side
			// so the fill below leaves the ring visible.
			g2d.drawRect(xOffset, yOffset, (getWidth() - xOffset - xOffset2) - 1, (getHeight() - yOffset - yOffset2) - 1);
			xOffset++;
			xOffset2++;
			yOffset++;
			yOffset2++;
		}
		int width = (getWidth() - xOffset - xOffset2);
		int height = (getHeight() - yOffset - yOffset2);
		double fw = 0 + width;
		double fh = 0 + height;
		// xp2 and yp2 become the vector from the top-left corner to the line through the
		// bottom-right corner that runs parallel to the other diagonal, so the diagonal gradient
		// reaches the end color exactly at the far corner. Example: width 200 and height 100 give
		// xp2 = 80 and yp2 = 160, and x + 2y equals 400 both there and at the corner (200, 100).
		double alpha = Math.atan(fh / fw);
		double fyp = fw * Math.sin(alpha);
		double xp2 = fyp * Math.sin(alpha);
		double yp2 = fyp * Math.cos(alpha);
		xp2 += xp2;
		yp2 += yp2;
		// Both colors are needed for a gradient; otherwise the else branch draws the placeholder.
		if (startColor != null && this.endColor != null) {
			if (fillMode == 0) {
				if (direction == 0) {
					// Cyclic paint: with height 100 and divisor 2 the end color sits 50 pixels
					// down and the start color returns at the bottom. Integer division drops the
					// remainder, so height 101 also gives 50.
					g2d.setPaint(new GradientPaint(xOffset, yOffset, startColor, xOffset, yOffset + (height / divisor), endColor, true));
				} else if (direction == 1) {
					g2d.setPaint(new GradientPaint(xOffset, yOffset, startColor, xOffset + (width / divisor), yOffset, endColor, true));
				} else if (direction == 2) {
					g2d.setPaint(new GradientPaint(new Point2D.Double(0 + xOffset, 0 + yOffset), startColor, new Point2D.Double(xp2 / divisor + xOffset, yp2 / divisor + yOffset), this.endColor, true));
				} else if (direction == 3) {
					// Mirrors direction 2: the gradient starts at the top-right corner and runs
					// toward the lower left, reaching the end color at the bottom-left corner.
					g2d.setPaint(new GradientPaint(new Point2D.Double(0 + xOffset + width, 0 + yOffset), startColor, new Point2D.Double(-xp2 / divisor + xOffset + width, yp2 / divisor + yOffset), endColor, true));
				}
				g2d.fillRect(xOffset, yOffset, width, height);
			} else if (fillMode == 1) {
				if (direction == 0) {
					// Two acyclic bands meet at fillPercent: with height 80 and fillPercent 25 the
					// top 20 pixels go from start to end color and the remaining 60 pixels go back
					// from end to start.
					g2d.setPaint(new GradientPaint(xOffset, yOffset, startColor, xOffset, yOffset + ((height * fillPercent) / 100), endColor, false));
					g2d.fillRect(xOffset, yOffset, width, (height * fillPercent) / 100);
					g2d.setPaint(new GradientPaint(xOffset, yOffset + ((height * fillPercent) / 100), endColor, xOffset, yOffset + height, startColor, false));
					// The second band's height is the total minus the rounded-down split, so
					// together the two bands cover every row.
					g2d.fillRect(xOffset, yOffset + ((height * fillPercent) / 100), width, height - ((height * fillPercent) / 100));
				} else if (direction == 1) {
					g2d.setPaint(new GradientPaint(xOffset, yOffset, startColor, xOffset + ((width * fillPercent) / 100), yOffset, endColor, false));
					g2d.fillRect(xOffset, yOffset, (width * fillPercent) / 100, height);
					g2d.setPaint(new GradientPaint(xOffset + ((width * fillPercent) / 100), yOffset, endColor, xOffset + width, yOffset, startColor, false));
					g2d.fillRect(xOffset + ((width * fillPercent) / 100), yOffset, width - ((width * fillPercent) / 100), height);
				} else if (direction == 2) {
					// The diagonal directions ignore fillPercent in this mode and paint the same
					// cyclic diagonal as fillMode 0, divisor included.
					g2d.setPaint(new GradientPaint(new Point2D.Double(0 + xOffset, 0 + yOffset), startColor, new Point2D.Double(xp2 / divisor + xOffset, yp2 / divisor + yOffset), this.endColor, true));
					g2d.fillRect(xOffset, yOffset, width, height);
				} else if (direction == 3) {
					g2d.setPaint(new GradientPaint(new Point2D.Double(0 + xOffset + width, 0 + yOffset), startColor, new Point2D.Double(-xp2 / divisor + xOffset + width, yp2 / divisor + yOffset), endColor, true));
					g2d.fillRect(xOffset, yOffset, width, height);
				}
			} else if (fillMode == 2) {
				// Within this class only setCustomPaint sets fillMode 2, and it rejects null, so
				// customPaint is set here.
				g2d.setPaint(customPaint);
				g2d.fillRect(xOffset, yOffset, width, height);
			}
		} else {
			g2d.setColor(Color.white);
			g2d.fillRect(xOffset, yOffset, width, height);
			g2d.setColor(Color.lightGray);
			g2d.drawLine(xOffset, yOffset, xOffset + width - 1, yOffset + height - 1);
			g2d.drawLine(xOffset + width - 1, yOffset, xOffset, yOffset + height - 1);
		}
	}

	/**
	 * Get the current division of this swatch.
	 * 
	 * @return The current division of this swatch.
	 */
	public int getDivisor() {
		return divisor;
	}

	/**
	 * Set the current division of this swatch.
	 * 
	 * @param divisor
	 *            The current division of this swatch. Values below 1 are
	 *            ignored.
	 */
	public void setDivisor(int divisor) {
		this.divisor = (divisor < 1) ? this.divisor : divisor;
		// Setting a divisor always returns to fillMode 0, so call setFillPercent or setCustomPaint
		// afterwards if those modes are wanted.
		fillMode = 0;
		repaint();
	}

	/**
	 * Get the start color of this swatch. You can set this with GUI color
	 * choosers, etc.
	 * 
	 * @return Get the start color of this swatch.
	 */
	public Color getStartColor() {
		return startColor;
	}

	/**
	 * Set the start color of this swatch. This will be used as the first color
	 * in gradient drawing.
	 * 
	 * @param startColor
	 *            The start color of this swatch. This will be used as the first
	 *            color in gradient drawing.
	 */
	public void setStartColor(Color startColor) {
		this.startColor = startColor;
		repaint();
	}

	/**
	 * Get the end color of this swatch. You can set this with GUI color
	 * choosers, etc.
	 * 
	 * @return The end color of this swatch. This will be used as the end color
	 *         in gradient drawing.
	 */
	public Color getEndColor() {
		return endColor;
	}

	/**
	 * Set the end color of this swatch. This will be used as the end color in
	 * gradient drawing.
	 * 
	 * @param endColor
	 *            The end color of this swatch.
	 */
	public void setEndColor(Color endColor) {
		this.endColor = endColor;
		repaint();
	}

	/**
	 * Get the direction of this swatch. This value will be used as the
	 * direction in gradient drawing.
	 * 
	 * @return The current direction of this swatch.
	 */
	public int getDirection() {
		return direction;
	}

	/**
	 * Set the direction of this swatch. The direction value must be an integer
	 * between 0 and 3; other values are replaced by 0.
	 * 
	 * @param direction
	 *            The direction of this swatch. This value will be used as the
	 *            direction in gradient drawing.
	 */
	public void setDirection(int direction) {
		this.direction = (direction < 0 || direction > 3) ? 0 : direction;
		// Like setDivisor this returns to fillMode 0; to get percent bands in direction 1, call
		// setDirection first and setFillPercent second.
		fillMode = 0;
		repaint();
	}

	/**
	 * Get the percent of this swatch at which the gradient turns back.
	 * 
	 * @return The fill percent of this swatch.
	 */
	public int getFillPercent() {
		return fillPercent;
	}

	/**
	 * Set the percent of this swatch at which the gradient turns back. Values
	 * should be from 0-100.
	 * 
	 * @param fillPercent
	 *            The fill percent of this swatch.
	 */
	public void setFillPercent(int fillPercent) {
		this.fillPercent = fillPercent;
		// Selects fillMode 1; directions 0 and 1 use the percent, while directions 2 and 3 keep
		// the diagonal fill.
		fillMode = 1;
		repaint();
	}

	/**
	 * Set your own custom GradientPaint for this swatch.
	 * 
	 * @param customPaint
	 *            The Custom GradientPaint.
	 */
	public void setCustomPaint(GradientPaint customPaint) {
		if (customPaint == null) {
			// A null paint leaves both customPaint and fillMode as they were.
			return;
		}
		this.customPaint = customPaint;
		fillMode = 2;
		repaint();
	}

	/**
	 * Get the focus ring painting state. When true, a ring is painted inside
	 * the border: dark gray when focused, in the background color otherwise.
	 * 
	 * @return The focusRing painting state of this swatch.
	 */
	public boolean isFocusRing() {
		return focusRing;
	}

	/**
	 * Set the painting state of the focus ring for this swatch. When true, a
	 * ring is painted inside the border: dark gray when focused, in the
	 * background color otherwise.
	 * 
	 * @param focusRing
	 *            The focusRing painting state of this swatch.
	 */
	public void setFocusRing(boolean focusRing) {
		// No repaint is requested here; the change shows at the next paint, such as one caused by
		// a focus change.
		this.focusRing = focusRing;
	}

	/**
	 * This is an override of the supertype method, do not call manually.
	 */
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// One instance serves every cell: each call overwrites both colors and the border, and the
		// list paints the returned component before asking for the next cell. A null value shows
		// as light gray; any other value must be a Color, or the cast throws ClassCastException.
		// With equal start and end colors, fillMode 0 or 1 paints one solid color.
		if (value == null) {
			setStartColor(Color.lightGray);
			setEndColor(Color.lightGray);
		} else {
			setStartColor((Color) value);
			setEndColor((Color) value);
		}
		// Only isSelected changes the look; the list, index and cellHasFocus are not read.
		if (isSelected) {
			setBorder(selectedBorder);
		} else {
			setBorder(unselectedBorder);
		}
		return this;
	}

	/**
	 * This method sets the border used for selected cells, isn't the same as
	 * the setUnselectedBorder(Border) method. This has no effect unless this
	 * instance is used as a ListCellRenderer.
	 * 
	 * @param selectedBorder
	 *            the border instance for this swatch.
	 */
	public void setSelectedBorder(Border selectedBorder) {
		// Stored for the next getListCellRendererComponent call; the current border does not
		// change until then.
		this.selectedBorder = selectedBorder;
	}

	/**
	 * This method sets the border used for unselected cells, isn't the same as
	 * the setSelectedBorder(Border) method. This has no effect unless this
	 * instance is used as a ListCellRenderer.
	 * 
	 * @param unselectedBorder
	 *            the border instance for this swatch.
	 */
	public void setUnselectedBorder(Border unselectedBorder) {
		this.unselectedBorder = unselectedBorder;
	}

}
