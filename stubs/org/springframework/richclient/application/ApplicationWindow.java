// Stand-in for Spring Rich Client (not served by Maven Central): a top-level window of the application.
package org.springframework.richclient.application;

import java.util.List;
import java.util.Map;

import javax.swing.JFrame;

import org.springframework.richclient.application.statusbar.StatusBar;
import org.springframework.richclient.command.CommandManager;

/**
 * A window with its frame, command manager, status bar and pages (one page per page id).
 */
public interface ApplicationWindow {

	int getNumber();

	/**
	 * The page shown last (the active page), or null before any page was shown.
	 */
	ApplicationPage getPage();

	/**
	 * The window's frame; null until the window is opened (first page shown or {@link #open()}).
	 */
	JFrame getControl();

	boolean isControlCreated();

	CommandManager getCommandManager();

	StatusBar getStatusBar();

	/**
	 * Opens the page with the given id (a page descriptor or view descriptor bean id), or
	 * activates it if it is open already.
	 */
	void showPage(String pageDescriptorId);

	void showPage(PageDescriptor pageDescriptor);

	/**
	 * Opens or activates the page, then hands the list and the parameters to the page's view
	 * ({@code pageOpened(List, Map)} when the view has such a method).
	 */
	void showPage(String pageDescriptorId, List queryList, Map params);

	WindowManager getWindowManager();

	void setWindowManager(WindowManager windowManager);

	/**
	 * Opens the window (frame shown, starting page shown if one is configured).
	 */
	void open();

	/**
	 * Closes the window when the lifecycle advisor agrees; returns true if it was closed.
	 */
	boolean close();
}
