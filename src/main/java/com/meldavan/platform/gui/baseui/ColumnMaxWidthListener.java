/*
 * Opens a dialog that sets a fixed width for the clicked header column and stores it on that
 * column's EOTAttribute. The column is located from the stored header mouse event. Its label is
 * mapped to a property name, and the attribute is found in, or added to, the final op setting,
 * which is handed to the form first. The dialog is prefilled with the attribute's current width
 * through MaxWidthSet. On finish it commits the form, writes the new width to the attribute, and
 * saves the table's custom columns.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTAttribute;
import com.meldavan.platform.gui.baseui.maxwidth.domain.MaxWidthSet;
import com.meldavan.platform.gui.baseui.maxwidth.ui.MaxWidthForm;
import com.meldavan.platform.util.OpSettingHelper;
import com.meldavan.platform.util.OpSetting_v1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.springframework.richclient.dialog.TitledApplicationDialog;
import org.springframework.richclient.table.support.EOTGlazedTableModel;

class ColumnMaxWidthListener implements ActionListener {
	MouseEvent event;
	protected EOTTableForm tableForm;
	Vector<String> columnNames;
	String command;

	public ColumnMaxWidthListener(MouseEvent e, EOTTableForm tableForm, Vector<String> columnNames, String command) {
		this.event = e;
		this.tableForm = tableForm;
		this.columnNames = columnNames;
		this.command = command;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JTableHeader header = (JTableHeader) event.getSource();
		JTable table = header.getTable();
		// The stored point must fall on a column, since columnAtPoint gives -1 elsewhere and
		// getColumn(-1) throws.
		int column = table.columnAtPoint(event.getPoint()); // 获取点中的列的序列
		TableColumnModel columnModel = table.getColumnModel();
		TableColumn tableColumn = columnModel.getColumn(column);
		EOTGlazedTableModel tableModel = (EOTGlazedTableModel) this.tableForm.getTable().getModel();
		Object headerValue = tableColumn.getHeaderValue();
		Map colLabelNameMap = tableModel.getColLabelNameMap();
		String name = (String) colLabelNameMap.get(headerValue);
		final OpSetting_v1 opSetting = (OpSetting_v1) OpSettingHelper.getFinalOpSetting(this.tableForm);
		// The form receives this setting before the attribute is edited, so the width set in the
		// dialog lands on an attribute of the setting the form was given.
		this.tableForm.setFinalOpSetting(opSetting);
		List<EOTAttribute> attributes = opSetting.getAttributes();
		EOTAttribute finalret = null;
		// Missing or empty attributes are replaced by a new list seeded with this column, so the
		// search below finds it.
		if (attributes == null || attributes.size() <= 0) {
			attributes = new ArrayList<EOTAttribute>();
			opSetting.setAttributes(attributes);
			finalret = new EOTAttribute();
			finalret.setAttributeName(name);
			attributes.add(finalret);
		}
		EOTAttribute attr = null;
		for (int i = 0; i < attributes.size(); i++) {
			attr = attributes.get(i);
			String attrName = attr.getAttributeName();
			if (name.equals(attrName)) {
				finalret = attr;
				break;
			}
		}

		// A non-empty list with no entry for this column gets one appended, so the dialog always
		// has an attribute to edit.
		if (finalret == null) {
			finalret = new EOTAttribute();
			finalret.setAttributeName(name);
			attributes.add(finalret);
		}
		Map map = new HashMap();
		map.put("attribute", finalret);
		map.put("attributes", attributes);

		MaxWidthSet formObject = new MaxWidthSet();
		// The dialog starts from the width the attribute already holds.
		formObject.setMaxwidth((finalret.getWidth()));
		final MaxWidthForm customTypeForm = new MaxWidthForm(formObject, "maxWidth");
		final JComponent createFormControl = customTypeForm.getControl();
		// finalret is reassigned above, so the anonymous dialog needs this final copy to reach it.
		final EOTAttribute attributeFinal = finalret;
		TitledApplicationDialog dialog = new TitledApplicationDialog() {

			@Override
			protected boolean onFinish() {
				// commit pushes the edited field values into the form object; reading before it
				// would return the prefilled width.
				customTypeForm.commit();
				MaxWidthSet formObjectFinal = (MaxWidthSet) customTypeForm.getFormObject();
				Integer maxwidth = formObjectFinal.getMaxwidth();
				EOTAttribute attr = (EOTAttribute) map.get("attribute");
				List attrs = (List) map.get("attributes");
				// The new width goes onto the attribute taken from the op setting's list.
				attributeFinal.setWidth(maxwidth);
				OpSettingHelper.saveCustomTableColumns(table, ColumnMaxWidthListener.this.tableForm);
				// Returning true lets the dialog finish and close.
				return true;
			}

			@Override
			protected JComponent createTitledDialogContentPane() {
				return createFormControl;
			}

			@Override
			protected String getTitle() {
				return "设置固定列宽";
			}

		};
		dialog.showDialog();
	}

}
