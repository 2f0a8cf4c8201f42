// Stand-in for Spring Rich Client (not served by Maven Central): hooks into the application's start, windows and shutdown.
package org.springframework.richclient.application.config;

import java.awt.Image;

import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.statusbar.StatusBar;
import org.springframework.richclient.application.statusbar.support.DefaultStatusBar;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.richclient.command.CommandManager;

/**
 * Order of the hooks: {@link #onPreStartup()}; per window {@link #createWindowCommandManager(ApplicationWindow)},
 * {@link #onCommandsCreated(ApplicationWindow)}, {@link #onPreWindowOpen(ApplicationWindowConfigurer)},
 * {@link #onWindowCreated(ApplicationWindow)}, {@link #onWindowOpened(ApplicationWindow)};
 * {@link #onPostStartup()}; on close {@link #onPreWindowClose(ApplicationWindow)} and
 * {@link #onShutdown()}.
 */
public abstract class ApplicationLifecycleAdvisor {

	private Application application;

	private String startingPageId;

	public void setApplication(Application application) {
		this.application = application;
	}

	public Application getApplication() {
		return application != null ? application : Application.instance();
	}

	/**
	 * Id of the page (page or view descriptor bean) the first window shows.
	 */
	public void setStartingPageId(String startingPageId) {
		this.startingPageId = startingPageId;
	}

	public String getStartingPageId() {
		return startingPageId;
	}

	public void onPreStartup() {
	}

	public void onPostStartup() {
	}

	/**
	 * Sets the window's title and image from the application's descriptor.
	 */
	public void onPreWindowOpen(ApplicationWindowConfigurer configurer) {
		Application app = getApplication();
		if (app.getDescriptor() != null) {
			String title = app.getDescriptor().getTitle();
			if (title != null) {
				configurer.setTitle(title);
			}
			Image image = app.getImage();
			if (image != null) {
				configurer.setImage(image);
			}
		}
	}

	public abstract CommandManager createWindowCommandManager(ApplicationWindow window);

	/**
	 * The window's menu bar group, or null for none.
	 */
	public CommandGroup getMenuBarCommandGroup(ApplicationWindow window) {
		return null;
	}

	/**
	 * The window's tool bar group, or null for none.
	 */
	public CommandGroup getToolBarCommandGroup(ApplicationWindow window) {
		return null;
	}

	public void onCommandsCreated(ApplicationWindow window) {
	}

	public void onWindowCreated(ApplicationWindow window) {
	}

	public void onWindowOpened(ApplicationWindow window) {
	}

	/**
	 * Returns false to keep the window open.
	 */
	public boolean onPreWindowClose(ApplicationWindow window) {
		return true;
	}

	public void onShutdown() {
	}

	/**
	 * A new status bar for a window.
	 */
	public StatusBar getStatusBar() {
		return new DefaultStatusBar();
	}
}
