// Stand-in for Spring Rich Client (not served by Maven Central): the application window (frame, commands, status bar, pages).
package org.springframework.richclient.application.support;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationPage;
import org.springframework.richclient.application.ApplicationPageFactory;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.application.PageDescriptor;
import org.springframework.richclient.application.PageDescriptorRegistry;
import org.springframework.richclient.application.WindowManager;
import org.springframework.richclient.application.config.ApplicationLifecycleAdvisor;
import org.springframework.richclient.application.config.ApplicationWindowConfigurer;
import org.springframework.richclient.application.config.DefaultApplicationWindowConfigurer;
import org.springframework.richclient.application.statusbar.StatusBar;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.richclient.command.CommandManager;

/**
 * The window's commands are made on first use (then the advisor's
 * {@code onCommandsCreated(window)} runs, e.g. the login); its frame is made on first use after
 * the advisor's {@code onPreWindowOpen}. Pages are kept open by id; showing a page opens it (page
 * factory service), makes it the window's page and shows its control. Everything that touches
 * Swing runs on the event dispatch thread (calls from other threads wait for it).
 *
 * Hooks for subclasses: {@link #createNewWindowControl()} (the frame),
 * {@link #initWindowContent(JFrame)} (menu bar, tool bar, page area, status bar),
 * {@link #showPageControl(ApplicationPage)} and {@link #removePageControl(ApplicationPage)} (where
 * page controls go), {@link #getPageDescriptor(String)}, {@link #createPage(PageDescriptor)},
 * {@link #openPage(PageDescriptor)} (open without showing), {@link #getOpenPage(String)},
 * {@link #getOpenPages()}, {@link #setActivePage(ApplicationPage)}, {@link #closePage(ApplicationPage)}.
 */
public class DefaultApplicationWindow implements ApplicationWindow {

	protected final Logger logger = LoggerFactory.getLogger(getClass());

	private static int windowCount;

	private final int number;

	private WindowManager windowManager;

	private CommandManager commandManager;

	private boolean commandsCreating;

	private StatusBar statusBar;

	private JFrame control;

	private ApplicationWindowConfigurer windowConfigurer;

	private ApplicationPage currentPage;

	private final Map openPages = new LinkedHashMap();

	private JPanel pageArea;

	private boolean closing;

	public DefaultApplicationWindow() {
		synchronized (DefaultApplicationWindow.class) {
			this.number = ++windowCount;
		}
	}

	public int getNumber() {
		return number;
	}

	protected ApplicationLifecycleAdvisor getAdvisor() {
		return Application.instance().getLifecycleAdvisor();
	}

	public WindowManager getWindowManager() {
		return windowManager;
	}

	public void setWindowManager(WindowManager windowManager) {
		this.windowManager = windowManager;
	}

	protected ApplicationWindowConfigurer getWindowConfigurer() {
		if (windowConfigurer == null) {
			windowConfigurer = new DefaultApplicationWindowConfigurer(this);
		}
		return windowConfigurer;
	}

	// ---- commands and status bar

	/**
	 * The window's command manager; the first call makes the commands and runs the advisor's
	 * {@code onCommandsCreated}.
	 */
	public CommandManager getCommandManager() {
		if (commandManager == null && !commandsCreating) {
			commandsCreating = true;
			try {
				commandManager = getAdvisor().createWindowCommandManager(this);
			}
			finally {
				commandsCreating = false;
			}
			getAdvisor().onCommandsCreated(this);
		}
		return commandManager;
	}

	/**
	 * The window's status bar (the advisor's, made once).
	 */
	public synchronized StatusBar getStatusBar() {
		if (statusBar == null) {
			statusBar = getAdvisor().getStatusBar();
		}
		return statusBar;
	}

	// ---- frame

	public boolean isControlCreated() {
		return control != null;
	}

	/**
	 * The window's frame, or null before the window was opened (a page shown or {@link #open()}).
	 */
	public JFrame getControl() {
		return control;
	}

	/**
	 * The frame, made first when needed.
	 */
	protected JFrame createControlIfNeeded() {
		if (control == null) {
			runOnEventThread(new Runnable() {
				public void run() {
					if (control == null) {
						getAdvisor().onPreWindowOpen(getWindowConfigurer());
						JFrame frame = createNewWindowControl();
						control = frame;
						initWindowControl(frame);
						getAdvisor().onWindowCreated(DefaultApplicationWindow.this);
					}
				}
			});
		}
		return control;
	}

	/**
	 * Makes the window's frame.
	 */
	protected JFrame createNewWindowControl() {
		return new JFrame();
	}

	/**
	 * Applies the configurer's title, image and size, makes closing the frame close the window
	 * (the application when it is the last window) and builds the content.
	 */
	protected void initWindowControl(JFrame frame) {
		ApplicationWindowConfigurer configurer = getWindowConfigurer();
		if (configurer.getTitle() != null && configurer.getTitle().length() > 0) {
			frame.setTitle(configurer.getTitle());
		}
		if (configurer.getImage() != null) {
			frame.setIconImage(configurer.getImage());
		}
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				WindowManager manager = getWindowManager();
				if (manager == null || manager.size() <= 1) {
					Application.instance().close();
				}
				else {
					close();
				}
			}

			public void windowActivated(WindowEvent e) {
				WindowManager manager = getWindowManager();
				if (manager != null) {
					manager.setActiveWindow(DefaultApplicationWindow.this);
				}
			}
		});
		initWindowContent(frame);
		if (configurer.getInitialSize() != null && frame.getWidth() == 0 && frame.getHeight() == 0) {
			frame.setSize(configurer.getInitialSize());
			frame.setLocationRelativeTo(null);
		}
	}

	/**
	 * Menu bar and tool bar (the advisor's groups, when the configurer shows them), the page area
	 * and the status bar.
	 */
	protected void initWindowContent(JFrame frame) {
		ApplicationWindowConfigurer configurer = getWindowConfigurer();
		CommandGroup menuBar = configurer.getShowMenuBar() ? getAdvisor().getMenuBarCommandGroup(this) : null;
		if (menuBar != null) {
			frame.setJMenuBar(menuBar.createMenuBar());
		}
		JPanel content = new JPanel(new BorderLayout());
		CommandGroup toolBar = configurer.getShowToolBar() ? getAdvisor().getToolBarCommandGroup(this) : null;
		if (toolBar != null) {
			content.add(toolBar.createToolBar(), BorderLayout.NORTH);
		}
		pageArea = new JPanel(new CardLayout());
		content.add(pageArea, BorderLayout.CENTER);
		if (configurer.getShowStatusBar() && getStatusBar() != null) {
			content.add(getStatusBar().getControl(), BorderLayout.SOUTH);
		}
		frame.setContentPane(content);
	}

	// ---- pages

	public ApplicationPage getPage() {
		return currentPage;
	}

	public void showPage(final String pageDescriptorId) {
		runOnEventThread(new Runnable() {
			public void run() {
				PageDescriptor descriptor = getPageDescriptor(pageDescriptorId);
				if (descriptor == null) {
					throw new IllegalArgumentException("No page or view descriptor with id '" + pageDescriptorId + "'");
				}
				showPage(descriptor);
			}
		});
	}

	public void showPage(final PageDescriptor pageDescriptor) {
		runOnEventThread(new Runnable() {
			public void run() {
				getCommandManager();
				setActivePage(openPage(pageDescriptor));
			}
		});
	}

	/**
	 * Opens or activates the page, then hands the list and the parameters to its active view's
	 * {@code pageOpened(List, Map)} when the view has that method.
	 */
	public void showPage(final String pageDescriptorId, final List queryList, final Map params) {
		runOnEventThread(new Runnable() {
			public void run() {
				showPage(pageDescriptorId);
				ApplicationPage page = getOpenPage(pageDescriptorId);
				PageComponent component = page == null ? null : page.getActiveComponent();
				if (component != null) {
					firePageOpened(component, queryList, params);
				}
			}
		});
	}

	/**
	 * Calls {@code pageOpened(List, Map)} on the component when it has such a public method.
	 */
	protected void firePageOpened(PageComponent component, List queryList, Map params) {
		Method method;
		try {
			method = component.getClass().getMethod("pageOpened", new Class[] { List.class, Map.class });
		}
		catch (NoSuchMethodException e) {
			return;
		}
		try {
			method.invoke(component, new Object[] { queryList, params });
		}
		catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		catch (InvocationTargetException e) {
			Throwable t = e.getTargetException();
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			if (t instanceof Error) {
				throw (Error) t;
			}
			throw new IllegalStateException(t);
		}
	}

	/**
	 * The page descriptor with the id, from the page descriptor registry service (a view
	 * descriptor id gives a page of that view).
	 */
	protected PageDescriptor getPageDescriptor(String pageDescriptorId) {
		PageDescriptorRegistry registry = (PageDescriptorRegistry) ApplicationServicesLocator.services().getService(
				PageDescriptorRegistry.class);
		return registry.getPageDescriptor(pageDescriptorId);
	}

	/**
	 * A new page from the page factory service (not yet shown).
	 */
	protected ApplicationPage createPage(PageDescriptor descriptor) {
		ApplicationPageFactory factory = (ApplicationPageFactory) ApplicationServicesLocator.services().getService(
				ApplicationPageFactory.class);
		return factory.createApplicationPage(this, descriptor);
	}

	/**
	 * The open page of the descriptor; made (page factory) and kept as open when there is none yet,
	 * but not shown.
	 */
	protected ApplicationPage openPage(PageDescriptor descriptor) {
		ApplicationPage page = getOpenPage(descriptor.getId());
		if (page == null) {
			page = createPage(descriptor);
			openPages.put(descriptor.getId(), page);
		}
		return page;
	}

	/**
	 * The open page with the id, or null.
	 */
	protected ApplicationPage getOpenPage(String pageId) {
		return (ApplicationPage) openPages.get(pageId);
	}

	/**
	 * The open pages by id, in opening order.
	 */
	protected Map getOpenPages() {
		return Collections.unmodifiableMap(openPages);
	}

	/**
	 * Makes the page the window's page: frame made if needed, page control built and shown, the
	 * shared commands pointed at the page's active component, frame shown.
	 */
	protected void setActivePage(ApplicationPage page) {
		currentPage = page;
		JFrame frame = createControlIfNeeded();
		page.getControl();
		showPageControl(page);
		DefaultPageComponentContext.targetSharedCommands(getCommandManager(), page.getActiveComponent());
		if (!frame.isVisible()) {
			frame.setVisible(true);
			getAdvisor().onWindowOpened(this);
		}
	}

	/**
	 * Shows the page's control in the page area.
	 */
	protected void showPageControl(ApplicationPage page) {
		if (pageArea == null) {
			return;
		}
		JComponent pageControl = page.getControl();
		if (pageControl.getParent() != pageArea) {
			pageArea.add(pageControl, page.getId());
		}
		((CardLayout) pageArea.getLayout()).show(pageArea, page.getId());
		pageArea.revalidate();
		pageArea.repaint();
	}

	/**
	 * Takes the page's control out of the page area.
	 */
	protected void removePageControl(ApplicationPage page) {
		if (pageArea != null && page.isControlCreated()) {
			pageArea.remove(page.getControl());
			pageArea.revalidate();
			pageArea.repaint();
		}
	}

	/**
	 * Closes the page's components; when all closed, removes the page (the page opened last before
	 * it becomes the window's page). Returns false if a component refused to close.
	 */
	protected boolean closePage(final ApplicationPage page) {
		final boolean[] closed = new boolean[1];
		runOnEventThread(new Runnable() {
			public void run() {
				if (!page.close()) {
					return;
				}
				openPages.values().remove(page);
				removePageControl(page);
				if (currentPage == page) {
					currentPage = null;
					if (closing) {
						closed[0] = true;
						return;
					}
					List remaining = new ArrayList(openPages.values());
					if (!remaining.isEmpty()) {
						setActivePage((ApplicationPage) remaining.get(remaining.size() - 1));
					}
					else {
						DefaultPageComponentContext.targetSharedCommands(commandManager, null);
					}
				}
				closed[0] = true;
			}
		});
		return closed[0];
	}

	// ---- open / close

	public void open() {
		runOnEventThread(new Runnable() {
			public void run() {
				getCommandManager();
				JFrame frame = createControlIfNeeded();
				if (!frame.isVisible()) {
					frame.setVisible(true);
					getAdvisor().onWindowOpened(DefaultApplicationWindow.this);
				}
			}
		});
	}

	/**
	 * Asks the advisor ({@code onPreWindowClose}), closes the pages, disposes the frame and leaves
	 * the window manager.
	 */
	public boolean close() {
		final boolean[] closed = new boolean[1];
		runOnEventThread(new Runnable() {
			public void run() {
				if (!getAdvisor().onPreWindowClose(DefaultApplicationWindow.this)) {
					return;
				}
				List pages = new ArrayList(openPages.values());
				closing = true;
				try {
					for (Iterator it = pages.iterator(); it.hasNext();) {
						if (!closePage((ApplicationPage) it.next())) {
							return;
						}
					}
				}
				finally {
					closing = false;
				}
				DefaultPageComponentContext.targetSharedCommands(commandManager, null);
				if (control != null) {
					control.dispose();
					control = null;
				}
				if (windowManager != null) {
					windowManager.remove(DefaultApplicationWindow.this);
				}
				closed[0] = true;
			}
		});
		return closed[0];
	}

	/**
	 * Runs the task on the event dispatch thread; from another thread, waits for it.
	 */
	protected static void runOnEventThread(Runnable task) {
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(task);
		}
		catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		catch (InvocationTargetException e) {
			Throwable t = e.getTargetException();
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			if (t instanceof Error) {
				throw (Error) t;
			}
			throw new IllegalStateException(t);
		}
	}
}
