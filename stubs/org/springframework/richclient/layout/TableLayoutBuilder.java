// Stand-in for Spring Rich Client (not served by Maven Central): layout.TableLayoutBuilder, with the
// members of the version the project was built against (getOccupier, getOccupiers,
// getCurrentCol, static getAttributes).
package org.springframework.richclient.layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.factory.ComponentFactory;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.RowSpec;
import com.meldavan.platform.gui.baseui.layout.FormFactory;
import com.meldavan.platform.gui.baseui.layout.FormLayout;

/**
 * Lays components out in a table, row by row and cell by cell, like an HTML table; getPanel()
 * puts them on a panel with a FormLayout.
 * <p>
 * The builder counts a grid of non-gap columns and rows (0-based): cell(..) takes the next free
 * column of the current row, row() starts the next row. Gap columns (between two cells of a row)
 * and gap rows are added to the FormLayout only; every two neighbouring columns are parted by a
 * gap column, so column c of the grid is column 2c+1 of the layout. After getPanel() each Cell
 * holds its layout columns and rows.
 * <p>
 * Cell attributes, e.g. "colSpan=2 rowSpan=3 align=left,top colSpec=left:pref rowSpec=fill:default:grow":
 * colSpan, rowSpan, align (horizontal, or "horizontal,vertical"), valign, colSpec (spec of the
 * cell's first column), rowSpec (spec of its row).
 */
public class TableLayoutBuilder {

	public static final String COLSPAN = "colSpan";

	public static final String ROWSPAN = "rowSpan";

	public static final String ALIGN = "align";

	public static final String VALIGN = "valign";

	public static final String COLSPEC = "colSpec";

	public static final String ROWSPEC = "rowSpec";

	private static final ColumnSpec DEFAULT_COLUMN_SPEC = ColumnSpec.decode("fill:default:grow");

	private final JPanel panel;

	/** Row by row, column by column: the cell that covers each place of the grid, or null. */
	private final List occupiers = new ArrayList();

	private final List cells = new ArrayList();

	private final TreeMap gapColumns = new TreeMap();

	private final TreeMap gapRows = new TreeMap();

	private final Map columnSpecs = new HashMap();

	private final Map rowSpecs = new HashMap();

	private int currentRow;

	private int currentCol;

	private ColumnSpec pendingGap;

	private int columnCount;

	private boolean built;

	public TableLayoutBuilder() {
		this(new JPanel());
	}

	public TableLayoutBuilder(JPanel panel) {
		this.panel = panel;
		occupiers.add(new ArrayList());
	}

	/**
	 * Splits "key=value key=value" into a map whose keys are lower case ("colspan", "rowspan",
	 * "align", ...).
	 */
	public static Map getAttributes(String attributes) {
		Map result = new HashMap();
		if (attributes == null) {
			return result;
		}
		StringTokenizer tokens = new StringTokenizer(attributes, " \t\r\n");
		while (tokens.hasMoreTokens()) {
			String token = tokens.nextToken();
			int eq = token.indexOf('=');
			if (eq > 0) {
				result.put(token.substring(0, eq).toLowerCase(), token.substring(eq + 1));
			}
		}
		return result;
	}

	/** Starts the next row. */
	public TableLayoutBuilder row() {
		currentRow++;
		currentCol = 0;
		pendingGap = null;
		rowList(currentRow);
		return this;
	}

	/** Starts the next row after a related gap. */
	public TableLayoutBuilder relatedGapRow() {
		return gapRow(FormFactory.RELATED_GAP_ROWSPEC);
	}

	/** Starts the next row after an unrelated gap. */
	public TableLayoutBuilder unrelatedGapRow() {
		return gapRow(FormFactory.UNRELATED_GAP_ROWSPEC);
	}

	public TableLayoutBuilder gapRow(RowSpec gapRowSpec) {
		row();
		gapRows.put(Integer.valueOf(currentRow), gapRowSpec);
		return this;
	}

	/** Puts a related gap before the next cell of the row. */
	public TableLayoutBuilder gapCol() {
		return gapCol(FormFactory.RELATED_GAP_COLSPEC);
	}

	/** Puts a label-to-component gap before the next cell of the row. */
	public TableLayoutBuilder labelGapCol() {
		return gapCol(FormFactory.LABEL_COMPONENT_GAP_COLSPEC);
	}

	/** Puts an unrelated gap before the next cell of the row. */
	public TableLayoutBuilder unrelatedGapCol() {
		return gapCol(FormFactory.UNRELATED_GAP_COLSPEC);
	}

	public TableLayoutBuilder gapCol(ColumnSpec gapColumnSpec) {
		pendingGap = gapColumnSpec;
		return this;
	}

	public TableLayoutBuilder cell(JComponent component) {
		return cell(component, "");
	}

	/**
	 * Puts the component in the next free place of the current row.
	 */
	public TableLayoutBuilder cell(JComponent component, String attributes) {
		Map attrs = getAttributes(attributes);
		Cell cell = place(component, intAttribute(attrs, "colspan"), intAttribute(attrs, "rowspan"));
		String align = (String) attrs.get("align");
		String valign = (String) attrs.get("valign");
		String h = "default";
		String v = "default";
		if (align != null) {
			int comma = align.indexOf(',');
			h = comma < 0 ? align : align.substring(0, comma);
			if (comma >= 0) {
				v = align.substring(comma + 1);
			}
		}
		if (valign != null) {
			v = valign;
		}
		cell.setAlign(h + "," + v);
		String colSpec = (String) attrs.get("colspec");
		if (colSpec != null && colSpec.length() > 0) {
			columnSpecs.put(Integer.valueOf(cell.gridCol), ColumnSpec.decode(colSpec));
		}
		String rowSpec = (String) attrs.get("rowspec");
		if (rowSpec != null && rowSpec.length() > 0) {
			rowSpecs.put(Integer.valueOf(cell.gridRow), RowSpec.decode(rowSpec));
		}
		return this;
	}

	/**
	 * Puts a titled separator (made by the component factory) from the next free place to the end
	 * of the row.
	 */
	public JComponent separator(String labelKey) {
		ComponentFactory factory = (ComponentFactory) ApplicationServicesLocator.services().getService(
				ComponentFactory.class);
		JComponent separator = factory.createLabeledSeparator(labelKey);
		Cell cell = place(separator, 1, 1);
		cell.toRowEnd = true;
		return separator;
	}

	private static int intAttribute(Map attrs, String key) {
		String value = (String) attrs.get(key);
		return value == null ? 1 : Integer.parseInt(value.trim());
	}

	private Cell place(JComponent component, int colSpan, int rowSpan) {
		while (getOccupier(currentRow, currentCol) != null) {
			currentCol++;
		}
		if (currentCol > 0) {
			Integer key = Integer.valueOf(currentCol);
			if (pendingGap != null) {
				gapColumns.put(key, pendingGap);
			}
			else if (!gapColumns.containsKey(key)) {
				gapColumns.put(key, FormFactory.RELATED_GAP_COLSPEC);
			}
		}
		pendingGap = null;
		Cell cell = new Cell();
		cell.setComponent(component);
		cell.gridRow = currentRow;
		cell.gridCol = currentCol;
		cell.colSpan = colSpan;
		cell.rowSpan = rowSpan;
		for (int r = currentRow; r < currentRow + rowSpan; r++) {
			List row = rowList(r);
			for (int c = currentCol; c < currentCol + colSpan; c++) {
				while (row.size() <= c) {
					row.add(null);
				}
				row.set(c, cell);
			}
		}
		cells.add(cell);
		currentCol += colSpan;
		built = false;
		return cell;
	}

	private List rowList(int row) {
		while (occupiers.size() <= row) {
			occupiers.add(new ArrayList());
		}
		return (List) occupiers.get(row);
	}

	/**
	 * Makes the layout at least this many (non-gap) columns wide, even where rows are shorter.
	 */
	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	public int getCurrentRow() {
		return currentRow;
	}

	/** The next column of the current row (grid columns, gaps not counted). */
	public int getCurrentCol() {
		return currentCol;
	}

	/** Rows of the grid, each a list of the cells covering its places (null for free places). */
	public List getOccupiers() {
		return occupiers;
	}

	public List getOccupiers(int row) {
		return (List) occupiers.get(row);
	}

	/** The cell covering a place of the grid, or null. */
	public Cell getOccupier(int row, int col) {
		if (row < 0 || row >= occupiers.size() || col < 0) {
			return null;
		}
		List rowList = (List) occupiers.get(row);
		return col < rowList.size() ? (Cell) rowList.get(col) : null;
	}

	/**
	 * The panel with all cells laid out.
	 */
	public JPanel getPanel() {
		if (!built) {
			build();
			built = true;
		}
		return panel;
	}

	private void build() {
		int numCols = Math.max(columnCount, 1);
		for (Iterator it = occupiers.iterator(); it.hasNext();) {
			numCols = Math.max(numCols, ((List) it.next()).size());
		}
		int numRows = occupiers.size();

		List colSpecs = new ArrayList();
		int[] layoutCol = new int[numCols];
		for (int c = 0; c < numCols; c++) {
			if (c > 0) {
				ColumnSpec gap = (ColumnSpec) gapColumns.get(Integer.valueOf(c));
				colSpecs.add(gap != null ? gap : FormFactory.RELATED_GAP_COLSPEC);
			}
			ColumnSpec spec = (ColumnSpec) columnSpecs.get(Integer.valueOf(c));
			colSpecs.add(spec != null ? spec : DEFAULT_COLUMN_SPEC);
			layoutCol[c] = colSpecs.size();
		}
		List rowSpecList = new ArrayList();
		int[] layoutRow = new int[numRows];
		for (int r = 0; r < numRows; r++) {
			RowSpec gap = (RowSpec) gapRows.get(Integer.valueOf(r));
			if (gap != null) {
				rowSpecList.add(gap);
			}
			RowSpec spec = (RowSpec) rowSpecs.get(Integer.valueOf(r));
			rowSpecList.add(spec != null ? spec : FormFactory.DEFAULT_ROWSPEC);
			layoutRow[r] = rowSpecList.size();
		}

		FormLayout layout = new FormLayout((ColumnSpec[]) colSpecs.toArray(new ColumnSpec[colSpecs.size()]),
				(RowSpec[]) rowSpecList.toArray(new RowSpec[rowSpecList.size()]));
		panel.removeAll();
		panel.setLayout(layout);
		for (Iterator it = cells.iterator(); it.hasNext();) {
			Cell cell = (Cell) it.next();
			int lastCol = cell.toRowEnd ? numCols - 1 : Math.min(cell.gridCol + cell.colSpan, numCols) - 1;
			cell.setStartCol(layoutCol[cell.gridCol]);
			cell.setEndCol(layoutCol[lastCol]);
			cell.setStartRow(layoutRow[cell.gridRow]);
			cell.setEndRow(layoutRow[Math.min(cell.gridRow + cell.rowSpan, numRows) - 1]);
			panel.add(cell.getComponent(), cell.getCellConstraints());
		}
	}
}
