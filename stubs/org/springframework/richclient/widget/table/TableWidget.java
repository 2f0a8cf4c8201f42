// Stand-in for Spring Rich Client (not served by Maven Central): a widget showing rows in a table.
package org.springframework.richclient.widget.table;

import java.util.Collection;

import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;

import org.springframework.richclient.widget.Widget;

import ca.odell.glazedlists.EventList;

public interface TableWidget extends Widget {

	JTable getTable();

	/**
	 * The rows shown (the live list: changes show in the table).
	 */
	EventList getRows();

	void setRows(Collection rows);

	Object getSelectedRow();

	int getSelectedIndex();

	void setSelectedRow(Object row);

	void addSelectionListener(ListSelectionListener listener);
}
