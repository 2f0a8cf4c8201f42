// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.swing.ListBinder.
package org.springframework.richclient.form.binding.swing;

import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JList;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.Binding;
import org.springframework.richclient.form.binding.support.AbstractBinder;

/**
 * Default binder of collection and array properties: a list of the elements.
 */
public class ListBinder extends AbstractBinder {

	public ListBinder() {
		super(null);
	}

	protected JComponent createControl(Map context) {
		return getComponentFactory().createList();
	}

	protected Binding doBind(JComponent control, FormModel formModel, String formPropertyPath, Map context) {
		return new ListBinding((JList) control, formModel, formPropertyPath);
	}
}
