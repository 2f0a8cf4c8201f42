package com.meldavan.platform.wf.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord;
import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.wf.WorkflowWireTest;
import com.meldavan.platform.wf.record.domain.WfRecord;
import com.meldavan.platform.wf.record.domain.WfRecordDtl;

/** Workflow records: written when an approval is started with a business key, listed and kept with their details. */
public class WfRecordWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void approvalStartedWithABusinessKeyIsRecordedAndTheRecordKeptWithDetails() {
		GspModifyRecord record = WorkflowWireTest.record(WorkflowWireTest.plan("记录"), "w");
		Long busikey = record.getRecordid() + 900000L;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("wf_view", "gspModifyRecordView");
		params.put("wf_busikey", busikey);
		params.put("wf_name", WorkflowWireTest.WF_NAME);
		params.put("wf_abstract", "质量数据修改");
		params.put("tablename", "gsp_modify_record");
		params.put("pkname", "recordid");
		params.put("subsystemid", 0L);
		Courier courier = new Courier();
		courier.addList("entitys", new ArrayList<EOTEntity>(Arrays.asList(record)), GspModifyRecord.class);
		courier.addObject("wf_name", WorkflowWireTest.WF_NAME);
		courier.addObject("wf_params", params);
		post("gspModifyRecord_startWorkflow", courier);

		List<?> rows = query("wfRecord", "wf_busikey", busikey);
		assertEquals(1, rows.size());
		WfRecord wfRecord = (WfRecord) rows.get(0);
		assertEquals(WorkflowWireTest.WF_NAME, wfRecord.getWf_name());
		assertEquals("gspModifyRecordView", wfRecord.getWf_view());
		assertEquals(record.getRecordid(), wfRecord.getPkvalue());

		wfRecord.setMemo("已核对");
		wfRecord.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		WfRecordDtl dtl = new WfRecordDtl();
		dtl.setTablename("gsp_modify_record");
		dtl.setPkname("recordid");
		dtl.setPkvalue(record.getRecordid());
		dtl.setDbStatus(EOTConstant.DBSTATUS_NEW);
		saved(saveWithDetails("wfRecord", wfRecord, "wfRecordDtl", "recordid", "recordid", dtl));
		assertEquals("已核对", ((WfRecord) query("wfRecord", "recordid", wfRecord.getRecordid()).get(0)).getMemo());
		WfRecordDtl savedDtl = (WfRecordDtl) query("wfRecordDtl", "recordid", wfRecord.getRecordid()).get(0);
		assertEquals(record.getRecordid(), savedDtl.getPkvalue());

		savedDtl.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		saved(save("wfRecordDtl", savedDtl));
		assertTrue(query("wfRecordDtl", "recordid", wfRecord.getRecordid()).isEmpty());
	}
}
