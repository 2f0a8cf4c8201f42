// Stand-in for Spring Rich Client (not served by Maven Central): loads the client's Spring contexts and starts the application.
package org.springframework.richclient.application;

import java.util.Map;

import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.richclient.application.config.ApplicationLifecycleAdvisor;
import org.springframework.richclient.application.support.DefaultApplicationServices;

/**
 * Loads the startup context (optional; e.g. a splash screen bean, closed once the application
 * context is loaded), then the application context from the root context paths (class path
 * locations), sets up the services locator and starts the application on the event dispatch
 * thread.
 *
 * The application is the bean "application" (else the only {@link Application} bean); without
 * one, an {@link Application} is made from the {@link ApplicationLifecycleAdvisor} bean
 * ("lifecycleAdvisor") and the {@link ApplicationDescriptor} bean, if any. The services are the
 * bean "applicationServices" (else the only {@link ApplicationServices} bean), else a
 * {@link DefaultApplicationServices} over the application context.
 */
public class ApplicationLauncher {

	public static final String APPLICATION_BEAN_ID = "application";

	public static final String APPLICATION_SERVICES_BEAN_ID = "applicationServices";

	public static final String LIFECYCLE_ADVISOR_BEAN_ID = "lifecycleAdvisor";

	private static final Log logger = LogFactory.getLog(ApplicationLauncher.class);

	private final ApplicationContext rootApplicationContext;

	public ApplicationLauncher(String[] rootContextPaths) {
		this(null, rootContextPaths);
	}

	public ApplicationLauncher(String startupContextPath, String[] rootContextPaths) {
		if (rootContextPaths == null || rootContextPaths.length == 0) {
			throw new IllegalArgumentException("At least one root context path is needed");
		}
		ConfigurableApplicationContext startupContext = null;
		if (startupContextPath != null) {
			startupContext = new ClassPathXmlApplicationContext(startupContextPath);
		}
		try {
			rootApplicationContext = new ClassPathXmlApplicationContext(rootContextPaths);
			launch(rootApplicationContext);
		}
		catch (RuntimeException e) {
			logger.error("The application could not be started", e);
			throw e;
		}
		finally {
			if (startupContext != null) {
				startupContext.close();
			}
		}
	}

	public ApplicationContext getRootApplicationContext() {
		return rootApplicationContext;
	}

	private void launch(ApplicationContext context) {
		final Application application = getApplication(context);
		if (application.getApplicationContext() == null) {
			application.setApplicationContext(context);
		}
		Application.load(application);
		ApplicationServices services = (ApplicationServices) getOptionalBean(context, APPLICATION_SERVICES_BEAN_ID,
				ApplicationServices.class);
		if (services == null) {
			services = new DefaultApplicationServices(context);
		}
		ApplicationServicesLocator.load(new ApplicationServicesLocator(services));
		Runnable start = new Runnable() {
			public void run() {
				application.start();
			}
		};
		if (SwingUtilities.isEventDispatchThread()) {
			start.run();
		}
		else {
			try {
				SwingUtilities.invokeAndWait(start);
			}
			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			catch (java.lang.reflect.InvocationTargetException e) {
				Throwable t = e.getTargetException();
				if (t instanceof RuntimeException) {
					throw (RuntimeException) t;
				}
				if (t instanceof Error) {
					throw (Error) t;
				}
				throw new IllegalStateException(t);
			}
		}
	}

	private Application getApplication(ApplicationContext context) {
		Application application = (Application) getOptionalBean(context, APPLICATION_BEAN_ID, Application.class);
		if (application != null) {
			return application;
		}
		ApplicationLifecycleAdvisor advisor = (ApplicationLifecycleAdvisor) getOptionalBean(context,
				LIFECYCLE_ADVISOR_BEAN_ID, ApplicationLifecycleAdvisor.class);
		if (advisor == null) {
			throw new IllegalStateException("The application context defines neither an Application bean nor an "
					+ "ApplicationLifecycleAdvisor bean");
		}
		ApplicationDescriptor descriptor = (ApplicationDescriptor) getOptionalBean(context, "applicationDescriptor",
				ApplicationDescriptor.class);
		Application application2 = new Application(descriptor, advisor);
		application2.setApplicationContext(context);
		return application2;
	}

	/**
	 * The bean with the name when it has the type, else the only bean of the type, else null.
	 */
	private static Object getOptionalBean(ApplicationContext context, String beanName, Class type) {
		if (context.containsBean(beanName) && context.isTypeMatch(beanName, type)) {
			return context.getBean(beanName, type);
		}
		Map beans = context.getBeansOfType(type);
		return beans.size() == 1 ? beans.values().iterator().next() : null;
	}

	/**
	 * Arguments: the class path locations of the application context files; with
	 * "-startup=&lt;location&gt;" first, the startup context's location.
	 */
	public static void main(String[] args) {
		String startup = null;
		int first = 0;
		if (args.length > 0 && args[0].startsWith("-startup=")) {
			startup = args[0].substring("-startup=".length());
			first = 1;
		}
		String[] roots = new String[args.length - first];
		System.arraycopy(args, first, roots, 0, roots.length);
		if (roots.length == 0) {
			System.err.println("Usage: ApplicationLauncher [-startup=<context>] <application context> ...");
			System.exit(2);
		}
		try {
			new ApplicationLauncher(startup, roots);
		}
		catch (RuntimeException e) {
			System.exit(1);
		}
	}
}
