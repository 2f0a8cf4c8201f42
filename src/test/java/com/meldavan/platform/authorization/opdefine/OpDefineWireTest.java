package com.meldavan.platform.authorization.opdefine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.authorization.opdefine.domain.OpParam;
import com.meldavan.platform.authorization.roledefine.domain.RoleOp;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTRoleOpParam;
import com.meldavan.platform.gui.query.domain.HighQuery;

/** OpDefineView (opDefine, with its opParam child form), OpParamView (opParam) and their commands through the wire. */
public class OpDefineWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	private static List<?> ops(HighQuery... wheres) {
		return mybatisQuery("opDefine", SYSTEM_MAPPER, "selectOpDefineByExample", wheres);
	}

	@Test
	public void seededOperationsOpenTheirViews() {
		List<?> ops = ops(HighQuery.createHighQuery("openname", "opDefineView"));
		assertEquals(1, ops.size());
		assertNotNull(((OpDefine) ops.get(0)).getModuleid());
	}

	@Test
	public void operationWithParamSavedEditedAndDeleted() {
		OpDefine op = new OpDefine();
		op.setOpchname("test op");
		op.setOpenname("testOpView");
		OpParam param = new OpParam();
		param.setKey("pageSize");
		param.setValue("50");
		OpDefine saved = saved(save("opDefine", row(op, EOTConstant.DBSTATUS_NEW,
				form("opParam", "opid", "opid", row(param, EOTConstant.DBSTATUS_NEW)))));
		List<?> params = query("opParam", HighQuery.createHighQuery("opid", saved.getOpid()));
		assertEquals(1, params.size());
		assertEquals("50", ((OpParam) params.get(0)).getValue());

		OpParam edited = (OpParam) params.get(0);
		edited.setValue("80");
		saved(save("opParam", row(edited, EOTConstant.DBSTATUS_MODIFIED)));
		assertEquals("80", ((OpParam) query("opParam", HighQuery.createHighQuery("opid", saved.getOpid())).get(0)).getValue());

		saved.setOpchname("test op edited");
		saved(save("opDefine", row(saved, EOTConstant.DBSTATUS_MODIFIED,
				form("opParam", "opid", "opid", row(edited, EOTConstant.DBSTATUS_DELETE)))));
		assertEquals("test op edited", ((OpDefine) ops(HighQuery.createHighQuery("opid", saved.getOpid())).get(0)).getOpchname());
		assertTrue(query("opParam", HighQuery.createHighQuery("opid", saved.getOpid())).isEmpty());

		saved(save("opDefine", row(saved, EOTConstant.DBSTATUS_DELETE)));
		assertTrue(ops(HighQuery.createHighQuery("opid", saved.getOpid())).isEmpty());
	}

	@Test
	public void roleOpParamsOfAnOperation() {
		RoleOp roleOp = (RoleOp) mybatisQuery("roleop", SYSTEM_MAPPER, "selectRoleOpDefByExample",
				HighQuery.createHighQuery("roleid", ADMIN_ROLE)).get(0);
		EOTRoleOpParam param = new EOTRoleOpParam("testParam", "1", "1", "");
		param.setTableFormId("testForm");
		param.setRoleid(ADMIN_ROLE);
		param.setOpid(roleOp.getOpid());
		param.setRoleopid(roleOp.getRoleopid());
		assertEquals("success", command("roleop_saveRoleOpParams", null, param).get("result"));
		Map<String, Object> reply = command("opDefine_getOpParams", params("opid", roleOp.getOpid()));
		assertEquals("success", reply.get("result"));
		List<?> params = (List<?>) reply.get("entitys");
		assertEquals(1, params.size());
		assertEquals("testParam", ((EOTRoleOpParam) params.get(0)).getParamName());
	}

	/** The broadcast goes through the server's IM connection (the tests' XMPP server, ImServerSupport). */
	@Test
	public void messageToOnlineUsers() {
		Map<String, Object> reply = command("opDefine_sendMessageToOnlineUsers", params("message",
				"[service_notice]#sysmessage#test"));
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
	}
}
