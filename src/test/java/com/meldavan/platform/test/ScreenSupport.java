package com.meldavan.platform.test;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import com.meldavan.platform.richclient.EOTClientLauncher;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.text.JTextComponent;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationServices;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.application.config.DefaultApplicationLifecycleAdvisor;
import org.springframework.richclient.application.support.DefaultApplicationWindow;
import org.springframework.richclient.command.ActionCommand;

import com.alee.laf.WebLookAndFeel;
import com.meldavan.platform.authorization.login.ui.LoginDialog;
import com.meldavan.platform.base.EOTComboboxItem;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EOTView;
import com.meldavan.platform.gui.baseui.picker.ui.field.PickerField;
import com.meldavan.platform.gui.baseui.picker.ui.table.PickerTable;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.EOTParams;

/**
 * A screen as the program opens it from its menu row (look and feel, client context, window, page of the view id), logged in
 * through the wire beforehand, driven on the event thread under a display. Actions run on the event thread; the windows
 * they open are handed to a Dialogs answer, or every dialog gets the given fields typed in (the text of a message dialog
 * is noted) and is closed with its default button.
 */
public abstract class ScreenSupport extends ScreenWire {

	/** What to do with a window an action opened (on the event thread). */
	public interface Dialogs {
		void answer(Window window);
	}

	private static Application application;

	protected static DefaultApplicationWindow window;

	/** The texts of the message dialogs shown so far. */
	protected final List<String> messages = new ArrayList<String>();

	/** The texts the dialogs' text fields held when they were shown. */
	protected final List<String> inputs = new ArrayList<String>();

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

	/** Logs in and builds the client (one client context for the test run). */
	protected static synchronized void openClient() {
		loginAsAdmin();
		// a client context of its own unless this test run made the loaded application
		if (window != null && Application.isLoaded() && Application.instance() == application) {
			return;
		}
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("ctx/richclient-application-context.xml");
		application = (Application) context.getBean("application");
		DefaultApplicationLifecycleAdvisor advisor = new DefaultApplicationLifecycleAdvisor();
		// the client's window commands and tool bar (the page's shared commands); the login is the wire's
		advisor.setWindowCommandBarDefinitions("ctx/window-command-bars.xml");
		application.setLifecycleAdvisor(advisor);
		ApplicationServicesLocator.load(new ApplicationServicesLocator((ApplicationServices) context.getBean("applicationServices")));
		window = new DefaultApplicationWindow();
		application.getWindowManager().setActiveWindow(window);
	}

	/** The view of the menu row's view id, opened in the window of the client under its look and feel. */
	protected static EOTView open(String viewId) throws Exception {
		if (!(UIManager.getLookAndFeel() instanceof WebLookAndFeel)) {
			EOTClientLauncher.installLookAndFeel();
		}
		openClient();
		return show(viewId);
	}

	/** Opens the view's page as its menu entry does and returns the view. */
	protected static EOTView show(String viewId) throws Exception {
		final EOTView[] view = new EOTView[1];
		SwingUtilities.invokeAndWait(() -> {
			window.showPage(viewId);
			view[0] = (EOTView) window.getPage().getActiveComponent();
		});
		return view[0];
	}

	/** The button of the window's tool bar with the label, clicked as the user does (shown and enabled). */
	protected static Runnable toolBarButton(String label) {
		return () -> {
			AbstractButton button = find(window.getControl().getContentPane(), AbstractButton.class, label);
			if (button == null || !button.isShowing() || !button.isEnabled()) {
				throw new IllegalStateException(label + (button == null ? " is not on the tool bar" : " is not enabled"));
			}
			button.doClick();
		};
	}

	protected static ActionCommand windowCommand(String id) {
		return (ActionCommand) window.getCommandManager().getCommand(id);
	}

	/** A command of the form: its own ones and the ones it registers. */
	protected static ActionCommand commandOf(EOTTableForm form, String id) {
		for (Object command : form.getRegistCommandList()) {
			if (id.equals(((ActionCommand) command).getId())) {
				return (ActionCommand) command;
			}
		}
		throw new IllegalArgumentException(id);
	}

	/** A click on the command's button: it must be shown and enabled. */
	protected static Runnable command(final ActionCommand command) {
		return new Runnable() {
			public void run() {
				if (!command.isVisible() || !command.isEnabled()) {
					throw new IllegalStateException(command.getId() + (command.isVisible() ? " is not enabled" : " is not shown"));
				}
				command.execute();
			}
		};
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

	protected static Runnable query(final EOTTableForm form, final HighQuery... conditions) {
		return new Runnable() {
			public void run() {
				List<HighQuery> list = new ArrayList<HighQuery>();
				Collections.addAll(list, conditions);
				form.doQuery(list);
			}
		};
	}

	protected static Runnable select(final EOTTableForm form, final int index) {
		return new Runnable() {
			public void run() {
				form.setSelectedIndex(index);
			}
		};
	}

	protected static Map<String, String> fields(String... namesAndValues) {
		Map<String, String> fields = new HashMap<String, String>();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			fields.put(namesAndValues[i], namesAndValues[i + 1]);
		}
		return fields;
	}

	protected void run(Runnable action) throws Exception {
		run(action, (Map<String, String>) null);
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
					// later, not and-wait: the answer may open the next modal window
					SwingUtilities.invokeLater(() -> dialogs.answer(w));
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

	/** Runs the action on the event thread and answers the dialogs it opens until it returns. */
	protected void run(final Runnable action, final Map<String, String> fields) throws Exception {
		final boolean[] done = new boolean[1];
		final Throwable[] failure = new Throwable[1];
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
		Map<Window, Long> answered = new IdentityHashMap<Window, Long>();
		long end = System.currentTimeMillis() + 60000;
		while (!done[0]) {
			assertTrue("still running; messages " + messages, System.currentTimeMillis() < end);
			boolean newDialog = false;
			for (final Window shown : Window.getWindows()) {
				if (shown instanceof JDialog && shown.isShowing() && !answered.containsKey(shown)) {
					newDialog = true;
					answered.put(shown, Long.valueOf(System.currentTimeMillis()));
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							fill(shown, fields);
						}
					});
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							AbstractButton button = ((JDialog) shown).getRootPane().getDefaultButton();
							if (button == null) {
								button = find(shown, AbstractButton.class, null);
							}
							button.doClick();
						}
					});
				}
			}
			// a dialog that refused its default button (e.g. a check that failed) is closed as by its window's close box
			for (final Map.Entry<Window, Long> entry : answered.entrySet()) {
				if (!newDialog && entry.getKey().isShowing() && System.currentTimeMillis() - entry.getValue().longValue() > 3000) {
					entry.setValue(Long.valueOf(System.currentTimeMillis()));
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							entry.getKey().dispatchEvent(new WindowEvent(entry.getKey(), WindowEvent.WINDOW_CLOSING));
						}
					});
				}
			}
			Thread.sleep(100);
		}
		if (failure[0] != null) {
			throw new AssertionError(failure[0]);
		}
	}

	/**
	 * Answers a new row's dialog: types the fields, opens each named picker field's picker and chooses there the row
	 * whose id property has the given value (field, id property, id, ...), then OK; other windows are noted and closed.
	 */
	protected Dialogs fillAndPick(Map<String, String> fields, Object... picks) {
		PickerField[] picking = new PickerField[1];
		Object[] wanted = new Object[2];
		return w -> {
			PickerField first = named(w, (String) picks[0], PickerField.class);
			if (picking[0] == null && first != null) {
				fill(w, fields);
				for (int i = 0; i < picks.length; i += 3) {
					picking[0] = named(w, (String) picks[i], PickerField.class);
					wanted[0] = picks[i + 1];
					wanted[1] = picks[i + 2];
					picking[0].actionPerformed(new ActionEvent(picking[0], ActionEvent.ACTION_PERFORMED, "", 0));
				}
				picking[0] = null;
				((JDialog) w).getRootPane().getDefaultButton().doClick();
			} else if (picking[0] != null && w instanceof JDialog && picking[0].getPicker().getView() != null) {
				PickerTable rows = picking[0].getPicker().getView().getResultTable();
				for (int i = 0; i < rows.getFinalEventList().size(); i++) {
					if (wanted[1].equals(new BeanWrapperImpl(rows.getFinalEventList().get(i)).getPropertyValue((String) wanted[0]))) {
						rows.setSelectedIndex(i);
					}
				}
				picking[0].getPicker().getView().getFinishCommand().execute();
			} else {
				closeWithDefaultButton.answer(w);
			}
		};
	}

	/**
	 * Answers the dialog that holds the field (the lookup gives null elsewhere) as its user does, from a thread of its
	 * own: a click into the field, the keys typed (digits and '-'), then a click on the dialog's default button (确定) at
	 * once; other windows are noted and closed with their default button.
	 */
	protected Dialogs typeAndFinish(Function<Window, Component> field, String keys) {
		return w -> {
			Component input = field.apply(w);
			if (input == null) {
				closeWithDefaultButton.answer(w);
				return;
			}
			AbstractButton finish = ((JDialog) w).getRootPane().getDefaultButton();
			new Thread(() -> {
				try {
					// placed again where it shows itself: without a window manager the toolkit at times takes it to be at 0,0
					SwingUtilities.invokeAndWait(() -> w.setLocationRelativeTo(w.getOwner()));
					Robot robot = new Robot();
					clickAtOnce(robot, input);
					for (char key : keys.toCharArray()) {
						robot.keyPress(KeyEvent.getExtendedKeyCodeForChar(key));
						robot.keyRelease(KeyEvent.getExtendedKeyCodeForChar(key));
					}
					robot.waitForIdle();
					clickAtOnce(robot, finish);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}).start();
		};
	}

	/**
	 * A click in the middle of the component's inside (a field's text, not a button at the field's end, e.g. a date
	 * field's picker) where it is on the screen, pressed and released while the screen is still busy (so both wait for
	 * it together, as a click quicker than the screen's answer does).
	 */
	protected static void clickAtOnce(Robot robot, Component component) throws Exception {
		Point[] at = new Point[1];
		SwingUtilities.invokeAndWait(() -> {
			Insets insets = ((JComponent) component).getInsets();
			at[0] = component.getLocationOnScreen();
			at[0].translate(insets.left + (component.getWidth() - insets.left - insets.right) / 2, component.getHeight() / 2);
		});
		SwingUtilities.invokeLater(() -> {
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		click(robot, at[0], InputEvent.BUTTON1_DOWN_MASK);
	}

	/** A click of the button at the point on the screen, as the user's pointer there, once the event thread has handled it. */
	protected static void click(Robot robot, Point at, int button) {
		robot.mouseMove(at.x, at.y);
		robot.mousePress(button);
		robot.mouseRelease(button);
		robot.waitForIdle();
	}

	/** Types the fields into the dialog's text fields (by name); a dialog without any notes its texts as a message. */
	protected void fill(Window dialog, Map<String, String> fields) {
		List<Component> all = new ArrayList<Component>();
		collect(dialog, all);
		boolean editable = false;
		for (Component component : all) {
			if (component instanceof JTextComponent && ((JTextComponent) component).isEditable()) {
				editable = true;
				inputs.add(((JTextComponent) component).getText());
				// "*" is typed into a field without a name (e.g. a scanned barcode)
				String name = component.getName() == null ? "*" : component.getName();
				if (fields != null && fields.containsKey(name)) {
					((JTextComponent) component).setText(fields.get(name));
					if (component instanceof JFormattedTextField) {
						try {
							((JFormattedTextField) component).commitEdit();
						} catch (ParseException e) {
							throw new IllegalArgumentException(name + ": " + fields.get(name), e);
						}
					}
				}
			}
		}
		for (Component component : all) {
			if (!editable && component instanceof JLabel && ((JLabel) component).getText() != null
					&& ((JLabel) component).getText().length() > 0) {
				messages.add(((JLabel) component).getText());
			}
		}
	}

	private static void collect(Container container, List<Component> all) {
		for (Component component : container.getComponents()) {
			all.add(component);
			if (component instanceof Container) {
				collect((Container) component, all);
			}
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

	/** The component of the type whose name is the given one (a form's property name) inside the container. */
	public static <T extends Component> T named(Container container, String name, Class<T> type) {
		for (Component c : container.getComponents()) {
			T found = type.isInstance(c) && name.equals(c.getName()) ? type.cast(c)
					: c instanceof Container ? named((Container) c, name, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Logs in as the administrator through the client's login dialog, as a client just started does (the dialog's click
	 * guard is a static that the last login left set).
	 */
	protected static void loginThroughDialog() throws Exception {
		if (!(UIManager.getLookAndFeel() instanceof WebLookAndFeel)) {
			EOTClientLauncher.installLookAndFeel();
		}
		LoginDialog.isclick = false;
		String server = EOTParams.serverIp;
		SwingUtilities.invokeAndWait(() -> {
			LoginDialog dialog = new LoginDialog(null);
			named(dialog, "ip", JTextComponent.class).setText(server);
			JTextComponent account = named(dialog, "account", JTextComponent.class);
			account.setText(ADMIN);
			for (FocusListener listener : account.getFocusListeners()) {
				listener.focusLost(new FocusEvent(account, FocusEvent.FOCUS_LOST));
			}
			JComboBox<?> roles = named(dialog, "roleid", JComboBox.class);
			for (int i = 0; i < roles.getItemCount(); i++) {
				if (ADMIN_ROLE.equals(((EOTComboboxItem) roles.getItemAt(i)).getKey())) {
					roles.setSelectedIndex(i);
				}
			}
			named(dialog, "password", JTextComponent.class).setText(ADMIN_PASSWORD);
			dialog.getRootPane().getDefaultButton().doClick();
		});
	}

	/** The table's column captions, in the order shown. */
	protected static List<String> columns(JTable table) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
			names.add(String.valueOf(table.getColumnModel().getColumn(i).getHeaderValue()));
		}
		return names;
	}

	/** A right click on the column's header and a click on the item of the menu it opens. */
	protected void headerMenu(JTable table, String column, String item) throws Exception {
		headerMenu(table, column, item, null);
	}

	/** A right click on the column's header and a click on the item of the menu it opens, its dialogs answered. */
	protected void headerMenu(JTable table, String column, String item, Dialogs dialogs) throws Exception {
		run(() -> {
			JTableHeader header = table.getTableHeader();
			Rectangle rect = header.getHeaderRect(columns(table).indexOf(column));
			header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
					InputEvent.BUTTON3_DOWN_MASK | InputEvent.META_DOWN_MASK, rect.x + 5, rect.y + 5, 1, true, MouseEvent.BUTTON3));
		});
		Runnable click = () -> {
			for (Window window : Window.getWindows()) {
				JMenuItem menuItem = find(window, JMenuItem.class, item);
				if (menuItem != null && menuItem.isShowing()) {
					menuItem.getParent().setVisible(false);
					menuItem.doClick();
					return;
				}
			}
			throw new AssertionError(item);
		};
		if (dialogs == null) {
			run(click);
		} else {
			run(click, dialogs);
		}
	}

	/** The menu item with the text inside the container, the items of its menus included. */
	public static JMenuItem menuItem(Container container, String text) {
		for (Component component : container instanceof JMenu ? ((JMenu) container).getMenuComponents() : container.getComponents()) {
			if (component instanceof JMenuItem && text.equals(((JMenuItem) component).getText())) {
				return (JMenuItem) component;
			}
			JMenuItem found = component instanceof Container ? menuItem((Container) component, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The lists (JList) inside the container, in the order of its components. */
	public static List<JList<?>> lists(Container container) {
		List<JList<?>> lists = new ArrayList<JList<?>>();
		for (Component c : container.getComponents()) {
			if (c instanceof JList) {
				lists.add((JList<?>) c);
			} else if (c instanceof Container) {
				lists.addAll(lists((Container) c));
			}
		}
		return lists;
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
