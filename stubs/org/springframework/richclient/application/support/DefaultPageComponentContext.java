// Stand-in for Spring Rich Client (not served by Maven Central): a page component's context (page, window, local command executors).
package org.springframework.richclient.application.support;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.richclient.application.ApplicationPage;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.application.PageComponentContext;
import org.springframework.richclient.command.AbstractCommand;
import org.springframework.richclient.command.ActionCommandExecutor;
import org.springframework.richclient.command.CommandManager;

/**
 * Keeps the executors the component registers for shared window commands; while the component is
 * its page's active component, the window's shared commands run them.
 */
public class DefaultPageComponentContext implements PageComponentContext {

	private final ApplicationPage page;

	private final PageComponent pageComponent;

	private final Map executors = new LinkedHashMap();

	public DefaultPageComponentContext(ApplicationPage page, PageComponent pageComponent) {
		this.page = page;
		this.pageComponent = pageComponent;
	}

	public ApplicationWindow getWindow() {
		return page.getWindow();
	}

	public ApplicationPage getPage() {
		return page;
	}

	public PageComponent getPageComponent() {
		return pageComponent;
	}

	public CommandManager getCommandManager() {
		ApplicationWindow window = getWindow();
		return window == null ? null : window.getCommandManager();
	}

	public void register(String commandId, ActionCommandExecutor executor) {
		if (executor == null) {
			executors.remove(commandId);
		}
		else {
			executors.put(commandId, executor);
		}
		if (page.getActiveComponent() == pageComponent) {
			CommandManager commandManager = getCommandManager();
			if (commandManager != null) {
				commandManager.setTargetableActionCommandExecutor(commandId, executor);
			}
		}
	}

	public ActionCommandExecutor getLocalCommandExecutor(String commandId) {
		return (ActionCommandExecutor) executors.get(commandId);
	}

	public Map getLocalCommandExecutors() {
		return Collections.unmodifiableMap(executors);
	}

	/**
	 * Points every shared command of the manager at the component's executor for it (none when
	 * the component did not register one, or when the component is null).
	 */
	public static void targetSharedCommands(CommandManager commandManager, PageComponent component) {
		if (commandManager == null) {
			return;
		}
		PageComponentContext context = component == null ? null : component.getContext();
		for (Iterator it = commandManager.getSharedCommands(); it.hasNext();) {
			AbstractCommand command = (AbstractCommand) it.next();
			ActionCommandExecutor executor = context == null ? null : context.getLocalCommandExecutor(command.getId());
			commandManager.setTargetableActionCommandExecutor(command.getId(), executor);
		}
	}
}
