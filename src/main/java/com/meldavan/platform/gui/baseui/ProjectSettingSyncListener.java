/*
 * When its menu item fires, it downloads the custom op setting through OpSettingHelper. The mouse
 * event it keeps must come from a JTableHeader, because its source is cast to that type first.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTOpSetting;
import com.meldavan.platform.util.OpSettingHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

class ProjectSettingSyncListener implements ActionListener {
	MouseEvent mouseEvent;
	EOTOpSetting opSetting;

	ProjectSettingSyncListener(MouseEvent e, EOTOpSetting opSetting) {
		this.mouseEvent = e;
		this.opSetting = opSetting;
	}

	public void actionPerformed(ActionEvent e) {
		
		
		JTableHeader tableHeader = (JTableHeader) mouseEvent.getSource();
		tableHeader.getTable();
		OpSettingHelper.downLoadCustomOpSetting(opSetting); // 下载自定义的配置文件

	}

	public boolean isEnabled() {
		// Always returns false.
		return false;
	}

}
