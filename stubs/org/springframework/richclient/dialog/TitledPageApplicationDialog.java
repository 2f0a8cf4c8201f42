// Stand-in for Spring Rich Client (not served by Maven Central): a titled dialog showing a dialog page.
package org.springframework.richclient.dialog;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import org.springframework.richclient.core.Message;

/**
 * Shows the page's control below the title pane; the finish command follows the page's
 * completeness ({@link #setFinishEnabled(boolean)}) and the title pane shows the page's message.
 */
public abstract class TitledPageApplicationDialog extends TitledApplicationDialog {

	private DialogPage dialogPage;

	private final PropertyChangeListener pageCompleteListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			setFinishEnabled(dialogPage.isPageComplete());
		}
	};

	private final PropertyChangeListener pageMessageListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			setMessage(dialogPage.getMessage());
		}
	};

	public TitledPageApplicationDialog() {
	}

	public TitledPageApplicationDialog(DialogPage dialogPage) {
		setDialogPage(dialogPage);
	}

	public TitledPageApplicationDialog(DialogPage dialogPage, Component parent) {
		super(null, parent);
		setDialogPage(dialogPage);
	}

	public TitledPageApplicationDialog(DialogPage dialogPage, Component parent, CloseAction closeAction) {
		super(null, parent, closeAction);
		setDialogPage(dialogPage);
	}

	public void setDialogPage(DialogPage dialogPage) {
		if (this.dialogPage != null) {
			this.dialogPage.removePropertyChangeListener(DialogPage.PAGE_COMPLETE_PROPERTY, pageCompleteListener);
			this.dialogPage.removePropertyChangeListener(DialogPage.MESSAGE_PROPERTY, pageMessageListener);
		}
		this.dialogPage = dialogPage;
		if (dialogPage != null) {
			dialogPage.addPropertyChangeListener(DialogPage.PAGE_COMPLETE_PROPERTY, pageCompleteListener);
			dialogPage.addPropertyChangeListener(DialogPage.MESSAGE_PROPERTY, pageMessageListener);
			if (dialogPage.getDescription() != null) {
				setDescription(dialogPage.getDescription());
			}
		}
	}

	protected DialogPage getDialogPage() {
		return dialogPage;
	}

	/**
	 * Replaces the page's kept control; null makes the next content pane build it again.
	 */
	public void setControl(JComponent control) {
		if (dialogPage instanceof AbstractDialogPage) {
			((AbstractDialogPage) dialogPage).setControl(control);
		}
	}

	protected JComponent createTitledDialogContentPane() {
		return dialogPage == null ? null : dialogPage.getControl();
	}

	protected void onAboutToShow() {
		if (dialogPage != null) {
			dialogPage.onAboutToShow();
			setFinishEnabled(dialogPage.isPageComplete());
		}
	}

	public void setMessage(Message message) {
		super.setMessage(message);
	}

	/**
	 * Builds the content below the title pane anew from the page (after
	 * {@link #setControl(JComponent) setControl(null)}) and lays the dialog out again.
	 */
	public void updateContentPane() {
		if (dialogPage != null) {
			setControl(null);
			setContentPane(createTitledDialogContentPane());
		}
		if (isControlCreated()) {
			getDialog().getContentPane().validate();
			getDialog().repaint();
		}
	}
}
