package com.meldavan.platform.authorization.manageoplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.authorization.manageoplist.domain.ManageOpList;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.gui.query.domain.HighQuery;

/**
 * ManageOpListView (manageOpList): tickedDtl picks operations not yet controlled (OpDefinePicker,
 * picker_findByQueryObject) and saves one row each for the client's logistics centre.
 */
public class ManageOpListWireTest extends ScreenWire {

	private static final Long WAREHID = 8009L;

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	private static List<?> pickUncontrolledOperations() {
		HighQuery notListed = new HighQuery();
		notListed.setProperties("sql_wheres");
		notListed.setValue1("not exists (select 1 from gsp_manage_op_list m where {alias}.opid = m.opid )");
		notListed.setSelect(true);
		List<HighQuery> querylist = new ArrayList<HighQuery>();
		querylist.add(notListed);
		Courier courier = new Courier();
		courier.addList("querylist", querylist, HighQuery.class);
		courier.addObject("entityClass", OpDefine.class);
		courier.addObject("pickParamMap", new java.util.HashMap());
		Map<String, Object> reply = post("picker_findByQueryObject", courier).getParamMap();
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return (List<?>) reply.get("entitys");
	}

	private static List<?> listed(Long opid) {
		return mybatisQuery("manageOpList", SYSTEM_MAPPER, "selectManageOpListByExample", HighQuery.createHighQuery("warehid", WAREHID),
				HighQuery.createHighQuery("opid", opid));
	}

	@Test
	public void pickedOperationIsControlledEditedAndReleased() {
		int before = pickUncontrolledOperations().size();
		OpDefine picked = (OpDefine) pickUncontrolledOperations().get(0);
		ManageOpList row = new ManageOpList();
		row.setInputdate(new Date());
		row.setInputmanid(0L);
		row.setWarehid(WAREHID);
		row.setOpid(picked.getOpid());
		row.setOpDefine(picked);
		saved(save("manageOpList", row(row, EOTConstant.DBSTATUS_NEW)));
		assertEquals(before - 1, pickUncontrolledOperations().size());
		List<?> rows = listed(picked.getOpid());
		assertEquals(1, rows.size());
		ManageOpList saved = (ManageOpList) rows.get(0);
		assertEquals(picked.getOpchname(), saved.getOpDefine().getOpchname());

		saved.setEntryid(5L);
		saved(save("manageOpList", row(saved, EOTConstant.DBSTATUS_MODIFIED)));
		assertEquals(Long.valueOf(5), ((ManageOpList) listed(picked.getOpid()).get(0)).getEntryid());

		saved(save("manageOpList", row(saved, EOTConstant.DBSTATUS_DELETE)));
		assertTrue(listed(picked.getOpid()).isEmpty());
		assertEquals(before, pickUncontrolledOperations().size());
	}
}
