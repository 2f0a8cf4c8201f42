package com.meldavan.platform.common.simpleop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.pentaho.di.core.row.RowMetaInterface;

import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenWire;

/**
 * A simple op screen (SimpleOpView over the table or view of its eot_op row, here the seeded 字典一览 over
 * sys_ddl_all_v): the column metadata through Kettle, and its query, through the wire.
 */
public class SimpleOpWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	/** SimpleOpView.getTableParam / createOpHelpComponent: system_&lt;command&gt; with the op's table. */
	private static RowMetaInterface rowMeta(String command, String... params) {
		Courier courier = new Courier();
		courier.addObject("entitys", new ArrayList<Object>());
		courier.addObject("commandId", command);
		for (int i = 0; i < params.length; i += 2) {
			courier.addObject(params[i], params[i + 1]);
		}
		Map<String, Object> reply = post("system_" + command, courier).getParamMap();
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return (RowMetaInterface) reply.get("tableRowMeta");
	}

	/** SimpleOpTableForm.doQueryWithoutControl: queryType 3 with the op's table, to &lt;openname&gt;_findByQueryObject. */
	private static List<?> simpleQuery(String groupResult, String groupByClause, HighQuery... conditions) {
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(conditions)), HighQuery.class);
		courier.addObject("tableformid", "sysDdlItemsView");
		courier.addObject("tableName", "sys_ddl_all_v");
		courier.addObject("groupResult", groupResult);
		courier.addObject("groupByClause", groupByClause);
		courier.addObject("queryType", "3");
		Map<String, Object> reply = post("sysDdlItemsView_findByQueryObject", courier).getParamMap();
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return (List<?>) reply.get("entitys");
	}

	@Test
	public void theOpsTableGivesItsColumnsAndRows() {
		RowMetaInterface meta = rowMeta("getTableRowMeta", "tableName", "sys_ddl_all_v");
		List<String> columns = new ArrayList<String>();
		for (int i = 0; i < meta.size(); i++) {
			columns.add(meta.getValueMeta(i).getName().toLowerCase());
		}
		assertTrue(columns.toString(), columns.containsAll(Arrays.asList("sysdtlid", "keyword", "ddlid", "ddlname")));

		List<?> rows = simpleQuery(null, null, HighQuery.createHighQuery("keyword", "sex"));
		assertEquals(2, rows.size());
		assertEquals("sex", ((Map<?, ?>) rows.get(0)).get("KEYWORD"));
	}

	@Test
	public void aGroupedOpGivesTheGroupedColumnsAndRows() {
		RowMetaInterface meta = rowMeta("getTableRowMetaWithGroupBy", "tableName", "sys_ddl_all_v",
				"groupResult", "keyword, count(*) items", "groupByClause", "keyword");
		assertEquals(2, meta.size());
		assertEquals("ITEMS", meta.getValueMeta(1).getName().toUpperCase());

		List<?> rows = simpleQuery("keyword, count(*) items", "keyword", HighQuery.createHighQuery("keyword", "appstatus"));
		assertEquals(1, rows.size());
		assertEquals(4, ((Number) ((Map<?, ?>) rows.get(0)).get("ITEMS")).intValue());
	}
}
