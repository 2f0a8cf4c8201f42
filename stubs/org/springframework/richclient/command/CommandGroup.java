// Stand-in for Spring Rich Client (not served by Maven Central): an ordered group of commands shown as menu, popup, tool bar or button bar.
package org.springframework.richclient.command;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import org.springframework.richclient.command.config.CommandConfigurer;
import org.springframework.richclient.command.config.CommandFaceDescriptor;
import org.springframework.richclient.command.config.DefaultCommandConfigurer;

public class CommandGroup extends AbstractCommand {

	/** Member name (in member arrays and lists) that stands for a separator. */
	public static final String SEPARATOR_MEMBER_NAME = "separator";

	/** Member name that stands for glue (space that pushes the following members to the end of a bar). */
	public static final String GLUE_MEMBER_NAME = "glue";

	private static final Object SEPARATOR = new Object();

	private static final Object GLUE = new Object();

	/** A member given by command id, looked up in the command registry when controls are made. */
	private static final class LazyMember {
		final String commandId;

		LazyMember(String commandId) {
			this.commandId = commandId;
		}
	}

	private final List<Object> members = new ArrayList<Object>();

	private CommandManager commandRegistry;

	public CommandGroup() {
	}

	public CommandGroup(String groupId) {
		super(groupId);
	}

	public CommandGroup(String groupId, CommandManager commandRegistry) {
		super(groupId);
		this.commandRegistry = commandRegistry;
	}

	public CommandGroup(String groupId, CommandFaceDescriptor faceDescriptor) {
		super(groupId, faceDescriptor);
	}

	// ---- factory methods

	/**
	 * Group of the given members: commands, "separator", "glue"; other strings are command ids looked up in
	 * the command registry (none for this method) when the controls are made. Null members are left out.
	 */
	public static CommandGroup createCommandGroup(Object... members) {
		return createCommandGroup(null, members, null);
	}

	public static CommandGroup createCommandGroup(String groupId, Object[] members) {
		return createCommandGroup(groupId, members, null);
	}

	public static CommandGroup createCommandGroup(List members) {
		return createCommandGroup(null, members == null ? null : members.toArray(), null);
	}

	public static CommandGroup createCommandGroup(String groupId, List members) {
		return createCommandGroup(groupId, members == null ? null : members.toArray(), null);
	}

	public static CommandGroup createCommandGroup(String groupId, Object[] members, CommandManager commandRegistry) {
		CommandGroup group = new CommandGroup(groupId, commandRegistry);
		group.addMembers(members);
		return group;
	}

	/** Adds members as described at createCommandGroup(Object[]). */
	public void addMembers(Object[] newMembers) {
		if (newMembers == null) {
			return;
		}
		for (int i = 0; i < newMembers.length; i++) {
			Object member = newMembers[i];
			if (member == null) {
				continue;
			}
			if (member instanceof AbstractCommand) {
				// as the group factory does: a member without a face gets it from the messages/images by its id
				CommandConfigurer configurer = DefaultCommandConfigurer.lookup();
				if (configurer != null && !((AbstractCommand) member).isFaceConfigured()) {
					configurer.configure((AbstractCommand) member);
				}
				add((AbstractCommand) member);
			}
			else if (member instanceof String) {
				String name = (String) member;
				if (SEPARATOR_MEMBER_NAME.equalsIgnoreCase(name)) {
					addSeparator();
				}
				else if (GLUE_MEMBER_NAME.equalsIgnoreCase(name)) {
					addGlue();
				}
				else {
					addLazy(name);
				}
			}
			else {
				throw new IllegalArgumentException("Unknown command group member: " + member);
			}
		}
	}

	public CommandManager getCommandRegistry() {
		return commandRegistry;
	}

	public void setCommandRegistry(CommandManager commandRegistry) {
		this.commandRegistry = commandRegistry;
	}

	// ---- members

	public void add(AbstractCommand command) {
		if (command != null) {
			members.add(command);
		}
	}

	public void addSeparator() {
		members.add(SEPARATOR);
	}

	public void addGlue() {
		members.add(GLUE);
	}

	/** Adds a member by command id, looked up in the command registry when controls are made. */
	public void addLazy(String commandId) {
		members.add(new LazyMember(commandId));
	}

	public boolean remove(AbstractCommand command) {
		return members.remove(command);
	}

	public void removeAll() {
		members.clear();
	}

	public boolean contains(AbstractCommand command) {
		return getMemberCommands().contains(command);
	}

	public int size() {
		return getMemberCommands().size();
	}

	/** The member commands in order (separators and ids not found left out). */
	public List<AbstractCommand> getMemberCommands() {
		List<AbstractCommand> list = new ArrayList<AbstractCommand>();
		for (Iterator<Object> it = members.iterator(); it.hasNext();) {
			AbstractCommand c = resolve(it.next());
			if (c != null) {
				list.add(c);
			}
		}
		return list;
	}

	public Iterator<AbstractCommand> memberIterator() {
		return getMemberCommands().iterator();
	}

	private AbstractCommand resolve(Object member) {
		if (member instanceof AbstractCommand) {
			return (AbstractCommand) member;
		}
		if (member instanceof LazyMember && commandRegistry != null) {
			String commandId = ((LazyMember) member).commandId;
			if (commandRegistry.containsCommand(commandId)) {
				return commandRegistry.getCommand(commandId);
			}
		}
		return null;
	}

	/** Members with lazy ids resolved; ids not (yet) found are left out. */
	private List<Object> resolvedMembers() {
		List<Object> list = new ArrayList<Object>();
		for (Iterator<Object> it = members.iterator(); it.hasNext();) {
			Object member = it.next();
			if (member == SEPARATOR || member == GLUE) {
				list.add(member);
			}
			else {
				AbstractCommand c = resolve(member);
				if (c != null) {
					list.add(c);
				}
			}
		}
		return list;
	}

	// ---- controls

	/** A menu (labelled with this group's face) holding the members. */
	public JMenuItem createMenuItem(String faceDescriptorId) {
		JMenu menu = new JMenu();
		attach(menu, faceDescriptorId);
		List<Object> list = resolvedMembers();
		for (Iterator<Object> it = list.iterator(); it.hasNext();) {
			Object member = it.next();
			if (member == SEPARATOR) {
				menu.addSeparator();
			}
			else if (member instanceof AbstractCommand) {
				menu.add(((AbstractCommand) member).createMenuItem());
			}
		}
		return menu;
	}

	/** A button that pops up the members. */
	public AbstractButton createButton(String faceDescriptorId) {
		final JButton button = new JButton();
		attach(button, faceDescriptorId);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				createPopupMenu().show(button, 0, button.getHeight());
			}
		});
		return button;
	}

	public JPopupMenu createPopupMenu() {
		JPopupMenu popup = new JPopupMenu();
		List<Object> list = resolvedMembers();
		for (Iterator<Object> it = list.iterator(); it.hasNext();) {
			Object member = it.next();
			if (member == SEPARATOR) {
				popup.addSeparator();
			}
			else if (member instanceof AbstractCommand) {
				popup.add(((AbstractCommand) member).createMenuItem());
			}
		}
		return popup;
	}

	/** A menu bar: sub groups become menus, commands menu items. */
	public JMenuBar createMenuBar() {
		JMenuBar menuBar = new JMenuBar();
		List<Object> list = resolvedMembers();
		for (Iterator<Object> it = list.iterator(); it.hasNext();) {
			Object member = it.next();
			if (member == GLUE) {
				menuBar.add(Box.createHorizontalGlue());
			}
			else if (member instanceof AbstractCommand) {
				menuBar.add(((AbstractCommand) member).createMenuItem());
			}
		}
		return menuBar;
	}

	public JComponent createToolBar() {
		JToolBar toolBar = new JToolBar();
		toolBar.setFloatable(false);
		toolBar.setRollover(true);
		List<Object> list = resolvedMembers();
		for (Iterator<Object> it = list.iterator(); it.hasNext();) {
			Object member = it.next();
			if (member == SEPARATOR) {
				toolBar.addSeparator();
			}
			else if (member == GLUE) {
				toolBar.add(Box.createHorizontalGlue());
			}
			else if (member instanceof AbstractCommand) {
				AbstractButton button = ((AbstractCommand) member).createButton();
				button.setFocusable(false);
				toolBar.add(button);
			}
		}
		return toolBar;
	}

	/** A row of buttons aligned to the right; a separator leaves a gap. */
	public JComponent createButtonBar() {
		JPanel bar = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		List<Object> list = resolvedMembers();
		for (Iterator<Object> it = list.iterator(); it.hasNext();) {
			Object member = it.next();
			if (member == SEPARATOR || member == GLUE) {
				bar.add(Box.createHorizontalStrut(10));
			}
			else if (member instanceof AbstractCommand) {
				bar.add(((AbstractCommand) member).createButton());
			}
		}
		return bar;
	}
}
