/*
 * Subclass of the docking page that only tightens the Java version check to Java 6; the pane it
 * returns is the same plain JDesktopPane.
 */
package com.meldavan.platform.richclient;

import javax.swing.JDesktopPane;

import org.springframework.core.JdkVersion;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageDescriptor;

public class EOTTabbedDockingApplicationPage extends EOTDockingApplicationPage {

	/**
	 * Creates a new {@code EOTTabbedDockingApplicationPage} with the given
	 * {@code window} and {@code pageDescriptor}.
	 * 
	 * @param window The owning window.
	 * @param pageDescriptor The page descriptor.
	 */
	public EOTTabbedDockingApplicationPage(ApplicationWindow window, PageDescriptor pageDescriptor) {
		super(window, pageDescriptor);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected JDesktopPane createDesktopPane() {
		// In Spring's JdkVersion, 3 is the code for Java 6 (JAVA_16).
		if (JdkVersion.getMajorJavaVersion() < 3) {
			throw new IllegalStateException("At least Java Version 6 is needed for tabbed Swing-Docking.");
		}
		return new JDesktopPane();
	}

}
