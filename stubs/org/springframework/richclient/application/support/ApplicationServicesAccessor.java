// Stand-in for Spring Rich Client (not served by Maven Central): base class giving easy access to the application's services.
package org.springframework.richclient.application.support;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationServices;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.command.config.CommandConfigurer;
import org.springframework.richclient.factory.ComponentFactory;
import org.springframework.richclient.image.IconSource;
import org.springframework.richclient.image.ImageSource;

/**
 * Services are looked up through {@link ApplicationServicesLocator}; messages come from the
 * application's message source, and a code without a message comes back as the code itself.
 */
public class ApplicationServicesAccessor {

	protected ApplicationServices getApplicationServices() {
		return ApplicationServicesLocator.services();
	}

	protected Object getService(Class serviceType) {
		return getApplicationServices().getService(serviceType);
	}

	protected Application getApplication() {
		return Application.instance();
	}

	protected ApplicationContext getApplicationContext() {
		return Application.isLoaded() ? Application.instance().getApplicationContext() : null;
	}

	/**
	 * The active window of the application, or null if there is none (yet).
	 */
	protected ApplicationWindow getActiveWindow() {
		return Application.isLoaded() ? Application.instance().getActiveWindow() : null;
	}

	protected MessageSourceAccessor getMessageSourceAccessor() {
		return (MessageSourceAccessor) getService(MessageSourceAccessor.class);
	}

	protected String getMessage(String messageCode) {
		return getMessageSourceAccessor().getMessage(messageCode, messageCode);
	}

	protected String getMessage(String messageCode, Object[] args) {
		return getMessageSourceAccessor().getMessage(messageCode, args, messageCode);
	}

	protected ComponentFactory getComponentFactory() {
		return (ComponentFactory) getService(ComponentFactory.class);
	}

	protected IconSource getIconSource() {
		return (IconSource) getService(IconSource.class);
	}

	protected ImageSource getImageSource() {
		return (ImageSource) getService(ImageSource.class);
	}

	protected CommandConfigurer getCommandConfigurer() {
		return (CommandConfigurer) getService(CommandConfigurer.class);
	}
}
