/*
 * Builds a hyper table whose columns come from a list of configuration items, found by a class or
 * by a configuration file name and paired with a matching table configuration. The constructor
 * stores both and builds the columns once. Visible items give the column identifiers, and their
 * renderer and editor strings are turned into instances by reflection. The row height and column
 * widths are then set. The same items array also drives print selection and per-column visibility
 * flags.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Color;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.swing.JLabel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class BaseListTable extends HyperTable {
	/**
	 * Indexed in step with column positions; setColumnVisable uses the same index.
	 */
	private ConfigurationItem[] configurationItems = null;
	private TableConfiguration tableConf = null;
	private HashMap<Integer, String> sortMap = new HashMap<Integer, String>();

	public BaseListTable(Class clazz) {
		this(clazz, ConfigurationBuilder.getItemConfiguration(clazz));
	}

	public BaseListTable(String confFileName) {
		this(confFileName,
				ConfigurationBuilder.getItemConfiguration(confFileName));
	}

	public BaseListTable(String confFileName,
			ConfigurationItem[] configurationItems) {
		this(ConfigurationBuilder.getTableConfiguration(confFileName),
				configurationItems);
	}

	public BaseListTable(Class clazz, ConfigurationItem[] configurationItems) {
		this(ConfigurationBuilder.getTableConfiguration(clazz),
				configurationItems);
	}

	public BaseListTable(TableConfiguration tableConf,
			ConfigurationItem[] configurationItems) {
		super();
		this.tableConf = tableConf;
		this.configurationItems = configurationItems;
		initColumns();
	}

	@Override
	public void prepareTableHeaderRenderer(JLabel label, TableColumn column) {
		super.prepareTableHeaderRenderer(label, column);
		label.setBackground(Color.white);
	}

	private void initColumns() {
		// Sized to every item, not just the visible ones. A hidden item leaves a null identifier
		// at its own index, so later columns keep their positions.
		String[] columnNames = new String[configurationItems.length];
		for (int i = 0; i < configurationItems.length; i++) {
			if (configurationItems[i].isVisible()) {
				columnNames[i] = configurationItems[i].getName();
			}
		}
		this.setColumnIdentifiers(columnNames);

		boolean hasExtendColumn = false;

		for (int i = 0; i < configurationItems.length; i++) {
			if (configurationItems[i].isVisible()) {
				if ((configurationItems[i].getRendererClass()) != null) {
					String renderString = (configurationItems[i]
							.getRendererClass());
					String className = renderString;
					String[] args = new String[] {};
					// The spec format is className@arg+arg. An "@" at index 0 is not taken as a
					// separator, so the whole string stays the class name. Example: "a.B@x+y"
					// gives class "a.B" and args ["x","y"].
					if (renderString.indexOf("@") > 0) {
						className = renderString.substring(0, renderString
								.indexOf("@"));
						args = renderString.substring(
								renderString.indexOf("@") + 1).split("\\+");
					}
					TableCellRenderer renderer = (TableCellRenderer) ReflectUtil
							.createInstance(className, args);
					this.getColumnModel().getColumn(i).setCellRenderer(renderer);
				}
				// Unlike the renderer, an editor string is skipped when it is empty as well as
				// when it is null.
				if (configurationItems[i].getEditorClass() != null
						&& !configurationItems[i].getEditorClass().equals("")) {
					String editorString = configurationItems[i]
							.getEditorClass();
					String className = editorString;
					String[] args = new String[] {};
					if (editorString.indexOf("@") > 0) {
						className = editorString.substring(
								0, editorString.indexOf("@"));
						args = editorString
								.substring(editorString.indexOf("@") + 1)
								.split("\\+");
					}
					TableCellEditor editor = (TableCellEditor) ReflectUtil
							.createInstance(className, args);
					this.getColumnModel().getColumn(i).setCellEditor(editor);
				}
				if (configurationItems[i].isExtend()) {
					hasExtendColumn = true;
				}
			}
		}

		// Row height is the font size plus 4 px of padding, so a font size of 12 gives 16.
		this.setRowHeight(FreeUtil.getFontSize() + 4);
		packColumns();

	}

	public boolean isCellEditable(int row, int col) {
		return super.isCellEditable(row, col);
	}

	public ConfigurationItem[] getConfigurationItems() {
		return configurationItems;
	}

	public ConfigurationItem[] getPrintConfigurationItems() {
		// Keeps configuration order; when no item is printable the result is an empty array, not
		// null.
		ArrayList list = new ArrayList();
		for (int i = 0; i < configurationItems.length; i++) {
			if (configurationItems[i].isPrint()) {
				list.add(configurationItems[i]);
			}
		}
		ConfigurationItem[] printConf = (ConfigurationItem[])  Array.newInstance(ConfigurationItem.class, list.size());
		list.toArray(printConf);
		return printConf;
	}

	public void setColumnVisable(int col, boolean isVisable) {
		// Only changes the flag. Columns are built once, in the constructor, so this does not
		// rebuild them.
		configurationItems[col].setVisible(isVisable);
	}

	public OrderBy getOrderBy() {
		java.util.LinkedHashMap map = new LinkedHashMap();

		if (map.isEmpty())
			return null;

		OrderBy orderBy = new OrderBy();
		orderBy.setOrderBy(map);

		return orderBy;
	}
	
	/**
	 * Returns the stored map itself, and the setter keeps the caller's map, so changes made on
	 * either side are shared.
	 */
	public HashMap<Integer, String> getSortMap() {
		return sortMap;
	}

	public void setSortMap(HashMap<Integer, String> sortMap) {
		this.sortMap = sortMap;
	}
	
	
}
