/*
 * Edits the drop-down source for the right-clicked column and writes it back into the form's final
 * operation setting. The column's header label is mapped to a column name, the matching
 * EOTAttribute is found or created in the setting's attribute list, and then actionCommand picks
 * the edit. "sysComboBox" asks for a keyword in an input dialog, while "localComboBox" opens an
 * editable table of id/name items seeded from the attribute's stored items. The setting is saved
 * at the end whether or not a dialog was confirmed.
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

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.springframework.richclient.dialog.TitledWidgetApplicationDialog;
import org.springframework.richclient.form.FilterForm;
import org.springframework.richclient.table.support.EOTGlazedTableModel;
import org.springframework.richclient.widget.editor.DefaultDataEditorWidget;
import org.springframework.richclient.widget.editor.provider.AbstractDataProvider;
import org.springframework.richclient.widget.table.PropertyColumnTableDescription;

/**
 * 下钻列类型为组合框时的配置项
 * 
 */
class ComboBoxConfigAction implements ActionListener {

	MouseEvent event;
	EOTTableForm tableForm;
	Vector<String> columnNames;
	//操作类型
	String actionCommand;

	public ComboBoxConfigAction(MouseEvent event, EOTTableForm tableForm, Vector<String> columnNames,
			String actionCommand) {
		this.event = event;
		this.tableForm = tableForm;
		this.columnNames = columnNames;
		this.actionCommand = actionCommand;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {

		JTableHeader header = (JTableHeader) event.getSource();

		JTable table = header.getTable();

		// Uses the stored click point, so the column edited is the one right-clicked in the
		// header.
		int pos = table.columnAtPoint(event.getPoint());

		TableColumnModel th = table.getColumnModel();
		TableColumn ct = th.getColumn(pos);

		EOTGlazedTableModel mod = (EOTGlazedTableModel) tableForm.getTable().getModel();
		Map<String, String> colLabelNameMap = mod.getColLabelNameMap();
		// Header labels map to column names; the name is the key used to match attributes.
		String colName = colLabelNameMap.get(ct.getHeaderValue());

		OpSetting_v1 opSetting = (OpSetting_v1) OpSettingHelper.getFinalOpSetting(tableForm);

		List<EOTAttribute> attrs = opSetting.getAttributes();

		EOTAttribute attribute = null;

		// A null or empty list is replaced by a new one attached to the setting and seeded with an
		// attribute for this column, so the search below always finds it.
		if (attrs == null || attrs.size() <= 0) {

			attrs = new ArrayList<EOTAttribute>();

			opSetting.setAttributes(attrs);

			attribute = new EOTAttribute();

			attribute.setAttributeName(colName);

			attrs.add(attribute);
		}

		EOTAttribute attr = null;
		// Linear search by name; the first match wins if names repeat.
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

		if (actionCommand.equals("sysComboBox")) {

			// The current keyword prefills the dialog; cancelling returns null and keeps the old
			// keyword.
			String result = JOptionPane.showInputDialog("请录入系统下拉关键字", attribute.getKeyWord());

			if (result != null) {
				attribute.setKeyWord(result);
			}
		}
		else if (actionCommand.equals("localComboBox")) {

			List<LocalComboBoxItemSim> ddls = attribute.getDdls();
			// Stored LocalComboBoxItemSim entries are copied into LocalComboBoxItem objects so the
			// editor table works on its own list; the stored list is replaced only on confirm.
			List<LocalComboBoxItem> ddlList = new ArrayList<LocalComboBoxItem>();

			if (ddls != null && ddls.size() > 0) {
				for (int i = 0; i < ddls.size(); i++) {
					LocalComboBoxItemSim item = ddls.get(i);
					LocalComboBoxItem realItem = new LocalComboBoxItem(item.getDdlid(), item.getDdlname());
					ddlList.add(realItem);
				}

			}

			PropertyColumnTableDescription physicianDescription = new PropertyColumnTableDescription(
					"localComboBoxItem", LocalComboBoxItem.class);
			physicianDescription.addPropertyColumn("ddlid");
			physicianDescription.addPropertyColumn("ddlname");

			AbstractDataProvider dataProivder = new AbstractDataProvider() {
				@Override
				public boolean supportsUpdate() {
					return true;
				}

				@Override
				public boolean supportsFiltering() {
					return true;
				}

				@Override
				public boolean supportsDelete() {
					return true;
				}

				@Override
				public boolean supportsCreate() {
					return true;
				}

				@Override
				public boolean supportsClone() {
					return true;
				}

				@Override
				protected Object loadDetailObject(Object baseObject) {
					return baseObject;
				}

				@Override
				public List getList(Object criteria) {
					// Every query gets the same list, ignoring criteria, and deletes remove from
					// it.
					return ddlList;
				}

				@Override
				public Object newInstance(Object criteria) {
					return new LocalComboBoxItem();
				}

				@Override
				public Object doCreate(Object newData) {
					return newData;
				}

				@Override
				public Object clone(Object sampleData) {
					return sampleData;
				}

				@Override
				protected Object clone() throws CloneNotSupportedException {
					return super.clone();
				}

				@Override
				public void doDelete(Object dataToRemove) {
					ddlList.remove(dataToRemove);
				}

				@Override
				public Object doUpdate(Object updatedData) {
					return updatedData;
				}
			};
			EOTComboBoxItemForm form = new EOTComboBoxItemForm(new LocalComboBoxItem(), "localComboBoxItem");

			FilterForm filterForm = new FilterForm() {

				@Override
				protected JComponent createFormControl() {
					return new JTextField(100);
				}

				@Override
				protected JComponent autoCreateFormControl() {
					return new JTextField();
				}

				@Override
				protected Object newFormObject() {
					return new LocalComboBoxItem();
				}

				@Override
				protected String getCommitCommandFaceDescriptorId() {
					return "commit";
				}

				@Override
				protected String getRevertCommandFaceDescriptorId() {
					return "resert";
				}

			};

			DefaultDataEditorWidget widget = new DefaultDataEditorWidget(dataProivder, form, physicianDescription,
					filterForm);
			TitledWidgetApplicationDialog dialog = new TitledWidgetApplicationDialog(widget, 1);

			dialog.showDialog();
			boolean result = dialog.getResult();

			if (result) {
				// Result rows are read from the table widget, not from ddlList, then copied into
				// fresh LocalComboBoxItemSim entries; e.g. two confirmed rows become a two-entry
				// list replacing the old one.
				List itemList = widget.getTableWidget().getRows();
				List<LocalComboBoxItemSim> entityListTmp = new ArrayList<LocalComboBoxItemSim>();
				entityListTmp.clear();
				for (int i = 0; i < itemList.size(); i++) {
					LocalComboBoxItem item = (LocalComboBoxItem) itemList.get(i);
					LocalComboBoxItemSim itemTmp = new LocalComboBoxItemSim();
					itemTmp.setDdlid(item.getDdlid());
					itemTmp.setDdlname(item.getDdlname());

					entityListTmp.add(itemTmp);
				}
				attribute.setDdls(entityListTmp);
			}

		}

		// Runs after either branch, and also for any other command, saving the setting with
		// whatever attribute was added above.
		OpSettingHelper.saveFinalOpSetting(tableForm, opSetting);

	}

}
