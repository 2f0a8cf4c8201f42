// Stand-in for Spring Rich Client (not served by Maven Central): a message shown to the user.
package org.springframework.richclient.core;

import javax.swing.JComponent;

/**
 * A message with a severity, as shown in a dialog's title pane.
 */
public interface Message {

	long getTimestamp();

	String getMessage();

	Severity getSeverity();

	/**
	 * Shows the message on the given component (a label or text component).
	 */
	void renderMessage(JComponent component);
}
