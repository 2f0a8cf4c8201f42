/*
 * Binds a combo box to a form property through a list of EOTComboboxItem: the combo box holds the
 * items (EOTForm's item listener reads the selection as an EOTComboboxItem) and shows each item's
 * value (the label). Choosing an entry writes its key, converted to the property's type (a
 * dictionary id "1" becomes 1L for a Long property), into the property; a property value is shown
 * as the entry whose key is equal to it (or has the same text). resetBoundModel replaces the
 * choices (e.g. the roles of the account typed at login) and leaves the choice to the user. An
 * EOTComboBox knows its binding, so the form can reach it (EOTForm.setComboBoxModelList).
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTComboboxItem;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import org.springframework.beans.SimpleTypeConverter;
import org.springframework.beans.TypeMismatchException;
import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.support.CustomBinding;

public class EOTComboBoxBinding extends CustomBinding {

	private final JComboBox comboBox;

	private final List<EOTComboboxItem> items = new ArrayList<EOTComboboxItem>();

	private final DefaultComboBoxModel bindingModel = new DefaultComboBoxModel();

	private boolean updating;

	private final ItemListener itemListener = new ItemListener() {
		public void itemStateChanged(ItemEvent e) {
			if (!updating && e.getStateChange() == ItemEvent.SELECTED) {
				controlValueChanged(toPropertyType(((EOTComboboxItem) comboBox.getSelectedItem()).getKey()));
			}
		}
	};

	public EOTComboBoxBinding(JComboBox comboBox, FormModel formModel, String formPropertyPath,
			List<EOTComboboxItem> items) {
		super(formModel, formPropertyPath, null);
		this.comboBox = comboBox;
		if (items != null) {
			this.items.addAll(items);
		}
	}

	public JComboBox getComboBox() {
		return comboBox;
	}

	/**
	 * The combo box's model: the items.
	 */
	public ComboBoxModel getBindingModel() {
		return bindingModel;
	}

	protected JComponent doBindControl() {
		fillModel();
		comboBox.setModel(bindingModel);
		comboBox.setRenderer(new ItemRenderer(comboBox.getRenderer()));
		if (comboBox instanceof EOTComboBox) {
			((EOTComboBox) comboBox).setBinding(this);
		}
		showValue(getValue());
		comboBox.addItemListener(itemListener);
		return comboBox;
	}

	/**
	 * Replaces the choices by the given items (EOTComboboxItem).
	 */
	public void resetBoundModel(List list) {
		items.clear();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				items.add((EOTComboboxItem) list.get(i));
			}
		}
		Object value = getValue();
		updating = true;
		try {
			fillModel();
			bindingModel.setSelectedItem(null);
		}
		finally {
			updating = false;
		}
		showValue(value);
	}

	private void fillModel() {
		bindingModel.removeAllElements();
		for (int i = 0; i < items.size(); i++) {
			bindingModel.addElement(items.get(i));
		}
	}

	protected void valueModelChanged(Object newValue) {
		showValue(newValue);
	}

	private void showValue(Object value) {
		updating = true;
		try {
			comboBox.setSelectedItem(findItem(value));
		}
		finally {
			updating = false;
		}
	}

	private EOTComboboxItem findItem(Object key) {
		if (key == null) {
			return null;
		}
		for (int i = 0; i < items.size(); i++) {
			Object itemKey = items.get(i).getKey();
			if (key.equals(itemKey)) {
				return items.get(i);
			}
		}
		for (int i = 0; i < items.size(); i++) {
			Object itemKey = items.get(i).getKey();
			if (itemKey != null && key.toString().equals(itemKey.toString())) {
				return items.get(i);
			}
		}
		return null;
	}

	private Object toPropertyType(Object key) {
		Class type = getPropertyType();
		if (key == null || type == null || type.isInstance(key)) {
			return key;
		}
		try {
			return new SimpleTypeConverter().convertIfNecessary(key, type);
		}
		catch (TypeMismatchException e) {
			return key;
		}
	}

	protected void readOnlyChanged() {
		comboBox.setEnabled(isEnabled() && !isReadOnly());
	}

	protected void enabledChanged() {
		comboBox.setEnabled(isEnabled() && !isReadOnly());
	}

	/**
	 * Shows an item as its value.
	 */
	private class ItemRenderer implements ListCellRenderer {

		private final ListCellRenderer delegate;

		ItemRenderer(ListCellRenderer delegate) {
			this.delegate = delegate;
		}

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			Object shown = value instanceof EOTComboboxItem ? ((EOTComboboxItem) value).getValue() : value;
			return delegate.getListCellRendererComponent(list, shown == null ? "" : shown, index, isSelected,
					cellHasFocus);
		}
	}
}
