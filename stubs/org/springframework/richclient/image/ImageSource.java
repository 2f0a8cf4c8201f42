// Stand-in for Spring Rich Client (not served by Maven Central): images by key.
package org.springframework.richclient.image;

import java.awt.Image;

public interface ImageSource {

	/**
	 * The image for the key; a key with no image gives a blank placeholder image.
	 */
	Image getImage(String key);
}
