// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.swing.CheckBoxBinding.
package org.springframework.richclient.form.binding.swing;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComponent;
import javax.swing.JToggleButton;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.support.CustomBinding;

/**
 * Binds a check box (any toggle button) to a boolean property; null shows as not selected.
 */
public class CheckBoxBinding extends CustomBinding {

	private final JToggleButton toggleButton;

	private boolean updating;

	private final ItemListener itemListener = new ItemListener() {
		public void itemStateChanged(ItemEvent e) {
			if (!updating) {
				controlValueChanged(Boolean.valueOf(toggleButton.isSelected()));
			}
		}
	};

	public CheckBoxBinding(JToggleButton toggleButton, FormModel formModel, String formPropertyPath) {
		super(formModel, formPropertyPath, Boolean.class);
		this.toggleButton = toggleButton;
	}

	protected JComponent doBindControl() {
		showValue(getValue());
		toggleButton.addItemListener(itemListener);
		return toggleButton;
	}

	private void showValue(Object value) {
		updating = true;
		try {
			toggleButton.setSelected(Boolean.TRUE.equals(value));
		}
		finally {
			updating = false;
		}
	}

	protected void valueModelChanged(Object newValue) {
		showValue(newValue);
	}

	protected void readOnlyChanged() {
		toggleButton.setEnabled(isEnabled() && !isReadOnly());
	}

	protected void enabledChanged() {
		toggleButton.setEnabled(isEnabled() && !isReadOnly());
	}
}
