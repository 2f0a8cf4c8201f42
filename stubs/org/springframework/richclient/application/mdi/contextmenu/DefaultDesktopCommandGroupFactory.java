// Stand-in for Spring Rich Client (not served by Maven Central): the default context menu of a desktop page.
package org.springframework.richclient.application.mdi.contextmenu;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JDesktopPane;

import org.springframework.richclient.application.ApplicationPage;
import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.command.CommandGroup;

/**
 * One command, "closeAllViewsCommand" (label from the message "closeAllViewsCommand.label"),
 * closing the page's views.
 */
public class DefaultDesktopCommandGroupFactory implements DesktopCommandGroupFactory {

	public CommandGroup createContextMenuCommandGroup(final ApplicationPage page, JDesktopPane desktop) {
		ActionCommand closeAll = new ActionCommand("closeAllViewsCommand") {
			protected void doExecuteCommand() {
				List components = new ArrayList(page.getPageComponents());
				for (int i = components.size() - 1; i >= 0; i--) {
					page.close((PageComponent) components.get(i));
				}
			}
		};
		CommandGroup group = new CommandGroup("desktopContextMenu");
		group.add(closeAll);
		return group;
	}
}
