package com.meldavan.platform.authorization.opdefine.gencode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.tools.ToolProvider;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.test.ServerTestSupport;
import com.meldavan.platform.util.DBColumn;

/** The code generator's column look-up (EOTGenCodeDailog: system_getTableCols), through the wire. */
public class TableColsWireTest extends ServerTestSupport {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	/** EOTGenCodeDailog.sendRequest("getTableCols", pages): the pages come back with key and columns filled. */
	private static EOTPageInfo tableCols(String tableName) {
		EOTPageInfo page = new EOTPageInfo();
		page.setTableName(tableName);
		List<EOTEntity> pages = new ArrayList<EOTEntity>();
		pages.add(page);
		Courier courier = new Courier();
		courier.addList("entitys", pages, EOTPageInfo.class);
		Map<String, Object> reply = post("system_getTableCols", courier).getParamMap();
		assertEquals("操作成功！", reply.get("message"));
		return (EOTPageInfo) ((List<?>) reply.get("entitys")).get(0);
	}

	@Test
	public void aTablesKeyAndColumnsComeWithTheirOracleTypes() {
		EOTPageInfo page = tableCols("eot_sql_item");
		assertEquals("SQLITEMID", page.getPkCol().getColumn_name());
		assertEquals("NUMBER", page.getPkCol().getData_type());
		Map<String, DBColumn> cols = new HashMap<String, DBColumn>();
		for (DBColumn col : page.getCols()) {
			cols.put(col.getColumn_name(), col);
		}
		assertEquals(null, cols.get("SQLITEMID"));
		assertEquals("VARCHAR2", cols.get("WHERES").getData_type());
		assertEquals(4000, cols.get("WHERES").getData_length());
		assertEquals("Long", cols.get("GROUPID").getDBType());
		assertEquals("Y", cols.get("MEMO").getNullable());
	}

	@Test
	public void anUnknownTableHasNoKeyAndNoColumns() {
		EOTPageInfo page = tableCols("test_no_such_table");
		assertNull(page.getPkCol().getColumn_name());
		assertTrue(page.getCols().isEmpty());
	}

	/** EOTGenCodeDailog.generateDomainEntity for a page of eot_sql_group with a child page of eot_sql_item: both compile. */
	@Test
	public void theDomainEntityOfAPageWithAChildCompiles() throws Exception {
		EOTPageInfo group = tableCols("eot_sql_group");
		EOTPageInfo item = tableCols("eot_sql_item");
		group.setBasePackage("com.testgen.wire");
		group.setClassName("WireGroup");
		item.setBasePackage("com.testgen.wire");
		item.setClassName("WireItem");
		EOTPageNode root = new EOTPageNode(group, group);
		EOTPageNode child = new EOTPageNode(item, item);
		root.add(child);
		File domain = new File(group.getPathStr(), "domain");
		domain.mkdirs();
		Method generate = EOTGenCodeDailog.class.getDeclaredMethod("generateDomainEntity", EOTPageNode.class);
		generate.setAccessible(true);
		EOTGenCodeDailog generator = new EOTGenCodeDailog();
		generate.invoke(generator, root);
		generate.invoke(generator, child);
		File classes = new File("gencode-classes");
		classes.mkdirs();
		int result = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-proc:none", "-d", classes.getPath(),
				"-cp", System.getProperty("java.class.path"), new File(domain, "WireGroup.java").getPath(),
				new File(domain, "WireItem.java").getPath());
		assertEquals(0, result);
	}
}
