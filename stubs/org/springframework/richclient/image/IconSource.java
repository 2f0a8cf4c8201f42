// Stand-in for Spring Rich Client (not served by Maven Central): icons by key.
package org.springframework.richclient.image;

import javax.swing.Icon;

public interface IconSource {

	/**
	 * The icon for the key; a key with no image gives a blank placeholder icon.
	 */
	Icon getIcon(String key);
}
