// Stand-in for Spring Rich Client (not served by Maven Central): command manager of a window: registered commands, commands
// defined as beans in the application context, and shared commands targeted at the active view's executors.
package org.springframework.richclient.command.support;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.BeanNotOfRequiredTypeException;
import org.springframework.richclient.command.AbstractCommand;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.command.ActionCommandExecutor;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.richclient.command.CommandManager;
import org.springframework.richclient.command.TargetableActionCommand;
import org.springframework.richclient.command.config.CommandConfigurer;
import org.springframework.richclient.command.config.DefaultCommandConfigurer;

public class DefaultCommandManager implements CommandManager, BeanFactoryAware {

	private final Map<String, AbstractCommand> commands = new LinkedHashMap<String, AbstractCommand>();

	private final Map<String, TargetableActionCommand> sharedCommands = new LinkedHashMap<String, TargetableActionCommand>();

	/** Ids of commands already given their face by the configurer. */
	private final Set<String> configuredIds = new HashSet<String>();

	private BeanFactory beanFactory;

	private CommandConfigurer commandConfigurer;

	/**
	 * Shared commands the platform's views register executors for (PageComponentContext.register), plus
	 * "propertiesCommand" (fetched for table popups).
	 */
	public static final String[] DEFAULT_SHARED_COMMAND_IDS = { "new", "newdetail", "deleteCommand", "saveCommand",
			"propertiesCommand", "printCommand", "confirm", "backConfirm", "highquery", "printSetCommand",
			"tickedDtlCommand" };

	/** A manager with the default shared commands. */
	public DefaultCommandManager() {
		setSharedCommandIds(DEFAULT_SHARED_COMMAND_IDS);
	}

	public DefaultCommandManager(BeanFactory beanFactory) {
		this();
		this.beanFactory = beanFactory;
	}

	/** Commands not registered here are looked up as beans of this factory (by bean id). */
	public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
		this.beanFactory = beanFactory;
	}

	public void setCommandConfigurer(CommandConfigurer commandConfigurer) {
		this.commandConfigurer = commandConfigurer;
	}

	/** Configures the command's face through the command configurer (the services' one if none is set). */
	public AbstractCommand configure(AbstractCommand command) {
		CommandConfigurer configurer = commandConfigurer;
		if (configurer == null) {
			configurer = DefaultCommandConfigurer.lookup();
		}
		return configurer == null ? command : configurer.configure(command);
	}

	/**
	 * Defines more shared commands (created disabled, registered under their ids; their face is configured
	 * when first fetched).
	 */
	public void setSharedCommandIds(String[] sharedCommandIds) {
		for (int i = 0; i < sharedCommandIds.length; i++) {
			if (!sharedCommands.containsKey(sharedCommandIds[i])) {
				TargetableActionCommand command = new TargetableActionCommand(sharedCommandIds[i]);
				sharedCommands.put(command.getId(), command);
				commands.put(command.getId(), command);
			}
		}
	}

	/** Registers (and configures) commands defined elsewhere, e.g. as beans. */
	public void setCommands(AbstractCommand[] newCommands) {
		for (int i = 0; i < newCommands.length; i++) {
			registerCommand(newCommands[i]);
		}
	}

	public void registerCommand(AbstractCommand command) {
		if (command.getId() == null) {
			throw new IllegalArgumentException("A command needs an id to be registered: " + command);
		}
		if (!command.isFaceConfigured()) {
			configure(command);
		}
		configuredIds.add(command.getId());
		commands.put(command.getId(), command);
		if (command instanceof TargetableActionCommand) {
			sharedCommands.put(command.getId(), (TargetableActionCommand) command);
		}
		if (command instanceof CommandGroup && ((CommandGroup) command).getCommandRegistry() == null) {
			((CommandGroup) command).setCommandRegistry(this);
		}
	}

	public AbstractCommand getCommand(String commandId) {
		if (commandId == null) {
			return null;
		}
		AbstractCommand command = commands.get(commandId);
		if (command == null && beanFactory != null && beanFactory.containsBean(commandId)
				&& beanFactory.isTypeMatch(commandId, AbstractCommand.class)) {
			command = (AbstractCommand) beanFactory.getBean(commandId);
			registerCommand(command);
		}
		if (command != null && configuredIds.add(commandId)) {
			configure(command);
		}
		return command;
	}

	public AbstractCommand getCommand(String commandId, Class requiredType) {
		AbstractCommand command = getCommand(commandId);
		if (command != null && requiredType != null && !requiredType.isInstance(command)) {
			throw new BeanNotOfRequiredTypeException(commandId, requiredType, command.getClass());
		}
		return command;
	}

	public ActionCommand getActionCommand(String commandId) {
		return (ActionCommand) getCommand(commandId, ActionCommand.class);
	}

	public CommandGroup getCommandGroup(String groupId) {
		return (CommandGroup) getCommand(groupId, CommandGroup.class);
	}

	public boolean containsCommand(String commandId) {
		return getCommand(commandId) != null;
	}

	public boolean containsActionCommand(String commandId) {
		return getCommand(commandId) instanceof ActionCommand;
	}

	public Iterator getSharedCommands() {
		List<TargetableActionCommand> list = new ArrayList<TargetableActionCommand>();
		for (Iterator<String> it = sharedCommands.keySet().iterator(); it.hasNext();) {
			list.add((TargetableActionCommand) getCommand(it.next()));
		}
		return list.iterator();
	}

	public void setTargetableActionCommandExecutor(String commandId, ActionCommandExecutor executor) {
		TargetableActionCommand command = sharedCommands.get(commandId);
		if (command != null) {
			command.setCommandExecutor(executor);
		}
	}

	/**
	 * Points every shared command at the executor the given view context registered under its id (null
	 * when it registered none, which disables the command). Called when the active view changes.
	 */
	public void targetSharedCommands(Map executorsById) {
		for (Iterator<TargetableActionCommand> it = sharedCommands.values().iterator(); it.hasNext();) {
			TargetableActionCommand command = it.next();
			command.setCommandExecutor(executorsById == null ? null
					: (ActionCommandExecutor) executorsById.get(command.getId()));
		}
	}

	public CommandGroup createCommandGroup(String groupId, Object[] members) {
		CommandGroup group = CommandGroup.createCommandGroup(groupId, members, this);
		if (groupId != null) {
			configure(group);
		}
		return group;
	}

	public List<String> getCommandIds() {
		return new ArrayList<String>(commands.keySet());
	}
}
