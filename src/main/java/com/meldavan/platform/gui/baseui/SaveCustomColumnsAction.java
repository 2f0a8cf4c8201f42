/*
 * Saves a table's custom column layout: the JTableHeader behind the stored mouse event yields the
 * table, which is handed with the held operation setting to
 * OpSettingHelper.saveCustomTableColumns.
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
 * 保存自定义表头操作
 * 
 */
class SaveCustomColumnsAction implements ActionListener {

	MouseEvent event;
	EOTOpSetting opSetting;

	SaveCustomColumnsAction(MouseEvent event, EOTOpSetting opSetting) {
		this.event = event;
		this.opSetting = opSetting;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		JTableHeader header = (JTableHeader) event.getSource();

		JTable table = header.getTable();

		OpSettingHelper.saveCustomTableColumns(table, opSetting);
	}

	/**
	 * Fixed at false regardless of the event or setting held.
	 */
	public boolean isAvailable() {
		return false;
	}

}
