// Stand-in for Spring Rich Client (not served by Maven Central): a command that does something when executed (button, menu item or Swing Action).
package org.springframework.richclient.command;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

import org.springframework.richclient.command.config.CommandFaceDescriptor;

public abstract class ActionCommand extends AbstractCommand implements ActionCommandExecutor, Action {

	private int defaultState = 1;

	private final Map<String, Object> actionValues = new HashMap<String, Object>();

	private final ActionListener buttonListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			ActionCommand.this.actionPerformed(e);
		}
	};

	public ActionCommand() {
	}

	public ActionCommand(String commandId) {
		super(commandId);
	}

	public ActionCommand(String commandId, String encodedLabel) {
		super(commandId, encodedLabel);
	}

	public ActionCommand(String commandId, CommandFaceDescriptor faceDescriptor) {
		super(commandId, faceDescriptor);
	}

	/** Runs the command's work. */
	public void execute() {
		if (onPreExecute()) {
			doExecuteCommand();
			onPostExecute();
		}
	}

	protected boolean onPreExecute() {
		return true;
	}

	protected void onPostExecute() {
	}

	protected abstract void doExecuteCommand();

	/**
	 * State a role settings screen shows for the command while no setting is stored for it: 1 (the default)
	 * shows it ticked, 0 and 2 unticked.
	 */
	public int getDefaultState() {
		return defaultState;
	}

	public void setDefaultState(int defaultState) {
		this.defaultState = defaultState;
	}

	protected void onButtonAttached(AbstractButton button) {
		button.setActionCommand(getId());
		button.addActionListener(buttonListener);
	}

	protected void onButtonDetached(AbstractButton button) {
		button.removeActionListener(buttonListener);
	}

	// ---- javax.swing.Action (so the command can go into an ActionMap)

	public void actionPerformed(ActionEvent e) {
		if (isEnabled()) {
			execute();
		}
	}

	public Object getValue(String key) {
		if (Action.NAME.equals(key)) {
			return getText();
		}
		if (Action.SHORT_DESCRIPTION.equals(key)) {
			return getCaption();
		}
		if (Action.LONG_DESCRIPTION.equals(key)) {
			return getFaceDescriptor().getDescription();
		}
		if (Action.SMALL_ICON.equals(key)) {
			return getIcon();
		}
		if (Action.ACCELERATOR_KEY.equals(key)) {
			return getAccelerator();
		}
		if (Action.MNEMONIC_KEY.equals(key)) {
			int mnemonic = getMnemonic();
			return mnemonic == 0 ? null : Integer.valueOf(mnemonic);
		}
		if (Action.ACTION_COMMAND_KEY.equals(key)) {
			return getId();
		}
		return actionValues.get(key);
	}

	public void putValue(String key, Object value) {
		if (Action.NAME.equals(key)) {
			setLabel(value == null ? null : value.toString());
		}
		else if (Action.SHORT_DESCRIPTION.equals(key)) {
			setCaption(value == null ? null : value.toString());
		}
		else if (Action.SMALL_ICON.equals(key)) {
			setIcon((Icon) value);
		}
		else if (Action.ACCELERATOR_KEY.equals(key)) {
			getFaceDescriptor().setAccelerator((KeyStroke) value);
			faceChanged();
		}
		else {
			Object old = actionValues.put(key, value);
			firePropertyChange(key, old, value);
		}
	}
}
