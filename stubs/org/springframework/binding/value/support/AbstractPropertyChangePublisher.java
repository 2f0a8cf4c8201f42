// Stand-in for Spring Rich Client (not served by Maven Central): base class keeping property change listeners.
package org.springframework.binding.value.support;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.springframework.binding.value.PropertyChangePublisher;
import org.springframework.util.ObjectUtils;

public abstract class AbstractPropertyChangePublisher implements PropertyChangePublisher {

	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(propertyName, listener);
	}

	protected PropertyChangeListener[] getPropertyChangeListeners(String propertyName) {
		return changeSupport.getPropertyChangeListeners(propertyName);
	}

	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if (hasChanged(oldValue, newValue)) {
			changeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	protected void firePropertyChange(PropertyChangeEvent event) {
		changeSupport.firePropertyChange(event);
	}

	protected void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
		changeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	/** Values count as changed unless they are equal (arrays compared by content). */
	protected boolean hasChanged(Object oldValue, Object newValue) {
		return !ObjectUtils.nullSafeEquals(oldValue, newValue);
	}
}
