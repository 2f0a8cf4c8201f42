// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.swing.TextComponentBinding.
package org.springframework.richclient.form.binding.swing;

import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.support.CustomBinding;

/**
 * Binds a text component (text field, password field, text area) to a property, as you type.
 * Values that are no strings are shown by their text; such a property is only written to when
 * it can take a string.
 */
public class TextComponentBinding extends CustomBinding {

	private final JTextComponent textComponent;

	private boolean updating;

	private final DocumentListener documentListener = new DocumentListener() {
		public void insertUpdate(DocumentEvent e) {
			textChanged();
		}

		public void removeUpdate(DocumentEvent e) {
			textChanged();
		}

		public void changedUpdate(DocumentEvent e) {
			textChanged();
		}
	};

	public TextComponentBinding(JTextComponent textComponent, FormModel formModel, String formPropertyPath) {
		super(formModel, formPropertyPath, String.class);
		this.textComponent = textComponent;
	}

	protected JComponent doBindControl() {
		showValue(getValue());
		textComponent.getDocument().addDocumentListener(documentListener);
		return textComponent;
	}

	private boolean isWritable() {
		Class type = getPropertyType();
		return type == null || type.isAssignableFrom(String.class);
	}

	private void textChanged() {
		if (!updating && isWritable()) {
			controlValueChanged(textComponent.getText());
		}
	}

	private void showValue(Object value) {
		String text = value == null ? "" : value.toString();
		if (!text.equals(textComponent.getText())) {
			updating = true;
			try {
				textComponent.setText(text);
			}
			finally {
				updating = false;
			}
		}
	}

	protected void valueModelChanged(Object newValue) {
		showValue(newValue);
	}

	protected void readOnlyChanged() {
		textComponent.setEditable(!isReadOnly() && isWritable());
	}

	protected void enabledChanged() {
		textComponent.setEnabled(isEnabled());
	}
}
