// Stand-in for Spring Rich Client (not served by Maven Central): layout.Cell (public in the
// version the project was built against).
package org.springframework.richclient.layout;

import javax.swing.JComponent;

import com.meldavan.platform.gui.baseui.layout.CellConstraints;

/**
 * One component placed by a TableLayoutBuilder and the FormLayout cells it covers (1-based
 * columns and rows of the built layout, gap columns and rows included). Cells sort in reading
 * order: by start row, then by start column.
 */
public class Cell implements Comparable<Cell> {

	private JComponent component;

	private int startRow;

	private int startCol;

	private int endRow;

	private int endCol;

	/** Horizontal and vertical alignment, "h,v" (left/center/right/fill/default, top/center/bottom/fill/default). */
	private String align = "default,default";

	// Position in the builder's grid of non-gap columns and rows (0-based).
	int gridRow;

	int gridCol;

	int rowSpan = 1;

	int colSpan = 1;

	/** Spans from its column to the last column of the layout (separators). */
	boolean toRowEnd;

	public Cell() {
	}

	public JComponent getComponent() {
		return component;
	}

	public void setComponent(JComponent component) {
		this.component = component;
	}

	public int getStartRow() {
		return startRow;
	}

	public void setStartRow(int startRow) {
		this.startRow = startRow;
	}

	public int getStartCol() {
		return startCol;
	}

	public void setStartCol(int startCol) {
		this.startCol = startCol;
	}

	public int getEndRow() {
		return endRow;
	}

	public void setEndRow(int endRow) {
		this.endRow = endRow;
	}

	public int getEndCol() {
		return endCol;
	}

	public void setEndCol(int endCol) {
		this.endCol = endCol;
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	/**
	 * Constraints that put the component on this cell's columns and rows with its alignment.
	 */
	public CellConstraints getCellConstraints() {
		String h = "default";
		String v = "default";
		if (align != null) {
			String[] parts = align.split(",");
			if (parts.length > 0 && parts[0].trim().length() > 0) {
				h = parts[0].trim();
			}
			if (parts.length > 1 && parts[1].trim().length() > 0) {
				v = parts[1].trim();
			}
		}
		return new CellConstraints(startCol, startRow, endCol - startCol + 1, endRow - startRow + 1,
				horizontal(h), vertical(v));
	}

	private static com.jgoodies.forms.layout.CellConstraints.Alignment horizontal(String name) {
		if ("left".equalsIgnoreCase(name)) {
			return CellConstraints.LEFT;
		}
		if ("center".equalsIgnoreCase(name)) {
			return CellConstraints.CENTER;
		}
		if ("right".equalsIgnoreCase(name)) {
			return CellConstraints.RIGHT;
		}
		if ("fill".equalsIgnoreCase(name)) {
			return CellConstraints.FILL;
		}
		return CellConstraints.DEFAULT;
	}

	private static com.jgoodies.forms.layout.CellConstraints.Alignment vertical(String name) {
		if ("top".equalsIgnoreCase(name)) {
			return CellConstraints.TOP;
		}
		if ("center".equalsIgnoreCase(name)) {
			return CellConstraints.CENTER;
		}
		if ("bottom".equalsIgnoreCase(name)) {
			return CellConstraints.BOTTOM;
		}
		if ("fill".equalsIgnoreCase(name)) {
			return CellConstraints.FILL;
		}
		return CellConstraints.DEFAULT;
	}

	public int compareTo(Cell other) {
		if (startRow != other.startRow) {
			return startRow < other.startRow ? -1 : 1;
		}
		if (startCol != other.startCol) {
			return startCol < other.startCol ? -1 : 1;
		}
		return 0;
	}

	public String toString() {
		return "Cell[" + startCol + "," + startRow + " - " + endCol + "," + endRow + " "
				+ (component == null ? null : component.getClass().getName()) + "]";
	}
}
