// Stand-in for Spring Rich Client (not served by Maven Central): a modal dialog showing a message with an OK button.
package org.springframework.richclient.dialog;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.springframework.richclient.core.DefaultMessage;
import org.springframework.richclient.core.Message;

public class MessageDialog extends ApplicationDialog {

	private final Message message;

	public MessageDialog(String title, String message) {
		this(title, (Component) null, message);
	}

	public MessageDialog(String title, Message message) {
		this(title, (Component) null, message);
	}

	public MessageDialog(String title, Component parent, String message) {
		this(title, parent, new DefaultMessage(message));
	}

	public MessageDialog(String title, Component parent, Message message) {
		super(title, parent, CloseAction.DISPOSE);
		this.message = message == null ? DefaultMessage.EMPTY_MESSAGE : message;
	}

	public Message getMessageObject() {
		return message;
	}

	protected JComponent createDialogContentPane() {
		JPanel panel = new JPanel(new BorderLayout(12, 0));
		panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 6, 12));
		JLabel icon = new JLabel(UIManager.getIcon("OptionPane.informationIcon"));
		panel.add(icon, BorderLayout.WEST);
		JLabel text = new JLabel(toHtml(message.getMessage()));
		panel.add(text, BorderLayout.CENTER);
		return panel;
	}

	/**
	 * Multi-line messages are shown line by line.
	 */
	static String toHtml(String text) {
		if (text == null) {
			return "";
		}
		if (text.indexOf('\n') < 0 || text.regionMatches(true, 0, "<html>", 0, 6)) {
			return text;
		}
		String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return "<html>" + escaped.replace("\n", "<br>") + "</html>";
	}

	/**
	 * Only the OK button.
	 */
	protected Object[] getCommandGroupMembers() {
		return new Object[] { getFinishCommand() };
	}

	protected boolean onFinish() {
		return true;
	}
}
