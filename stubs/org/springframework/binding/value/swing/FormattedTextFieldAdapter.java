// Stand-in for Spring Rich Client (not served by Maven Central): keeps a JFormattedTextField's value and a value model in step.
package org.springframework.binding.value.swing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatter;

import org.springframework.binding.value.ValueModel;
import org.springframework.binding.value.support.AbstractValueModelAdapter;

public class FormattedTextFieldAdapter extends AbstractValueModelAdapter implements PropertyChangeListener {

	private final JFormattedTextField control;

	private boolean settingValue;

	public FormattedTextFieldAdapter(JFormattedTextField control, ValueModel valueModel) {
		this(control, valueModel, ValueCommitPolicy.AS_YOU_TYPE);
	}

	public FormattedTextFieldAdapter(JFormattedTextField control, ValueModel valueModel,
			ValueCommitPolicy commitPolicy) {
		super(valueModel);
		this.control = control;
		if (commitPolicy != null) {
			JFormattedTextField.AbstractFormatter formatter = control.getFormatter();
			commitPolicy.configure(control, formatter instanceof DefaultFormatter ? (DefaultFormatter) formatter
					: null);
		}
		control.addPropertyChangeListener("value", this);
		initalizeAdaptedValue();
	}

	protected void valueModelValueChanged(Object value) {
		settingValue = true;
		try {
			control.setValue(value);
		}
		finally {
			settingValue = false;
		}
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if (!settingValue) {
			adaptedValueChanged(control.getValue());
		}
	}
}
