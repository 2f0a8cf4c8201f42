// Stand-in for Spring Rich Client (not served by Maven Central): lifecycle advisor whose window commands come from a context file.
package org.springframework.richclient.application.config;

import java.util.Map;
import java.util.WeakHashMap;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.ApplicationWindowAware;
import org.springframework.richclient.command.AbstractCommand;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.richclient.command.CommandManager;
import org.springframework.richclient.command.support.DefaultCommandManager;

/**
 * Each window gets a child context of the application context loaded from
 * {@link #setWindowCommandBarDefinitions(String) windowCommandBarDefinitions} (a class-path XML file,
 * optional). Its beans that are {@link ApplicationWindowAware} get the window. The window's command
 * manager is the bean "windowCommandManager" ({@link #setWindowCommandManagerBeanName(String)}) of
 * that context or of the application context, else a new {@link DefaultCommandManager}; every
 * command bean of the child context (without one: of the application context) is registered with
 * it and, when {@link ApplicationWindowAware}, gets the window. Menu and tool bar are the groups
 * "menuBar" and "toolBar" where defined.
 */
public class DefaultApplicationLifecycleAdvisor extends ApplicationLifecycleAdvisor {

	private String windowCommandBarDefinitions;

	private String windowCommandManagerBeanName = "windowCommandManager";

	private String menubarBeanName = "menuBar";

	private String toolbarBeanName = "toolBar";

	private final Map commandBarContexts = new WeakHashMap();

	public void setWindowCommandBarDefinitions(String windowCommandBarDefinitions) {
		this.windowCommandBarDefinitions = windowCommandBarDefinitions;
	}

	public String getWindowCommandBarDefinitions() {
		return windowCommandBarDefinitions;
	}

	public void setWindowCommandManagerBeanName(String windowCommandManagerBeanName) {
		this.windowCommandManagerBeanName = windowCommandManagerBeanName;
	}

	public void setMenubarBeanName(String menubarBeanName) {
		this.menubarBeanName = menubarBeanName;
	}

	public void setToolbarBeanName(String toolbarBeanName) {
		this.toolbarBeanName = toolbarBeanName;
	}

	public CommandManager createWindowCommandManager(final ApplicationWindow window) {
		ApplicationContext parent = getApplication().getApplicationContext();
		ApplicationContext context = parent;
		if (windowCommandBarDefinitions != null) {
			ClassPathXmlApplicationContext commandBarContext = new ClassPathXmlApplicationContext(
					new String[] { windowCommandBarDefinitions }, false, parent);
			commandBarContext.addBeanFactoryPostProcessor(new BeanFactoryPostProcessor() {
				public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) {
					beanFactory.addBeanPostProcessor(new ApplicationWindowSetter(window));
				}
			});
			commandBarContext.refresh();
			context = commandBarContext;
			commandBarContexts.put(window, commandBarContext);
		}
		CommandManager commandManager;
		if (context != null && context.containsBean(windowCommandManagerBeanName)) {
			commandManager = context.getBean(windowCommandManagerBeanName, CommandManager.class);
		}
		else {
			commandManager = new DefaultCommandManager(context);
		}
		if (context != null) {
			Map commands = context.getBeansOfType(AbstractCommand.class, false, true);
			for (java.util.Iterator it = commands.values().iterator(); it.hasNext();) {
				AbstractCommand command = (AbstractCommand) it.next();
				if (command instanceof ApplicationWindowAware) {
					((ApplicationWindowAware) command).setApplicationWindow(window);
				}
				if (command.getId() != null && !commandManager.containsCommand(command.getId())) {
					commandManager.registerCommand(command);
				}
			}
		}
		return commandManager;
	}

	public CommandGroup getMenuBarCommandGroup(ApplicationWindow window) {
		return getGroup(window, menubarBeanName);
	}

	public CommandGroup getToolBarCommandGroup(ApplicationWindow window) {
		return getGroup(window, toolbarBeanName);
	}

	private CommandGroup getGroup(ApplicationWindow window, String beanName) {
		ApplicationContext context = (ApplicationContext) commandBarContexts.get(window);
		if (context == null) {
			context = getApplication().getApplicationContext();
		}
		if (beanName == null || context == null || !context.containsBean(beanName)) {
			return null;
		}
		Object bean = context.getBean(beanName);
		return bean instanceof CommandGroup ? (CommandGroup) bean : null;
	}

	/**
	 * Gives the window to the {@link ApplicationWindowAware} beans of a window's context.
	 */
	private static class ApplicationWindowSetter implements BeanPostProcessor {

		private final ApplicationWindow window;

		ApplicationWindowSetter(ApplicationWindow window) {
			this.window = window;
		}

		public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {
			if (bean instanceof ApplicationWindowAware) {
				((ApplicationWindowAware) bean).setApplicationWindow(window);
			}
			return bean;
		}

		public Object postProcessAfterInitialization(Object bean, String beanName) {
			return bean;
		}
	}
}
