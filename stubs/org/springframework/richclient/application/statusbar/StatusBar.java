// Stand-in for Spring Rich Client (not served by Maven Central): the window's status bar.
package org.springframework.richclient.application.statusbar;

import javax.swing.JComponent;

import org.springframework.richclient.core.Message;

public interface StatusBar {

	void setMessage(String message);

	void setMessage(Message message);

	void setErrorMessage(String errorMessage);

	void setErrorMessage(Message errorMessage);

	/**
	 * Clears the message and the error message.
	 */
	void clear();

	JComponent getControl();
}
