package com.meldavan.platform.gui.navigation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;

import org.junit.Test;
import org.springframework.richclient.application.Application;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.authorization.module.domain.Group;
import com.meldavan.platform.authorization.module.domain.Module;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.cache.EOTCachedObject;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.field.QueryField;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.sqlmonitor.SqlMonitor;
import com.meldavan.platform.test.ScreenSupport;
import com.meldavan.platform.util.ConfigureHelper;
import com.meldavan.platform.util.OpSettingHelper;

/**
 * The shell's tools on a screen: help for the screen (MainFrame's help key), the table header's column settings, the
 * advanced query dialog with its saved conditions, and the title bar's SQL monitor and cache clearing.
 */
public class ShellScreensTest extends ScreenSupport {

	@Test
	public void helpOpensTheOperationHelpOfTheScreen() throws Exception {
		final AbstractMasterView view = (AbstractMasterView) open("moduleView");
		run(new Runnable() {
			public void run() {
				view.help();
			}
		});
		assertEquals("opHelpView", Application.instance().getWindowManager().getActiveWindow().getPage().getId());
	}

	@Test
	public void hiddenColumnIsSavedWithTheScreensSettings() throws Exception {
		final EOTTableForm form = open("moduleView").getForm();
		run(query(form));
		final JTable table = form.getTable();
		assertTrue(columns(table).contains("排序号"));
		headerMenu(table, "排序号", "隐藏列");
		assertFalse(columns(table).contains("排序号"));
		headerMenu(table, "模块名称", "保存列设置");

		Courier courier = new Courier();
		courier.addObject("entitys", new ArrayList());
		courier.addObject("uniqueId", OpSettingHelper.getUniqueId(form));
		Map<String, Object> settings = post("system_getOpSettingFromDB", courier).getParamMap();
		String json = (String) settings.get("globesetting");
		assertNotNull(String.valueOf(settings), json);
		assertTrue(json, json.contains("modulename"));
		assertFalse(json, json.contains("sortno"));
	}

	@Test
	public void ownSettingSavedAfterTheScreensIsTheOneRead() throws Exception {
		final EOTTableForm form = open("moduleView").getForm();
		String uniqueId = OpSettingHelper.getUniqueId(form);
		// the screen's setting, then the user's own: a user's save takes the screen's version plus one
		command("system_saveOpSettingToDB", params("uniqueId", uniqueId, "type", 1L, "json", "{\"tableVisCols\":[\"rownum\",\"modulename\"]}", "developflag", 1L));
		command("system_saveOpSettingToDB", params("uniqueId", uniqueId, "type", 1L, "json", "{\"tableVisCols\":[\"rownum\",\"sortno\"]}", "developflag", null));
		try {
			assertEquals(Arrays.asList("rownum", "sortno"), new ArrayList<Object>(OpSettingHelper.getOpSettingNoCache(form, form.getId()).getTableVisCols()));
		} finally {
			EOTCacheOnClient.getOpSettingMap().clear();
		}
	}

	@Test
	public void columnsChosenInTheColumnChooserShowTheirOwnData() throws Exception {
		final EOTTableForm form = open("moduleView").getForm();
		run(query(form));
		final JTable table = form.getTable();
		// 设置列标题: none chosen (移除全部), the second and fourth column offered chosen (添加), then 确定
		java.util.List<String> chosen = new ArrayList<String>();
		headerMenu(table, "模块名称", "设置列标题", w -> {
			java.util.List<JList<?>> lists = lists(w);
			if (lists.size() != 2) {
				closeWithDefaultButton.answer(w);
				return;
			}
			ScreenSupport.find(w, AbstractButton.class, "移除全部").doClick();
			JList<?> offered = lists.get(0);
			offered.setSelectedIndices(new int[] { 1, 3 });
			for (Object o : offered.getSelectedValuesList()) {
				chosen.add(String.valueOf(o).replaceAll("\\(.*", ""));
			}
			ScreenSupport.find(w, AbstractButton.class, "添       加").doClick();
			SwingUtilities.invokeLater(((JDialog) w).getRootPane().getDefaultButton()::doClick);
		});
		assertTrue(columns(table).containsAll(chosen));
		for (int i = 0; i < table.getColumnCount(); i++) {
			TableColumn column = table.getColumnModel().getColumn(i);
			assertEquals(column.getHeaderValue(), table.getModel().getColumnName(column.getModelIndex()));
		}
	}

	@Test
	public void advancedQueryRunsAndKeepsItsConditions() throws Exception {
		final EOTTableForm form = open("moduleView").getForm();
		new File("temp/module_query").delete();
		// the condition is entered in the dialog's row of the field and the dialog confirmed
		queryDialog(form, condition("modulename", "权限管理"));
		assertEquals(1, form.getFinalEventList().size());
		assertEquals("权限管理", ((Module) form.getFinalEventList().get(0)).getModulename());
		assertTrue(new File("temp/module_query").exists());

		// opened again, the dialog shows the saved condition and runs it again
		final String[] shown = new String[1];
		queryDialog(form, new Runnable() {
			public void run() {
				shown[0] = named(named(dialog(), "modulename", QueryField.class), "value1", JTextComponent.class).getText();
			}
		});
		assertEquals("权限管理", shown[0]);
		assertEquals(1, form.getFinalEventList().size());
	}

	@Test
	public void notInConditionLeavesOutTheNamedRows() throws Exception {
		final EOTTableForm form = open("moduleView").getForm();
		new File("temp/module_query").delete();
		queryDialog(form, condition("modulename", "not in", "权限管理"));
		assertFalse(form.getFinalEventList().isEmpty());
		for (Object row : form.getFinalEventList()) {
			assertFalse("权限管理".equals(((Module) row).getModulename()));
		}
		new File("temp/module_query").delete();
	}

	@Test
	public void aConditionTypedIsTakenByTheQueryDialogsFinishClickedAtOnce() throws Exception {
		EOTTableForm form = open("moduleView").getForm();
		new File("temp/module_query").delete();
		run(command(commandOf(form, "queryCommand")), typeAndFinish(w -> {
			QueryField moduleid = named(w, "moduleid", QueryField.class);
			return moduleid == null ? null : named(moduleid, "value1", JTextComponent.class);
		}, "5"));
		assertEquals(1, form.getFinalEventList().size());
		assertEquals(Long.valueOf(5), ((Module) form.getFinalEventList().get(0)).getModuleid());
	}

	@Test
	public void groupQueryDialogOpensAndRunsItsCondition() throws Exception {
		final EOTTableForm form = open("groupView").getForm();
		queryDialog(form, condition("groupname", "用户与权限"));
		assertEquals(1, form.getFinalEventList().size());
		assertEquals("用户与权限", ((Group) form.getFinalEventList().get(0)).getGroupname());
	}

	/** the condition "property = text" entered in the query dialog's row of the property */
	static Runnable condition(final String property, final String text) {
		return condition(property, "=", text);
	}

	/** the condition "property type text" entered in the query dialog's row of the property */
	static Runnable condition(final String property, final String type, final String text) {
		return new Runnable() {
			public void run() {
				QueryField field = named(dialog(), property, QueryField.class);
				field.getComboBox().setSelectedItem(type);
				JFormattedTextField value = named(field, "value1", JFormattedTextField.class);
				value.setText(text);
				try {
					value.commitEdit();
				} catch (java.text.ParseException e) {
					throw new IllegalStateException(e);
				}
			}
		};
	}

	@Test
	public void titleBarTurnsTheSqlMonitorOnAndOffAndClearsTheCaches() throws Exception {
		open("moduleView");
		final EOTTitlePane[] titlePane = new EOTTitlePane[1];
		run(new Runnable() {
			public void run() {
				titlePane[0] = new EOTTitlePane(new EOTRootPane(), null);
			}
		});
		String userid = String.valueOf(ClientUserinfo.getInstance().getUser().getEmployeeId());
		run(click(titlePane[0], "SQL追踪"));
		assertNotNull(SqlMonitor.getInstance().getSqlMonitorInfos(userid));
		run(click(titlePane[0], "关闭SQL追踪"));
		assertNull(SqlMonitor.getInstance().getSqlMonitorInfos(userid));

		EOTServerAction.putValueToCache("sysparam", "sysparam_screen", new EOTCachedObject(EOTCachedObject.defExpireTime, "1"));
		ConfigureHelper.getInstance().setOps(new ArrayList<OpDefine>());
		run(click(titlePane[0], "清空缓存"));
		assertNull(EOTServerAction.getCachedValue("sysparam", "sysparam_screen"));
		assertTrue(ConfigureHelper.getInstance().getOps().size() > 50);
	}

	private static Runnable click(final Container container, final String text) {
		return new Runnable() {
			public void run() {
				JMenuItem item = menuItem(container, text);
				assertNotNull(text, item);
				item.doClick();
			}
		};
	}

	private static void queryDialog(final EOTTableForm form, Runnable fill) throws Exception {
		final boolean[] done = new boolean[1];
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				commandOf(form, "queryCommand").execute();
				done[0] = true;
			}
		});
		for (int i = 0; i < 100 && dialog() == null; i++) {
			Thread.sleep(100);
		}
		SwingUtilities.invokeAndWait(fill);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				dialog().getRootPane().getDefaultButton().doClick();
			}
		});
		for (int i = 0; i < 100 && !done[0]; i++) {
			Thread.sleep(100);
		}
		assertTrue(done[0]);
		// the dialog queues its query on the event thread
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	private static JDialog dialog() {
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isShowing()) {
				return (JDialog) window;
			}
		}
		return null;
	}
}
