package com.meldavan.platform.common.logisticsrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.logisticscompany.domain.LogisticsCompany;
import com.meldavan.platform.common.logisticsman.domain.LogisticsMan;
import com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.gui.baseui.EOTEntityRelation;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenWire;

/** Shipment records and their senders/recipients, with the record screen's commands, through the wire. */
public class LogisticsRecordWireTest extends ScreenWire {

	@Test
	public void recordListsWithItsCompanySenderAndRecipientAndIsEditedAndDeleted() {
		loginAsAdmin();
		LogisticsRecord record = record("wireRecordCompany", null);
		LogisticsRecord row = queryRecord(record.getRecordid());
		assertEquals("wireRecordCompany", row.getLogisticsCompany().getCompanyname());
		assertEquals("wireSender", row.getSender().getManname());
		assertEquals("wireRecipient", row.getRecipient().getManname());

		row.setMemo("fragile");
		row.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		save("logisticsRecord", row);
		assertEquals("fragile", queryRecord(record.getRecordid()).getMemo());
		row.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		save("logisticsRecord", row);
		assertNull(queryRecord(record.getRecordid()));
	}

	@Test
	public void quickNewManOfThePickerIsSavedAndReturned() {
		loginAsAdmin();
		LogisticsMan man = man("wireQuick");
		assertNotNull(man.getManid());
		assertEquals("wireQuick", ((LogisticsMan) query("logisticsMan", "manid", man.getManid()).get(0)).getManname());
	}

	@Test
	public void confirmTurnsADraftFinalOnceOnly() {
		loginAsAdmin();
		LogisticsRecord record = record("wireConfirm", null);
		LogisticsRecord confirmed = (LogisticsRecord) ((List<?>) command("logisticsRecord_confirm", null, record).get("entitys")).get(0);
		assertEquals(0, confirmed.getEot_result());
		LogisticsRecord row = queryRecord(record.getRecordid());
		assertEquals(Long.valueOf(1), row.getUsestatus());
		assertNotNull(row.getFinishdate());

		LogisticsRecord again = (LogisticsRecord) ((List<?>) command("logisticsRecord_confirm", null, row).get("entitys")).get(0);
		assertEquals(-1, again.getEot_result());
		assertEquals("此条数据已经是正式状态", again.getEot_message());
	}

	@Test
	public void copyMakesANewDraftWithoutTrackingNumber() {
		loginAsAdmin();
		LogisticsRecord record = record("wireCopy", "SF100");
		Map<String, Object> reply = command("logisticsRecord_copyLogisticsRecord", new HashMap<String, Object>(), queryRecord(record.getRecordid()));
		assertEquals("操作成功", reply.get("message"));
		LogisticsRecord copy = (LogisticsRecord) reply.get("copylogisticsRecord");
		assertTrue(!copy.getRecordid().equals(record.getRecordid()));
		LogisticsRecord row = queryRecord(copy.getRecordid());
		assertNull(row.getTrackingno());
		assertEquals(Long.valueOf(0), row.getUsestatus());
		assertEquals("wireCopy", row.getLogisticsCompany().getCompanyname());
	}

	@Test
	public void scannedTrackingNumbersAreAddedOrReplacedAndVoided() {
		loginAsAdmin();
		LogisticsRecord record = record("wireScan", "A1");
		assertEquals("success", fillOutTrackingNo(record, "B2", null).get("result"));
		assertEquals("A1,B2", queryRecord(record.getRecordid()).getTrackingno());
		fillOutTrackingNo(record, "C3", "1");
		assertEquals("C3", queryRecord(record.getRecordid()).getTrackingno());

		Courier courier = new Courier();
		courier.addObject("barcode", "C3");
		courier.addObject("logisticscompanyid", record.getLogisticscompanyid());
		assertEquals("success", post("logisticsRecord_invalidTrackingNo", courier).getParamMap().get("result"));
		assertEquals(Long.valueOf(-1), queryRecord(record.getRecordid()).getUsestatus());
	}

	@Test
	public void recipientIsBoundToTheRecordsCompany() {
		loginAsAdmin();
		LogisticsMan man = man("wireUnbound");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("manid", man.getManid());
		params.put("companyid", 4711L);
		params.put("commandId", "bandingManToCompany");
		Courier courier = new Courier();
		courier.addObject("entitys", new ArrayList<EOTEntity>());
		courier.getParamMap().putAll(params);
		assertEquals("绑定成功！", post("logisticsRecord_bandingManToCompany", courier).getParamMap().get("message"));
		assertEquals(Long.valueOf(4711), ((LogisticsMan) query("logisticsMan", "manid", man.getManid()).get(0)).getCompanyid());
	}

	@Test
	public void trackingSheetFindsThePrintPlanOfTheCompany() {
		loginAsAdmin();
		Printplan plan = new Printplan();
		plan.setPrintplanname("wireWaybill");
		plan.setDbStatus(EOTConstant.DBSTATUS_NEW);
		save("printplan", plan);
		Map<String, Object> hqlParams = new HashMap<String, Object>();
		hqlParams.put("printplanname", "wireWaybill");
		Courier courier = new Courier();
		courier.addObject("queryStringType", EOTConstant.QUERY_STRING_TYPE_HQL);
		courier.addObject("queryString", "from Printplan as printplan where printplan.printplanname=:printplanname");
		courier.addObject("params", hqlParams);
		courier.addObject("domainClass", Printplan.class);
		List<?> plans = (List<?>) post("logisticsRecord_doQueryOnClient", courier).getParamMap().get("queryResultList");
		assertEquals("wireWaybill", ((Printplan) plans.get(0)).getPrintplanname());
	}

	/** LogisticsRecordTableForm.fillOutTrackingNo: one map of record and barcode in "list". */
	private static Map<String, Object> fillOutTrackingNo(LogisticsRecord record, String barcode, String resetflag) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("record", record);
		params.put("barcode", barcode);
		if (resetflag != null) {
			params.put("resetflag", resetflag);
		}
		Map<String, Object> request = new HashMap<String, Object>();
		request.put("list", new ArrayList<Object>(Arrays.asList(params)));
		request.put("commandId", "fillOutTrackingNo");
		Courier courier = new Courier();
		courier.addObject("entitys", new ArrayList<EOTEntity>());
		courier.getParamMap().putAll(request);
		return post("logisticsRecord_fillOutTrackingNo", courier).getParamMap();
	}

	/** LogisticsRecordForm's quick new sender/recipient: logisticsMan_save with the relation of flag 1. */
	private static LogisticsMan man(String name) {
		LogisticsMan man = new LogisticsMan();
		man.setManname(name);
		man.setManopcode(name);
		man.setDbStatus(EOTConstant.DBSTATUS_NEW);
		EOTEntityRelation relation = new EOTEntityRelation();
		relation.getParamMap().put("flag", "1");
		relation.getRelationMap().put("manid", "manid");
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(relation);
		root.add(new DefaultMutableTreeNode(man));
		Courier courier = new Courier();
		courier.addObject("root", root);
		courier.addObject("roleOpParams", new HashMap<Object, Object>());
		root = (DefaultMutableTreeNode) post("logisticsMan_save", courier).getParamMap().get("root");
		return (LogisticsMan) ((DefaultMutableTreeNode) root.getChildAt(0)).getUserObject();
	}

	/** A draft record of a new company, sender and recipient. */
	private static LogisticsRecord record(String companyname, String trackingno) {
		LogisticsCompany company = new LogisticsCompany();
		company.setCompanyname(companyname);
		company.setDbStatus(EOTConstant.DBSTATUS_NEW);
		company = (LogisticsCompany) savedRows(save("logisticsCompany", company)).get(0);
		LogisticsRecord record = new LogisticsRecord();
		record.setLogisticscompanyid(company.getCompanyid());
		record.setSenderid(man("wireSender").getManid());
		record.setRecipientid(man("wireRecipient").getManid());
		record.setTrackingno(trackingno);
		record.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		record.setDbStatus(EOTConstant.DBSTATUS_NEW);
		Map<String, Object> reply = save("logisticsRecord", record);
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return (LogisticsRecord) savedRows(reply).get(0);
	}

	/** LogisticsRecordTableForm's MyBatis query of one record, or null. */
	private static LogisticsRecord queryRecord(Long recordid) {
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(HighQuery.createHighQuery("recordid", recordid))), HighQuery.class);
		courier.addObject("tableformid", "logisticsRecord");
		courier.addObject("namespace", "com.meldavan.platform.mybatis.SystemMapper");
		courier.addObject("queryId", "selectLogisticsRecordByExample");
		List<?> rows = (List<?>) post("logisticsRecord_findByQueryObject", courier).getParamMap().get("entitys");
		return rows.isEmpty() ? null : (LogisticsRecord) rows.get(0);
	}
}
