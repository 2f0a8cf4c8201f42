// Stand-in for Spring Rich Client (not served by Maven Central): page descriptors are the application context's beans; a view descriptor id gives a page with that one view.
package org.springframework.richclient.application.support;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.application.PageDescriptor;
import org.springframework.richclient.application.PageDescriptorRegistry;
import org.springframework.richclient.application.ViewDescriptor;
import org.springframework.richclient.application.ViewDescriptorRegistry;

/**
 * The bean with the id when it is a {@link PageDescriptor}; else, when the id names a view
 * descriptor, a {@link SingleViewPageDescriptor} of it (so page id == view descriptor id).
 */
public class BeanFactoryPageDescriptorRegistry implements PageDescriptorRegistry, ApplicationContextAware {

	private ApplicationContext applicationContext;

	public void setApplicationContext(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

	public PageDescriptor getPageDescriptor(String pageDescriptorId) {
		ApplicationContext ctx = applicationContext;
		if (ctx == null && Application.isLoaded()) {
			ctx = Application.instance().getApplicationContext();
		}
		if (ctx != null && pageDescriptorId != null && ctx.containsBean(pageDescriptorId)
				&& ctx.isTypeMatch(pageDescriptorId, PageDescriptor.class)) {
			return ctx.getBean(pageDescriptorId, PageDescriptor.class);
		}
		ViewDescriptorRegistry views = (ViewDescriptorRegistry) ApplicationServicesLocator.services().getService(
				ViewDescriptorRegistry.class);
		ViewDescriptor view = views.getViewDescriptor(pageDescriptorId);
		return view == null ? null : new SingleViewPageDescriptor(view);
	}
}
