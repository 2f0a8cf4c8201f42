/*
 * Hides the right-clicked column: it removes that column from the table's column model, then turns
 * its header label into a column name and removes that name from the form's visible-column
 * setting.
 */
package com.meldavan.platform.gui.baseui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.springframework.richclient.table.support.EOTGlazedTableModel;

/**
 * 隐藏选中的列
 * 
 */
class RemoveColumnAction implements ActionListener {

	MouseEvent event;
	EOTTableForm tableForm;

	RemoveColumnAction(MouseEvent event, EOTTableForm tableForm) {
		this.event = event;
		this.tableForm = tableForm;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		JTableHeader header = (JTableHeader) event.getSource();
		JTable table = header.getTable();
		// The point comes from the stored mouse event, so the column is the one under the click,
		// not where the menu item sits.
		int pos = table.columnAtPoint(event.getPoint());

		TableColumnModel th = table.getColumnModel();
		TableColumn ct = th.getColumn(pos);
		th.removeColumn(ct);

		EOTGlazedTableModel mod = (EOTGlazedTableModel) tableForm.getTable().getModel();
		Map<String, String> colLabelNameMap = mod.getColLabelNameMap();
		String colName = colLabelNameMap.get(ct.getHeaderValue());
		tableForm.getOpSetting().removeTableVisCol(colName);

	}

}
