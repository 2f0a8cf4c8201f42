// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.swing.ListBinding.
package org.springframework.richclient.form.binding.swing;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.support.CustomBinding;

/**
 * Shows the elements of a collection (or array) property in a list.
 */
public class ListBinding extends CustomBinding {

	private final JList list;

	private final DefaultListModel listModel = new DefaultListModel();

	public ListBinding(JList list, FormModel formModel, String formPropertyPath) {
		super(formModel, formPropertyPath, Collection.class);
		this.list = list;
	}

	protected JComponent doBindControl() {
		list.setModel(listModel);
		showValue(getValue());
		return list;
	}

	private void showValue(Object value) {
		listModel.clear();
		if (value instanceof Collection) {
			for (Iterator it = ((Collection) value).iterator(); it.hasNext();) {
				listModel.addElement(it.next());
			}
		}
		else if (value != null && value.getClass().isArray()) {
			for (int i = 0; i < Array.getLength(value); i++) {
				listModel.addElement(Array.get(value, i));
			}
		}
	}

	protected void valueModelChanged(Object newValue) {
		showValue(newValue);
	}

	protected void readOnlyChanged() {
	}

	protected void enabledChanged() {
		list.setEnabled(isEnabled());
	}
}
