// Stand-in for Spring Rich Client (not served by Maven Central): makes the context menu of a desktop page.
package org.springframework.richclient.application.mdi.contextmenu;

import javax.swing.JDesktopPane;

import org.springframework.richclient.application.ApplicationPage;
import org.springframework.richclient.command.CommandGroup;

public interface DesktopCommandGroupFactory {

	/**
	 * The commands of the desktop's context menu.
	 */
	CommandGroup createContextMenuCommandGroup(ApplicationPage page, JDesktopPane desktop);
}
