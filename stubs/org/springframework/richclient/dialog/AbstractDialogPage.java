// Stand-in for Spring Rich Client (not served by Maven Central): base of dialog pages.
package org.springframework.richclient.dialog;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;

import org.springframework.richclient.application.support.ApplicationServicesAccessor;
import org.springframework.richclient.core.DefaultMessage;
import org.springframework.richclient.core.Message;

/**
 * The control is made on first use by {@link #createControl()} and kept until
 * {@link #setControl(JComponent)} replaces it (null: made again on next use).
 */
public abstract class AbstractDialogPage extends ApplicationServicesAccessor implements DialogPage {

	private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	private String id;

	private String title;

	private String description;

	private Message message = DefaultMessage.EMPTY_MESSAGE;

	private boolean pageComplete = true;

	private JComponent control;

	protected AbstractDialogPage() {
	}

	protected AbstractDialogPage(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Message getMessage() {
		return message;
	}

	public void setMessage(Message message) {
		Message old = this.message;
		this.message = message == null ? DefaultMessage.EMPTY_MESSAGE : message;
		propertyChangeSupport.firePropertyChange(MESSAGE_PROPERTY, old, this.message);
	}

	public boolean isPageComplete() {
		return pageComplete;
	}

	public void setPageComplete(boolean pageComplete) {
		boolean old = this.pageComplete;
		this.pageComplete = pageComplete;
		propertyChangeSupport.firePropertyChange(PAGE_COMPLETE_PROPERTY, old, pageComplete);
	}

	public JComponent getControl() {
		if (control == null) {
			control = createControl();
		}
		return control;
	}

	public boolean isControlCreated() {
		return control != null;
	}

	public void setControl(JComponent control) {
		this.control = control;
	}

	protected abstract JComponent createControl();

	public void onAboutToShow() {
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}
}
