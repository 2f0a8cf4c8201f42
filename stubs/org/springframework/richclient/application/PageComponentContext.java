// Stand-in for Spring Rich Client (not served by Maven Central): what a page component sees of its page and window.
package org.springframework.richclient.application;

import java.util.Map;

import org.springframework.richclient.command.ActionCommandExecutor;
import org.springframework.richclient.command.CommandManager;

public interface PageComponentContext {

	ApplicationWindow getWindow();

	ApplicationPage getPage();

	PageComponent getPageComponent();

	CommandManager getCommandManager();

	/**
	 * Registers the component's executor for a shared window command; it runs the command while
	 * the component is the page's active component.
	 */
	void register(String commandId, ActionCommandExecutor executor);

	ActionCommandExecutor getLocalCommandExecutor(String commandId);

	/**
	 * The registered executors by command id.
	 */
	Map getLocalCommandExecutors();
}
