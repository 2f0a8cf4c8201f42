// Stand-in for Spring Rich Client (not served by Maven Central): an object that publishes property change events.
package org.springframework.binding.value;

import java.beans.PropertyChangeListener;

public interface PropertyChangePublisher {

	void addPropertyChangeListener(PropertyChangeListener listener);

	void addPropertyChangeListener(String propertyName, PropertyChangeListener listener);

	void removePropertyChangeListener(PropertyChangeListener listener);

	void removePropertyChangeListener(String propertyName, PropertyChangeListener listener);
}
