// Stand-in for Spring Rich Client (not served by Maven Central): a modal dialog asking for one text value.
package org.springframework.richclient.dialog;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A label ({@link #setInputLabelMessage(String)}) and a text field; finishing hands the text to
 * {@link #onFinish(Object)} and closes.
 */
public class InputApplicationDialog extends ApplicationDialog {

	private String inputLabelMessage;

	private final JTextField inputField = new JTextField(30);

	public InputApplicationDialog() {
		setCloseAction(CloseAction.DISPOSE);
	}

	public InputApplicationDialog(String title, Component parent) {
		super(title, parent, CloseAction.DISPOSE);
	}

	/**
	 * The text of the label before the field (used as is, or as a message key when it has a
	 * message).
	 */
	public void setInputLabelMessage(String inputLabelMessage) {
		this.inputLabelMessage = inputLabelMessage;
	}

	protected JComponent getInputField() {
		return inputField;
	}

	public Object getInputValue() {
		return inputField.getText();
	}

	protected JComponent createDialogContentPane() {
		JPanel panel = new JPanel(new BorderLayout(8, 0));
		panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 6, 12));
		if (inputLabelMessage != null) {
			panel.add(new JLabel(getMessage(inputLabelMessage)), BorderLayout.WEST);
		}
		panel.add(inputField, BorderLayout.CENTER);
		return panel;
	}

	protected boolean onFinish() {
		onFinish(getInputValue());
		return true;
	}

	/**
	 * Receives the entered value; nothing by default.
	 */
	protected void onFinish(Object inputValue) {
	}
}
