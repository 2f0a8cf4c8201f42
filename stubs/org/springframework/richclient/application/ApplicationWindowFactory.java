// Stand-in for Spring Rich Client (not served by Maven Central): makes application windows.
package org.springframework.richclient.application;

public interface ApplicationWindowFactory {

	ApplicationWindow createApplicationWindow();
}
