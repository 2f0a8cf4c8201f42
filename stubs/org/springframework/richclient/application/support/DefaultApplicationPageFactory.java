// Stand-in for Spring Rich Client (not served by Maven Central): makes plain application pages.
package org.springframework.richclient.application.support;

import org.springframework.richclient.application.ApplicationPage;
import org.springframework.richclient.application.ApplicationPageFactory;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageDescriptor;

public class DefaultApplicationPageFactory implements ApplicationPageFactory {

	public ApplicationPage createApplicationPage(ApplicationWindow window, PageDescriptor descriptor) {
		return new DefaultApplicationPage(window, descriptor);
	}
}
