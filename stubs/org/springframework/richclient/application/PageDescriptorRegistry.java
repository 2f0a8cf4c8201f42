// Stand-in for Spring Rich Client (not served by Maven Central): finds page descriptors by id.
package org.springframework.richclient.application;

public interface PageDescriptorRegistry {

	/**
	 * The page descriptor with the id, or null.
	 */
	PageDescriptor getPageDescriptor(String pageDescriptorId);
}
