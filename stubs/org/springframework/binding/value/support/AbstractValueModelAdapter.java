// Stand-in for Spring Rich Client (not served by Maven Central): base class that keeps a control's value and a value model in step.
package org.springframework.binding.value.support;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.binding.value.ValueModel;

public abstract class AbstractValueModelAdapter {

	protected final Log logger = LogFactory.getLog(getClass());

	private final ValueModel valueModel;

	private final PropertyChangeListener valueChangeHandler = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			valueModelValueChanged(valueModel.getValue());
		}
	};

	public AbstractValueModelAdapter(ValueModel valueModel) {
		this.valueModel = valueModel;
		valueModel.addValueChangeListener(valueChangeHandler);
	}

	protected ValueModel getValueModel() {
		return valueModel;
	}

	/** Shows the value model's current value in the control (call once the control is set up). */
	protected void initalizeAdaptedValue() {
		valueModelValueChanged(valueModel.getValue());
	}

	/** The control's value changed: write it into the value model (without echoing it back). */
	protected void adaptedValueChanged(Object newValue) {
		valueModel.setValueSilently(newValue, valueChangeHandler);
	}

	/** The value model's value changed: show it in the control. */
	protected abstract void valueModelValueChanged(Object newValue);
}
