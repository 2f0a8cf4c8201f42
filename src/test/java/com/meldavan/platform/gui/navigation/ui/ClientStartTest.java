package com.meldavan.platform.gui.navigation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.KeyStroke;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.support.EOTApplicationWindow;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.authorization.login.ui.LoginDialog;
import com.meldavan.platform.base.EOTComboboxItem;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.sysddl.ui.SysDdlView;
import com.meldavan.platform.gui.baseui.EOTTabbedPane;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.richclient.EOTClientLauncher;
import com.meldavan.platform.test.ServerTestSupport;
import com.meldavan.platform.util.EOTParams;
import com.meldavan.platform.util.PropertiesUtil;

/**
 * The client as the program starts it (EOTClientLauncher: look and feel, RCP context, application, whose advisor
 * runs loginCommand -> LoginDialog -> LoginForm; then the main window, MainFrame), against the server started for
 * the tests, driven through its Swing components on the event thread. The client is started once; the tests run in
 * name order (the login first).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ClientStartTest extends ServerTestSupport {

	private static LoginDialog loginDialog;

	/** The look and feel before the launcher installed the client's (process wide; the other test classes of the run use it). */
	private static final LookAndFeel lookAndFeel = UIManager.getLookAndFeel();

	@AfterClass
	public static void restoreLookAndFeel() throws Exception {
		UIManager.setLookAndFeel(lookAndFeel);
	}

	@Test
	public void loginRefusesAWrongPasswordThenShowsTheMainWindowWithTheSeededModulesAndTheDefaultOps() throws Exception {
		final String server = EOTParams.serverIp;
		PropertiesUtil.setProperties(PropertiesUtil.DEFAULT_FILE, "defaultOps", "moduleView");
		Thread client = new Thread(new Runnable() {
			public void run() {
				EOTClientLauncher.main(new String[0]);
			}
		}, "client");
		client.setDaemon(true);
		client.start();
		loginDialog = (LoginDialog) waitFor(new Callable<Window>() {
			public Window call() {
				return showing(LoginDialog.class);
			}
		});

		fillLogin(server, ADMIN, "wrong");
		later(loginDialog.getRootPane().getDefaultButton());
		assertEquals("用户名或密码错误,请确认是否录入错误", waitFor(new Callable<String>() {
			public String call() {
				JLabel message = find(loginDialog, JLabel.class, null, Color.red);
				return message == null || message.getText().trim().length() == 0 ? null : message.getText();
			}
		}));
		assertTrue(loginDialog.isShowing());
		assertFalse(MainFrame.instanced);

		fillLogin(server, ADMIN, ADMIN_PASSWORD);
		later(loginDialog.getRootPane().getDefaultButton());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return MainFrame.instanced && MainFrame.getInstance().isShowing() ? Boolean.TRUE : null;
			}
		});
		PropertiesUtil.setProperties(PropertiesUtil.DEFAULT_FILE, "defaultOps", null);
		assertFalse(loginDialog.isShowing());
		assertEquals(ADMIN_ROLE, ClientUserinfo.getInstance().getRole().getRoleid());
		List<String> modules = onEdt(new Callable<List<String>>() {
			public List<String> call() {
				List<String> names = new ArrayList<String>();
				for (Component module : MainFrame.getInstance().panel.getComponents()) {
					names.add(((AccordionPanel) module).getToolTipText());
				}
				return names;
			}
		});
		assertEquals(new HashSet<String>(seededModules()), new HashSet<String>(modules));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// opened by the main window's own thread once a page is active; the next tests open other tabs
				return window().getPageView("moduleView") != null && "moduleView".equals(window().getPage().getId()) ? Boolean.TRUE : null;
			}
		});
	}

	@Test
	public void menuClickOpensTheScreensViewAndItsTabClosesIt() throws Exception {
		final int opened = logged(1L);
		final int closed = logged(2L);
		onEdt(new Callable<Object>() {
			public Object call() {
				for (Component module : MainFrame.getInstance().panel.getComponents()) {
					press((AccordionPanel) module);
					for (AccordionPanel group : findAll((Container) module, 1)) {
						press(group);
						for (AccordionPanel op : findAll(group, 2)) {
							if ("sysDdlView".equals(op.getViewId())) {
								press(op);
								return null;
							}
						}
					}
				}
				throw new AssertionError("no menu entry opens sysDdlView");
			}
		});
		assertEquals("sysDdlView", window().getPage().getId());
		assertTrue(window().getPage().getActiveComponent() instanceof SysDdlView);
		final EOTTabbedPane tabs = MainFrame.getInstance().getTabPane();
		assertEquals("sysDdlView", tabs.getIdAt(tabs.getSelectedIndex()));
		assertEquals(opened + 1, logged(1L));

		onEdt(new Callable<Object>() {
			public Object call() {
				tabs.removeTabAt(tabs.getSelectedIndex());
				return null;
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return window().getPageView("sysDdlView") == null ? Boolean.TRUE : null;
			}
		});
		assertEquals(closed + 1, logged(2L));
	}

	@Test
	public void menuHelpKeyOpensTheOperationHelpOfTheActiveScreen() throws Exception {
		onEdt(new Callable<Object>() {
			public Object call() {
				window().showPage("moduleView");
				// Ctrl+H as the main window binds it
				JLayeredPane pane = MainFrame.getInstance().getLayeredPane();
				Object key = pane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_DOWN_MASK));
				pane.getActionMap().get(key).actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, null));
				return null;
			}
		});
		assertEquals("opHelpView", window().getPage().getId());
	}

	@Test
	public void passwordResetRefusesAPasswordThatTheRulesReject() throws Exception {
		JMenuItem reset = find(EOTTitlePane.getTitlePane(), JMenuItem.class, "重置密码", null);
		later(reset);
		final JDialog dialog = (JDialog) waitFor(new Callable<Window>() {
			public Window call() {
				Window window = showing(JDialog.class);
				return window != null && find(window, JPasswordField.class, null, null) != null ? window : null;
			}
		});
		onEdt(new Callable<Object>() {
			public Object call() {
				List<JPasswordField> fields = new ArrayList<JPasswordField>();
				collect(dialog, JPasswordField.class, fields);
				for (JPasswordField field : fields) {
					field.setText("abc");
				}
				return null;
			}
		});
		later(dialog.getRootPane().getDefaultButton());
		final JDialog message = (JDialog) waitFor(new Callable<Window>() {
			public Window call() {
				Window window = showing(JDialog.class);
				return window != dialog ? window : null;
			}
		});
		assertNotNull(find(message, JLabel.class, "密码应为6-16位以上字母和数字组合,不能包含空格！", null));
		later(message.getRootPane().getDefaultButton());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return message.isShowing() ? null : Boolean.TRUE;
			}
		});
		assertTrue(dialog.isShowing());
		dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
	}

	private static EOTApplicationWindow window() {
		return (EOTApplicationWindow) Application.instance().getActiveWindow();
	}

	/** Server address, account, the account's role (as the user picks it after leaving the account field), password. */
	private static void fillLogin(final String server, final String account, final String password) throws Exception {
		onEdt(new Callable<Object>() {
			public Object call() {
				find(loginDialog, JTextComponent.class, "ip", null).setText(server);
				JTextComponent accountField = find(loginDialog, JTextComponent.class, "account", null);
				accountField.setText(account);
				for (FocusListener listener : accountField.getFocusListeners()) {
					listener.focusLost(new FocusEvent(accountField, FocusEvent.FOCUS_LOST));
				}
				JComboBox roles = find(loginDialog, JComboBox.class, "roleid", null);
				for (int i = 0; i < roles.getItemCount(); i++) {
					if (ADMIN_ROLE.equals(((EOTComboboxItem) roles.getItemAt(i)).getKey())) {
						roles.setSelectedIndex(i);
					}
				}
				find(loginDialog, JTextComponent.class, "password", null).setText(password);
				return null;
			}
		});
	}

	/** The module names of db/seed.sql. */
	private static List<String> seededModules() {
		InputStream in = ClientStartTest.class.getResourceAsStream("/db/seed.sql");
		String seed = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		Matcher m = Pattern.compile("INSERT INTO eot_module \\([^)]*\\) VALUES \\(\\d+, \\d+, '([^']*)'").matcher(seed);
		List<String> names = new ArrayList<String>();
		while (m.find()) {
			names.add(m.group(1));
		}
		return names;
	}

	/** The number of "opened" (1) or "closed" (2) log rows (login_logOpOpen, login_logOpClose) of the data dictionary screen. */
	private static int logged(Long logtype) {
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(HighQuery.createHighQuery("opname", "数据字典"),
				HighQuery.createHighQuery("logtype", logtype))), HighQuery.class);
		courier.addObject("tableformid", "eotOpLog");
		return ((List<?>) post("eotOpLog_findByQueryObject", courier).getParamMap().get("entitys")).size();
	}

	/** A press on the entry's label, as the mouse gives it. */
	private static void press(AccordionPanel panel) {
		Component label = panel.getComponent(0);
		label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 1, 1, 1,
				false, MouseEvent.BUTTON1));
	}

	/** The menu entries of the level below the container (not those inside them). */
	private static List<AccordionPanel> findAll(Container container, int level) {
		List<AccordionPanel> found = new ArrayList<AccordionPanel>();
		for (Component component : container.getComponents()) {
			if (component instanceof AccordionPanel && ((AccordionPanel) component).getLevel() == level) {
				found.add((AccordionPanel) component);
			} else if (component instanceof Container) {
				found.addAll(findAll((Container) component, level));
			}
		}
		return found;
	}

	/** The showing window of the type opened last, or null. */
	private static Window showing(Class<? extends Window> type) {
		Window found = null;
		for (Window window : Window.getWindows()) {
			if (type.isInstance(window) && window.isShowing()) {
				found = window;
			}
		}
		return found;
	}

	/** The first component of the type with the name or text (labels, buttons) and foreground given (null: any). */
	private static <T extends Component> T find(Container container, Class<T> type, String name, Color foreground) {
		List<T> found = new ArrayList<T>();
		collect(container, type, found);
		for (T component : found) {
			String text = component instanceof JLabel ? ((JLabel) component).getText()
					: component instanceof AbstractButton ? ((AbstractButton) component).getText() : null;
			if ((name == null || name.equals(component.getName()) || name.equals(text))
					&& (foreground == null || foreground.equals(component.getForeground()))) {
				return component;
			}
		}
		return null;
	}

	private static <T extends Component> void collect(Container container, Class<T> type, List<T> found) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof JMenuItem && ((JMenuItem) component).getSubElements().length > 0) {
				collect(((JMenu) component).getPopupMenu(), type, found);
			} else if (component instanceof Container) {
				collect((Container) component, type, found);
			}
		}
	}

	/** Clicks the button on the event thread without waiting (it may open modal dialogs). */
	private static void later(final AbstractButton button) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	private static <T> T onEdt(final Callable<T> task) throws Exception {
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Exception> failure = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					result.set(task.call());
				} catch (Exception e) {
					failure.set(e);
				}
			}
		});
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	/** Polls the condition on the event thread until it gives a value (at most a minute). */
	private static <T> T waitFor(Callable<T> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (true) {
			T value = onEdt(condition);
			if (value != null) {
				return value;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(200);
		}
	}
}
