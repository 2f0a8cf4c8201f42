// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.support.CustomBinding.
package org.springframework.richclient.form.binding.support;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.springframework.binding.form.FormModel;

/**
 * Binding for controls that are kept in step by hand: model changes arrive in
 * valueModelChanged(newValue), control changes are handed to the model with
 * controlValueChanged(newValue).
 */
public abstract class CustomBinding extends AbstractBinding {

	private final PropertyChangeListener valueModelListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			valueModelChanged(evt.getNewValue());
		}
	};

	protected CustomBinding(FormModel formModel, String formPropertyPath, Class requiredSourceClass) {
		super(formModel, formPropertyPath, requiredSourceClass);
	}

	/**
	 * Once the control is bound, model changes are passed to valueModelChanged.
	 */
	void controlBound() {
		getValueModel().addValueChangeListener(valueModelListener);
	}

	/** The property's current value. */
	protected Object getValue() {
		return getValueModel().getValue();
	}

	/**
	 * Writes a value that came from the control into the model, without echoing it back to the
	 * control through valueModelChanged.
	 */
	protected void controlValueChanged(Object newValue) {
		getValueModel().setValueSilently(newValue, valueModelListener);
	}

	/** The model's value changed: show it in the control. */
	protected abstract void valueModelChanged(Object newValue);
}
