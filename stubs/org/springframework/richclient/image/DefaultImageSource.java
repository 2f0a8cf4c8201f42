// Stand-in for Spring Rich Client (not served by Maven Central): images by key from a properties file of image locations.
package org.springframework.richclient.image;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;

/**
 * Image keys map to image locations (class-path paths, "classpath:", "file:" or URLs) in
 * properties files; the default files are "ui/images.properties" and "images.properties" on the
 * class path (where present). A key that is not in the files is tried as a location itself (e.g.
 * "/bb/gui/images/help.png"). A key whose image cannot be read gives a blank (transparent) 16x16
 * placeholder image.
 */
public class DefaultImageSource implements ImageSource {

	public static final String[] DEFAULT_IMAGE_RESOURCES = { "ui/images.properties", "images.properties" };

	private static final Log logger = LogFactory.getLog(DefaultImageSource.class);

	private final ResourceLoader resourceLoader = new DefaultResourceLoader(getClass().getClassLoader());

	private final Properties locations = new Properties();

	private final Map cache = new HashMap();

	private Image placeholder;

	public DefaultImageSource() {
		this(DEFAULT_IMAGE_RESOURCES);
	}

	/**
	 * @param imageResources locations of properties files mapping image keys to image locations
	 */
	public DefaultImageSource(String[] imageResources) {
		for (int i = 0; i < imageResources.length; i++) {
			addImageResources(imageResources[i]);
		}
	}

	public DefaultImageSource(Map imageLocations) {
		locations.putAll(imageLocations);
	}

	/**
	 * Adds the key/location pairs of a properties file (missing files are skipped).
	 */
	public void addImageResources(String propertiesLocation) {
		Resource resource = resourceLoader.getResource(propertiesLocation);
		if (!resource.exists()) {
			return;
		}
		try {
			InputStream in = resource.getInputStream();
			try {
				locations.load(in);
			}
			finally {
				in.close();
			}
		}
		catch (IOException e) {
			logger.warn("Cannot read image resources " + propertiesLocation, e);
		}
	}

	public synchronized Image getImage(String key) {
		Image image = (Image) cache.get(key);
		if (image == null) {
			image = loadImage(key);
			if (image == null) {
				logger.warn("No image for key '" + key + "': using a blank placeholder");
				image = getPlaceholder();
			}
			cache.put(key, image);
		}
		return image;
	}

	private Image loadImage(String key) {
		if (key == null) {
			return null;
		}
		String location = locations.getProperty(key);
		if (location == null) {
			location = key;
		}
		URL url = findResource(location.trim());
		if (url == null) {
			return null;
		}
		try {
			return ImageIO.read(url);
		}
		catch (IOException e) {
			logger.warn("Cannot read image " + url, e);
			return null;
		}
	}

	private URL findResource(String location) {
		String path = location.startsWith("/") ? location.substring(1) : location;
		ClassLoader loader = getClass().getClassLoader();
		URL url = loader.getResource(path);
		if (url != null) {
			return url;
		}
		try {
			Resource resource = resourceLoader.getResource(location);
			if (resource.exists()) {
				return resource.getURL();
			}
		}
		catch (IOException e) {
			// not a readable location
		}
		return null;
	}

	protected synchronized Image getPlaceholder() {
		if (placeholder == null) {
			placeholder = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		}
		return placeholder;
	}
}
