package com.meldavan.platform.gui.navigation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.push.pushdef.domain.Push;
import com.meldavan.platform.push.pushdef.domain.PushDtl;

/** The home page's polls (HomeView): the user's workflow to-dos and the push messages of the user and role. */
public class HomePageWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void workflowToDosOfTheUser() {
		Map<String, Object> reply = command("login_wf_query", params("employeeId", 0L));
		assertEquals("success", reply.get("result"));
		assertNotNull(reply.get("taskList"));
	}

	@Test
	public void pushDefinedForTheRoleReachesItsUsers() {
		Push push = new Push();
		push.setPushname("test push");
		push.setPushlevel(1L);
		push.setOpview("moduleView");
		push.setWheres("1=1");
		PushDtl dtl = new PushDtl();
		dtl.setRoleid(ADMIN_ROLE);
		Push saved = saved(save("push", row(push, EOTConstant.DBSTATUS_NEW,
				form("pushDtl", "pushid", "pushid", row(dtl, EOTConstant.DBSTATUS_NEW)))));

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("assigneeid", 0L);
		params.put("roleid", ADMIN_ROLE);
		Map<String, Object> reply = command("login_doQueryOnClient", params("queryStringType", EOTConstant.QUERY_STRING_TYPE_SQL,
				"queryString", "select distinct a.pushid,a.pushname,a.pushlevel,a.opview,a.wheres,b.dtlwheres\n"
						+ "  from eot_push_def a, eot_push_dtl b\n" + " where a.pushid = b.pushid\n"
						+ "   and (b.assigneeid = :assigneeid or b.roleid=:roleid)", "params", params));
		assertEquals("success", reply.get("result"));
		Map<?, ?> row = null;
		for (Object each : (List<?>) reply.get("queryResultList")) {
			if (saved.getPushid().toString().equals(((Map<?, ?>) each).get("PUSHID").toString())) {
				row = (Map<?, ?>) each;
			}
		}
		assertEquals("moduleView", row.get("OPVIEW"));
		assertEquals(1L, ((BigDecimal) row.get("PUSHLEVEL")).longValue());
	}
}
