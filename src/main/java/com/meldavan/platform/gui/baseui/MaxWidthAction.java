/*
 * Lets the user set a maximum width for the right-clicked column. The column's header label is
 * mapped to a column name, the form's final operation setting is fetched and installed back on the
 * form, and the matching EOTAttribute is found or created in it. A MaxWidthForm in a titled dialog
 * shows the current limit. Finishing the dialog commits the form, stores the value on that
 * attribute and saves the table's custom columns through OpSettingHelper.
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

/**
 * 选中列进行最大列宽设置操作
 * 
 */
class MaxWidthAction implements ActionListener {

	MouseEvent event;

	protected EOTTableForm tableForm;

	Vector<String> columnNames;
	//操作类型
	String actionCommand;

	public MaxWidthAction(MouseEvent event, EOTTableForm tableForm, Vector<String> columnNames, String actionCommand) {
		this.event = event;
		this.tableForm = tableForm;
		this.columnNames = columnNames;
		this.actionCommand = actionCommand;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {

		JTableHeader header = (JTableHeader) event.getSource();

		JTable table = header.getTable();

		int pos = table.columnAtPoint(event.getPoint());

		TableColumnModel th = table.getColumnModel();
		TableColumn ct = th.getColumn(pos);

		EOTGlazedTableModel mod = (EOTGlazedTableModel) tableForm.getTable().getModel();
		Map<String, String> colLabelNameMap = mod.getColLabelNameMap();
		String colName = colLabelNameMap.get(ct.getHeaderValue());

		OpSetting_v1 opSetting = (OpSetting_v1) OpSettingHelper.getFinalOpSetting(tableForm);
		// Installing the fetched setting on the form means the attribute changed later in onFinish
		// belongs to the setting the form holds when saveCustomTableColumns runs.
		this.tableForm.setFinalOpSetting(opSetting);
		List<EOTAttribute> attrs = opSetting.getAttributes();

		EOTAttribute attribute = null;

		// An empty or missing list is replaced and seeded with this column's attribute, so the
		// search below finds it.
		if (attrs == null || attrs.size() <= 0) {

			attrs = new ArrayList<EOTAttribute>();

			opSetting.setAttributes(attrs);

			attribute = new EOTAttribute();

			attribute.setAttributeName(colName);

			attrs.add(attribute);
		}

		EOTAttribute attr = null;
		for (int i = 0; i < attrs.size(); i++) {
			attr = attrs.get(i);
			String attributeName = attr.getAttributeName();
			if (colName.equals(attributeName)) {
				attribute = attr;
				break;
			}
		}

		//没有找到
		if (attribute == null) {
			attribute = new EOTAttribute();

			attribute.setAttributeName(colName);

			attrs.add(attribute);
		}

		// Final copies let the anonymous dialog below reach the attribute and table.
		final List<EOTAttribute> attributes = attrs;
		final EOTAttribute attributeFinal = attribute;
		final JTable tableFinal = table;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("attribute", attribute);
		map.put("attributes", attributes);

		MaxWidthSet record = new MaxWidthSet();
		Integer maxwidth = attribute.getMaxWidth();
		// An unset or zero limit shows as 200, e.g. a fresh attribute opens with 200; the default
		// is stored only if the dialog finishes.
		if (maxwidth == null || maxwidth == 0) {
			maxwidth = 200;
		}

		record.setMaxwidth(maxwidth);

		final MaxWidthForm customTypeForm = new MaxWidthForm(record, "maxWidth");
		final JComponent createFormControl = customTypeForm.getControl();

		TitledApplicationDialog maxWidthDialog = new TitledApplicationDialog() {

			@Override
			protected boolean onFinish() {
				// Committing first copies the edited field into the MaxWidthSet before it is read.
				customTypeForm.commit();
				MaxWidthSet formObject = (MaxWidthSet) customTypeForm.getFormObject();

				Integer maxwidth = formObject.getMaxwidth();

				EOTAttribute attribute = (EOTAttribute) map.get("attribute");
				List<EOTAttribute> attributes = (List<EOTAttribute>) map.get("attributes");
				attributeFinal.setMaxWidth(maxwidth);
				OpSettingHelper.saveCustomTableColumns(tableFinal, MaxWidthAction.this.tableForm);

				// Returning true lets the dialog close.
				return true;
			}

			@Override
			protected JComponent createTitledDialogContentPane() {
				return createFormControl;
			}

			@Override
			protected String getTitle() {
				return "设置最大列宽";
			}
		};
		maxWidthDialog.showDialog();

	}

}
