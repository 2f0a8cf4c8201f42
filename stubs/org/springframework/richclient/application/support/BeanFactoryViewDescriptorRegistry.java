// Stand-in for Spring Rich Client (not served by Maven Central): view descriptors are the application context's beans of that type.
package org.springframework.richclient.application.support;

import java.util.Map;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ViewDescriptor;
import org.springframework.richclient.application.ViewDescriptorRegistry;

/**
 * A view descriptor's id is its bean name.
 */
public class BeanFactoryViewDescriptorRegistry implements ViewDescriptorRegistry, ApplicationContextAware {

	private ApplicationContext applicationContext;

	public void setApplicationContext(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

	private ApplicationContext context() {
		if (applicationContext == null && Application.isLoaded()) {
			return Application.instance().getApplicationContext();
		}
		return applicationContext;
	}

	public ViewDescriptor getViewDescriptor(String viewDescriptorId) {
		ApplicationContext ctx = context();
		if (ctx == null || viewDescriptorId == null || !ctx.containsBean(viewDescriptorId)) {
			return null;
		}
		if (!ctx.isTypeMatch(viewDescriptorId, ViewDescriptor.class)) {
			return null;
		}
		return ctx.getBean(viewDescriptorId, ViewDescriptor.class);
	}

	public ViewDescriptor[] getViewDescriptors() {
		ApplicationContext ctx = context();
		if (ctx == null) {
			return new ViewDescriptor[0];
		}
		Map beans = ctx.getBeansOfType(ViewDescriptor.class, false, false);
		return (ViewDescriptor[]) beans.values().toArray(new ViewDescriptor[beans.size()]);
	}
}
