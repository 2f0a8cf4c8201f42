// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.swing.FormattedTextFieldBinding.
package org.springframework.richclient.form.binding.swing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.support.CustomBinding;

/**
 * Binds a formatted text field to a property: the field's value goes to the model whenever the
 * field commits its text (on Enter or when it loses the focus).
 */
public class FormattedTextFieldBinding extends CustomBinding {

	private final JFormattedTextField formattedTextField;

	private boolean updating;

	private final PropertyChangeListener fieldValueListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			if (!updating) {
				controlValueChanged(formattedTextField.getValue());
			}
		}
	};

	public FormattedTextFieldBinding(JFormattedTextField formattedTextField, FormModel formModel,
			String formPropertyPath, Class requiredSourceClass) {
		super(formModel, formPropertyPath, requiredSourceClass);
		this.formattedTextField = formattedTextField;
	}

	protected JComponent doBindControl() {
		showValue(getValue());
		formattedTextField.addPropertyChangeListener("value", fieldValueListener);
		return formattedTextField;
	}

	private void showValue(Object value) {
		updating = true;
		try {
			formattedTextField.setValue(value);
		}
		finally {
			updating = false;
		}
	}

	protected void valueModelChanged(Object newValue) {
		showValue(newValue);
	}

	protected void readOnlyChanged() {
		formattedTextField.setEditable(!isReadOnly());
	}

	protected void enabledChanged() {
		formattedTextField.setEnabled(isEnabled());
	}
}
