// Stand-in for Spring Rich Client (not served by Maven Central): a status bar with a message label.
package org.springframework.richclient.application.statusbar.support;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.springframework.richclient.application.statusbar.StatusBar;
import org.springframework.richclient.core.Message;

/**
 * Shows the message, or the error message in red when one is set. Safe to call from any thread.
 */
public class DefaultStatusBar implements StatusBar {

	private String message;

	private String errorMessage;

	private JPanel control;

	private JLabel messageLabel;

	public void setMessage(String message) {
		this.message = message;
		refresh();
	}

	public void setMessage(Message message) {
		setMessage(message == null ? null : message.getMessage());
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
		refresh();
	}

	public void setErrorMessage(Message errorMessage) {
		setErrorMessage(errorMessage == null ? null : errorMessage.getMessage());
	}

	public String getMessage() {
		return message;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void clear() {
		message = null;
		errorMessage = null;
		refresh();
	}

	public JComponent getControl() {
		if (control == null) {
			control = createControl();
			refresh();
		}
		return control;
	}

	protected JPanel createControl() {
		JPanel panel = new JPanel(new BorderLayout());
		messageLabel = new JLabel(" ");
		messageLabel.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		panel.add(messageLabel, BorderLayout.CENTER);
		panel.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY));
		return panel;
	}

	protected JLabel getMessageLabel() {
		return messageLabel;
	}

	private void refresh() {
		if (messageLabel == null) {
			return;
		}
		Runnable r = new Runnable() {
			public void run() {
				boolean error = errorMessage != null && errorMessage.length() > 0;
				String text = error ? errorMessage : message;
				messageLabel.setText(text == null || text.length() == 0 ? " " : text);
				messageLabel.setForeground(error ? Color.RED : null);
			}
		};
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
		}
		else {
			SwingUtilities.invokeLater(r);
		}
	}
}
