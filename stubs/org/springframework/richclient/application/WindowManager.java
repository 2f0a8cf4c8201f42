// Stand-in for Spring Rich Client (not served by Maven Central): keeps the application's windows and the active one.
package org.springframework.richclient.application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WindowManager {

	private final List windows = new ArrayList();

	private ApplicationWindow activeWindow;

	public synchronized void add(ApplicationWindow window) {
		if (!windows.contains(window)) {
			windows.add(window);
			window.setWindowManager(this);
		}
		if (activeWindow == null) {
			activeWindow = window;
		}
	}

	public synchronized void remove(ApplicationWindow window) {
		windows.remove(window);
		if (activeWindow == window) {
			activeWindow = windows.isEmpty() ? null : (ApplicationWindow) windows.get(windows.size() - 1);
		}
	}

	public synchronized ApplicationWindow getActiveWindow() {
		return activeWindow;
	}

	public synchronized void setActiveWindow(ApplicationWindow window) {
		add(window);
		this.activeWindow = window;
	}

	public synchronized ApplicationWindow[] getWindows() {
		return (ApplicationWindow[]) windows.toArray(new ApplicationWindow[windows.size()]);
	}

	public synchronized int size() {
		return windows.size();
	}

	/**
	 * Closes every window; stops at the first that refuses and returns false.
	 */
	public boolean close() {
		ApplicationWindow[] all = getWindows();
		for (int i = all.length - 1; i >= 0; i--) {
			if (!all[i].close()) {
				return false;
			}
		}
		return true;
	}

	public synchronized Iterator iterator() {
		return new ArrayList(windows).iterator();
	}
}
