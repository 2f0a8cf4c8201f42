// Stand-in for Spring Rich Client (not served by Maven Central): a modal yes/no question.
package org.springframework.richclient.dialog;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * {@link #showDialog()} blocks until answered; "yes" runs {@link #onConfirm()}, "no" (and closing the
 * window) runs {@link #onCancel()}. The buttons are the commands "yesCommand" and "noCommand".
 */
public abstract class ConfirmationDialog extends ApplicationDialog {

	private static final String YES_COMMAND_ID = "yesCommand";

	private static final String NO_COMMAND_ID = "noCommand";

	private final String confirmationMessage;

	public ConfirmationDialog() {
		this(null, null, null);
	}

	public ConfirmationDialog(String title, String message) {
		this(title, null, message);
	}

	public ConfirmationDialog(String title, Component parent, String message) {
		super(title, parent, CloseAction.DISPOSE);
		this.confirmationMessage = message;
	}

	protected String getFinishCommandId() {
		return YES_COMMAND_ID;
	}

	protected String getCancelCommandId() {
		return NO_COMMAND_ID;
	}

	protected JComponent createDialogContentPane() {
		JPanel panel = new JPanel(new BorderLayout(12, 0));
		panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 6, 12));
		panel.add(new JLabel(UIManager.getIcon("OptionPane.questionIcon")), BorderLayout.WEST);
		panel.add(new JLabel(MessageDialog.toHtml(confirmationMessage)), BorderLayout.CENTER);
		return panel;
	}

	protected boolean onFinish() {
		onConfirm();
		return true;
	}

	/**
	 * Runs when the user answers yes.
	 */
	protected abstract void onConfirm();
}
