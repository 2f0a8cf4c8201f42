package com.meldavan.platform.server.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.cache.EOTCachedObject;
import com.meldavan.platform.common.uisetting.domain.EOTPickerDef;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.server.sqlmonitor.SqlMonitor;

/**
 * The shell's own server calls: the title bar's clear cache and SQL monitor (employee_*), the SQL of
 * a table form's query (printSql), the table header's column settings (system_saveOpSettingToDB,
 * system_getOpSettingFromDB, system_getWindowID) and the picker set-up (system_savePickerToDB).
 * The server runs in the test's JVM, so its cache and SQL monitor are looked at directly.
 */
public class ShellToolsWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	/** As EOTTitlePane.sendEmployeeRequest posts it: the user under "employee" and in "entitys". */
	private static Map<String, Object> titleBar(String command) {
		return command("employee_" + command, params("employee",
				ClientUserinfo.getInstance().getUser()), ClientUserinfo.getInstance().getUser());
	}

	@Test
	public void clearCacheEmptiesTheServerCache() {
		EOTServerAction.putValueToCache("sysparam", "sysparam_h8", new EOTCachedObject(EOTCachedObject.defExpireTime, "1"));
		assertNotNull(EOTServerAction.getCachedValue("sysparam", "sysparam_h8"));
		assertEquals("success", titleBar("clearCache").get("result"));
		assertNull(EOTServerAction.getCachedValue("sysparam", "sysparam_h8"));
	}

	@Test
	public void sqlMonitorTracesTheUsersSqlUntilClosed() {
		String userid = String.valueOf(ClientUserinfo.getInstance().getUser().getEmployeeId());
		assertEquals("success", titleBar("sqlMonitor").get("result"));
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("opid", 1L);
		Map<String, Object> reply = command("login_doQueryOnClient", params("queryStringType", EOTConstant.QUERY_STRING_TYPE_SQL,
				"queryString", "select opchname from eot_op where opid = :opid", "params", params));
		assertEquals(1, ((List<?>) reply.get("queryResultList")).size());
		assertTrue(SqlMonitor.getInstance().getSqlMonitorInfos(userid).get(0).toString().contains("from eot_op"));
		assertEquals("success", titleBar("closeSqlMonitor").get("result"));
		assertNull(SqlMonitor.getInstance().getSqlMonitorInfos(userid));
	}

	@Test
	public void sqlOfATableFormsQuery() {
		List<HighQuery> hList = new ArrayList<HighQuery>();
		hList.add(HighQuery.createHighQuery("opid", 3L));
		String sql = (String) command("opDefine_printSql", params("defaultNamespace", SYSTEM_MAPPER, "queryid",
				"selectOpDefineByExample", "hList", hList)).get("sql");
		assertTrue(sql, sql.contains("from eot_op model"));
		assertTrue(sql, sql.contains("model.opid="));
		assertTrue(sql, sql.endsWith("[3]"));
	}

	@Test
	public void columnSettingsPerUserAndForEveryone() {
		String form = "com.meldavan.platform.authorization.module.ui.ModuleTableForm_h8";
		Map<String, Object> settings = command("system_getOpSettingFromDB", params("uniqueId", form));
		assertEquals("success", settings.get("result"));
		assertNull(settings.get("usersetting"));

		command("system_saveOpSettingToDB", params("uniqueId", form, "type", 1L, "json", "{\"user\":1}", "developflag", null));
		settings = command("system_getOpSettingFromDB", params("uniqueId", form));
		assertEquals("{\"user\":1}", settings.get("usersetting"));
		assertNull(settings.get("globesetting"));

		command("system_saveOpSettingToDB", params("uniqueId", form, "type", 1L, "json", "{\"all\":1}", "developflag", 1L));
		settings = command("system_getOpSettingFromDB", params("uniqueId", form));
		assertEquals("{\"all\":1}", settings.get("globesetting"));
		assertEquals(Long.valueOf(1), settings.get("globeversion"));
	}

	@Test
	public void windowIdIsKeptPerSettingsFile() {
		Long first = (Long) command("system_getWindowID", params("uniqueId", "conf/test/ModuleTableForm.1.0")).get("windowid");
		assertNotNull(first);
		assertEquals(first, command("system_getWindowID", params("uniqueId", "conf/test/ModuleTableForm.1.0")).get("windowid"));
		assertNotEquals(first, command("system_getWindowID", params("uniqueId", "conf/test/GroupTableForm.1.0")).get("windowid"));
	}

	/** The picker set-up's "提取选择器" list (SimplePicker over selectEOTPickerDefByExample) for one picker class. */
	private static int pickerDefs(String pickerclass) {
		List<HighQuery> querylist = new ArrayList<HighQuery>();
		querylist.add(HighQuery.createHighQuery("pickerclass", pickerclass));
		Map<String, Object> pickParamMap = new HashMap<String, Object>();
		pickParamMap.put("queryid", "selectEOTPickerDefByExample");
		pickParamMap.put("namespace", SYSTEM_MAPPER);
		Courier courier = new Courier();
		courier.addList("querylist", querylist, HighQuery.class);
		courier.addObject("entityClass", EOTPickerDef.class);
		courier.addObject("pickParamMap", pickParamMap);
		Map<String, Object> reply = post("mybatisPicker_pickerQuery", courier).getParamMap();
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return ((List<?>) reply.get("entitys")).size();
	}

	@Test
	public void pickerSetUpIsSavedOncePerPickerAndField() {
		String pickerclass = "com.meldavan.platform.pub.picker.OpDefinePicker";
		int before = pickerDefs(pickerclass);
		for (int i = 0; i < 2; i++) {
			EOTPickerDef def = new EOTPickerDef();
			def.setPickername("选择功能");
			def.setPickerclass(pickerclass);
			def.setPropertyname("test.opid");
			assertEquals("success", command("system_savePickerToDB", null, def).get("result"));
		}
		assertEquals(before + 1, pickerDefs(pickerclass));
	}
}
