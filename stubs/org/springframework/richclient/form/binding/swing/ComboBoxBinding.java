// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.swing.ComboBoxBinding.
package org.springframework.richclient.form.binding.swing;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.support.CustomBinding;

/**
 * Binds the selected item of a combo box to a property. The items are the given selectable
 * items (when there are none, the combo box keeps the items it has).
 */
public class ComboBoxBinding extends CustomBinding {

	private final JComboBox comboBox;

	private final Collection selectableItems;

	private boolean updating;

	private final ItemListener itemListener = new ItemListener() {
		public void itemStateChanged(ItemEvent e) {
			if (!updating && e.getStateChange() == ItemEvent.SELECTED) {
				controlValueChanged(comboBox.getSelectedItem());
			}
		}
	};

	public ComboBoxBinding(JComboBox comboBox, FormModel formModel, String formPropertyPath,
			Collection selectableItems) {
		super(formModel, formPropertyPath, null);
		this.comboBox = comboBox;
		this.selectableItems = selectableItems;
	}

	protected JComponent doBindControl() {
		if (selectableItems != null) {
			comboBox.removeAllItems();
			for (Iterator it = selectableItems.iterator(); it.hasNext();) {
				comboBox.addItem(it.next());
			}
		}
		showValue(getValue());
		comboBox.addItemListener(itemListener);
		return comboBox;
	}

	private void showValue(Object value) {
		updating = true;
		try {
			comboBox.setSelectedItem(value);
		}
		finally {
			updating = false;
		}
	}

	protected void valueModelChanged(Object newValue) {
		showValue(newValue);
	}

	protected void readOnlyChanged() {
		comboBox.setEnabled(isEnabled() && !isReadOnly());
	}

	protected void enabledChanged() {
		comboBox.setEnabled(isEnabled() && !isReadOnly());
	}
}
