package com.meldavan.platform.common.sysddl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationServices;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.application.config.DefaultApplicationLifecycleAdvisor;
import org.springframework.richclient.application.support.DefaultApplicationWindow;
import org.springframework.richclient.command.ActionCommand;

import ca.odell.glazedlists.event.ListEvent;
import ca.odell.glazedlists.event.ListEventListener;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.sysddl.domain.SysDdl;
import com.meldavan.platform.common.sysddl.domain.SysDdlDtl;
import com.meldavan.platform.common.sysddl.ui.SysDdlView;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ServerTestSupport;

/**
 * The data dictionary screen as the program opens it (client context, window, page, SysDdlView with SysDdlTableForm
 * and its SysDdlDtl child form), driven through its commands and property dialogs under a display. The login is
 * done through the wire beforehand, so the window's advisor is a plain one (no login dialog). A row finished in its
 * property dialog is saved by the table form itself ("root" tree); the rows left unsaved (here the deleted ones) go
 * by the view's save command under "entitys".
 */
public class SysDdlViewSaveTest extends ServerTestSupport {

	private static final int NEW = EOTConstant.DBSTATUS_NEW.intValue();
	private static final int SAVED = EOTConstant.DBSTATUS_SAVED.intValue();
	private static final int MODIFIED = EOTConstant.DBSTATUS_MODIFIED.intValue();
	private static final int DELETE = EOTConstant.DBSTATUS_DELETE.intValue();

	private final List<String> messages = new ArrayList<String>();

	@Test
	public void rowsAreMarkedNewModifiedDeletedAndSavedThroughTheView() throws Exception {
		loginAsAdmin();
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("ctx/richclient-application-context.xml");
		Application application = (Application) context.getBean("application");
		application.setLifecycleAdvisor(new DefaultApplicationLifecycleAdvisor());
		ApplicationServicesLocator.load(new ApplicationServicesLocator((ApplicationServices) context.getBean("applicationServices")));
		DefaultApplicationWindow window = new DefaultApplicationWindow();
		application.getWindowManager().setActiveWindow(window);
		window.showPage("sysDdlView");
		final EOTTableForm form = ((SysDdlView) window.getPage().getActiveComponent()).getForm();
		final EOTTableForm details = form.getChildForm("sysDdlDtl");
		final List<Integer> marks = new ArrayList<Integer>();
		form.getFinalEventList().addListEventListener(new ListEventListener<Object>() {
			public void listChanged(ListEvent<Object> event) {
				while (event.next()) {
					if (event.getType() != ListEvent.DELETE) {
						marks.add(((EOTEntity) event.getSourceList().get(event.getIndex())).getDbStatus());
					}
				}
			}
		});

		run(query(form), null);
		int seeded = form.getFinalEventList().size();
		assertTrue(seeded >= 3);
		marks.clear();

		// a new row edited in the property dialog is added marked new, then saved when the dialog closes
		run(command(window.getCommandManager().getCommand("new")), fields("keyword", "viewKeyword", "tablecolumn", "viewColumn"));
		SysDdl ddl = (SysDdl) form.getSelectData();
		assertEquals(Arrays.asList(NEW, SAVED), marks);
		assertEquals("viewKeyword", ddl.getKeyword());
		assertNotNull(ddl.getSysid());

		// a changed row is marked modified, then saved
		run(command(form.getModifyCommand()), fields("memo", "viewMemo"));
		assertEquals(Arrays.asList(NEW, SAVED, MODIFIED, SAVED), marks);
		assertEquals(SAVED, form.getSelectData().getDbStatus());
		assertEquals("viewMemo", ((SysDdl) query("sysDdl", ddl.getSysid()).get(0)).getMemo());

		// a detail row of the selected row, saved with it
		run(command(details.getNewFormObjectCommand()), fields("ddlname", "viewDetail"));
		SysDdlDtl dtl = (SysDdlDtl) details.getSelectData();
		assertEquals(SAVED, dtl.getDbStatus());
		assertEquals(ddl.getSysid(), dtl.getSysid());

		// a deleted detail row is sent at once, as its dialog sends new and edited ones (the detail form has no save command)
		run(command(commandOf(details, "deleteCommand")), null);
		assertTrue(details.getFinalEventList().isEmpty());
		assertTrue(query("sysDdlDtl", ddl.getSysid()).isEmpty());
		// a deleted row is marked deleted and sent by the view's save command
		run(command(commandOf(form, "deleteCommand")), null);
		assertEquals(DELETE, form.getSelectData().getDbStatus());
		messages.clear();
		run(command(window.getCommandManager().getCommand("saveCommand")), null);
		assertEquals(Collections.singletonList("保存成功！"), messages);
		assertEquals(SAVED, form.getSelectData().getDbStatus());

		run(query(form), null);
		assertEquals(seeded, form.getFinalEventList().size());
		assertTrue(query("sysDdlDtl", ddl.getSysid()).isEmpty());
	}

	/** The rows of a form id with the given sysid, as the server returns them. */
	private static List<?> query(String formId, Long sysid) {
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(HighQuery.createHighQuery("sysid", sysid))),
				HighQuery.class);
		courier.addObject("tableformid", formId);
		return (List<?>) post(formId + "_findByQueryObject", courier).getParamMap().get("entitys");
	}

	private static Runnable query(final EOTTableForm form) {
		return new Runnable() {
			public void run() {
				form.doQuery(new ArrayList<HighQuery>());
			}
		};
	}

	private static Runnable command(final Object command) {
		return new Runnable() {
			public void run() {
				((ActionCommand) command).execute();
			}
		};
	}

	private static ActionCommand commandOf(EOTTableForm form, String id) {
		for (Object command : form.getCommandList()) {
			if (id.equals(((ActionCommand) command).getId())) {
				return (ActionCommand) command;
			}
		}
		throw new IllegalArgumentException(id);
	}

	private static Map<String, String> fields(String... namesAndValues) {
		Map<String, String> fields = new java.util.HashMap<String, String>();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			fields.put(namesAndValues[i], namesAndValues[i + 1]);
		}
		return fields;
	}

	/**
	 * Runs the action on the event thread; each dialog it opens gets the fields typed in (a message dialog has its
	 * text noted) and is closed with its default button, until the action returns.
	 */
	private void run(final Runnable action, final Map<String, String> fields) throws Exception {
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
		Set<Window> answered = Collections.newSetFromMap(new IdentityHashMap<Window, Boolean>());
		long end = System.currentTimeMillis() + 60000;
		while (!done[0]) {
			assertTrue("still running; messages " + messages, System.currentTimeMillis() < end);
			for (final Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && answered.add(window)) {
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							fill(window, fields);
						}
					});
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							((JDialog) window).getRootPane().getDefaultButton().doClick();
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

	private void fill(Container container, Map<String, String> fields) {
		for (Component component : container.getComponents()) {
			if (component instanceof JTextComponent && fields != null && fields.containsKey(component.getName())) {
				((JTextComponent) component).setText(fields.get(component.getName()));
			} else if (component instanceof JLabel && fields == null && ((JLabel) component).getIcon() == null) {
				messages.add(((JLabel) component).getText());
			} else if (component instanceof Container) {
				fill((Container) component, fields);
			}
		}
	}
}
