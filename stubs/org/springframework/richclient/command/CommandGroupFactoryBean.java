// Stand-in for Spring Rich Client (not served by Maven Central): a bean that makes a command group from member ids
// ("separator", "glue", or ids of commands in the bean factory / command registry).
package org.springframework.richclient.command;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.beans.factory.FactoryBean;

public class CommandGroupFactoryBean implements FactoryBean, BeanNameAware, BeanFactoryAware {

	private String groupId;

	private Object[] members;

	private CommandManager commandRegistry;

	private BeanFactory beanFactory;

	private CommandGroup commandGroup;

	public CommandGroupFactoryBean() {
	}

	public CommandGroupFactoryBean(String groupId, Object[] members) {
		this.groupId = groupId;
		this.members = members;
	}

	public void setBeanName(String name) {
		if (groupId == null) {
			groupId = name;
		}
	}

	public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
		this.beanFactory = beanFactory;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/** Members: commands, "separator", "glue", or command ids. */
	public void setMembers(Object[] members) {
		this.members = members;
		this.commandGroup = null;
	}

	public void setCommandRegistry(CommandManager commandRegistry) {
		this.commandRegistry = commandRegistry;
	}

	public Object getObject() throws Exception {
		return getCommandGroup();
	}

	public synchronized CommandGroup getCommandGroup() {
		if (commandGroup == null) {
			commandGroup = createCommandGroup();
		}
		return commandGroup;
	}

	/**
	 * Makes the group. Command ids are resolved through the command registry when one is set (when the
	 * controls are made, so commands registered later are found); otherwise through the bean factory now.
	 */
	protected CommandGroup createCommandGroup() {
		CommandGroup group = new CommandGroup(groupId, commandRegistry);
		if (members != null) {
			for (int i = 0; i < members.length; i++) {
				Object member = members[i];
				if (member instanceof String && commandRegistry == null && beanFactory != null
						&& beanFactory.containsBean((String) member)
						&& beanFactory.isTypeMatch((String) member, AbstractCommand.class)) {
					member = beanFactory.getBean((String) member);
				}
				group.addMembers(new Object[] { member });
			}
		}
		return group;
	}

	public Class getObjectType() {
		return CommandGroup.class;
	}

	public boolean isSingleton() {
		return true;
	}
}
