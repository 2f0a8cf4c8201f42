package com.meldavan.platform.wfconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.wf.WorkflowWireTest;
import com.meldavan.platform.wfconfig.domain.Wfconfig;
import com.meldavan.platform.wfconfig.domain.WfconfigDtl;
import com.meldavan.platform.wfconfig.domain.WfconfigWarnData;

/**
 * Workflow definitions (wfconfig with its detail, MyBatis queries of the table forms) and their commands:
 * checkWf finds running approvals whose record is gone, cleanWf / cleanByPkid remove an approval through the
 * stored procedure deletewfinstancebybuskey_pro (an H2 Java procedure here).
 */
public class WfconfigWireTest extends ScreenWire {

	static final String MAPPER = "com.meldavan.platform.mybatis.SystemMapper";

	static Wfconfig definition;

	@BeforeClass
	public static void defineTheApprovalOfModificationRecords() {
		loginAsAdmin();
		definition = definition();
	}

	/** the definition of the approval of modification records (name = the deployment's), with its detail */
	public static Wfconfig definition() {
		List<?> rows = mybatisQuery("wfconfig", MAPPER, "selectWfconfigByExample", HighQuery.createHighQuery("name", WorkflowWireTest.WF_NAME));
		if (!rows.isEmpty()) {
			return (Wfconfig) rows.get(0);
		}
		Wfconfig wf = new Wfconfig();
		wf.setName(WorkflowWireTest.WF_NAME);
		wf.setTablename("gsp_modify_record");
		wf.setPkname("recordid");
		wf.setUsestatus(1L);
		wf.setCredate(new Date());
		wf.setDbStatus(EOTConstant.DBSTATUS_NEW);
		WfconfigDtl dtl = new WfconfigDtl();
		dtl.setRoleid(1L);
		dtl.setUsestatus(1L);
		dtl.setDbStatus(EOTConstant.DBSTATUS_NEW);
		Wfconfig saved = (Wfconfig) saved(saveWithDetails("wfconfig", wf, "wfconfigDtl", "wfid", "wfid", dtl));
		List<?> dtls = mybatisQuery("wfconfigDtl", MAPPER, "selectWfconfigDtlByExample", HighQuery.createHighQuery("wfid", saved.getWfid()));
		assertEquals(1, dtls.size());
		assertEquals(Long.valueOf(1), ((WfconfigDtl) dtls.get(0)).getRoleid());
		return saved;
	}

	@Test
	public void checkWfWarnsOfAnApprovalWhoseRecordIsGoneAndCleanWfRemovesIt() {
		GspModifyRecord sent = sentRecord();
		sent.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		saved(save("gspModifyRecord", sent));

		Courier reply = post("wfconfig_checkWf", new Courier());
		assertEquals(Boolean.TRUE, reply.getParamMap().get("result"));
		List<?> warnings = query("wfconfigWarnData", "business_key_", String.valueOf(sent.getRecordid()));
		assertEquals(1, warnings.size());
		WfconfigWarnData warning = (WfconfigWarnData) warnings.get(0);
		assertEquals(WorkflowWireTest.WF_NAME, warning.getName_());
		assertEquals(definition.getWfid(), warning.getWfid());

		post("wfconfig_checkWf", new Courier());
		assertEquals("warned once", 1, query("wfconfigWarnData", "business_key_", String.valueOf(sent.getRecordid())).size());

		Map<String, Object> cleaned = command("wfconfigWarnData_cleanWf", null, warning);
		assertEquals(String.valueOf(cleaned.get("message")), Boolean.TRUE, cleaned.get("result"));
		assertTrue(query("wfconfigWarnData", "business_key_", String.valueOf(sent.getRecordid())).isEmpty());
		assertNull(WorkflowWireTest.todo(sent.getProcessInstanceId()));
	}

	@Test
	public void cleanByPkidRemovesTheApprovalOfOneRecord() {
		GspModifyRecord sent = sentRecord();
		GspModifyRecord other = sentRecord();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pkid", sent.getRecordid());
		params.put("wfname", definition.getName());
		params.put("commandId", "cleanByPkid");
		Map<String, Object> reply = command("wfconfig_cleanByPkid", params, definition);
		assertEquals(String.valueOf(reply.get("message")), Boolean.TRUE, reply.get("result"));
		assertNull(WorkflowWireTest.todo(sent.getProcessInstanceId()));
		assertNotNull(WorkflowWireTest.todo(other.getProcessInstanceId()));
	}

	static GspModifyRecord sentRecord() {
		GspModifyRecord record = WorkflowWireTest.record(WorkflowWireTest.plan("清理"), "z");
		GspModifyRecord sent = (GspModifyRecord) ((List<?>) WorkflowWireTest.start(record).get("entitys")).get(0);
		assertNotNull(WorkflowWireTest.todo(sent.getProcessInstanceId()));
		return sent;
	}
}
