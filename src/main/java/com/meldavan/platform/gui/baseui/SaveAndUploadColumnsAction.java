/*
 * Saves the custom column layout and uploads it, as one helper call: the table comes from the
 * JTableHeader that raised the stored mouse event and goes, with the held setting, to
 * OpSettingHelper.saveAndUploadCustomTableColumns.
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
 * 保存自定义表头并上传操作
 * 
 */
class SaveAndUploadColumnsAction implements ActionListener {

	MouseEvent event;
	EOTOpSetting opSetting;

	SaveAndUploadColumnsAction(MouseEvent event, EOTOpSetting opSetting) {
		this.event = event;
		this.opSetting = opSetting;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		JTableHeader header = (JTableHeader) event.getSource();

		JTable table = header.getTable();

		OpSettingHelper.saveAndUploadCustomTableColumns(table, opSetting);
	}

	/**
	 * Returns false whatever the held event or setting.
	 */
	public boolean isAvailable() {
		return false;
	}

}
