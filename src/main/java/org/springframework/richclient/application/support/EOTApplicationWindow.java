/*
 * The platform's application window. Its frame is the main frame (MainFrame.getInstance(): title
 * pane, navigation on the left, tabbed area on the right) and every open page (one operation) is a
 * tab of the main frame's tab pane, keyed by the page id. Opening a page adds its tab or selects
 * it, and tells the server (login_logOpOpen); selecting a tab makes its page the window's page, so
 * the shared commands follow its view. Closing a tab closes the operation (closeOp): the page's
 * views are closed, EOTView.pageClosedImp runs and the server is told (login_logOpClose); a tab
 * whose views refuse to close stays open. The open pages can be looked up by id (getApplicationPage,
 * which gives an unopened page for another id; getPageView), made without being shown (createPage), told to clear their cached settings
 * (clearOpCache) or all closed but the starting page (closeAllOpendOps, after a change of user).
 */
package org.springframework.richclient.application.support;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.springframework.richclient.application.ApplicationPage;
import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.application.PageDescriptor;
import org.springframework.richclient.application.config.ApplicationWindowConfigurer;
import org.springframework.richclient.command.CommandGroup;

import com.meldavan.platform.gui.baseui.EOTTabbedPane;
import com.meldavan.platform.gui.baseui.EOTTabbedPaneActionListener;
import com.meldavan.platform.gui.baseui.EOTTabbedPaneEvent;
import com.meldavan.platform.gui.baseui.EOTView;
import com.meldavan.platform.gui.navigation.ui.MainFrame;

public class EOTApplicationWindow extends DefaultApplicationWindow {

	/**
	 * True while the window itself adds, selects or removes tabs, so the tab events it causes are
	 * not taken as the user's.
	 */
	private boolean updatingTabs;

	public EOTApplicationWindow() {
		super();
	}

	/**
	 * The main frame of the window (made when needed).
	 */
	public MainFrame getFrame() {
		return (MainFrame) createControlIfNeeded();
	}

	protected JFrame createNewWindowControl() {
		MainFrame frame = MainFrame.getInstance();
		frame.getTabPane().addActionListener(new TabListener());
		return frame;
	}

	/**
	 * Title, icon, closing as in the default window; a frame without a configured size fills the
	 * screen.
	 */
	protected void initWindowControl(JFrame frame) {
		super.initWindowControl(frame);
		if (frame.getWidth() == 0 && frame.getHeight() == 0) {
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			frame.setSize(screenSize);
			frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
		}
	}

	/**
	 * The main frame has its own content; the advisor's menu bar and tool bar and the status bar
	 * are added around it.
	 */
	protected void initWindowContent(JFrame frame) {
		ApplicationWindowConfigurer configurer = getWindowConfigurer();
		CommandGroup menuBar = configurer.getShowMenuBar() ? getAdvisor().getMenuBarCommandGroup(this) : null;
		if (menuBar != null) {
			frame.setJMenuBar(menuBar.createMenuBar());
		}
		Container content = frame.getContentPane();
		CommandGroup toolBar = configurer.getShowToolBar() ? getAdvisor().getToolBarCommandGroup(this) : null;
		if (toolBar != null) {
			content.add(toolBar.createToolBar(), BorderLayout.NORTH);
		}
		if (configurer.getShowStatusBar() && getStatusBar() != null) {
			content.add(getStatusBar().getControl(), BorderLayout.SOUTH);
		}
	}

	// ---- pages as tabs

	private EOTTabbedPane getTabPane() {
		return ((MainFrame) getControl()).getTabPane();
	}

	private int indexOfTab(String pageId) {
		EOTTabbedPane tabPane = getTabPane();
		for (int i = 0; i < tabPane.getTabCount(); i++) {
			if (pageId.equals(tabPane.getIdAt(i))) {
				return i;
			}
		}
		return -1;
	}

	protected void showPageControl(ApplicationPage page) {
		EOTTabbedPane tabPane = getTabPane();
		int index = indexOfTab(page.getId());
		boolean updating = updatingTabs;
		updatingTabs = true;
		try {
			if (index < 0) {
				tabPane.add(page.getId(), getTitle(page), page.getControl());
				logOpOpen(page.getId());
			}
			else if (tabPane.getSelectedIndex() != index) {
				tabPane.setSelectedIndex(index);
			}
		}
		finally {
			updatingTabs = updating;
		}
	}

	protected void removePageControl(ApplicationPage page) {
		int index = indexOfTab(page.getId());
		if (index < 0) {
			return;
		}
		boolean updating = updatingTabs;
		updatingTabs = true;
		try {
			getTabPane().removeTabAt(index);
		}
		finally {
			updatingTabs = updating;
		}
	}

	private String getTitle(ApplicationPage page) {
		if (page instanceof AbstractApplicationPage) {
			PageDescriptor descriptor = ((AbstractApplicationPage) page).getPageDescriptor();
			if (descriptor.getDisplayName() != null) {
				return descriptor.getDisplayName();
			}
		}
		return page.getId();
	}

	/**
	 * Follows the user's work on the tabs: a selected tab becomes the window's page; a tab whose
	 * views may not close is kept (the tab pane then says so); a closed tab closes its operation.
	 */
	private class TabListener implements EOTTabbedPaneActionListener {

		public void tabbedPaneActionPerformed(EOTTabbedPaneEvent event) {
			if (updatingTabs) {
				return;
			}
			String type = event.getActionType();
			final String pageId = getTabPane().getIdAt(event.getIndex());
			final ApplicationPage page = pageId == null ? null : getOpenPage(pageId);
			if (page == null) {
				return;
			}
			if ("selected".equals(type)) {
				if (page != getPage()) {
					setActivePage(page);
				}
			}
			else if ("beforeRemove".equals(type)) {
				for (Iterator it = page.getPageComponents().iterator(); it.hasNext();) {
					if (!((PageComponent) it.next()).canClose()) {
						throw new IllegalStateException("page " + pageId + " may not be closed");
					}
				}
			}
			else if ("remove".equals(type)) {
				// the tab pane finishes its removal first
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						closeOp(pageId, page, getView(page));
					}
				});
			}
		}
	}

	// ---- operations (open pages)

	/**
	 * The open page with the id, or a new one not opened (its view descriptors can be read).
	 */
	public ApplicationPage getApplicationPage(String pageId) {
		ApplicationPage page = getOpenPage(pageId);
		return page != null ? page : createPage(getPageDescriptor(pageId));
	}

	/**
	 * The view of the open page with the id, or null when the page is not open (or its view not
	 * made yet).
	 */
	public PageComponent getPageView(String pageId) {
		ApplicationPage page = getOpenPage(pageId);
		return page == null ? null : getFirstComponent(page);
	}

	/**
	 * The page with the id, opened (kept as open) but not shown; its view is made with its
	 * control.
	 */
	public ApplicationPage createPage(String pageId) {
		PageDescriptor descriptor = getPageDescriptor(pageId);
		if (descriptor == null) {
			throw new IllegalArgumentException("No page or view descriptor with id '" + pageId + "'");
		}
		return openPage(descriptor);
	}

	/**
	 * Closes the operation's page (its tab goes); when it closed, the view's pageClosedImp runs and
	 * the server is told.
	 */
	public void closeOp(final String pageId, final ApplicationPage page, final EOTView view) {
		runOnEventThread(new Runnable() {
			public void run() {
				ApplicationPage openPage = page != null ? page : getOpenPage(pageId);
				if (openPage == null || getOpenPage(openPage.getId()) != openPage) {
					return;
				}
				if (!closePage(openPage)) {
					return;
				}
				if (view != null) {
					view.pageClosedImp();
				}
				logOpClose(pageId);
			}
		});
	}

	/**
	 * Closes every open operation but the starting page.
	 */
	public void closeAllOpendOps() {
		runOnEventThread(new Runnable() {
			public void run() {
				String startingPageId = getAdvisor().getStartingPageId();
				List pages = new ArrayList(getOpenPages().values());
				for (Iterator it = pages.iterator(); it.hasNext();) {
					ApplicationPage page = (ApplicationPage) it.next();
					if (page.getId().equals(startingPageId)) {
						continue;
					}
					closeOp(page.getId(), page, getView(page));
				}
			}
		});
	}

	/**
	 * Tells the views of the open pages that the client cache was cleared
	 * (EOTView.onClearCache: reload their settings or close their page).
	 */
	public void clearOpCache() {
		runOnEventThread(new Runnable() {
			public void run() {
				List entries = new ArrayList(getOpenPages().entrySet());
				for (Iterator it = entries.iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					String pageId = (String) entry.getKey();
					ApplicationPage page = (ApplicationPage) entry.getValue();
					List components = new ArrayList(page.getPageComponents());
					for (Iterator ci = components.iterator(); ci.hasNext();) {
						Object component = ci.next();
						if (getOpenPage(pageId) != page) {
							break;
						}
						if (component instanceof EOTView) {
							((EOTView) component).onClearCache(EOTApplicationWindow.this, pageId, page);
						}
					}
				}
			}
		});
	}

	private PageComponent getFirstComponent(ApplicationPage page) {
		List components = page.getPageComponents();
		return components.isEmpty() ? null : (PageComponent) components.get(0);
	}

	private EOTView getView(ApplicationPage page) {
		PageComponent component = getFirstComponent(page);
		return component instanceof EOTView ? (EOTView) component : null;
	}

	private void logOpOpen(String pageId) {
		try {
			MainFrame.openPage(pageId);
		}
		catch (RuntimeException e) {
			logger.warn("login_logOpOpen failed for {}: {}", pageId, e.toString());
		}
	}

	private void logOpClose(String pageId) {
		try {
			MainFrame.removePage(pageId);
		}
		catch (RuntimeException e) {
			logger.warn("login_logOpClose failed for {}: {}", pageId, e.toString());
		}
	}
}
