package com.meldavan.platform.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import javax.swing.tree.DefaultMutableTreeNode;
import com.meldavan.platform.gui.navigation.ui.EOTRootPane;
import com.meldavan.platform.gui.navigation.ui.EOTTitlePane;
import com.meldavan.platform.gui.navigation.ui.MainFrame;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.support.EOTApplicationWindow;

import com.meldavan.platform.authorization.empopapply.domain.EmpOpApply;
import com.meldavan.platform.authorization.empopapply.domain.EmpOpApplyDtl;
import com.meldavan.platform.authorization.module.domain.Group;
import com.meldavan.platform.authorization.module.domain.Module;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.authorization.roledefine.domain.RoleOp;
import com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams;
import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTRoleOpParam;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.cache.EOTCachedObject;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.test.ScreenSupport;
import com.meldavan.platform.util.ConfigureHelper;

/** The authorization screens opened from their menu rows and driven through their commands and dialogs. */
public class AuthorizationScreensTest extends ScreenSupport {

	@Test
	public void moduleWithGroupIsCreatedEditedAndDeleted() throws Exception {
		EOTTableForm form = open("moduleView").getForm();
		EOTTableForm groups = form.getChildForm("group");
		run(query(form));
		assertTrue(form.getFinalEventList().size() >= 10);

		run(command(form.getNewFormObjectCommand()), fields("modulename", "screenModule", "sortno", "90"));
		Module module = (Module) form.getSelectData();
		assertNotNull(messages.toString(), module.getModuleid());
		run(command(groups.getNewFormObjectCommand()), fields("groupname", "screenGroup"));
		assertEquals(module.getModuleid(), ((Group) groups.getSelectData()).getModuleid());

		run(command(form.getModifyCommand()), fields("modulename", "screenModule2"));
		assertEquals("screenModule2", ((Module) query("module", "moduleid", module.getModuleid()).get(0)).getModulename());

		run(select(groups, 0));
		run(command(commandOf(groups, "deleteCommand")));
		run(select(form, form.getFinalEventList().indexOf(module)));
		run(command(commandOf(form, "deleteCommand")));
		run(command(windowCommand("saveCommand")));
		run(query(form, HighQuery.createHighQuery("moduleid", module.getModuleid())));
		assertTrue(messages.toString(), form.getFinalEventList().isEmpty());
		assertTrue(query("group", "moduleid", module.getModuleid()).isEmpty());
	}

	@Test
	public void roleOpParamPanelsSaveTheButtonsAndParamsOfTheOperationsScreen() throws Exception {
		EOTTableForm form = open("roleView").getForm();
		EOTTableForm roleOps = form.getChildForm("roleop");
		run(query(form, HighQuery.createHighQuery("roleid", ADMIN_ROLE)));
		run(select(form, 0));
		assertTrue(roleOps.getFinalEventList().size() > 50);
		run(select(roleOps, indexOfOp(roleOps, "moduleView")));
		RoleOp roleOp = (RoleOp) roleOps.getSelectData();

		// the panels are built from the operation's screen, which they open in the client's main window
		final ApplicationWindow shown = Application.instance().getWindowManager().getActiveWindow();
		run(new Runnable() {
			public void run() {
				Application.instance().getWindowManager().setActiveWindow(new EOTApplicationWindow());
			}
		});
		try {
			run(command(commandOf(roleOps, "setRoleOpParams")));
			run(command(commandOf(roleOps, "setSubsystemOpParams")));
		} finally {
			run(new Runnable() {
				public void run() {
					Application.instance().getWindowManager().setActiveWindow(shown);
				}
			});
		}
		List<?> params = paramsOf("getRoleOpParams", roleOp);
		Set<String> forms = new HashSet<String>();
		for (Object param : params) {
			forms.add(((EOTRoleOpParam) param).getTableFormId());
		}
		assertEquals(messages.toString(), new HashSet<String>(Arrays.asList("module", "group")), forms);
		// the administrator has no subsystem: the rows are stored under subsystem 0, where they are read back
		assertTrue(messages.toString(), count("select count(*) from eot_subsystem_role_op_params where roleopid = " + roleOp.getRoleopid()
				+ " and subsystemid = 0 and tableformid = 'module'") > 0);
	}

	@Test
	public void printSettingWithNoOperationSelectedOpensNothing() throws Exception {
		EOTTableForm form = open("roleView").getForm();
		EOTTableForm roleOps = form.getChildForm("roleop");
		run(query(form, HighQuery.createHighQuery("roleid", ADMIN_ROLE)));
		run(select(form, 0));
		assertTrue(roleOps.getSelectDataList().isEmpty());
		run(toolBarButton("打印设置"));
		assertTrue(messages.toString(), messages.isEmpty());
	}

	@Test
	public void savedRoleReloadsTheMenuOperations() throws Exception {
		EOTTableForm form = open("roleView").getForm();
		run(query(form, HighQuery.createHighQuery("roleid", ADMIN_ROLE)));
		run(select(form, 0));
		ConfigureHelper.getInstance().setOps(new ArrayList<OpDefine>());
		run(command(form.getModifyCommand()), fields("roleopcode", "screenAdmin"));
		assertEquals("screenAdmin", ((Role) query("role", "roleid", ADMIN_ROLE).get(0)).getRoleopcode());
		run(command(commandOf(form, "saveCommand")));
		assertTrue(ConfigureHelper.getInstance().getOps().size() > 50);
	}

	@Test
	public void operationsListedAndAMessageSentToTheOnlineUsers() throws Exception {
		EOTTableForm form = open("opDefineView").getForm();
		run(query(form));
		assertTrue(form.getFinalEventList().size() > 50);
		run(command(commandOf(form, "sendMessageToOnlineUsers")), fields("*", "screenNotice"));
		assertTrue(messages.toString(), messages.contains("发送消息成功！"));
	}

	@Test
	public void codeGeneratorsPageBecomesANewOperation() throws Exception {
		EOTTableForm form = open("opDefineView").getForm();
		run(query(form));
		int before = form.getFinalEventList().size();
		// the generator's dialogs are confirmed as they come (its page "tmp" is written into the test folder)
		run(command(commandOf(form, "genCode")));
		OpDefine op = (OpDefine) form.getSelectData();
		assertNotNull(messages.toString(), op.getOpid());
		assertEquals("tmpView", op.getOpenname());
		run(query(form));
		assertEquals(before + 1, form.getFinalEventList().size());
	}

	@Test
	public void rolePickerRestrictionIsCreatedEditedAndDeleted() throws Exception {
		EOTTableForm form = open("rolePickerParamsView").getForm();
		run(command(form.getNewFormObjectCommand()), fields("pickerclass", "com.meldavan.platform.pub.picker.OpDefinePicker",
				"wheres", "{alias}.usestatus = 1", "roleid", "1"));
		RolePickerParams params = (RolePickerParams) form.getSelectData();
		assertNotNull(messages.toString(), params.getSeqid());
		run(command(form.getModifyCommand()), fields("wheres", "{alias}.usestatus = 0"));
		assertEquals("{alias}.usestatus = 0", ((RolePickerParams) query("rolePickerParams", "seqid", params.getSeqid()).get(0)).getWheres());
		// the form has no save command: the deletion is sent at once, as the dialog's new and edited rows are
		run(command(commandOf(form, "deleteCommand")));
		assertTrue(query("rolePickerParams", "seqid", params.getSeqid()).isEmpty());
	}

	@Test
	public void batchAddEmpGrantsThePickedEmployeesTheRole() throws Exception {
		// a seeded employee (role 普通用户) is granted the administrator's role
		EOTTableForm form = open("empGrantView").getForm();
		EOTTableForm employees = form.getChildForm("empGrantDtl");
		run(query(form, HighQuery.createHighQuery("roleid", ADMIN_ROLE)));
		run(select(form, 0));
		int before = employees.getFinalEventList().size();

		// the employee picker lists the employees without the role; the new one is picked and confirmed
		pick(employees, "batchAddEmp", "opcode", "zhangsan");
		assertEquals(before + 1, employees.getFinalEventList().size());
		// an opened picker records itself for the picker set-up (system_savePickerToDB, in the background)
		String pickerDef = "select count(*) from eot_picker_def where pickerclass = 'com.meldavan.platform.pub.picker.EmployeeOfPlatPicker'";
		for (int i = 0; i < 50 && count(pickerDef) == 0; i++) {
			Thread.sleep(100);
		}
		assertEquals(1, count(pickerDef));
		run(command(commandOf(form, "saveCommand")));
		Courier courier = new Courier();
		courier.addObject("account", "zhangsan");
		assertEquals(2, ((List<?>) post("login_getRole", courier).getParamMap().get("roleList")).size());
	}

	@Test
	public void pickedOperationIsAddedToTheRole() throws Exception {
		// a role of its own (a new role can't be saved on H2), without operations
		update("insert into eot_role (roleid, rolename, usestatus) values (8030, 'screen role', 1)");
		EOTTableForm form = open("roleView").getForm();
		EOTTableForm roleOps = form.getChildForm("roleop");
		run(query(form, HighQuery.createHighQuery("roleid", 8030L)));
		run(select(form, 0));
		assertTrue(roleOps.getFinalEventList().isEmpty());
		// the operation picker lists the operations the role lacks; the one of the group screen is picked
		pick(roleOps, "tickedDtl", "opcode", "0002");
		assertEquals(1, roleOps.getFinalEventList().size());
		run(command(commandOf(form, "saveCommand")));
		assertEquals(messages.toString(), 1, count("select count(*) from eot_role_op where roleid = 8030 and opid = 2"));
	}

	@Test
	public void initParamsSavesTheSubsystemParamsOfEveryOperationOfTheRole() throws Exception {
		update("insert into eot_role (roleid, rolename, usestatus) values (8031, 'screen params role', 1)");
		update("insert into eot_role_op (roleopid, usestatus, roleid, opid) values (8031, 1, 8031, 1)");
		final EOTTableForm form = open("roleView").getForm();
		run(query(form, HighQuery.createHighQuery("roleid", 8031L)));
		// the panels are built from the operation's screen, which they open in the client's main window
		inClientWindow(command(commandOf(form, "initParams")));
		assertTrue(messages.toString(), count("select count(*) from eot_subsystem_role_op_params where roleopid = 8031"
				+ " and tableformid = 'module'") > 0);
	}

	@Test
	public void pickedOperationIsControlledForTheLogisticsCentre() throws Exception {
		// the login attribute nothing in the source sets (see the README), as a login would hold it
		EOTApplicationContext.getAttributes().put("${物流中心ID}", 8032L);
		EOTTableForm form = open("manageOpListView").getForm();
		run(query(form));
		assertTrue(form.getFinalEventList().isEmpty());
		pick(form, "tickedDtl", "opcode", "0003");
		assertEquals(messages.toString(), 1, count("select count(*) from gsp_manage_op_list where warehid = 8032 and opid = 3"));
		run(query(form));
		assertEquals(1, form.getFinalEventList().size());
	}

	@Test
	public void groupAndOperationParameterScreensListTheirRows() throws Exception {
		EOTTableForm groups = open("groupView").getForm();
		run(query(groups));
		assertEquals(count("select count(*) from eot_group"), groups.getFinalEventList().size());
		update("insert into eot_op_param (seqid, opid, openname, key, value) values (8034, 1, 'moduleView', 'pageSize', '50')");
		EOTTableForm params = open("opParamView").getForm();
		run(query(params));
		assertEquals(1, params.getFinalEventList().size());
	}

	@Test
	public void applicationIsGrantedFromTheScreen() throws Exception {
		EOTTableForm form = openApplications();
		EmpOpApplyDtl dtl = new EmpOpApplyDtl();
		dtl.setOpid(5L);
		dtl.setOptype(1L);
		EmpOpApply doc = saved(save("empOpApply", row(application(), EOTConstant.DBSTATUS_NEW, form("empOpApplyDtl", "opapplyid",
				"opapplyid", row(dtl, EOTConstant.DBSTATUS_NEW)))));
		run(query(form, HighQuery.createHighQuery("opapplyid", doc.getOpapplyid())));
		assertEquals(1, form.getFinalEventList().size());
		run(select(form, 0));
		run(command(commandOf(form, "doGrant")));
		assertEquals(messages.toString(), 1, count("select count(*) from gsp_employee_op where employeeid = 0 and opid = 5"));
		// the grant records screen lists it
		EOTTableForm records = open("recManageView").getForm();
		run(query(records));
		assertEquals(1, records.getFinalEventList().size());
	}

	@Test
	public void newDetailBelongsToTheSelectedApplication() throws Exception {
		EOTTableForm form = openApplications();
		EmpOpApply doc = saved(save("empOpApply", row(application(), EOTConstant.DBSTATUS_NEW)));
		EOTTableForm dtls = form.getChildForm("empOpApplyDtl");
		run(query(form, HighQuery.createHighQuery("opapplyid", doc.getOpapplyid())));
		run(select(form, 0));
		run(command(dtls.getNewFormObjectCommand()), fields());
		EmpOpApplyDtl dtl = (EmpOpApplyDtl) dtls.getSelectData();
		assertEquals(messages.toString(), doc.getOpapplyid(), dtl.getOpapplyid());
		assertEquals(Long.valueOf(1), dtl.getOptype());
	}

	@Test
	public void operationWithPickedModuleAndGroupShowsInTheMenuTreeAfterReload() throws Exception {
		EOTTableForm form = open("opDefineView").getForm();
		// the operation's dialog: the names typed, module and group chosen through their pickers
		run(command(form.getNewFormObjectCommand()), fillAndPick(fields("opchname", "屏幕功能", "openname", "sysDdlItemsView"),
				"module.modulename_zh_cn", "moduleid", 1L, "group.groupname_zh_cn", "groupid", 101L));
		OpDefine op = (OpDefine) form.getSelectData();
		assertNotNull(messages.toString(), op.getOpid());
		assertEquals(1, count("select count(*) from eot_op where opid = " + op.getOpid() + " and moduleid = 1 and groupid = 101"));

		// granted to the role in its 角色功能 tab (the role picker) and saved; the caches cleared from the title bar reload the menu
		pick(form.getChildForm("roleop"), "tickRole", "roleopcode", "admin");
		run(command(commandOf(form, "saveCommand")));
		assertEquals(messages.toString(), 1, count("select count(*) from eot_role_op where roleid = 1 and opid = " + op.getOpid()));
		final EOTTitlePane[] titlePane = new EOTTitlePane[1];
		run(() -> titlePane[0] = new EOTTitlePane(new EOTRootPane(), null));
		inClientWindow(() -> menuItem(titlePane[0], "清空缓存").doClick());
		DefaultMutableTreeNode group = null;
		for (Enumeration<?> nodes = ((DefaultMutableTreeNode) MainFrame.getInstance().getTreeModel().getRoot()).depthFirstEnumeration(); nodes.hasMoreElements();) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
			if (node.getUserObject() instanceof OpDefine && op.getOpid().equals(((OpDefine) node.getUserObject()).getOpid())) {
				group = (DefaultMutableTreeNode) node.getParent();
			}
		}
		assertNotNull("not in the menu tree", group);
		assertEquals(Long.valueOf(101), ((Group) group.getUserObject()).getGroupid());
	}

	@Test
	public void passwordTheDefaultCheckRefusesIsNotSavedWhenThePasswordRulesCannotBeRead() throws Exception {
		// the password rules are on, and one names the pinyin, which the administrator lacks: the rules can't be read
		EOTServerAction.putValueToCache("sysparam", "sysparam_PasswordSecurityCheck", new EOTCachedObject(EOTCachedObject.defExpireTime, "1"));
		update("insert into pub_passwd_rule (ruleid, regex, ruletype, memo) values (900, '^((?!:PINYIN).)*$', 0, '不能含拼音')");
		update("update pub_employee set pinyin = null where employeeid = 0");
		try {
			open("moduleView");
			final EOTTitlePane[] titlePane = new EOTTitlePane[1];
			run(() -> titlePane[0] = new EOTTitlePane(new EOTRootPane(), null));
			// 重置密码 with "12" typed twice
			run(() -> menuItem(titlePane[0], "重置密码").doClick(), fields("*", "12"));
			assertTrue(messages.toString(), messages.toString().contains("密码应为6-16位以上字母和数字组合"));
			assertEquals(1, count("select count(*) from pub_employee where employeeid = 0 and webpass = '21232f297a57a5a743894a0e4a801fc3'"));
		} finally {
			update("update pub_employee set pinyin = 'xtgly', webpass = '21232f297a57a5a743894a0e4a801fc3' where employeeid = 0");
			update("delete from pub_passwd_rule where ruleid = 900");
			EOTServerAction.putValueToCache("sysparam", "sysparam_PasswordSecurityCheck", new EOTCachedObject(EOTCachedObject.defExpireTime, ""));
		}
	}

	/** EmpOpApplyView with the logistics centre of the login (nothing in the source sets it; see the README). */
	private static EOTTableForm openApplications() throws Exception {
		EOTApplicationContext.getAttributes().put("${物流中心ID}", 8033L);
		return open("empOpApplyView").getForm();
	}

	/** A new application of the administrator for the logistics centre. */
	private static EmpOpApply application() {
		EmpOpApply doc = new EmpOpApply();
		doc.setApplymanid(0L);
		doc.setApplydeptid(1L);
		doc.setInputmanid(0L);
		doc.setWarehid(8033L);
		doc.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		doc.setApplydate(new Date());
		doc.setCredate(new Date());
		return doc;
	}

	/** Runs the action with an EOT window active, as the client's main window is. */
	private void inClientWindow(Runnable action) throws Exception {
		final ApplicationWindow shown = Application.instance().getWindowManager().getActiveWindow();
		run(new Runnable() {
			public void run() {
				Application.instance().getWindowManager().setActiveWindow(new EOTApplicationWindow());
			}
		});
		try {
			run(action);
		} finally {
			run(new Runnable() {
				public void run() {
					Application.instance().getWindowManager().setActiveWindow(shown);
				}
			});
		}
	}

	/**
	 * Runs the form's command that opens a picker, queries the picker by the field (Enter in a query field runs its
	 * query), selects the row holding the value and confirms it.
	 */
	private static void pick(final EOTTableForm form, final String command, final String field, final String value) throws Exception {
		final boolean[] done = new boolean[1];
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				commandOf(form, command).execute();
				done[0] = true;
			}
		});
		final JDialog picker = (JDialog) waitForDialog();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JTextComponent text = (JTextComponent) named(picker, JTextComponent.class, field);
				text.setText(value);
				text.dispatchEvent(new KeyEvent(text, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JTable rows = (JTable) named(picker, JTable.class, null);
				for (int i = 0; i < rows.getRowCount(); i++) {
					for (int j = 0; j < rows.getColumnCount(); j++) {
						if (value.equals(String.valueOf(rows.getValueAt(i, j)))) {
							rows.getSelectionModel().setSelectionInterval(i, i);
						}
					}
				}
				((AbstractButton) named(picker, AbstractButton.class, "finishCommand")).doClick();
			}
		});
		for (int i = 0; i < 100 && !done[0]; i++) {
			Thread.sleep(100);
		}
	}

	/** roleop_getRoleOpParams of the role's operation, as the parameter panel loads them. */
	private static List<?> paramsOf(String command, RoleOp roleOp) {
		Courier courier = new Courier();
		courier.addObject("entitys", new ArrayList<Object>());
		courier.addObject("roleopid", roleOp.getRoleopid());
		return (List<?>) post("roleop_" + command, courier).getParamMap().get("entitys");
	}

	private static int indexOfOp(EOTTableForm roleOps, String openname) {
		for (int i = 0; i < roleOps.getFinalEventList().size(); i++) {
			if (openname.equals(((RoleOp) roleOps.getFinalEventList().get(i)).getOp().getOpenname())) {
				return i;
			}
		}
		throw new IllegalArgumentException(openname);
	}

	/** The server's database (the same file database, in this JVM) for what no screen shows or writes. */
	private static Connection database() throws Exception {
		Properties jdbc = new Properties();
		InputStream in = AuthorizationScreensTest.class.getResourceAsStream("/jdbc.properties");
		jdbc.load(in);
		in.close();
		return DriverManager.getConnection(jdbc.getProperty("jdbc.url"), jdbc.getProperty("jdbc.username"),
				jdbc.getProperty("jdbc.password"));
	}

	private static void update(String sql) throws Exception {
		Connection connection = database();
		try {
			connection.createStatement().execute(sql);
		} finally {
			connection.close();
		}
	}

	private static long count(String sql) throws Exception {
		Connection connection = database();
		try {
			Statement statement = connection.createStatement();
			ResultSet rs = statement.executeQuery(sql);
			rs.next();
			return rs.getLong(1);
		} finally {
			connection.close();
		}
	}

	private static Window waitForDialog() throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window shown : Window.getWindows()) {
				if (shown instanceof JDialog && shown.isShowing()) {
					return shown;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog");
	}

	/**
	 * A component of the type in the container: a text field by its name, a button by its command id, a table holding
	 * rows (name null).
	 */
	private static Component named(Container container, Class<?> type, String name) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				String id = component instanceof AbstractButton ? ((AbstractButton) component).getActionCommand() : component.getName();
				if (name == null ? !(component instanceof JTable) || ((JTable) component).getRowCount() > 0 : name.equals(id)) {
					return component;
				}
			}
			if (component instanceof Container) {
				Component found = named((Container) component, type, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
