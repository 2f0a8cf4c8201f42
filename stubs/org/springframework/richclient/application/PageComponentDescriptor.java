// Stand-in for Spring Rich Client (not served by Maven Central): describes (and makes) a page component.
package org.springframework.richclient.application;

import javax.swing.Icon;

public interface PageComponentDescriptor {

	String getId();

	String getDisplayName();

	String getCaption();

	String getDescription();

	Icon getIcon();

	PageComponent createPageComponent();
}
