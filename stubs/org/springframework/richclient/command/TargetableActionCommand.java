// Stand-in for Spring Rich Client (not served by Maven Central): a shared command that runs whatever executor is set on it
// (the active view's); without one it is disabled, and a guarded executor's enabled state is followed.
package org.springframework.richclient.command;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class TargetableActionCommand extends ActionCommand {

	private ActionCommandExecutor commandExecutor;

	private final PropertyChangeListener guardRelay = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			setEnabled(((GuardedActionCommandExecutor) commandExecutor).isEnabled());
		}
	};

	public TargetableActionCommand() {
		this(null, null);
	}

	public TargetableActionCommand(String commandId) {
		this(commandId, null);
	}

	public TargetableActionCommand(String commandId, ActionCommandExecutor commandExecutor) {
		super(commandId);
		setCommandExecutor(commandExecutor);
	}

	public ActionCommandExecutor getCommandExecutor() {
		return commandExecutor;
	}

	public void setCommandExecutor(ActionCommandExecutor executor) {
		if (this.commandExecutor == executor) {
			if (executor == null) {
				setEnabled(false);
			}
			return;
		}
		if (this.commandExecutor instanceof GuardedActionCommandExecutor) {
			((GuardedActionCommandExecutor) this.commandExecutor).removeEnabledListener(guardRelay);
		}
		this.commandExecutor = executor;
		if (executor == null) {
			setEnabled(false);
		}
		else if (executor instanceof GuardedActionCommandExecutor) {
			GuardedActionCommandExecutor guarded = (GuardedActionCommandExecutor) executor;
			guarded.addEnabledListener(guardRelay);
			setEnabled(guarded.isEnabled());
		}
		else {
			setEnabled(true);
		}
	}

	protected void doExecuteCommand() {
		if (commandExecutor != null) {
			commandExecutor.execute();
		}
	}
}
