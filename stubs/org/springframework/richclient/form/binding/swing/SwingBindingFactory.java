// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.swing.SwingBindingFactory.
package org.springframework.richclient.form.binding.swing;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JList;
import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.Binder;
import org.springframework.richclient.form.binding.Binding;
import org.springframework.richclient.form.binding.BindingFactory;
import org.springframework.richclient.form.binding.swing.date.JCalendarDateFieldBinder;
import org.springframework.util.ClassUtils;

/**
 * Binding factory for Swing controls. The default binder of a property follows its type: text
 * for strings (and any type without a binder of its own), a formatted field for numbers, a check
 * box for booleans, the date picker (JCalendarDateFieldBinder) for dates, a combo box for enums,
 * a list for collections and arrays. An existing control is bound by the binder for its class.
 */
public class SwingBindingFactory implements BindingFactory {

	private final FormModel formModel;

	public SwingBindingFactory(FormModel formModel) {
		this.formModel = formModel;
	}

	public FormModel getFormModel() {
		return formModel;
	}

	public Binding createBinding(String formPropertyPath) {
		return createBinding(formPropertyPath, Collections.EMPTY_MAP);
	}

	public Binding createBinding(String formPropertyPath, Map context) {
		Binder binder = findBinderForPropertyType(getPropertyType(formPropertyPath));
		return binder.bind(formModel, formPropertyPath, context);
	}

	public Binding createBinding(Class controlType, String formPropertyPath) {
		return createBinding(controlType, formPropertyPath, Collections.EMPTY_MAP);
	}

	public Binding createBinding(Class controlType, String formPropertyPath, Map context) {
		Binder binder = findBinderForControlType(controlType);
		return binder.bind(formModel, formPropertyPath, context);
	}

	public Binding bindControl(JComponent control, String formPropertyPath) {
		return bindControl(control, formPropertyPath, Collections.EMPTY_MAP);
	}

	public Binding bindControl(JComponent control, String formPropertyPath, Map context) {
		Binder binder = findBinderForControlType(control.getClass());
		return binder.bind(control, formModel, formPropertyPath, context);
	}

	/**
	 * The property's declared type, or the class of its current value when the type is unknown.
	 */
	protected Class getPropertyType(String formPropertyPath) {
		Class type = formModel.getFieldMetadata(formPropertyPath).getPropertyType();
		if (type == null || type == Object.class) {
			Object value = formModel.getValueModel(formPropertyPath).getValue();
			if (value != null) {
				type = value.getClass();
			}
		}
		return type;
	}

	protected Binder findBinderForPropertyType(Class propertyType) {
		if (propertyType == null) {
			return new TextComponentBinder();
		}
		Class type = ClassUtils.resolvePrimitiveIfNecessary(propertyType);
		if (Number.class.isAssignableFrom(type)) {
			return new FormattedTextFieldBinder();
		}
		if (Boolean.class == type) {
			return new CheckBoxBinder();
		}
		if (Date.class.isAssignableFrom(type)) {
			return new JCalendarDateFieldBinder();
		}
		if (type.isEnum()) {
			return new ComboBoxBinder();
		}
		if (Collection.class.isAssignableFrom(type) || type.isArray()) {
			return new ListBinder();
		}
		return new TextComponentBinder();
	}

	protected Binder findBinderForControlType(Class controlType) {
		if (JFormattedTextField.class.isAssignableFrom(controlType)) {
			return new FormattedTextFieldBinder();
		}
		if (JTextComponent.class.isAssignableFrom(controlType)) {
			return new TextComponentBinder();
		}
		if (JToggleButton.class.isAssignableFrom(controlType)) {
			return new CheckBoxBinder();
		}
		if (JComboBox.class.isAssignableFrom(controlType)) {
			return new ComboBoxBinder();
		}
		if (JList.class.isAssignableFrom(controlType)) {
			return new ListBinder();
		}
		throw new IllegalArgumentException("No binder for controls of type " + controlType.getName());
	}
}
