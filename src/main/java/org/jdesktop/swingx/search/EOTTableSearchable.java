/*
 * Find support (SearchFactory's find bar, Ctrl+F) for the platform's EOTTable, which is a JTable
 * and not a JXTable: rows are searched cell by cell in view order for text matching the pattern
 * (the cell value's string, as the table shows it); the found cell is selected and scrolled into
 * view, or marked by the table's match highlighter when the table asks for highlighting. Searching
 * again from the found row goes on with the cells after the found one.
 */
package org.jdesktop.swingx.search;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;

import org.jdesktop.swingx.decorator.AbstractHighlighter;
import org.jdesktop.swingx.decorator.Highlighter;

import com.meldavan.platform.gui.baseui.EOTTable;

public class EOTTableSearchable extends AbstractSearchable {

	protected EOTTable table;

	public EOTTableSearchable(EOTTable table) {
		this.table = table;
	}

	public JComponent getTarget() {
		return table;
	}

	protected int getSize() {
		return table.getRowCount();
	}

	protected void findMatchAndUpdateState(Pattern pattern, int startRow, boolean backwards) {
		SearchResult result = null;
		int firstColumn = (startRow == lastSearchResult.foundRow) ? lastSearchResult.foundColumn : -1;
		if (backwards) {
			for (int row = startRow; row >= 0 && result == null; row--) {
				int startColumn = (row == startRow && firstColumn >= 0) ? firstColumn : table.getColumnCount() - 1;
				result = findMatchBackwardsInRow(pattern, row, startColumn);
			}
		}
		else {
			for (int row = startRow; row < getSize() && result == null; row++) {
				int startColumn = (row == startRow && firstColumn >= 0) ? firstColumn : 0;
				result = findMatchForwardInRow(pattern, row, startColumn);
			}
		}
		updateState(result);
	}

	/**
	 * Goes on in the row of the last match, after (or before) the column found last.
	 */
	protected SearchResult findExtendedMatch(Pattern pattern, int row) {
		return findMatchAt(pattern, row, lastSearchResult.foundColumn);
	}

	private SearchResult findMatchForwardInRow(Pattern pattern, int row, int startColumn) {
		if (!isValidIndex(row)) {
			return null;
		}
		for (int column = startColumn; column < table.getColumnCount(); column++) {
			SearchResult result = findMatchAt(pattern, row, column);
			if (result != null) {
				return result;
			}
		}
		return null;
	}

	private SearchResult findMatchBackwardsInRow(Pattern pattern, int row, int startColumn) {
		if (!isValidIndex(row)) {
			return null;
		}
		for (int column = startColumn; column >= 0; column--) {
			SearchResult result = findMatchAt(pattern, row, column);
			if (result != null) {
				return result;
			}
		}
		return null;
	}

	protected SearchResult findMatchAt(Pattern pattern, int row, int column) {
		if (row < 0 || row >= table.getRowCount() || column < 0 || column >= table.getColumnCount()) {
			return null;
		}
		Object value = table.getValueAt(row, column);
		if (value == null) {
			return null;
		}
		Matcher matcher = pattern.matcher(value.toString());
		if (matcher.find()) {
			return createSearchResult(matcher, row, column);
		}
		return null;
	}

	/**
	 * Starts a new search after (before) the found row, or at the first (last) row.
	 */
	protected int adjustStartPosition(int startIndex, boolean backwards) {
		if (startIndex < 0) {
			return backwards ? getSize() - 1 : 0;
		}
		if (startIndex >= getSize()) {
			return backwards ? getSize() - 1 : 0;
		}
		return startIndex;
	}

	/**
	 * Moves the found column on by one before searching the same row again.
	 */
	protected int moveStartPosition(int startRow, boolean backwards) {
		if (backwards) {
			lastSearchResult.foundColumn--;
			if (lastSearchResult.foundColumn < 0) {
				startRow--;
			}
		}
		else {
			lastSearchResult.foundColumn++;
			if (lastSearchResult.foundColumn >= table.getColumnCount()) {
				lastSearchResult.foundColumn = -1;
				startRow++;
			}
		}
		return startRow;
	}

	protected boolean isEqualStartIndex(final int startIndex) {
		return super.isEqualStartIndex(startIndex) && isValidColumn(lastSearchResult.foundColumn);
	}

	private boolean isValidColumn(int column) {
		return column >= 0 && column < table.getColumnCount();
	}

	protected void moveMatchMarker() {
		if (markByHighlighter()) {
			moveMatchByHighlighter();
		}
		else {
			moveMatchBySelection();
		}
	}

	protected void moveMatchByHighlighter() {
		AbstractHighlighter searchHL = getConfiguredMatchHighlighter();
		ensureInsertedSearchHighlighters(searchHL);
		if (hasMatch()) {
			table.scrollCellToVisible(lastSearchResult.foundRow, lastSearchResult.foundColumn);
		}
	}

	protected void moveMatchBySelection() {
		if (!hasMatch()) {
			return;
		}
		int row = lastSearchResult.foundRow;
		int column = lastSearchResult.foundColumn;
		table.changeSelection(row, column, false, false);
		table.scrollCellToVisible(row, column);
	}

	protected int convertColumnIndexToModel(int viewColumn) {
		return table.convertColumnIndexToModel(viewColumn);
	}

	protected Highlighter[] getHighlighters() {
		return table.getHighlighters();
	}

	protected void addHighlighter(Highlighter highlighter) {
		table.addHighlighter(highlighter);
	}

	protected void removeHighlighter(Highlighter highlighter) {
		table.removeHighlighter(highlighter);
	}
}
