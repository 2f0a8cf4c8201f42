package com.meldavan.platform.common.mybatisconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.mybatisconfig.domain.MAPPERITEM;
import com.meldavan.platform.common.mybatisconfig.domain.MYBATISSQL;
import com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect;
import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP;
import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL;
import com.meldavan.platform.common.mybatisconfig.domain.SELECTRESULTMAP;
import com.meldavan.platform.test.ScreenWire;

/**
 * The MyBatis mapper editor's server commands (MybatisSelectTableForm.init, RESULTMAPTableForm getTables,
 * generatorXml, genSelect), through the wire, on this database.
 */
public class MybatisConfigWireTest extends ScreenWire {

	private static final String ITEM = "com.meldavan.platform.common.sqlgroup.domain.SqlItem";
	private static final String GROUP = "com.meldavan.platform.common.sqlgroup.domain.SqlGroup";
	private static RESULTMAP itemMap;

	/** The developer's generatorConfig.xml in the server's working folder (RESULTMAPService.generatorXml reads it there). */
	static void writeGeneratorConfig() throws Exception {
		Files.write(new File("generatorConfig.xml").toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<!DOCTYPE generatorConfiguration PUBLIC \"-//mybatis.org//DTD MyBatis Generator Configuration 1.0//EN\"\n"
				+ " \"http://mybatis.org/dtd/mybatis-generator-config_1_0.dtd\">\n"
				+ "<generatorConfiguration><context id=\"eot\" targetRuntime=\"MyBatis3\">\n"
				+ " <jdbcConnection driverClass=\"org.h2.Driver\" connectionURL=\"jdbc:h2:mem:unused\" />\n"
				+ " <javaModelGenerator targetPackage=\"com.meldavan.gen\" targetProject=\".\" />\n"
				+ " <sqlMapGenerator targetPackage=\"com.meldavan.gen\" targetProject=\".\" />\n"
				+ " <table tableName=\"EOT_SQL_ITEM\" />\n"
				+ "</context></generatorConfiguration>\n").getBytes(StandardCharsets.UTF_8));
	}

	@BeforeClass
	public static void initFromAClassList() throws Exception {
		loginAsAdmin();
		writeGeneratorConfig();

		// MybatisSelectTableForm.initMybatisConfig: the chosen file's path and name, and the product name typed
		long run = System.nanoTime();
		File classList = new File(Files.createTempDirectory("test-mybatis").toFile(), "classname.txt");
		Files.write(classList.toPath(), (ITEM + ";testitem" + run + ";EOT_SQL_ITEM;testgroup" + run + ";" + GROUP + "\n\n")
				.getBytes(StandardCharsets.UTF_8));
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("absolutePath", classList.getAbsolutePath());
		params.put("filename", classList.getName());
		params.put("namespace", "scm");
		assertEquals("初始化成功！", command("mybatisSelect_init", params, new MybatisSelect()).get("message"));
		itemMap = (RESULTMAP) query("rESULTMAP", "id", "testitem" + run).get(0);
	}

	private static Map<String, Object> resultMapCommand(String command) {
		Courier courier = new Courier();
		courier.addList("entitys", new ArrayList<RESULTMAP>(Arrays.asList(itemMap)), RESULTMAP.class);
		courier.addObject("commandId", command);
		return post("rESULTMAP_" + command, courier).getParamMap();
	}

	@Test
	public void theClassListGivesResultMapsLinkedByTheirAssociation() {
		assertEquals("EOT_SQL_ITEM", itemMap.getTablename());
		RESULTMAP groupMap = (RESULTMAP) query("rESULTMAP", "id", itemMap.getId().replace("testitem", "testgroup")).get(0);
		assertEquals("EOT_SQL_GROUP", groupMap.getTablename());
		List<?> details = query("rESULTMAPDETAIL", "resultmapid", itemMap.getSeqid());
		assertEquals(1, details.size());
		assertEquals(groupMap.getSeqid(), ((RESULTMAPDETAIL) details.get(0)).getDetailid());

		assertEquals("EOT_SQL_GROUP " + groupMap.getId(), resultMapCommand("getTables").get("tables"));
	}

	@Test
	public void generatorXmlReadsTheTableAndGenSelectBuildsTheQuery() {
		assertEquals("成功！", resultMapCommand("generatorXml").get("message"));
		RESULTMAP generated = (RESULTMAP) query("rESULTMAP", "seqid", itemMap.getSeqid()).get(0);
		assertEquals(Long.valueOf(1), generated.getGencontentflag());
		assertTrue(generated.getContent(), generated.getContent().contains("type=\"" + ITEM + "\""));
		List<String> columns = new ArrayList<String>();
		for (Object item : query("mAPPERITEM", "resultmapid", itemMap.getSeqid())) {
			columns.add(((MAPPERITEM) item).getColumnname().toUpperCase());
		}
		assertTrue(columns.toString(), columns.containsAll(Arrays.asList("SQLITEMID", "WHERES", "GROUPID")));
		MYBATISSQL cols = (MYBATISSQL) query("mYBATISSQL", "id", itemMap.getId() + "Cols").get(0);
		assertTrue(cols.getContent(), cols.getContent().contains(itemMap.getId() + ".SQLITEMID"));

		assertEquals("成功！", resultMapCommand("genSelect").get("message"));
		MybatisSelect select = (MybatisSelect) query("mybatisSelect", "id", "select" + itemMap.getId() + "ByExample").get(0);
		assertTrue(select.getTables(), select.getTables().startsWith("EOT_SQL_ITEM model,EOT_SQL_GROUP "));
		assertTrue(select.getColumns(), select.getColumns().contains("refid=\"" + itemMap.getId() + "ModelCols\""));
		assertEquals(1, query("mYBATISSQL", "id", itemMap.getId() + "ModelCols").size());
	}

	@Test
	public void generatorXmlForAClassTheServerLacksAnswersFailed() {
		RESULTMAP missing = new RESULTMAP();
		missing.setId("testmissing" + System.nanoTime());
		missing.setTablename("EOT_SQL_ITEM");
		missing.setType("com.meldavan.gen.NoSuchItem");
		Courier courier = new Courier();
		courier.addList("entitys", new ArrayList<RESULTMAP>(Arrays.asList(missing)), RESULTMAP.class);
		courier.addObject("commandId", "generatorXml");
		assertEquals("failed", post("rESULTMAP_generatorXml", courier).getParamMap().get("result"));
	}

	@Test
	public void aSelectsResultMapsAreSavedWithItAndListedUnderIt() {
		MybatisSelect select = new MybatisSelect();
		select.setId("testselect" + System.nanoTime());
		select.setDbStatus(EOTConstant.DBSTATUS_NEW);
		SELECTRESULTMAP link = new SELECTRESULTMAP();
		link.setResultmapid(itemMap.getSeqid());
		link.setDbStatus(EOTConstant.DBSTATUS_NEW);
		// MybatisSelectTableForm's child form: parent seqid -> selectid (SELECTRESULTMAPTableForm)
		Map<String, Object> reply = saveWithDetails("mybatisSelect", select, "sELECTRESULTMAP", "seqid", "selectid", link);
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		MybatisSelect saved = (MybatisSelect) query("mybatisSelect", "id", select.getId()).get(0);
		List<?> links = query("sELECTRESULTMAP", "selectid", saved.getSeqid());
		assertEquals(1, links.size());
		assertEquals(itemMap.getSeqid(), ((SELECTRESULTMAP) links.get(0)).getResultmapid());
	}
}
