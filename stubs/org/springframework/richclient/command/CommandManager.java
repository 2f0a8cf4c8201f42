// Stand-in for Spring Rich Client (not served by Maven Central): the commands of a window, by id, including shared commands
// whose executor follows the active view.
package org.springframework.richclient.command;

import java.util.Iterator;

import org.springframework.richclient.command.config.CommandConfigurer;

public interface CommandManager extends CommandConfigurer {

	/** The command with this id, or null. */
	AbstractCommand getCommand(String commandId);

	/** The command with this id, or null; throws if it is not of the required type. */
	AbstractCommand getCommand(String commandId, Class requiredType);

	ActionCommand getActionCommand(String commandId);

	CommandGroup getCommandGroup(String groupId);

	boolean containsCommand(String commandId);

	boolean containsActionCommand(String commandId);

	void registerCommand(AbstractCommand command);

	/** The shared (targetable) commands, each a TargetableActionCommand. */
	Iterator getSharedCommands();

	/** Makes the shared command with this id run the given executor (null: disabled). */
	void setTargetableActionCommandExecutor(String commandId, ActionCommandExecutor executor);

	/** Group of the given members; string members are ids of commands of this manager. */
	CommandGroup createCommandGroup(String groupId, Object[] members);
}
