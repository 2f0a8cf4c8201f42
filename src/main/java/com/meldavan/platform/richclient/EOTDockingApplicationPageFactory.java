/*
 * Picks the application page class from the running Java version: the tabbed docking page from
 * Java 6 on, the docking page on Java 5, and a plain desktop page below that.
 */
package com.meldavan.platform.richclient;

import org.springframework.core.JdkVersion;
import org.springframework.richclient.application.ApplicationPage;
import org.springframework.richclient.application.ApplicationPageFactory;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageDescriptor;
import org.springframework.richclient.application.mdi.DesktopApplicationPage;
import org.springframework.richclient.application.mdi.contextmenu.DefaultDesktopCommandGroupFactory;

public class EOTDockingApplicationPageFactory implements ApplicationPageFactory {

	public EOTDockingApplicationPageFactory() {
	}

	/**
	 * If Java 6 or above, the extended tabbed docking application page is created. Otherwise,
	 * if Java 5, an docking application page is created. If Java 1.4 or lower, a MDI Desktop is created.
	 * {@inheritDoc}
	 */
	public ApplicationPage createApplicationPage(ApplicationWindow window, PageDescriptor descriptor) {
		// The Java 6 test must come first, since every Java 6 version would also pass the Java 5
		// test below.
		if (JdkVersion.getMajorJavaVersion() >= JdkVersion.JAVA_16) {
			return new EOTTabbedDockingApplicationPage(window, descriptor);
		}

		if (JdkVersion.getMajorJavaVersion() >= JdkVersion.JAVA_15) {
			return new EOTDockingApplicationPage(window, descriptor);
		}

		// Unlike the two EOT pages, which pass null, this fallback supplies a
		// DefaultDesktopCommandGroupFactory.
		return new DesktopApplicationPage(window, descriptor, 1, new DefaultDesktopCommandGroupFactory());
	}

}
