// Stand-in for Spring Rich Client (not served by Maven Central): static access to the application's services.
package org.springframework.richclient.application;

import org.springframework.richclient.application.support.DefaultApplicationServices;

/**
 * Holds the {@link ApplicationServices} of the running application. The launcher loads it; if
 * nothing was loaded, a {@link DefaultApplicationServices} over the application's context is made
 * on first use.
 */
public class ApplicationServicesLocator {

	private static ApplicationServicesLocator INSTANCE;

	private ApplicationServices applicationServices;

	public ApplicationServicesLocator() {
	}

	public ApplicationServicesLocator(ApplicationServices applicationServices) {
		this.applicationServices = applicationServices;
	}

	public static synchronized ApplicationServicesLocator instance() {
		if (INSTANCE == null) {
			INSTANCE = new ApplicationServicesLocator();
		}
		return INSTANCE;
	}

	public static synchronized void load(ApplicationServicesLocator locator) {
		INSTANCE = locator;
	}

	/**
	 * Shortcut for {@code instance().getApplicationServices()}.
	 */
	public static ApplicationServices services() {
		return instance().getApplicationServices();
	}

	public synchronized ApplicationServices getApplicationServices() {
		if (applicationServices == null) {
			DefaultApplicationServices services = new DefaultApplicationServices();
			if (Application.isLoaded()) {
				services.setApplicationContext(Application.instance().getApplicationContext());
			}
			applicationServices = services;
		}
		return applicationServices;
	}

	public synchronized void setApplicationServices(ApplicationServices applicationServices) {
		this.applicationServices = applicationServices;
	}
}
