/*
 * Shows an editable list of column title messages for the table form's columns. For each model
 * property it builds an EOTUserMessage keyed "<form id>.<property>.label" and valued by the
 * current column label, marked as already saved. The messages are added both to a fresh
 * EOTDataStore backing the message form and to that form's event list, which is cleared first so
 * only these entries show.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.common.chsetting.domain.EOTUserMessage;
import com.meldavan.platform.common.chsetting.ui.EOTUserMessageTableForm;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;

import org.springframework.richclient.dialog.TitledApplicationDialog;
import org.springframework.richclient.table.support.EOTGlazedTableModel;

class ColumnFormatListener implements ActionListener {

	EOTTableForm tableForm;
	Vector<String> columnNames;

	public ColumnFormatListener(EOTTableForm tableForm, Vector<String> columnNames) {
		this.tableForm = tableForm;
		this.columnNames = columnNames;
	}

	public void actionPerformed(ActionEvent e) {
		final EOTDataStore eotDataStore = new EOTDataStore();
		final EOTUserMessageTableForm message = new EOTUserMessageTableForm(eotDataStore, "eOTUserMessage");

		JTable table = tableForm.getTable();
		EOTGlazedTableModel model = (EOTGlazedTableModel) table.getModel();
		String[] columnPropertyNames = model.getColumnPropertyNames(); // 字段名
		String[] columnLabels = model.getColumnLabels(); // 标题

		List<EOTUserMessage> list = new ArrayList<EOTUserMessage>();

		// Labels are paired with property names by index, so the label array needs at least as
		// many entries as there are property names.
		for (int i = 0; i < columnPropertyNames.length; i++) { // 为每个字段生成标题消息

			// For example, form id "order" and property "amount" give the key
			// "order.amount.label".
			String key = tableForm.getId() + "." + columnPropertyNames[i] + ".label";
			String value = columnLabels[i];

			EOTUserMessage mes = new EOTUserMessage();
			mes.setKey(key);
			mes.setValue(value);
			// Marking each message as saved means the freshly built entries start out unchanged.
			mes.setDbStatus(EOTConstant.DBSTATUS_SAVED);

			eotDataStore.add(mes);
			list.add(mes);

		}

		// The list is cleared before the new entries are added, so opening the dialog again does
		// not stack copies.
		message.getFinalEventList().clear();
		message.getFinalEventList().addAll(list);

		TitledApplicationDialog dialog = new TitledApplicationDialog() {
			@Override
			protected boolean onFinish() {
				List<EOTUserMessage> list = new ArrayList<EOTUserMessage>();
				list.addAll(message.getFinalEventList());

				return true;
			}

			@Override
			protected JComponent createTitledDialogContentPane() {
				JComponent control = message.getControl();
				Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
				// 50%桌面宽度, 70%桌面高度
				double width = screensize.width * (0.5);
				// On a 1920×1080 screen this gives a preferred size of 960×756.
				double height = screensize.height * (0.7);
				Dimension formSize = new Dimension((int) width, (int) height);

				control.setPreferredSize(formSize);
				return control;
			}

		};

		dialog.setTitle("设置行格式");

		dialog.showDialog();

	}

}
