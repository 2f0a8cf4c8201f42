// Stand-in for Spring Rich Client (not served by Maven Central): application descriptor configured as a bean.
package org.springframework.richclient.application.support;

import java.awt.Image;

import org.springframework.beans.factory.BeanNameAware;
import org.springframework.richclient.application.ApplicationDescriptor;
import org.springframework.richclient.image.ImageSource;

/**
 * Bean properties: name, displayName, version, title, description and imageKey (a key of the
 * image source or a class-path location of the image).
 */
public class DefaultApplicationDescriptor extends ApplicationServicesAccessor implements ApplicationDescriptor,
		BeanNameAware {

	private String name;

	private String displayName;

	private String version;

	private String title;

	private String description;

	private String imageKey;

	private Image image;

	public void setBeanName(String beanName) {
		if (name == null) {
			name = beanName;
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName != null ? displayName : name;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * The title, else the display name followed by the version when there is one.
	 */
	public String getTitle() {
		if (title != null) {
			return title;
		}
		String t = getDisplayName();
		if (t != null && version != null) {
			t = t + " " + version;
		}
		return t;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImageKey() {
		return imageKey;
	}

	public void setImageKey(String imageKey) {
		this.imageKey = imageKey;
		this.image = null;
	}

	/**
	 * The image for the image key (blank placeholder when it cannot be found), or null without a
	 * key.
	 */
	public Image getImage() {
		if (image == null && imageKey != null) {
			image = ((ImageSource) getService(ImageSource.class)).getImage(imageKey);
		}
		return image;
	}
}
