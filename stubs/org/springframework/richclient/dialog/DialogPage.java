// Stand-in for Spring Rich Client (not served by Maven Central): a page of content shown in a dialog.
package org.springframework.richclient.dialog;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import org.springframework.richclient.core.Message;

public interface DialogPage {

	String PAGE_COMPLETE_PROPERTY = "pageComplete";

	String MESSAGE_PROPERTY = "message";

	String getId();

	String getTitle();

	String getDescription();

	Message getMessage();

	JComponent getControl();

	boolean isPageComplete();

	void onAboutToShow();

	void addPropertyChangeListener(String propertyName, PropertyChangeListener listener);

	void removePropertyChangeListener(String propertyName, PropertyChangeListener listener);
}
