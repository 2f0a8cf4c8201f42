// Stand-in for Spring Rich Client (not served by Maven Central): the title area at the top of a titled dialog.
package org.springframework.richclient.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.springframework.richclient.core.Message;
import org.springframework.richclient.core.Severity;

/**
 * A bold title, and below it the message when one is set, else the description.
 */
public class TitlePane {

	private String title;

	private String description;

	private Message message;

	private Icon image;

	private JPanel control;

	private JLabel titleLabel;

	private JLabel messageLabel;

	private JLabel iconLabel;

	public void setTitle(String title) {
		this.title = title;
		update();
	}

	public String getTitle() {
		return title;
	}

	public void setDescription(String description) {
		this.description = description;
		update();
	}

	public void setMessage(Message message) {
		this.message = message;
		update();
	}

	public Message getMessage() {
		return message;
	}

	public void setImage(Icon image) {
		this.image = image;
		update();
	}

	public JComponent getControl() {
		if (control == null) {
			control = new JPanel(new BorderLayout(8, 2));
			Color background = UIManager.getColor("TextField.background");
			control.setBackground(background == null ? Color.WHITE : background);
			control.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 0, 1, 0,
					Color.GRAY), BorderFactory.createEmptyBorder(6, 8, 6, 8)));
			titleLabel = new JLabel();
			titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
			messageLabel = new JLabel();
			iconLabel = new JLabel();
			JPanel texts = new JPanel(new BorderLayout(0, 4));
			texts.setOpaque(false);
			texts.add(titleLabel, BorderLayout.NORTH);
			texts.add(messageLabel, BorderLayout.CENTER);
			control.add(texts, BorderLayout.CENTER);
			control.add(iconLabel, BorderLayout.EAST);
			update();
		}
		return control;
	}

	private void update() {
		if (control == null) {
			return;
		}
		titleLabel.setText(title == null ? " " : title);
		boolean hasMessage = message != null && message.getMessage() != null && message.getMessage().length() > 0;
		String text = hasMessage ? message.getMessage() : description;
		messageLabel.setText(text == null || text.length() == 0 ? " " : text);
		Severity severity = hasMessage ? message.getSeverity() : null;
		messageLabel.setForeground(severity == Severity.ERROR ? Color.RED : UIManager.getColor("Label.foreground"));
		iconLabel.setIcon(image);
	}
}
