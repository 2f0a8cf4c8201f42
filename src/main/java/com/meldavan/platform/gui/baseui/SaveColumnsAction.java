/*
 * Saves a table's current column layout: the stored mouse event's source is taken as a
 * JTableHeader, and its table is passed with the held operation setting to
 * OpSettingHelper.saveTableColumns.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTOpSetting;
import com.meldavan.platform.util.OpSettingHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * 保存表头操作
 * 
 */
class SaveColumnsAction implements ActionListener {

	MouseEvent event;
	EOTOpSetting opSetting;

	SaveColumnsAction(MouseEvent event, EOTOpSetting opSetting) {
		this.event = event;
		this.opSetting = opSetting;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// A source other than a JTableHeader throws ClassCastException.
		JTableHeader header = (JTableHeader) event.getSource();

		JTable table = header.getTable();

		OpSettingHelper.saveTableColumns(table, opSetting);
	}

	public boolean isAvailable() {
		return false;
	}
}
