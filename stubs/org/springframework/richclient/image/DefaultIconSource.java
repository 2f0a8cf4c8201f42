// Stand-in for Spring Rich Client (not served by Maven Central): icons made from the images of an image source.
package org.springframework.richclient.image;

import java.awt.Image;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Icons are {@link ImageIcon}s of the image source's images (a blank placeholder for a key with
 * no image), kept per key.
 */
public class DefaultIconSource implements IconSource {

	private final ImageSource imageSource;

	private final Map cache = new HashMap();

	public DefaultIconSource(ImageSource imageSource) {
		this.imageSource = imageSource;
	}

	public synchronized Icon getIcon(String key) {
		Icon icon = (Icon) cache.get(key);
		if (icon == null) {
			Image image = imageSource.getImage(key);
			icon = new ImageIcon(image);
			cache.put(key, icon);
		}
		return icon;
	}
}
