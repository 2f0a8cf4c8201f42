package com.meldavan.platform.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.meldavan.collect.plan.domain.CollectPlan;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.collect.data.domain.CollectSaInfo;
import com.meldavan.platform.collect.field.domain.CollectField;
import com.meldavan.platform.collect.field.domain.CollectFieldDoc;
import com.meldavan.platform.collect.field.domain.CollectFieldDtl;
import com.meldavan.platform.collect.user.domain.CollectUser;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenWire;

/** The data-collection screens through the wire: field definitions with the column picker, users, plans, collected data. */
public class CollectWireTest extends ScreenWire {

	@Test
	public void fieldDefinitionWithItsFieldsIsSavedAndListed() {
		loginAsAdmin();
		CollectFieldDoc doc = doc("wireSales");
		assertEquals("wireSales", ((CollectFieldDoc) mybatisQuery("collectFieldDoc", HighQuery.createHighQuery("functionid", doc.getFunctionid())).get(0)).getFunctionname());
		CollectFieldDtl field = (CollectFieldDtl) query("collectFieldDtl", "docid", doc.getFunctionid()).get(0);
		assertEquals("LOTNO", field.getUsename());

		field.setDisplayname("batch");
		field.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		doc.setDbStatus(EOTConstant.DBSTATUS_SAVED);
		saveWithDetails("collectFieldDoc", doc, "collectFieldDtl", "functionid", "docid", field);
		assertEquals("batch", ((CollectFieldDtl) query("collectFieldDtl", "docid", doc.getFunctionid()).get(0)).getDisplayname());
		field.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		saveWithDetails("collectFieldDoc", doc, "collectFieldDtl", "functionid", "docid", field);
		assertTrue(query("collectFieldDtl", "docid", doc.getFunctionid()).isEmpty());
	}

	@Test
	public void columnPickerListsTheColumnsOfTheDefinitionsTable() throws Exception {
		loginAsAdmin();
		CollectFieldDoc doc = doc("wireColumns");
		try (Connection c = DriverManager.getConnection(EOT_DB, "eot", "eot")) {
			c.createStatement().execute("update collect_field_doc set tablename = 'collect_sa_info' where functionid = " + doc.getFunctionid());
		}
		// CollectFieldDtlForm.getPickParamMap: the table of the field's definition, then "select * from" it
		Courier courier = new Courier();
		courier.addObject("queryStringType", EOTConstant.QUERY_STRING_TYPE_SQL);
		courier.addObject("queryString", "select doc.tablename  tablename  from  COLLECT_FIELD_DOC doc  where doc.functionid=" + doc.getFunctionid() + " ");
		List<?> docs = (List<?>) post("collectFieldDtl_doQueryOnClient", courier).getParamMap().get("queryResultList");
		String tablename = (String) ((Map<?, ?>) docs.get(0)).get("tablename");
		assertEquals("collect_sa_info", tablename);

		List<?> columns = getDataType("select * from " + tablename);
		List<String> names = new ArrayList<String>();
		for (Object column : columns) {
			names.add(((CollectField) column).getColumn_name());
		}
		assertTrue(names.toString(), names.contains("LOTNO") && names.contains("GOODSQTY"));

		Map<String, Object> reply = postDataType("select * from no_such_table");
		assertEquals("failed", reply.get("result"));
	}

	@Test
	public void collectUserIsSavedListedEditedAndDeleted() {
		loginAsAdmin();
		CollectUser user = new CollectUser();
		user.setUsername("wireCollector");
		user.setDbStatus(EOTConstant.DBSTATUS_NEW);
		user = (CollectUser) savedRows(save("collectUser", user)).get(0);
		user.setCustomer("wireCustomer");
		user.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		save("collectUser", user);
		assertEquals("wireCustomer", ((CollectUser) query("collectUser", "seqid", user.getSeqid()).get(0)).getCustomer());
		user.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		save("collectUser", user);
		assertTrue(query("collectUser", "seqid", user.getSeqid()).isEmpty());
	}

	@Test
	public void collectPlanIsSavedListedEditedAndDeleted() {
		loginAsAdmin();
		CollectPlan plan = new CollectPlan();
		plan.setPlanname("wirePlan");
		plan.setPlansql("select * from collect_sa_info");
		plan.setDbStatus(EOTConstant.DBSTATUS_NEW);
		plan = (CollectPlan) savedRows(save("collectPlan", plan)).get(0);
		assertEquals("select * from collect_sa_info", ((CollectPlan) query("collectPlan", "seqid", plan.getSeqid()).get(0)).getPlansql());
		plan.setPlanname("wirePlan2");
		plan.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		save("collectPlan", plan);
		assertEquals("wirePlan2", ((CollectPlan) query("collectPlan", "seqid", plan.getSeqid()).get(0)).getPlanname());
		plan.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		save("collectPlan", plan);
		assertTrue(query("collectPlan", "seqid", plan.getSeqid()).isEmpty());
	}

	@Test
	public void collectedDataIsListed() throws Exception {
		loginAsAdmin();
		try (Connection c = DriverManager.getConnection(EOT_DB, "eot", "eot")) {
			c.createStatement().execute("insert into collect_sa_info (seqid, lotno, goodsqty) values (collect_sa_info_seq.nextval, 'wireLot', 12)");
		}
		CollectSaInfo info = (CollectSaInfo) query("collectSaInfo", "lotno", "wireLot").get(0);
		assertEquals(12, info.getGoodsqty().intValue());
	}

	private static CollectFieldDoc doc(String name) {
		CollectFieldDoc doc = new CollectFieldDoc();
		doc.setFunctionname(name);
		doc.setDbStatus(EOTConstant.DBSTATUS_NEW);
		CollectFieldDtl field = new CollectFieldDtl();
		field.setUsename("LOTNO");
		field.setDisplayname("lot");
		field.setDbStatus(EOTConstant.DBSTATUS_NEW);
		Map<String, Object> reply = saveWithDetails("collectFieldDoc", doc, "collectFieldDtl", "functionid", "docid", field);
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return (CollectFieldDoc) savedRows(reply).get(0);
	}

	/** GetDataTypePicker: its query command with the form's pick parameters. */
	private static Map<String, Object> postDataType(String sql) {
		Map<String, Object> pickParamMap = new HashMap<String, Object>();
		pickParamMap.put("sql", sql);
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(), HighQuery.class);
		courier.addObject("entityClass", CollectField.class);
		courier.addObject("pickParamMap", pickParamMap);
		return post("collectDealData_getDataType", courier).getParamMap();
	}

	private static List<?> getDataType(String sql) {
		Map<String, Object> reply = postDataType(sql);
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return (List<?>) reply.get("entitys");
	}

	/** CollectFieldDocTableForm's MyBatis query (default namespace). */
	private static List<?> mybatisQuery(String formid, HighQuery... conditions) {
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(conditions)), HighQuery.class);
		courier.addObject("tableformid", formid);
		courier.addObject("namespace", "com.meldavan.scm.mybatis.PubMapper");
		courier.addObject("queryId", "selectCollectFieldDocByExample");
		return (List<?>) post(formid + "_findByQueryObject", courier).getParamMap().get("entitys");
	}
}
