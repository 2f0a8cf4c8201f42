// Stand-in for Spring Rich Client (not served by Maven Central): finds view descriptors by id.
package org.springframework.richclient.application;

public interface ViewDescriptorRegistry {

	/**
	 * The view descriptor with the id, or null.
	 */
	ViewDescriptor getViewDescriptor(String viewDescriptorId);

	ViewDescriptor[] getViewDescriptors();
}
