package com.meldavan.platform.common.sqlgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.common.sqlgroup.domain.SqlGroup;
import com.meldavan.platform.common.sqlgroup.domain.SqlItem;
import com.meldavan.platform.test.ScreenWire;

/** Named SQL snippets (SqlGroupView with its SqlItem rows), through the wire. */
public class SqlGroupWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void groupWithItsItemsIsSavedEditedAndDeleted() {
		SqlGroup group = new SqlGroup();
		group.setGroupname("test库存条件");
		group.setUsestatus(1L);
		group.setDbStatus(EOTConstant.DBSTATUS_NEW);
		SqlItem item = new SqlItem();
		item.setOrderno(1L);
		item.setSql("select * from sys_ddl");
		item.setWheres("usestatus = 1");
		item.setDbStatus(EOTConstant.DBSTATUS_NEW);
		Map<String, Object> reply = saveWithDetails("sqlGroup", group, "sqlItem", "groupid", "groupid", item);
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));

		SqlGroup saved = (SqlGroup) query("sqlGroup", "groupname", "test库存条件").get(0);
		List<?> items = query("sqlItem", "groupid", saved.getGroupid());
		assertEquals(1, items.size());

		SqlItem savedItem = (SqlItem) items.get(0);
		savedItem.setWheres("usestatus = 0");
		savedItem.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		assertEquals("success", save("sqlItem", savedItem).get("result"));
		assertEquals("usestatus = 0", ((SqlItem) query("sqlItem", "groupid", saved.getGroupid()).get(0)).getWheres());

		savedItem.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("sqlItem", savedItem).get("result"));
		saved.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("sqlGroup", saved).get("result"));
		assertTrue(query("sqlGroup", "groupid", saved.getGroupid()).isEmpty());
		assertTrue(query("sqlItem", "groupid", saved.getGroupid()).isEmpty());
	}
}
