// Stand-in for Spring Rich Client (not served by Maven Central): makes application windows of a configurable class.
package org.springframework.richclient.application.support;

import org.springframework.beans.BeanUtils;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.ApplicationWindowFactory;

/**
 * Makes windows of the class set as "windowClass" (an {@link ApplicationWindow} with a no-argument
 * constructor, e.g. a subclass of {@link DefaultApplicationWindow}); {@link DefaultApplicationWindow}
 * when none is set.
 */
public class DefaultApplicationWindowFactory implements ApplicationWindowFactory {

	private Class windowClass = DefaultApplicationWindow.class;

	public DefaultApplicationWindowFactory() {
	}

	public DefaultApplicationWindowFactory(Class windowClass) {
		setWindowClass(windowClass);
	}

	public void setWindowClass(Class windowClass) {
		if (!ApplicationWindow.class.isAssignableFrom(windowClass)) {
			throw new IllegalArgumentException(windowClass.getName() + " is not an " + ApplicationWindow.class.getName());
		}
		this.windowClass = windowClass;
	}

	public Class getWindowClass() {
		return windowClass;
	}

	public ApplicationWindow createApplicationWindow() {
		return (ApplicationWindow) BeanUtils.instantiateClass(windowClass);
	}
}
