/*
 * The place of a component in a FormLayout grid: 1-based column and row, width and height in grid
 * units, and its horizontal and vertical alignment in the cell. Shaped like the JGoodies Forms
 * CellConstraints (which is final); FormLayout turns it into one. Cells of the table form layout
 * hand out copies of these (Cell.getCellConstraints()).
 */
package com.meldavan.platform.gui.baseui.layout;

import java.awt.Insets;
import java.io.Serializable;

/**
 * Column, row, width, height (1-based grid units of a FormLayout) and the alignment of a
 * component in its cell.
 */
public class CellConstraints implements Cloneable, Serializable {

	public static final com.jgoodies.forms.layout.CellConstraints.Alignment DEFAULT = com.jgoodies.forms.layout.CellConstraints.DEFAULT;

	public static final com.jgoodies.forms.layout.CellConstraints.Alignment FILL = com.jgoodies.forms.layout.CellConstraints.FILL;

	public static final com.jgoodies.forms.layout.CellConstraints.Alignment LEFT = com.jgoodies.forms.layout.CellConstraints.LEFT;

	public static final com.jgoodies.forms.layout.CellConstraints.Alignment RIGHT = com.jgoodies.forms.layout.CellConstraints.RIGHT;

	public static final com.jgoodies.forms.layout.CellConstraints.Alignment CENTER = com.jgoodies.forms.layout.CellConstraints.CENTER;

	public static final com.jgoodies.forms.layout.CellConstraints.Alignment TOP = com.jgoodies.forms.layout.CellConstraints.TOP;

	public static final com.jgoodies.forms.layout.CellConstraints.Alignment BOTTOM = com.jgoodies.forms.layout.CellConstraints.BOTTOM;

	public int gridX;

	public int gridY;

	public int gridWidth;

	public int gridHeight;

	public com.jgoodies.forms.layout.CellConstraints.Alignment hAlign;

	public com.jgoodies.forms.layout.CellConstraints.Alignment vAlign;

	public Insets insets;

	public CellConstraints() {
		this(1, 1);
	}

	public CellConstraints(int gridX, int gridY) {
		this(gridX, gridY, 1, 1);
	}

	public CellConstraints(int gridX, int gridY, int gridWidth, int gridHeight) {
		this(gridX, gridY, gridWidth, gridHeight, DEFAULT, DEFAULT);
	}

	public CellConstraints(int gridX, int gridY, int gridWidth, int gridHeight,
			com.jgoodies.forms.layout.CellConstraints.Alignment hAlign,
			com.jgoodies.forms.layout.CellConstraints.Alignment vAlign) {
		this.gridX = gridX;
		this.gridY = gridY;
		this.gridWidth = gridWidth;
		this.gridHeight = gridHeight;
		this.hAlign = hAlign;
		this.vAlign = vAlign;
		this.insets = new Insets(0, 0, 0, 0);
	}

	/**
	 * Reads the JGoodies encoding, e.g. "1, 3, 2, 1, left, top".
	 */
	public CellConstraints(String encodedConstraints) {
		this(new com.jgoodies.forms.layout.CellConstraints(encodedConstraints));
	}

	CellConstraints(com.jgoodies.forms.layout.CellConstraints cc) {
		this(cc.gridX, cc.gridY, cc.gridWidth, cc.gridHeight, cc.hAlign, cc.vAlign);
		this.insets = cc.insets == null ? new Insets(0, 0, 0, 0) : (Insets) cc.insets.clone();
	}

	/** The same place as a JGoodies CellConstraints. */
	com.jgoodies.forms.layout.CellConstraints toFormsConstraints() {
		return new com.jgoodies.forms.layout.CellConstraints(gridX, gridY, gridWidth, gridHeight, hAlign, vAlign,
				insets == null ? new Insets(0, 0, 0, 0) : insets);
	}

	public Object clone() {
		try {
			CellConstraints copy = (CellConstraints) super.clone();
			copy.insets = insets == null ? null : (Insets) insets.clone();
			return copy;
		}
		catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public String toString() {
		return toFormsConstraints().toString();
	}
}
