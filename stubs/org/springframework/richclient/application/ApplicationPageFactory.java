// Stand-in for Spring Rich Client (not served by Maven Central): makes application pages.
package org.springframework.richclient.application;

public interface ApplicationPageFactory {

	ApplicationPage createApplicationPage(ApplicationWindow window, PageDescriptor descriptor);
}
