// Stand-in for Spring Rich Client (not served by Maven Central): describes a page: its id and the views it opens.
package org.springframework.richclient.application;

import java.util.List;

public interface PageDescriptor {

	String getId();

	String getDisplayName();

	/**
	 * Ids of the view descriptors the page opens when its control is built.
	 */
	List getViewDescriptorIds();
}
