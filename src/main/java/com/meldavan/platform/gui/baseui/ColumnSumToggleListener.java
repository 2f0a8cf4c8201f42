/*
 * Toggles the sum-field flag of the clicked header column in the form's final op setting and saves
 * the change. The stored header mouse event identifies the column. Its header label is mapped
 * through colLabelNameMap to a property name, and the matching EOTAttribute is found or created.
 * The checkbox's selection state is written to setSumField, and the whole setting is saved back
 * through OpSettingHelper. The listener must be built with the header's mouse event, because
 * actionPerformed casts that event's source to JTableHeader.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTAttribute;
import com.meldavan.platform.util.OpSettingHelper;
import com.meldavan.platform.util.OpSetting_v1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.springframework.richclient.table.support.EOTGlazedTableModel;

class ColumnSumToggleListener implements ActionListener {
	MouseEvent event;
	EOTTableForm tableForm;
	Vector<String> columnNames;
	String command;

	public ColumnSumToggleListener(MouseEvent e, EOTTableForm tableForm, Vector<String> columnNames, String command) {
		this.event = e;
		this.tableForm = tableForm;
		this.columnNames = columnNames;
		this.command = command;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JTableHeader header = (JTableHeader) event.getSource();
		JTable table = header.getTable();
		// The stored point must lie on a column: columnAtPoint returns -1 outside every column,
		// and getColumn(-1) would throw.
		int column = table.columnAtPoint(event.getPoint()); // 获取点中的列的序列
		TableColumnModel columnModel = table.getColumnModel();
		TableColumn tableColumn = columnModel.getColumn(column);
		EOTGlazedTableModel tableModel = (EOTGlazedTableModel) this.tableForm.getTable().getModel();
		Object headerValue = tableColumn.getHeaderValue();
		Map colLabelNameMap = tableModel.getColLabelNameMap();
		// The header label must be a key of colLabelNameMap; otherwise name is null and the equals
		// call in the loop throws.
		String name = (String) colLabelNameMap.get(headerValue);
		OpSetting_v1 opSetting = (OpSetting_v1) OpSettingHelper.getFinalOpSetting(this.tableForm);
		List<EOTAttribute> attributes = opSetting.getAttributes();
		EOTAttribute finalret = null;
		// A missing or empty list is replaced by a new one stored in the setting and seeded with
		// this column's attribute, so the loop below finds it at index 0.
		if (attributes == null || attributes.size() <= 0) {
			attributes = new ArrayList<EOTAttribute>();
			opSetting.setAttributes(attributes);
			finalret = new EOTAttribute();
			finalret.setAttributeName(name);
			attributes.add(finalret);
		}
		for (int i = 0; i < attributes.size(); i++) {
			EOTAttribute attr = attributes.get(i);
			String attrName = attr.getAttributeName();
			if (name.equals(attrName)) {
				finalret = attr;
				break;
			}
		}
		// The menu item's selected state already reflects the click, so it is the new flag value.
		JCheckBoxMenuItem item = (JCheckBoxMenuItem) e.getSource();
		boolean status = item.isSelected();
		// A non-empty list without this column gets a new attribute appended, so the flag always
		// has an owner.
		if (finalret == null) {
			finalret = new EOTAttribute();
			finalret.setAttributeName(name);
			attributes.add(finalret);
		}

		if (status) {
			finalret.setSumField(true);
		} else {
			finalret.setSumField(false);
		}

		// The whole setting is saved, not just this attribute.
		OpSettingHelper.saveFinalOpSetting(this.tableForm, opSetting);

	}

}
