// Stand-in for Spring Rich Client (not served by Maven Central): a holder of one value that tells listeners when it changes.
package org.springframework.binding.value;

import java.beans.PropertyChangeListener;

public interface ValueModel {

	/** Name of the property in the events fired when the value changes. */
	String VALUE_PROPERTY = "value";

	Object getValue();

	void setValue(Object newValue);

	/** Sets the value without telling the given listener (it may be null: then all are told). */
	void setValueSilently(Object newValue, PropertyChangeListener listenerToSkip);

	void addValueChangeListener(PropertyChangeListener listener);

	void removeValueChangeListener(PropertyChangeListener listener);
}
