// Stand-in for Spring Rich Client (not served by Maven Central): how a form field is shown (label, caption, icon).
package org.springframework.binding.form;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JLabel;

import org.springframework.richclient.core.LabelInfo;

public interface FieldFace {

	String getDisplayName();

	String getCaption();

	String getDescription();

	LabelInfo getLabelInfo();

	Icon getIcon();

	void configure(JLabel label);

	void configure(AbstractButton button);
}
