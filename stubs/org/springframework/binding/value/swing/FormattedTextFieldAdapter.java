// Stand-in for Spring Rich Client (not served by Maven Central): keeps a JFormattedTextField's value and a value model in step.
// A valid number or date typed into the field is handed to the value model at once, so a dialog's finish reads it even
// when the field has not committed it yet (the commit policy still decides when the field itself commits).
package org.springframework.binding.value.swing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;
import java.util.Date;
import java.util.function.Consumer;

import javax.swing.JFormattedTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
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
		onTypedValue(control, this::adaptedValueChanged);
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

	/**
	 * After each change of the field's text (once the change is complete), a text that is not the field's own value and
	 * that its formatter reads as a number or date (or null) is handed to the consumer.
	 */
	public static void onTypedValue(final JFormattedTextField field, final Consumer<Object> consumer) {
		final Runnable handOver = () -> {
			Object typed = typedValue(field);
			if (typed != field) {
				consumer.accept(typed);
			}
		};
		field.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				SwingUtilities.invokeLater(handOver);
			}

			public void removeUpdate(DocumentEvent e) {
				SwingUtilities.invokeLater(handOver);
			}

			public void changedUpdate(DocumentEvent e) {
			}
		});
	}

	/**
	 * The number or date (or null) the field's text stands for when the text is a valid edit of the field's value, else
	 * the field itself.
	 */
	private static Object typedValue(JFormattedTextField field) {
		JFormattedTextField.AbstractFormatter formatter = field.getFormatter();
		if (formatter == null || !field.isEditValid()) {
			return field;
		}
		try {
			if (field.getText().equals(formatter.valueToString(field.getValue()))) {
				return field;
			}
			Object typed = formatter.stringToValue(field.getText());
			return typed == null || typed instanceof Number || typed instanceof Date ? typed : field;
		}
		catch (ParseException e) {
			return field;
		}
	}
}
