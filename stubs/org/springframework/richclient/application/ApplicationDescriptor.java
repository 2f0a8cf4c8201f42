// Stand-in for Spring Rich Client (not served by Maven Central): name, version and image of the application.
package org.springframework.richclient.application;

import java.awt.Image;

public interface ApplicationDescriptor {

	String getName();

	String getDisplayName();

	String getVersion();

	String getTitle();

	String getDescription();

	Image getImage();
}
