// Stand-in for Spring Rich Client (not served by Maven Central): a view descriptor bean making views of a class.
package org.springframework.richclient.application.support;

import java.util.Map;

import javax.swing.Icon;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.context.support.DefaultMessageSourceResolvable;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.application.View;
import org.springframework.richclient.application.ViewDescriptor;
import org.springframework.richclient.image.IconSource;

/**
 * Bean properties: viewClass, viewProperties (set on each new view), closeEnabled. The id is the
 * bean name. Display name: message "&lt;id&gt;.title", else "&lt;id&gt;.label", else the id; caption
 * "&lt;id&gt;.caption", description "&lt;id&gt;.description", icon: message "&lt;id&gt;.icon" as icon
 * key.
 */
public class DefaultViewDescriptor extends ApplicationServicesAccessor implements ViewDescriptor, BeanNameAware {

	private String id;

	private Class viewClass;

	private Map viewProperties;

	private boolean closeEnabled = true;

	public DefaultViewDescriptor() {
	}

	public DefaultViewDescriptor(String id, Class viewClass) {
		this.id = id;
		setViewClass(viewClass);
	}

	public void setBeanName(String name) {
		if (id == null) {
			id = name;
		}
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Class getViewClass() {
		return viewClass;
	}

	public void setViewClass(Class viewClass) {
		if (viewClass != null && !View.class.isAssignableFrom(viewClass)) {
			throw new IllegalArgumentException("View class " + viewClass.getName() + " is not a "
					+ View.class.getName());
		}
		this.viewClass = viewClass;
	}

	public void setViewProperties(Map viewProperties) {
		this.viewProperties = viewProperties;
	}

	public Map getViewProperties() {
		return viewProperties;
	}

	public boolean isCloseEnabled() {
		return closeEnabled;
	}

	public void setCloseEnabled(boolean closeEnabled) {
		this.closeEnabled = closeEnabled;
	}

	private String message(String[] codes, String defaultMessage) {
		MessageSourceAccessor accessor = getMessageSourceAccessor();
		return accessor.getMessage(new DefaultMessageSourceResolvable(codes, defaultMessage));
	}

	public String getDisplayName() {
		return message(new String[] { id + ".title", id + ".label" }, id);
	}

	public String getCaption() {
		return message(new String[] { id + ".caption" }, "");
	}

	public String getDescription() {
		return message(new String[] { id + ".description" }, "");
	}

	public Icon getIcon() {
		String key = message(new String[] { id + ".icon" }, "");
		return key == null || key.length() == 0 ? null : ((IconSource) getService(IconSource.class)).getIcon(key);
	}

	/**
	 * A new view of the view class, with this descriptor and the view properties set.
	 */
	public PageComponent createPageComponent() {
		if (viewClass == null) {
			throw new IllegalStateException("View descriptor '" + id + "' has no viewClass");
		}
		Object view = BeanUtils.instantiateClass(viewClass);
		if (viewProperties != null && !viewProperties.isEmpty()) {
			BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(view);
			wrapper.setPropertyValues(viewProperties);
		}
		if (view instanceof AbstractView) {
			((AbstractView) view).setDescriptor(this);
		}
		return (PageComponent) view;
	}

	public String toString() {
		return getClass().getName() + "[id=" + id + ", viewClass=" + (viewClass == null ? null : viewClass.getName())
				+ "]";
	}
}
