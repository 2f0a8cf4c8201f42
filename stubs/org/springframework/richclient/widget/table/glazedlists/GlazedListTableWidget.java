// Stand-in for Spring Rich Client (not served by Maven Central): table widget over a Glazed Lists event list.
package org.springframework.richclient.widget.table.glazedlists;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

import org.springframework.richclient.widget.AbstractWidget;
import org.springframework.richclient.widget.table.TableDescription;
import org.springframework.richclient.widget.table.TableWidget;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.GlazedLists;
import ca.odell.glazedlists.gui.TableFormat;
import ca.odell.glazedlists.swing.GlazedListsSwing;

/**
 * Single selection; columns from the table description.
 */
public class GlazedListTableWidget extends AbstractWidget implements TableWidget {

	private final TableDescription tableDescription;

	private final EventList rows;

	private JTable table;

	private JScrollPane component;

	public GlazedListTableWidget(TableDescription tableDescription) {
		this.tableDescription = tableDescription;
		this.rows = GlazedLists.threadSafeList(new BasicEventList());
	}

	public JTable getTable() {
		if (table == null) {
			final TableDescription desc = tableDescription;
			TableFormat format = new TableFormat() {
				public int getColumnCount() {
					return desc.getColumnCount();
				}

				public String getColumnName(int column) {
					return desc.getHeader(column);
				}

				public Object getColumnValue(Object baseObject, int column) {
					return desc.getValue(baseObject, column);
				}
			};
			table = new JTable(GlazedListsSwing.eventTableModelWithThreadProxyList(rows, format));
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return table;
	}

	public JComponent getComponent() {
		if (component == null) {
			component = new JScrollPane(getTable());
		}
		return component;
	}

	public EventList getRows() {
		return rows;
	}

	public void setRows(Collection newRows) {
		rows.getReadWriteLock().writeLock().lock();
		try {
			rows.clear();
			if (newRows != null) {
				rows.addAll(newRows);
			}
		}
		finally {
			rows.getReadWriteLock().writeLock().unlock();
		}
	}

	public int getSelectedIndex() {
		int viewRow = getTable().getSelectedRow();
		return viewRow < 0 ? -1 : getTable().convertRowIndexToModel(viewRow);
	}

	public Object getSelectedRow() {
		int index = getSelectedIndex();
		return index < 0 || index >= rows.size() ? null : rows.get(index);
	}

	public void setSelectedRow(Object row) {
		int index = row == null ? -1 : rows.indexOf(row);
		if (index < 0) {
			getTable().clearSelection();
		}
		else {
			int viewRow = getTable().convertRowIndexToView(index);
			getTable().getSelectionModel().setSelectionInterval(viewRow, viewRow);
			getTable().scrollRectToVisible(getTable().getCellRect(viewRow, 0, true));
		}
	}

	public void addSelectionListener(ListSelectionListener listener) {
		getTable().getSelectionModel().addListSelectionListener(listener);
	}
}
