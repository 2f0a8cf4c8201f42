/*
 * Desktop-style application page that refuses to build its desktop pane on a JVM older than Java 5
 * and otherwise returns a plain JDesktopPane.
 */
package com.meldavan.platform.richclient;

import javax.swing.JDesktopPane;

import org.springframework.core.JdkVersion;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageDescriptor;
import org.springframework.richclient.application.mdi.DesktopApplicationPage;

public class EOTDockingApplicationPage  extends DesktopApplicationPage {

	/**
	 * Creates a new {@code EOTDockingApplicationPage} with the given
	 * {@code window} and {@code pageDescriptor}.
	 * 
	 * @param window The owning window.
	 * @param pageDescriptor The page descriptor.
	 */
	public EOTDockingApplicationPage(ApplicationWindow window, PageDescriptor pageDescriptor) {
		super(window, pageDescriptor, 1, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected JDesktopPane createDesktopPane() {
		// Spring's JdkVersion codes Java 5 as 2 (JAVA_15), so any lower code means Java 1.4 or
		// earlier.
		if (JdkVersion.getMajorJavaVersion() < 2) {
			throw new IllegalStateException("At least Java Version 5 is needed for Swing-Docking.");
		}
		return new JDesktopPane();
	}

}
