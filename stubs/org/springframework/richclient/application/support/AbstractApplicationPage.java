// Stand-in for Spring Rich Client (not served by Maven Central): base of application pages.
package org.springframework.richclient.application.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ApplicationEventMulticaster;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.richclient.application.ApplicationPage;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.application.PageDescriptor;
import org.springframework.richclient.application.View;
import org.springframework.richclient.application.ViewDescriptor;
import org.springframework.richclient.application.ViewDescriptorRegistry;

/**
 * Building the page's control ({@link #createControl()}) opens the page descriptor's views. A view
 * opened in the page gets its context (and so registers its command executors); while open, a view
 * that is a Spring {@link ApplicationListener} receives the application context's events. The
 * window's shared commands follow the active component.
 */
public abstract class AbstractApplicationPage extends ApplicationServicesAccessor implements ApplicationPage {

	private final ApplicationWindow window;

	private final PageDescriptor descriptor;

	private final List pageComponents = new ArrayList();

	private PageComponent activeComponent;

	private JComponent control;

	protected AbstractApplicationPage(ApplicationWindow window, PageDescriptor descriptor) {
		this.window = window;
		this.descriptor = descriptor;
	}

	public String getId() {
		return descriptor.getId();
	}

	public PageDescriptor getPageDescriptor() {
		return descriptor;
	}

	public ApplicationWindow getWindow() {
		return window;
	}

	public JComponent getControl() {
		if (control == null) {
			control = createControl();
			List ids = descriptor.getViewDescriptorIds();
			for (Iterator it = ids.iterator(); it.hasNext();) {
				showView((String) it.next());
			}
		}
		return control;
	}

	public boolean isControlCreated() {
		return control != null;
	}

	/**
	 * The page's container for its components' controls.
	 */
	protected abstract JComponent createControl();

	/**
	 * Puts the component's control into the page's container.
	 */
	protected abstract void doAddPageComponent(PageComponent pageComponent);

	/**
	 * Takes the component's control out of the page's container.
	 */
	protected abstract void doRemovePageComponent(PageComponent pageComponent);

	/**
	 * Makes the component's control the one shown (when the container shows one at a time).
	 */
	protected void giveFocusTo(PageComponent pageComponent) {
	}

	public List getPageComponents() {
		return Collections.unmodifiableList(pageComponents);
	}

	public PageComponent getActiveComponent() {
		return activeComponent;
	}

	public void setActiveComponent(PageComponent pageComponent) {
		if (pageComponent == activeComponent) {
			return;
		}
		if (pageComponent != null && !pageComponents.contains(pageComponent)) {
			return;
		}
		PageComponent old = activeComponent;
		if (old != null) {
			old.componentFocusLost();
		}
		activeComponent = pageComponent;
		if (window != null && window.getPage() == this) {
			DefaultPageComponentContext.targetSharedCommands(window.getCommandManager(), pageComponent);
		}
		if (pageComponent != null) {
			giveFocusTo(pageComponent);
			pageComponent.componentFocusGained();
		}
	}

	/**
	 * The view descriptor with the id (any view of the application, not only this page's).
	 */
	public ViewDescriptor getViewDescriptor(String viewDescriptorId) {
		ViewDescriptorRegistry registry = (ViewDescriptorRegistry) ApplicationServicesLocator.services().getService(
				ViewDescriptorRegistry.class);
		return registry.getViewDescriptor(viewDescriptorId);
	}

	public View getView(String viewDescriptorId) {
		for (Iterator it = pageComponents.iterator(); it.hasNext();) {
			PageComponent component = (PageComponent) it.next();
			if (component instanceof View && viewDescriptorId.equals(component.getId())) {
				return (View) component;
			}
		}
		return null;
	}

	public View showView(String viewDescriptorId) {
		if (control == null) {
			getControl();
		}
		View view = getView(viewDescriptorId);
		if (view == null) {
			ViewDescriptor viewDescriptor = getViewDescriptor(viewDescriptorId);
			if (viewDescriptor == null) {
				throw new IllegalArgumentException("No view descriptor with id '" + viewDescriptorId + "'");
			}
			view = (View) viewDescriptor.createPageComponent();
			addPageComponent(view);
		}
		setActiveComponent(view);
		return view;
	}

	protected void addPageComponent(PageComponent pageComponent) {
		pageComponent.setContext(new DefaultPageComponentContext(this, pageComponent));
		pageComponents.add(pageComponent);
		doAddPageComponent(pageComponent);
		addApplicationListener(pageComponent);
		pageComponent.componentOpened();
	}

	public boolean close(PageComponent pageComponent) {
		if (!pageComponents.contains(pageComponent)) {
			return true;
		}
		if (!pageComponent.canClose()) {
			return false;
		}
		if (pageComponent == activeComponent) {
			setActiveComponent(null);
		}
		pageComponents.remove(pageComponent);
		removeApplicationListener(pageComponent);
		doRemovePageComponent(pageComponent);
		pageComponent.componentClosed();
		pageComponent.dispose();
		if (activeComponent == null && !pageComponents.isEmpty()) {
			setActiveComponent((PageComponent) pageComponents.get(pageComponents.size() - 1));
		}
		return true;
	}

	public boolean close() {
		List all = new ArrayList(pageComponents);
		for (int i = all.size() - 1; i >= 0; i--) {
			if (!close((PageComponent) all.get(i))) {
				return false;
			}
		}
		return true;
	}

	private ApplicationEventMulticaster getEventMulticaster() {
		ApplicationContext ctx = getApplicationContext();
		if (ctx == null || !ctx.containsBean(AbstractApplicationContext.APPLICATION_EVENT_MULTICASTER_BEAN_NAME)) {
			return null;
		}
		return ctx.getBean(
				AbstractApplicationContext.APPLICATION_EVENT_MULTICASTER_BEAN_NAME, ApplicationEventMulticaster.class);
	}

	private void addApplicationListener(PageComponent pageComponent) {
		if (pageComponent instanceof ApplicationListener) {
			ApplicationEventMulticaster multicaster = getEventMulticaster();
			if (multicaster != null) {
				multicaster.addApplicationListener((ApplicationListener) pageComponent);
			}
		}
	}

	private void removeApplicationListener(PageComponent pageComponent) {
		if (pageComponent instanceof ApplicationListener) {
			ApplicationEventMulticaster multicaster = getEventMulticaster();
			if (multicaster != null) {
				multicaster.removeApplicationListener((ApplicationListener) pageComponent);
			}
		}
	}
}
