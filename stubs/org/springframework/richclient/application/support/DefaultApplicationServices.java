// Stand-in for Spring Rich Client (not served by Maven Central): the application's service registry.
package org.springframework.richclient.application.support;

import java.beans.Introspector;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.BeanFactoryUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.MessageSource;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.context.support.StaticMessageSource;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationPageFactory;
import org.springframework.richclient.application.ApplicationServices;
import org.springframework.richclient.application.ApplicationWindowFactory;
import org.springframework.richclient.application.PageDescriptorRegistry;
import org.springframework.richclient.application.ViewDescriptorRegistry;
import org.springframework.richclient.image.DefaultIconSource;
import org.springframework.richclient.image.DefaultImageSource;
import org.springframework.richclient.image.IconSource;
import org.springframework.richclient.image.ImageSource;
import org.springframework.util.ClassUtils;

/**
 * Finds a service by type, in this order: services set explicitly ({@link #setServices(Map)}:
 * service type or type name -> service object or bean name); a bean of the application context
 * of that type (with several, the one named after the type, e.g. "componentFactory", else the
 * first); the default implementation of a Spring Rich Client service type. Services found are
 * kept. An unknown type gives an {@link IllegalArgumentException}.
 */
public class DefaultApplicationServices implements ApplicationServices, ApplicationContextAware {

	/** Default implementations by service type name (implementation class names). */
	private static final Map DEFAULT_IMPLEMENTATIONS = new HashMap();
	static {
		DEFAULT_IMPLEMENTATIONS.put("org.springframework.binding.form.FieldFaceSource",
				"org.springframework.binding.form.support.MessageSourceFieldFaceSource");
		DEFAULT_IMPLEMENTATIONS.put("org.springframework.rules.RulesSource",
				"org.springframework.rules.support.DefaultRulesSource");
		DEFAULT_IMPLEMENTATIONS.put("org.springframework.richclient.command.config.CommandConfigurer",
				"org.springframework.richclient.command.config.DefaultCommandConfigurer");
		DEFAULT_IMPLEMENTATIONS.put("org.springframework.richclient.factory.ComponentFactory",
				"org.springframework.richclient.factory.DefaultComponentFactory");
		DEFAULT_IMPLEMENTATIONS.put("org.springframework.richclient.form.binding.BindingFactoryProvider",
				"org.springframework.richclient.form.binding.swing.SwingBindingFactoryProvider");
		DEFAULT_IMPLEMENTATIONS.put(ApplicationPageFactory.class.getName(), DefaultApplicationPageFactory.class
				.getName());
		DEFAULT_IMPLEMENTATIONS.put(ViewDescriptorRegistry.class.getName(), BeanFactoryViewDescriptorRegistry.class
				.getName());
		DEFAULT_IMPLEMENTATIONS.put(PageDescriptorRegistry.class.getName(), BeanFactoryPageDescriptorRegistry.class
				.getName());
		DEFAULT_IMPLEMENTATIONS.put(ApplicationWindowFactory.class.getName(), DefaultApplicationWindowFactory.class
				.getName());
	}

	private final Map services = new HashMap();

	private final Map explicitServices = new HashMap();

	private ApplicationContext applicationContext;

	public DefaultApplicationServices() {
	}

	public DefaultApplicationServices(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

	public void setApplicationContext(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

	public ApplicationContext getApplicationContext() {
		return applicationContext;
	}

	/**
	 * Services set explicitly: key a service type (Class) or its name, value the service or the
	 * name of a bean of the application context.
	 */
	public synchronized void setServices(Map entries) {
		for (Iterator it = entries.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			Object key = entry.getKey();
			String typeName = key instanceof Class ? ((Class) key).getName() : String.valueOf(key);
			explicitServices.put(typeName, entry.getValue());
		}
		services.clear();
	}

	public synchronized void setService(Class serviceType, Object service) {
		explicitServices.put(serviceType.getName(), service);
		services.put(serviceType, service);
	}

	public Object getService(Class serviceType) {
		Object service = findService(serviceType);
		if (service == null) {
			throw new IllegalArgumentException("No service of type " + serviceType.getName()
					+ " (no bean of that type in the application context and no default implementation)");
		}
		return service;
	}

	public boolean containsService(Class serviceType) {
		return findService(serviceType) != null;
	}

	private synchronized Object findService(Class serviceType) {
		if (applicationContext == null && Application.isLoaded()
				&& Application.instance().getApplicationContext() != null) {
			// made before the application had its context: from now on use it
			applicationContext = Application.instance().getApplicationContext();
			services.clear();
		}
		Object service = services.get(serviceType);
		if (service != null) {
			return service;
		}
		service = explicitService(serviceType);
		if (service == null) {
			service = contextService(serviceType);
		}
		if (service == null) {
			service = defaultService(serviceType);
		}
		if (service != null) {
			services.put(serviceType, service);
		}
		return service;
	}

	private Object explicitService(Class serviceType) {
		Object entry = explicitServices.get(serviceType.getName());
		if (entry instanceof String && applicationContext != null && applicationContext.containsBean((String) entry)) {
			return applicationContext.getBean((String) entry);
		}
		return entry;
	}

	private Object contextService(Class serviceType) {
		if (applicationContext == null) {
			return null;
		}
		String[] names = BeanFactoryUtils.beanNamesForTypeIncludingAncestors(applicationContext, serviceType, true,
				false);
		if (names.length == 0) {
			return null;
		}
		String preferred = Introspector.decapitalize(ClassUtils.getShortName(serviceType));
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(preferred)) {
				return applicationContext.getBean(names[i]);
			}
		}
		return applicationContext.getBean(names[0]);
	}

	/**
	 * Default implementations of the Spring Rich Client service types (made once, set up as a
	 * bean of the application context would be).
	 */
	protected Object defaultService(Class serviceType) {
		if (serviceType == MessageSourceAccessor.class) {
			return new MessageSourceAccessor(getMessageSource());
		}
		if (serviceType == MessageSource.class) {
			return getMessageSource();
		}
		if (serviceType == ApplicationContext.class) {
			return applicationContext;
		}
		if (serviceType == ImageSource.class) {
			return new DefaultImageSource();
		}
		if (serviceType == IconSource.class) {
			return new DefaultIconSource((ImageSource) getService(ImageSource.class));
		}
		String implementation = (String) DEFAULT_IMPLEMENTATIONS.get(serviceType.getName());
		if (implementation == null) {
			return null;
		}
		try {
			Class implClass = ClassUtils.forName(implementation, getClass().getClassLoader());
			Object service = BeanUtils.instantiateClass(implClass);
			if (applicationContext != null) {
				if (service instanceof ApplicationContextAware) {
					((ApplicationContextAware) service).setApplicationContext(applicationContext);
				}
				if (service instanceof BeanFactoryAware) {
					((BeanFactoryAware) service).setBeanFactory(applicationContext.getAutowireCapableBeanFactory());
				}
			}
			if (service instanceof InitializingBean) {
				((InitializingBean) service).afterPropertiesSet();
			}
			return service;
		}
		catch (ClassNotFoundException e) {
			return null;
		}
		catch (Exception e) {
			throw new IllegalStateException("Cannot create the default " + serviceType.getName() + " service ("
					+ implementation + ")", e);
		}
	}

	/**
	 * The context's "messageSource" bean, else the context itself, else an empty message source.
	 */
	private MessageSource getMessageSource() {
		if (applicationContext == null) {
			return new StaticMessageSource();
		}
		if (applicationContext.containsBean("messageSource")) {
			return applicationContext.getBean("messageSource", MessageSource.class);
		}
		return applicationContext;
	}
}
