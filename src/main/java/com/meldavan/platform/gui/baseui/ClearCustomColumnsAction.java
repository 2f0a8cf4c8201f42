/*
 * Clears the saved custom column layout for a table on request from its header menu: the header
 * that raised the stored mouse event gives the table, which goes with the held operation setting
 * to OpSettingHelper.clearCustomTableColumns.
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
 * 清除自定义表头操作
 * 
 */
class ClearCustomColumnsAction implements ActionListener {

	MouseEvent event;
	EOTOpSetting opSetting;

	ClearCustomColumnsAction(MouseEvent event, EOTOpSetting opSetting) {
		this.event = event;
		this.opSetting = opSetting;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		JTableHeader header = (JTableHeader) event.getSource();

		JTable table = header.getTable();

		OpSettingHelper.clearCustomTableColumns(table, opSetting);
	}

	public boolean isAvailable() {
		return false;
	}

}
