package com.meldavan.platform.server.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.sysddl.domain.SysDdlDtl;
import com.meldavan.platform.gui.baseui.combobox.domain.SysDdlAll;
import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.util.PubUtil;

/** The server-wide commands every screen's action has: clearing the server cache, reloading the server context, broadcasting a notice. */
public class ServerContextWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	/** EOTTitlePane.clearClientCache: employee_clearCache with the user as row and parameter. */
	private static Map<String, Object> clearServerCache() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("employee", ClientUserinfo.getInstance().getUser());
		return command("employee_clearCache", params, ClientUserinfo.getInstance().getUser());
	}

	private static String nameOfItem(long ddlid) {
		for (SysDdlAll item : PubUtil.getSysDdlAllList("usestatus")) {
			if (Long.valueOf(ddlid).toString().equals(item.getDdlid())) {
				return item.getDdlname();
			}
		}
		return null;
	}

	private static void renameItem(SysDdlDtl item, String name) {
		item.setDdlname(name);
		item.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		assertEquals("success", save("sysDdlDtl", item).get("result"));
	}

	@Test
	public void dictionaryItemsAreCachedUntilTheServerCacheIsCleared() {
		SysDdlDtl normal = (SysDdlDtl) query("sysDdlDtl", "sysdtlid", 2L).get(0);
		String seeded = normal.getDdlname();
		clearServerCache();
		assertEquals(seeded, nameOfItem(1L));
		try {
			renameItem(normal, "test正常");
			assertEquals(seeded, nameOfItem(1L));
			assertEquals("success", clearServerCache().get("result"));
			assertEquals("test正常", nameOfItem(1L));
		} finally {
			renameItem((SysDdlDtl) query("sysDdlDtl", "sysdtlid", 2L).get(0), seeded);
			clearServerCache();
		}
	}

	@Test
	public void theServerContextIsReloadedAndServesOn() {
		Map<String, Object> reply = post("sqlGroup_refresh", new Courier()).getParamMap();
		assertEquals("成功", reply.get("message"));
		assertFalse(query("sysDdl").isEmpty());
	}

	@Test
	public void aNoticeIsBroadcastToTheOnlineUsers() {
		// OpDefineTableForm's sendMessageToOnlineUsers with no row selected
		Courier courier = new Courier();
		courier.addObject("entitys", new ArrayList<EOTEntity>());
		courier.addObject("message", "[service_notice]#sysmessage#test 系统将于今晚维护");
		Map<String, Object> reply = post("opDefine_sendMessageToOnlineUsers", courier).getParamMap();
		assertEquals("发送消息成功！", reply.get("message"));
	}
}
