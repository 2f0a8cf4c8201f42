// Stand-in for Spring Rich Client (not served by Maven Central): base class of views.
package org.springframework.richclient.application.support;

import javax.swing.Icon;
import javax.swing.JComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageComponentContext;
import org.springframework.richclient.application.PageComponentDescriptor;
import org.springframework.richclient.application.View;
import org.springframework.richclient.application.statusbar.StatusBar;
import org.springframework.richclient.command.CommandManager;

/**
 * A view builds its control once ({@link #createControl()}); when the page gives it its context,
 * it registers its executors for the window's shared commands
 * ({@link #registerLocalCommandExecutors(PageComponentContext)}).
 */
public abstract class AbstractView extends ApplicationServicesAccessor implements View {

	protected final Logger logger = LoggerFactory.getLogger(getClass());

	private PageComponentDescriptor descriptor;

	private PageComponentContext context;

	private JComponent control;

	public AbstractView() {
	}

	public void setDescriptor(PageComponentDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public PageComponentDescriptor getDescriptor() {
		return descriptor;
	}

	public String getId() {
		return descriptor == null ? null : descriptor.getId();
	}

	public String getDisplayName() {
		return descriptor == null ? null : descriptor.getDisplayName();
	}

	public String getCaption() {
		return descriptor == null ? null : descriptor.getCaption();
	}

	public String getDescription() {
		return descriptor == null ? null : descriptor.getDescription();
	}

	public Icon getIcon() {
		return descriptor == null ? null : descriptor.getIcon();
	}

	public PageComponentContext getContext() {
		return context;
	}

	/**
	 * Set by the page when it opens the view; the view then registers its local executors.
	 */
	public void setContext(PageComponentContext context) {
		this.context = context;
		if (context != null) {
			registerLocalCommandExecutors(context);
		}
	}

	public JComponent getControl() {
		if (control == null) {
			control = createControl();
		}
		return control;
	}

	public boolean isControlCreated() {
		return control != null;
	}

	protected abstract JComponent createControl();

	/**
	 * Registers the view's executors for shared commands with
	 * {@code context.register(commandId, executor)}; nothing by default.
	 */
	protected void registerLocalCommandExecutors(PageComponentContext context) {
	}

	/**
	 * The window the view is shown in, else the application's active window.
	 */
	protected ApplicationWindow getWindow() {
		if (context != null && context.getWindow() != null) {
			return context.getWindow();
		}
		return getActiveWindow();
	}

	/**
	 * The window's status bar, or null when the view is in no window.
	 */
	protected StatusBar getStatusBar() {
		ApplicationWindow window = getWindow();
		return window == null ? null : window.getStatusBar();
	}

	/**
	 * The window's command manager, or null when the view is in no window.
	 */
	protected CommandManager getWindowCommandManager() {
		ApplicationWindow window = getWindow();
		return window == null ? null : window.getCommandManager();
	}

	public void componentOpened() {
	}

	public void componentClosed() {
	}

	public void componentFocusGained() {
	}

	public void componentFocusLost() {
	}

	public boolean canClose() {
		return true;
	}

	/**
	 * Closes the view through its page; a view in no page is only disposed.
	 */
	public void close() {
		if (context != null && context.getPage() != null) {
			context.getPage().close(this);
		}
		else {
			dispose();
		}
	}

	public void dispose() {
	}
}
