// Stand-in for Spring Rich Client (not served by Maven Central): plain message with a severity.
package org.springframework.richclient.core;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

public class DefaultMessage implements Message {

	public static final DefaultMessage EMPTY_MESSAGE = new DefaultMessage("", null);

	private final long timestamp;

	private final String message;

	private final Severity severity;

	public DefaultMessage(String message) {
		this(message, null);
	}

	public DefaultMessage(String message, Severity severity) {
		this.timestamp = System.currentTimeMillis();
		this.message = message == null ? "" : message;
		this.severity = severity;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getMessage() {
		return message;
	}

	public Severity getSeverity() {
		return severity;
	}

	public void renderMessage(JComponent component) {
		if (component instanceof JTextComponent) {
			((JTextComponent) component).setText(message);
		}
		else if (component instanceof JLabel) {
			((JLabel) component).setText(message);
		}
		else {
			component.setToolTipText(message);
		}
	}

	public String toString() {
		return message;
	}
}
