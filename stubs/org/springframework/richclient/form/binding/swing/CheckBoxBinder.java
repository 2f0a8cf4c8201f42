// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.swing.CheckBoxBinder.
package org.springframework.richclient.form.binding.swing;

import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JToggleButton;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.Binding;
import org.springframework.richclient.form.binding.support.AbstractBinder;

/**
 * Default binder of boolean properties: a check box without caption (the form shows the label).
 */
public class CheckBoxBinder extends AbstractBinder {

	public CheckBoxBinder() {
		super(Boolean.class);
	}

	protected JComponent createControl(Map context) {
		return getComponentFactory().createCheckBox("");
	}

	protected Binding doBind(JComponent control, FormModel formModel, String formPropertyPath, Map context) {
		return new CheckBoxBinding((JToggleButton) control, formModel, formPropertyPath);
	}
}
