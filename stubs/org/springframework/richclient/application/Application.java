// Stand-in for Spring Rich Client (not served by Maven Central): the application singleton.
package org.springframework.richclient.application;

import java.awt.Image;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.richclient.application.config.ApplicationLifecycleAdvisor;

/**
 * The running application: its descriptor, lifecycle advisor, context and window manager. The
 * constructor makes it the sole instance ({@link #instance()}); the launcher then calls
 * {@link #start()}.
 */
public class Application implements InitializingBean, ApplicationContextAware {

	private static Application SOLE_INSTANCE;

	private ApplicationDescriptor descriptor;

	private ApplicationLifecycleAdvisor lifecycleAdvisor;

	private ApplicationContext applicationContext;

	private final WindowManager windowManager = new WindowManager();

	private boolean forceShutdown;

	public Application(ApplicationLifecycleAdvisor advisor) {
		this(null, advisor);
	}

	public Application(ApplicationDescriptor descriptor, ApplicationLifecycleAdvisor advisor) {
		this.descriptor = descriptor;
		this.lifecycleAdvisor = advisor;
		if (advisor != null) {
			advisor.setApplication(this);
		}
		load(this);
	}

	public static synchronized void load(Application application) {
		SOLE_INSTANCE = application;
	}

	public static synchronized boolean isLoaded() {
		return SOLE_INSTANCE != null;
	}

	/**
	 * The loaded application; throws an {@link IllegalStateException} before one was made.
	 */
	public static synchronized Application instance() {
		if (SOLE_INSTANCE == null) {
			throw new IllegalStateException("The application has not been loaded yet");
		}
		return SOLE_INSTANCE;
	}

	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}

	public void afterPropertiesSet() {
		if (lifecycleAdvisor == null) {
			throw new IllegalStateException("The application needs a lifecycle advisor");
		}
	}

	public ApplicationContext getApplicationContext() {
		return applicationContext;
	}

	public ApplicationDescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(ApplicationDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public ApplicationLifecycleAdvisor getLifecycleAdvisor() {
		return lifecycleAdvisor;
	}

	public void setLifecycleAdvisor(ApplicationLifecycleAdvisor lifecycleAdvisor) {
		this.lifecycleAdvisor = lifecycleAdvisor;
		lifecycleAdvisor.setApplication(this);
	}

	public String getName() {
		return descriptor == null ? null : descriptor.getDisplayName();
	}

	/**
	 * The application's image from its descriptor, or null.
	 */
	public Image getImage() {
		return descriptor == null ? null : descriptor.getImage();
	}

	public WindowManager getWindowManager() {
		return windowManager;
	}

	public ApplicationWindow getActiveWindow() {
		return windowManager.getActiveWindow();
	}

	/**
	 * Runs {@code onPreStartup()}, opens the first window on the advisor's starting page, then
	 * runs {@code onPostStartup()}.
	 */
	public void start() {
		lifecycleAdvisor.onPreStartup();
		openWindow(lifecycleAdvisor.getStartingPageId());
		lifecycleAdvisor.onPostStartup();
	}

	/**
	 * Makes a new window through the {@link ApplicationWindowFactory} service, makes it the
	 * active window, and shows the page (or opens the bare window when the id is null).
	 */
	public void openWindow(String pageDescriptorId) {
		ApplicationWindowFactory factory = (ApplicationWindowFactory) ApplicationServicesLocator.services()
				.getService(ApplicationWindowFactory.class);
		ApplicationWindow window = factory.createApplicationWindow();
		windowManager.setActiveWindow(window);
		if (pageDescriptorId != null) {
			window.showPage(pageDescriptorId);
		}
		else {
			window.open();
		}
	}

	/**
	 * Closes all windows (each asks the advisor's {@code onPreWindowClose}); when all closed,
	 * runs {@code onShutdown()}, closes the context and exits.
	 */
	public void close() {
		close(false, 0);
	}

	public void close(boolean force, int exitCode) {
		forceShutdown = force;
		try {
			if (!windowManager.close() && !force) {
				return;
			}
			lifecycleAdvisor.onShutdown();
			if (applicationContext instanceof ConfigurableApplicationContext) {
				((ConfigurableApplicationContext) applicationContext).close();
			}
		}
		finally {
			if (isForceShutdown() || windowManager.size() == 0) {
				System.exit(exitCode);
			}
		}
	}

	public boolean isForceShutdown() {
		return forceShutdown;
	}

}
