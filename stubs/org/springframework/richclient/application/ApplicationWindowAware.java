// Stand-in for Spring Rich Client (not served by Maven Central): marks beans that want the window they belong to.
package org.springframework.richclient.application;

/**
 * Beans of a window's command context that implement this get their window set when the window
 * creates its commands.
 */
public interface ApplicationWindowAware {

	void setApplicationWindow(ApplicationWindow window);
}
