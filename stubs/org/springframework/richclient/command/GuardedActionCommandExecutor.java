// Stand-in for Spring Rich Client (not served by Maven Central): an executor with an enabled state; a command it drives follows that state.
package org.springframework.richclient.command;

import java.beans.PropertyChangeListener;

import org.springframework.richclient.core.Guarded;

public interface GuardedActionCommandExecutor extends ActionCommandExecutor, Guarded {

	/** Listener told (property "enabled") when the enabled state changes. */
	void addEnabledListener(PropertyChangeListener listener);

	void removeEnabledListener(PropertyChangeListener listener);
}
