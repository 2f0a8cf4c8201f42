package com.meldavan.platform.gui.baseui.treetable;

import javax.swing.tree.TreeModel;

/**
 * TreeTableModel is the model used by a JTreeTable.  It extends
 * TreeModel to add methods for getting inforamtion about the set
 * of columns each node in the TreeTableModel may have.  Each
 * column, like a column in a TableModel, has a name and a type.
 *
 */

public interface TreeTableModel extends TreeModel {

	/**
	 * Returns the number ofs availible column.
	 */
	int getColumnCount();

	/**
	 * Returns the name for column number <code>column</code>.
	 */
	String getColumnName(int column);

	/**
	 * Returns the type for column number <code>column</code>.
	 */
	Class getColumnClass(int column);

	/**
	 * Returns the value to be displayed for node <code>node</code>, 
	 * at column number <code>column</code>.
	 */
	Object getValueAt(Object node, int column);

	/**
	 * Returns true if the value is editable for node <code>node</code>, 
	 * at column number <code>column</code>.
	 */
	boolean isCellEditable(Object node, int column);

	/**
	 * Sets the value for node <code>node</code>, 
	 * at column number <code>column</code>.
	 */
	void setValueAt(Object aValue, Object node, int column);
}
