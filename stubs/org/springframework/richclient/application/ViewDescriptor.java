// Stand-in for Spring Rich Client (not served by Maven Central): describes a view.
package org.springframework.richclient.application;

public interface ViewDescriptor extends PageComponentDescriptor {

	/**
	 * Whether the view can be closed by the user.
	 */
	boolean isCloseEnabled();
}
