/*
 * Table model over a glazed-lists EventList of beans: one column per property name (nested paths
 * such as "role.rolename" allowed). Column titles come from the message source under
 * "<modelId>.<property>.label", then "<property>.label", else the property name itself.
 * getColLabelNameMap maps each title back to its property name; callers change the titles in
 * place (getColumnLabels) and add entries to that map. Values are read and written through a bean
 * wrapper; an EOTEntityMap row answers from its own map.
 */
package org.springframework.richclient.table.support;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.gui.WritableTableFormat;
import ca.odell.glazedlists.swing.EventTableModel;

import com.meldavan.platform.base.EOTEntityMap;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.context.support.DefaultMessageSourceResolvable;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.richclient.application.ApplicationServicesLocator;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class EOTGlazedTableModel extends EventTableModel {

	private String[] columnPropertyNames;

	private String[] columnLabels;

	/**
	 * 列标题 -> 属性名
	 */
	private Map colLabelNameMap = new HashMap();

	private Class beanClass;

	private String modelId;

	private EventList rows;

	public EOTGlazedTableModel(String[] columnPropertyNames) {
		this(new BasicEventList(), columnPropertyNames);
	}

	public EOTGlazedTableModel(EventList rows, String[] columnPropertyNames) {
		this(rows, columnPropertyNames, null);
	}

	public EOTGlazedTableModel(EventList rows, String[] columnPropertyNames, String modelId) {
		this(null, rows, columnPropertyNames, modelId);
	}

	public EOTGlazedTableModel(Class beanClass, EventList rows, String[] columnPropertyNames) {
		this(beanClass, rows, columnPropertyNames, null);
	}

	private EOTGlazedTableModel(Class beanClass, EventList rows, String[] columnPropertyNames, String modelId) {
		super(rows, new ColumnFormat());
		((ColumnFormat) getTableFormat()).model = this;
		this.beanClass = beanClass;
		this.rows = rows;
		this.modelId = modelId;
		this.columnPropertyNames = columnPropertyNames == null ? new String[0] : columnPropertyNames;
		this.columnLabels = new String[this.columnPropertyNames.length];
		for (int i = 0; i < this.columnPropertyNames.length; i++) {
			columnLabels[i] = getColTitle(this.columnPropertyNames[i]);
			colLabelNameMap.put(columnLabels[i], this.columnPropertyNames[i]);
		}
	}

	public String[] getColumnPropertyNames() {
		return columnPropertyNames;
	}

	/**
	 * 列标题，返回的就是本模型使用的数组
	 */
	public String[] getColumnLabels() {
		return columnLabels;
	}

	public Map getColLabelNameMap() {
		return colLabelNameMap;
	}

	public String getModelId() {
		return modelId;
	}

	/**
	 * 属性的列标题：本表的列用当前标题，其它属性从消息资源取
	 */
	public String getColTitle(String propertyName) {
		if (columnLabels != null) {
			for (int i = 0; i < columnPropertyNames.length; i++) {
				if (columnPropertyNames[i].equals(propertyName) && columnLabels[i] != null) {
					return columnLabels[i];
				}
			}
		}
		if (propertyName == null) {
			return null;
		}
		try {
			MessageSourceAccessor accessor = (MessageSourceAccessor) ApplicationServicesLocator.services().getService(
					MessageSourceAccessor.class);
			if (accessor != null) {
				String[] codes = modelId == null ? new String[] { propertyName + ".label" } : new String[] {
						modelId + "." + propertyName + ".label", propertyName + ".label" };
				return accessor.getMessage(new DefaultMessageSourceResolvable(codes, propertyName));
			}
		} catch (RuntimeException e) {
			// 没有消息资源时用属性名
		}
		return propertyName;
	}

	public String getColumnName(int column) {
		return columnLabels[column];
	}

	/**
	 * 行对象某列的值；取不到（如嵌套属性中间为空）时为null
	 */
	public Object getColumnValue(Object row, int column) {
		if (row == null) {
			return null;
		}
		String property = columnPropertyNames[column];
		if (row instanceof EOTEntityMap) {
			return ((EOTEntityMap) row).getPropertyValue(property);
		}
		try {
			BeanWrapper wrapper = new BeanWrapperImpl(row);
			if (!wrapper.isReadableProperty(property)) {
				return null;
			}
			return wrapper.getPropertyValue(property);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * 写入行对象某列的值并返回该行；行为null时先新建一个行对象
	 */
	public Object setColumnValue(Object row, Object value, int column) {
		if (row == null) {
			Class rowClass = beanClass;
			if (rowClass == null && rows != null && rows.size() > 0 && rows.get(0) != null) {
				rowClass = rows.get(0).getClass();
			}
			if (rowClass == null) {
				return null;
			}
			row = BeanUtils.instantiateClass(rowClass);
		}
		BeanWrapper wrapper = new BeanWrapperImpl(row);
		wrapper.setPropertyValue(columnPropertyNames[column], value);
		return row;
	}

	protected boolean isEditable(Object row, int column) {
		if (row == null || row instanceof EOTEntityMap) {
			return false;
		}
		return new BeanWrapperImpl(row).isWritableProperty(columnPropertyNames[column]);
	}

	public boolean isCellEditable(int row, int column) {
		if (row < 0 || row >= super.getRowCount()) {
			return false;
		}
		return super.isCellEditable(row, column);
	}

	public Class getColumnClass(int column) {
		if (beanClass != null) {
			try {
				Class type = new BeanWrapperImpl(beanClass).getPropertyType(columnPropertyNames[column]);
				if (type != null) {
					return type.isPrimitive() ? Object.class : type;
				}
			} catch (RuntimeException e) {
				// 按Object处理
			}
		}
		return Object.class;
	}

	private static class ColumnFormat implements WritableTableFormat {

		private EOTGlazedTableModel model;

		public int getColumnCount() {
			return model.columnPropertyNames.length;
		}

		public String getColumnName(int column) {
			return model.getColumnName(column);
		}

		public Object getColumnValue(Object baseObject, int column) {
			return model.getColumnValue(baseObject, column);
		}

		public boolean isEditable(Object baseObject, int column) {
			return model.isEditable(baseObject, column);
		}

		public Object setColumnValue(Object baseObject, Object editedValue, int column) {
			return model.setColumnValue(baseObject, editedValue, column);
		}
	}
}
