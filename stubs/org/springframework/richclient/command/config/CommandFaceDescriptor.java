// Stand-in for Spring Rich Client (not served by Maven Central): how a command looks (label with mnemonic, caption, icon, accelerator).
package org.springframework.richclient.command.config;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import org.springframework.richclient.core.LabelInfo;
import org.springframework.util.StringUtils;

public class CommandFaceDescriptor {

	private LabelInfo labelInfo;

	private String caption;

	private String description;

	private Icon icon;

	private KeyStroke accelerator;

	public CommandFaceDescriptor() {
		this.labelInfo = LabelInfo.valueOf(null);
	}

	/** Reads an encoded label: "&Save@ctrl S" gives text "Save", mnemonic S and the accelerator ctrl S. */
	public CommandFaceDescriptor(String encodedLabel) {
		setLabel(encodedLabel);
	}

	public CommandFaceDescriptor(String encodedLabel, Icon icon, String caption) {
		setLabel(encodedLabel);
		this.icon = icon;
		this.caption = caption;
	}

	/** Encoded label: '&' before the mnemonic character, "&&" for '&', and an optional "@<keystroke>" accelerator at the end. */
	public void setLabel(String encodedLabel) {
		String label = encodedLabel;
		if (encodedLabel != null) {
			int at = encodedLabel.lastIndexOf('@');
			if (at > 0 && at < encodedLabel.length() - 1) {
				KeyStroke keyStroke = KeyStroke.getKeyStroke(encodedLabel.substring(at + 1).trim());
				if (keyStroke != null) {
					this.accelerator = keyStroke;
					label = encodedLabel.substring(0, at);
				}
			}
		}
		this.labelInfo = LabelInfo.valueOf(label);
	}

	public void setLabelInfo(LabelInfo labelInfo) {
		this.labelInfo = labelInfo == null ? LabelInfo.valueOf(null) : labelInfo;
	}

	public LabelInfo getLabelInfo() {
		return labelInfo;
	}

	public String getText() {
		return labelInfo.getText();
	}

	public int getMnemonic() {
		return labelInfo.getMnemonic();
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Icon getIcon() {
		return icon;
	}

	public void setIcon(Icon icon) {
		this.icon = icon;
	}

	public KeyStroke getAccelerator() {
		return accelerator;
	}

	public void setAccelerator(KeyStroke accelerator) {
		this.accelerator = accelerator;
	}

	public boolean isBlank() {
		return !StringUtils.hasText(labelInfo.getText()) && icon == null;
	}

	/** Puts this face on a button or menu item (menus get the accelerator, buttons the icon). */
	public void configure(AbstractButton button) {
		labelInfo.configureButton(button);
		if (icon != null) {
			button.setIcon(icon);
		}
		button.setToolTipText(StringUtils.hasText(caption) ? caption : null);
		if (button instanceof JMenuItem && !(button instanceof JMenu) && accelerator != null) {
			((JMenuItem) button).setAccelerator(accelerator);
		}
	}
}
