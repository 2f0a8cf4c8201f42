// Stand-in for Spring Rich Client (not served by Maven Central): an action command that knows the window it belongs to.
package org.springframework.richclient.command.support;

import javax.swing.JFrame;

import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.ApplicationWindowAware;
import org.springframework.richclient.command.ActionCommand;

public abstract class ApplicationWindowAwareCommand extends ActionCommand implements ApplicationWindowAware {

	private ApplicationWindow window;

	protected ApplicationWindowAwareCommand() {
	}

	protected ApplicationWindowAwareCommand(String commandId) {
		super(commandId);
	}

	public void setApplicationWindow(ApplicationWindow window) {
		this.window = window;
	}

	/** The window set on this command, else the application's active window (null if none). */
	public ApplicationWindow getApplicationWindow() {
		if (window == null && Application.isLoaded()) {
			return Application.instance().getActiveWindow();
		}
		return window;
	}

	/** The frame of the window, for use as dialog parent (null if there is no window). */
	protected JFrame getParentWindowControl() {
		ApplicationWindow w = getApplicationWindow();
		return w == null ? null : w.getControl();
	}
}
