// Stand-in for Spring Rich Client (not served by Maven Central): a dialog with a title pane above its content.
package org.springframework.richclient.dialog;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.springframework.richclient.core.DefaultMessage;
import org.springframework.richclient.core.Message;

/**
 * The title pane shows the title pane title (default: the dialog title), the description and the
 * message; the content below it comes from {@link #createTitledDialogContentPane()} and can be
 * replaced with {@link #setContentPane(JComponent)}.
 */
public abstract class TitledApplicationDialog extends ApplicationDialog {

	private final TitlePane titlePane = new TitlePane();

	private String titlePaneTitle;

	private JPanel contentPaneHolder;

	public TitledApplicationDialog() {
	}

	public TitledApplicationDialog(String title, Component parent) {
		super(title, parent);
	}

	public TitledApplicationDialog(String title, Component parent, CloseAction closeAction) {
		super(title, parent, closeAction);
	}

	public void setTitlePaneTitle(String titlePaneTitle) {
		this.titlePaneTitle = titlePaneTitle;
		titlePane.setTitle(titlePaneTitle);
	}

	protected String getTitlePaneTitle() {
		return titlePaneTitle;
	}

	public void setDescription(String description) {
		titlePane.setDescription(description);
	}

	public void setMessage(Message message) {
		titlePane.setMessage(message == null ? DefaultMessage.EMPTY_MESSAGE : message);
	}

	public void setTitlePaneImage(javax.swing.Icon image) {
		titlePane.setImage(image);
	}

	protected TitlePane getTitlePane() {
		return titlePane;
	}

	/**
	 * Sets the dialog title; it is also the title pane's title while no title pane title is set.
	 */
	public void setTitle(String title) {
		super.setTitle(title);
		if (titlePaneTitle == null) {
			titlePane.setTitle(getTitle());
		}
	}

	protected JComponent createDialogContentPane() {
		JPanel panel = new JPanel(new BorderLayout());
		if (titlePaneTitle == null) {
			titlePane.setTitle(getTitle());
		}
		panel.add(titlePane.getControl(), BorderLayout.NORTH);
		contentPaneHolder = new JPanel(new BorderLayout());
		JComponent content = createTitledDialogContentPane();
		if (content != null) {
			contentPaneHolder.add(content, BorderLayout.CENTER);
		}
		panel.add(contentPaneHolder, BorderLayout.CENTER);
		return panel;
	}

	/**
	 * Replaces the content below the title pane.
	 */
	public void setContentPane(JComponent contentPane) {
		if (contentPaneHolder == null) {
			return;
		}
		contentPaneHolder.removeAll();
		if (contentPane != null) {
			contentPaneHolder.add(contentPane, BorderLayout.CENTER);
		}
		contentPaneHolder.revalidate();
		contentPaneHolder.repaint();
		if (isControlCreated()) {
			getDialog().pack();
		}
	}

	/**
	 * Builds the content shown below the title pane.
	 */
	protected abstract JComponent createTitledDialogContentPane();
}
