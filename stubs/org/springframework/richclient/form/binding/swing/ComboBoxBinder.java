// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.swing.ComboBoxBinder.
package org.springframework.richclient.form.binding.swing;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.Binding;
import org.springframework.richclient.form.binding.support.AbstractBinder;

/**
 * Default binder of enum properties (and of properties bound to a combo box): the items are the
 * context's "selectableItems" or, for an enum property, its constants.
 */
public class ComboBoxBinder extends AbstractBinder {

	public static final String SELECTABLE_ITEMS_KEY = "selectableItems";

	public ComboBoxBinder() {
		super(null, new String[] { SELECTABLE_ITEMS_KEY });
	}

	protected JComponent createControl(Map context) {
		return getComponentFactory().createComboBox();
	}

	protected Binding doBind(JComponent control, FormModel formModel, String formPropertyPath, Map context) {
		Collection items = null;
		Object selectable = context.get(SELECTABLE_ITEMS_KEY);
		if (selectable instanceof Collection) {
			items = (Collection) selectable;
		}
		else if (selectable instanceof Object[]) {
			items = Arrays.asList((Object[]) selectable);
		}
		else {
			Class type = formModel.getFieldMetadata(formPropertyPath).getPropertyType();
			if (type != null && type.isEnum()) {
				items = Arrays.asList(type.getEnumConstants());
			}
		}
		return new ComboBoxBinding((JComboBox) control, formModel, formPropertyPath, items);
	}
}
