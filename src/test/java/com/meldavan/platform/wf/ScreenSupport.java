package com.meldavan.platform.wf;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import com.meldavan.platform.richclient.EOTClientLauncher;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.springframework.context.support.ClassPathXmlApplicationContext;

import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationServices;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.application.config.DefaultApplicationLifecycleAdvisor;
import org.springframework.richclient.application.support.DefaultApplicationWindow;
import org.springframework.richclient.command.ActionCommand;

import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EOTView;

/**
 * The client as the program builds it (client context, a window, a page per view) after a login through the wire,
 * under a display. Actions run on the event thread; the windows they open are handed to a Dialogs answer.
 */
public abstract class ScreenSupport extends TableFormWire {

	/** What to do with each window an action opens (called on the event thread). */
	public interface Dialogs {
		void answer(Window window);
	}

	/** Closes each dialog with its default button, noting its message labels. */
	public final Dialogs defaultButton = new Dialogs() {
		public void answer(Window window) {
			messages.addAll(labels(window));
			if (window instanceof JDialog && ((JDialog) window).getRootPane().getDefaultButton() != null) {
				((JDialog) window).getRootPane().getDefaultButton().doClick();
			}
		}
	};

	protected static DefaultApplicationWindow window;
	protected final List<String> messages = new ArrayList<String>();

	protected static synchronized void openClient() {
		loginAsAdmin();
		if (window != null) {
			return;
		}
		EOTClientLauncher.installLookAndFeel();
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("ctx/richclient-application-context.xml");
		Application application = (Application) context.getBean("application");
		application.setLifecycleAdvisor(new DefaultApplicationLifecycleAdvisor());
		ApplicationServicesLocator.load(new ApplicationServicesLocator((ApplicationServices) context.getBean("applicationServices")));
		window = new DefaultApplicationWindow();
		application.getWindowManager().setActiveWindow(window);
	}

	/** Opens the view's page (as a menu entry does) and returns the view. */
	protected static EOTView show(String viewId) {
		window.showPage(viewId);
		return (EOTView) window.getPage().getActiveComponent();
	}

	/** Runs the table form's command as its button does. */
	protected static Runnable command(final EOTTableForm form, final String commandId) {
		return new Runnable() {
			public void run() {
				for (Object command : form.getCommandList()) {
					if (commandId.equals(((ActionCommand) command).getId())) {
						((ActionCommand) command).execute();
						return;
					}
				}
				form.doExecuteCommand(commandId);
			}
		};
	}

	/** Runs a shared window command (toolbar) for the active view. */
	protected static Runnable windowCommand(final String commandId) {
		return new Runnable() {
			public void run() {
				((ActionCommand) window.getCommandManager().getCommand(commandId)).execute();
			}
		};
	}

	/** Runs the action on the event thread; each window it opens is answered until the action returns. */
	protected void run(final Runnable action, Dialogs dialogs) throws Exception {
		final boolean[] done = new boolean[1];
		final Throwable[] failure = new Throwable[1];
		final Set<Window> before = Collections.newSetFromMap(new IdentityHashMap<Window, Boolean>());
		Collections.addAll(before, Window.getWindows());
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
					action.run();
				} catch (Throwable t) {
					failure[0] = t;
				}
				done[0] = true;
			}
		});
		answer(before, dialogs, done);
		if (failure[0] != null) {
			throw new AssertionError(failure[0]);
		}
	}

	/** Answers the windows that show up (not in before) until done[0] and the event queue has settled. */
	protected void answer(Set<Window> before, final Dialogs dialogs, boolean[] done) throws Exception {
		long end = System.currentTimeMillis() + 90000;
		while (!done[0]) {
			assertTrue("still running; messages " + messages, System.currentTimeMillis() < end);
			for (final Window w : Window.getWindows()) {
				if (w.isShowing() && before.add(w)) {
					// later, not and-wait: the answer may open the next modal window
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							dialogs.answer(w);
						}
					});
				}
			}
			Thread.sleep(100);
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	public static List<String> labels(Container container) {
		List<String> texts = new ArrayList<String>();
		for (Component c : container.getComponents()) {
			if (c instanceof JLabel && ((JLabel) c).getText() != null && ((JLabel) c).getIcon() == null) {
				texts.add(((JLabel) c).getText());
			} else if (c instanceof JTextComponent && !((JTextComponent) c).isEditable()) {
				texts.add(((JTextComponent) c).getText());
			} else if (c instanceof Container) {
				texts.addAll(labels((Container) c));
			}
		}
		return texts;
	}

	/** The first component of the type (and, for buttons and labels, with the text) inside the container. */
	@SuppressWarnings("unchecked")
	public static <T extends Component> T find(Container container, Class<T> type, String text) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c) && (text == null || (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
					|| (c instanceof JLabel && text.equals(((JLabel) c).getText())))) {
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
