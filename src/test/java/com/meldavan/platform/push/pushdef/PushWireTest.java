package com.meldavan.platform.push.pushdef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.gui.baseui.EOTEntityRelation;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.push.pushdef.domain.Push;
import com.meldavan.platform.push.pushdef.domain.PushDtl;
import com.meldavan.platform.test.ScreenWire;

/**
 * Push definitions with their receivers (PushView with the PushDtl child form), and their delivery to the home
 * page: HomeView's PushRefreshThread finds the definitions of the user or role (login_doQueryOnClient) and counts
 * the rows of the pushed screen under the definition's conditions.
 */
public class PushWireTest extends ScreenWire {

	private static final String HOME_SQL = "select distinct a.pushid,a.pushname,a.pushlevel,a.opview,a.wheres,b.dtlwheres\n"
			+ "  from eot_push_def a, eot_push_dtl b\n" + " where a.pushid = b.pushid\n"
			+ "   and (b.assigneeid = :assigneeid or b.roleid=:roleid)";

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void pushWithReceiverReachesTheHomePageOfTheRole() {
		Push push = new Push();
		push.setPushname("待启用的字典");
		push.setPushlevel(2L);
		push.setOpview("sysDdlView");
		push.setWheres("{alias}.usestatus = 1");
		push.setDbStatus(EOTConstant.DBSTATUS_NEW);
		PushDtl receiver = new PushDtl();
		receiver.setRoleid(ADMIN_ROLE);
		receiver.setDtlwheres("and {alias}.keyword = 'sex'");
		receiver.setDbStatus(EOTConstant.DBSTATUS_NEW);
		Map<String, Object> reply = saveWithChild(push, receiver);
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		Push saved = (Push) savedRows(reply).get(0);
		assertNotNull(saved.getPushid());

		List<?> receivers = mybatisQuery("pushDtl", "com.meldavan.platform.mybatis.SystemMapper", "selectPushDtlByExample",
				HighQuery.createHighQuery("pushid", saved.getPushid()));
		assertEquals(1, receivers.size());
		assertEquals(saved.getPushid(), ((PushDtl) receivers.get(0)).getPushid());

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("assigneeid", -1L);
		params.put("roleid", ADMIN_ROLE);
		Courier courier = new Courier();
		courier.addObject("queryStringType", EOTConstant.QUERY_STRING_TYPE_SQL);
		courier.addObject("queryString", HOME_SQL);
		courier.addObject("params", params);
		Map<?, ?> row = null;
		for (Object o : (List<?>) post("login_doQueryOnClient", courier).getParamMap().get("queryResultList")) {
			if (saved.getPushid().equals(((BigDecimal) ((Map<?, ?>) o).get("PUSHID")).longValue())) {
				row = (Map<?, ?>) o;
			}
		}
		assertNotNull(row);
		assertEquals("sysDdlView", row.get("OPVIEW"));
		assertEquals(2L, ((BigDecimal) row.get("PUSHLEVEL")).longValue());

		// the pushed screen's rows under " <wheres> <dtlwheres>" (HomeView.gatherWheres)
		String where = " " + row.get("WHERES") + " " + row.get("DTLWHERES");
		List<?> rows = query("sysDdl", HighQuery.createHighQuery("sql_wheres", "sql_wheres", where));
		assertEquals(1, rows.size());
	}

	@Test
	public void receiverOfAnotherRoleAndUserSeesNothing() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("assigneeid", -1L);
		params.put("roleid", -1L);
		Courier courier = new Courier();
		courier.addObject("queryStringType", EOTConstant.QUERY_STRING_TYPE_SQL);
		courier.addObject("queryString", HOME_SQL);
		courier.addObject("params", params);
		assertTrue(((List<?>) post("login_doQueryOnClient", courier).getParamMap().get("queryResultList")).isEmpty());
	}

	/** EOTTableForm.save of the master form: the child rows under a relation node of the child form. */
	private static Map<String, Object> saveWithChild(Push push, PushDtl receiver) {
		EOTEntityRelation relation = new EOTEntityRelation();
		relation.setFormid("push");
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(relation);
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(push);
		EOTEntityRelation childRelation = new EOTEntityRelation();
		childRelation.setFormid("pushDtl");
		childRelation.getRelationMap().put("pushid", "pushid");
		DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(childRelation);
		childNode.add(new DefaultMutableTreeNode(receiver));
		node.add(childNode);
		root.add(node);
		Courier courier = new Courier();
		courier.addObject("root", root);
		courier.addObject("tableformid", "push");
		return post("push_save", courier).getParamMap();
	}
}
