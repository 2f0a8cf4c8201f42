// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.swing.TextComponentBinder.
package org.springframework.richclient.form.binding.swing;

import java.util.Map;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.Binding;
import org.springframework.richclient.form.binding.support.AbstractBinder;

/**
 * Default binder of string properties: a text field of the component factory.
 */
public class TextComponentBinder extends AbstractBinder {

	public TextComponentBinder() {
		super(String.class);
	}

	protected JComponent createControl(Map context) {
		return getComponentFactory().createTextField();
	}

	protected Binding doBind(JComponent control, FormModel formModel, String formPropertyPath, Map context) {
		return new TextComponentBinding((JTextComponent) control, formModel, formPropertyPath);
	}
}
