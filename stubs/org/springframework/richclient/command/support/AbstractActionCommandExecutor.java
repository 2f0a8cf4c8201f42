// Stand-in for Spring Rich Client (not served by Maven Central): base class of guarded executors (enabled state with change events).
package org.springframework.richclient.command.support;

import java.beans.PropertyChangeListener;

import org.springframework.binding.value.support.AbstractPropertyChangePublisher;
import org.springframework.richclient.command.GuardedActionCommandExecutor;

public abstract class AbstractActionCommandExecutor extends AbstractPropertyChangePublisher implements
		GuardedActionCommandExecutor {

	public static final String ENABLED_PROPERTY_NAME = "enabled";

	private boolean enabled;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			firePropertyChange(ENABLED_PROPERTY_NAME, !enabled, enabled);
		}
	}

	public void addEnabledListener(PropertyChangeListener listener) {
		addPropertyChangeListener(ENABLED_PROPERTY_NAME, listener);
	}

	public void removeEnabledListener(PropertyChangeListener listener) {
		removePropertyChangeListener(ENABLED_PROPERTY_NAME, listener);
	}
}
