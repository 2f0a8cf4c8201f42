// Stand-in for Spring Rich Client (not served by Maven Central): base class of value models firing "value" change events.
package org.springframework.binding.value.support;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.springframework.binding.value.ValueModel;

public abstract class AbstractValueModel extends AbstractPropertyChangePublisher implements ValueModel {

	public void addValueChangeListener(PropertyChangeListener listener) {
		addPropertyChangeListener(VALUE_PROPERTY, listener);
	}

	public void removeValueChangeListener(PropertyChangeListener listener) {
		removePropertyChangeListener(VALUE_PROPERTY, listener);
	}

	public void setValueSilently(Object newValue, PropertyChangeListener listenerToSkip) {
		if (listenerToSkip == null) {
			setValue(newValue);
			return;
		}
		removeValueChangeListener(listenerToSkip);
		try {
			setValue(newValue);
		}
		finally {
			addValueChangeListener(listenerToSkip);
		}
	}

	protected void fireValueChange(Object oldValue, Object newValue) {
		if (hasChanged(oldValue, newValue)) {
			firePropertyChange(new PropertyChangeEvent(this, VALUE_PROPERTY, oldValue, newValue));
		}
	}

	public String toString() {
		return getClass().getSimpleName() + "[value=" + getValue() + "]";
	}
}
