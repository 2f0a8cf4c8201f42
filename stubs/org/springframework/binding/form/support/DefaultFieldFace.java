// Stand-in for Spring Rich Client (not served by Maven Central): a field face with fixed texts and icon.
package org.springframework.binding.form.support;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JLabel;

import org.springframework.binding.form.FieldFace;
import org.springframework.richclient.core.LabelInfo;
import org.springframework.util.StringUtils;

public class DefaultFieldFace implements FieldFace {

	private final String displayName;

	private final String caption;

	private final String description;

	private final LabelInfo labelInfo;

	private final Icon icon;

	public DefaultFieldFace(String displayName, String caption, String description, String encodedLabel, Icon icon) {
		this.displayName = displayName;
		this.caption = caption;
		this.description = description;
		this.labelInfo = LabelInfo.valueOf(encodedLabel);
		this.icon = icon;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getCaption() {
		return caption;
	}

	public String getDescription() {
		return description;
	}

	public LabelInfo getLabelInfo() {
		return labelInfo;
	}

	public Icon getIcon() {
		return icon;
	}

	public void configure(JLabel label) {
		labelInfo.configureLabel(label);
		if (icon != null) {
			label.setIcon(icon);
		}
		label.setToolTipText(StringUtils.hasText(caption) ? caption : null);
	}

	public void configure(AbstractButton button) {
		labelInfo.configureButton(button);
		if (icon != null) {
			button.setIcon(icon);
		}
		button.setToolTipText(StringUtils.hasText(caption) ? caption : null);
	}

	public String toString() {
		return "FieldFace[" + displayName + "]";
	}
}
