package com.meldavan.platform.test;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationServices;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.application.config.DefaultApplicationLifecycleAdvisor;
import org.springframework.richclient.application.support.DefaultApplicationWindow;
import org.springframework.richclient.command.ActionCommand;

import com.meldavan.platform.gui.baseui.EOTTableForm;

/**
 * The client as the program builds it (the client context, a window, a page per view) after a login through the
 * wire, under a display. Actions run on the event thread; each window they open is answered by a Dialogs.
 */
public abstract class ScreenWire extends FormWire {

	/** What to do with a window an action opened (on the event thread). */
	public interface Dialogs {
		void answer(Window window);
	}

	protected static DefaultApplicationWindow window;
	/** The texts of the windows answered with {@link #closeWithDefaultButton}. */
	protected final List<String> messages = new ArrayList<String>();

	/** Notes the window's texts and closes it with its default button (or disposes it). */
	protected final Dialogs closeWithDefaultButton = new Dialogs() {
		public void answer(Window w) {
			messages.addAll(texts(w));
			if (w instanceof JDialog && ((JDialog) w).getRootPane().getDefaultButton() != null) {
				((JDialog) w).getRootPane().getDefaultButton().doClick();
			} else {
				w.dispose();
			}
		}
	};

	protected static synchronized void openClient() {
		loginAsAdmin();
		if (window != null) {
			return;
		}
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("ctx/richclient-application-context.xml");
		Application application = (Application) context.getBean("application");
		application.setLifecycleAdvisor(new DefaultApplicationLifecycleAdvisor());
		ApplicationServicesLocator.load(new ApplicationServicesLocator((ApplicationServices) context.getBean("applicationServices")));
		window = new DefaultApplicationWindow();
		application.getWindowManager().setActiveWindow(window);
	}

	/** Opens the view's page as its menu entry does and returns the view. */
	protected static Object show(String viewId) throws Exception {
		final Object[] view = new Object[1];
		SwingUtilities.invokeAndWait(() -> {
			window.showPage(viewId);
			view[0] = window.getPage().getActiveComponent();
		});
		return view[0];
	}

	/** The table form's command as its button runs it. */
	protected static Runnable command(EOTTableForm form, String commandId) {
		return () -> {
			for (Object command : form.getCommandList()) {
				if (commandId.equals(((ActionCommand) command).getId())) {
					((ActionCommand) command).execute();
					return;
				}
			}
			form.doExecuteCommand(commandId);
		};
	}

	/** Runs the action on the event thread and answers each window it opens until it returns. */
	protected void run(Runnable action, Dialogs dialogs) throws Exception {
		boolean[] done = new boolean[1];
		Throwable[] failure = new Throwable[1];
		Set<Window> seen = Collections.newSetFromMap(new IdentityHashMap<Window, Boolean>());
		Collections.addAll(seen, Window.getWindows());
		SwingUtilities.invokeLater(() -> {
			try {
				action.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
			done[0] = true;
		});
		long end = System.currentTimeMillis() + 90000;
		while (!done[0]) {
			assertTrue("still running; messages " + messages, System.currentTimeMillis() < end);
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && seen.add(w)) {
					SwingUtilities.invokeAndWait(() -> dialogs.answer(w));
				}
			}
			Thread.sleep(100);
		}
		SwingUtilities.invokeAndWait(() -> {
		});
		if (failure[0] != null) {
			throw new AssertionError(failure[0]);
		}
	}

	/** The texts of the labels and read-only text components inside the container. */
	public static List<String> texts(Container container) {
		List<String> texts = new ArrayList<String>();
		for (Component c : container.getComponents()) {
			if (c instanceof JLabel && ((JLabel) c).getText() != null && ((JLabel) c).getIcon() == null) {
				texts.add(((JLabel) c).getText());
			} else if (c instanceof JTextComponent && !((JTextComponent) c).isEditable()) {
				texts.add(((JTextComponent) c).getText());
			} else if (c instanceof Container) {
				texts.addAll(texts((Container) c));
			}
		}
		return texts;
	}

	/** The first component of the type (for buttons: with the text) inside the container. */
	@SuppressWarnings("unchecked")
	public static <T extends Component> T find(Container container, Class<T> type, String text) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c) && (text == null || (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())))) {
				return (T) c;
			}
			if (c instanceof Container) {
				T found = find((Container) c, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
