// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.support.AbstractBinding.
package org.springframework.richclient.form.binding.support;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

import javax.swing.JComponent;

import org.springframework.binding.form.FieldFace;
import org.springframework.binding.form.FieldMetadata;
import org.springframework.binding.form.FormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.richclient.factory.AbstractControlFactory;
import org.springframework.richclient.form.binding.Binding;

/**
 * Base of bindings between one form property and one control. The control is bound on the first
 * getControl() by doBindControl(); afterwards readOnlyChanged() and enabledChanged() are called
 * whenever the field (or the whole form model) changes its read-only or enabled state.
 */
public abstract class AbstractBinding extends AbstractControlFactory implements Binding {

	private final FormModel formModel;

	private final String formPropertyPath;

	private final Class requiredSourceClass;

	private Map context;

	private final PropertyChangeListener stateListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			String name = evt.getPropertyName();
			if (FieldMetadata.READ_ONLY_PROPERTY.equals(name)) {
				readOnlyChanged();
			}
			else if (FieldMetadata.ENABLED_PROPERTY.equals(name)) {
				enabledChanged();
			}
		}
	};

	protected AbstractBinding(FormModel formModel, String formPropertyPath, Class requiredSourceClass) {
		this.formModel = formModel;
		this.formPropertyPath = formPropertyPath;
		this.requiredSourceClass = requiredSourceClass;
	}

	public FormModel getFormModel() {
		return formModel;
	}

	public String getProperty() {
		return formPropertyPath;
	}

	public void setContext(Map context) {
		this.context = context;
	}

	public Map getContext() {
		return context;
	}

	protected Class getRequiredSourceClass() {
		return requiredSourceClass;
	}

	protected FieldMetadata getFieldMetadata() {
		return formModel.getFieldMetadata(formPropertyPath);
	}

	protected FieldFace getFieldFace() {
		return formModel.getFieldFace(formPropertyPath);
	}

	/** Type of the bound property. */
	protected Class getPropertyType() {
		return getFieldMetadata().getPropertyType();
	}

	protected ValueModel getValueModel() {
		return formModel.getValueModel(formPropertyPath);
	}

	protected final JComponent createControl() {
		JComponent control = doBindControl();
		if (control != null && control.getName() == null) {
			control.setName(getProperty());
		}
		controlBound();
		getFieldMetadata().addPropertyChangeListener(stateListener);
		formModel.addPropertyChangeListener(FormModel.ENABLED_PROPERTY, stateListener);
		formModel.addPropertyChangeListener(FormModel.READONLY_PROPERTY, stateListener);
		readOnlyChanged();
		enabledChanged();
		return control;
	}

	/** Hook for the bindings of this package, run right after doBindControl(). */
	void controlBound() {
	}

	/** Binds the control to the property and returns it. */
	protected abstract JComponent doBindControl();

	/** The field became read-only or editable again: bring the control in line. */
	protected abstract void readOnlyChanged();

	/** The field was enabled or disabled: bring the control in line. */
	protected abstract void enabledChanged();

	protected boolean isReadOnly() {
		return formModel.isReadOnly() || getFieldMetadata().isReadOnly();
	}

	protected boolean isEnabled() {
		return formModel.isEnabled() && getFieldMetadata().isEnabled();
	}

	public String toString() {
		return getClass().getName() + "[" + formPropertyPath + "]";
	}
}
