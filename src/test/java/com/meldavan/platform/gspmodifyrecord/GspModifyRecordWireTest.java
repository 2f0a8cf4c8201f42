package com.meldavan.platform.gspmodifyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.sqlgroup.domain.SqlGroup;
import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.wf.WorkflowWireTest;

/**
 * Quality-data modification records (GspModifyRecordTableForm: songshen, agree, blankOut) over a row of another
 * screen, through the wire.
 */
public class GspModifyRecordWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	/** The row the records change: an SQL group saved through its own screen. */
	private static SqlGroup group(String name) {
		SqlGroup group = new SqlGroup();
		group.setGroupname(name);
		group.setDbStatus(EOTConstant.DBSTATUS_NEW);
		assertEquals("success", save("sqlGroup", group).get("result"));
		return (SqlGroup) query("sqlGroup", "groupname", name).get(0);
	}

	/** GspModifyRecordTableForm.beforeNew over the group's row (the logged-in user's record), with the new value the user typed. */
	private static GspModifyRecord record(SqlGroup group, String newvalue) {
		GspModifyRecord record = new GspModifyRecord();
		record.setUsestatus(0L);
		record.setCredate(new Date());
		record.setInputmanid(ClientUserinfo.getInstance().getUser().getEmployeeId());
		record.setTablename("eot_sql_group");
		record.setPkname("groupid");
		record.setPkvalue(group.getGroupid());
		record.setRecordtype("SQL分组");
		record.setColname("groupname");
		record.setColtype(1L);
		record.setOldvalue(group.getGroupname());
		record.setNewvalue(newvalue);
		record.setDbStatus(EOTConstant.DBSTATUS_NEW);
		assertEquals("success", save("gspModifyRecord", record).get("result"));
		return (GspModifyRecord) mapperQuery(HighQuery.createHighQuery("pkvalue", group.getGroupid())).get(0);
	}

	/** What the table form queries: the default namespace and selectGspModifyRecordByExample. */
	private static List<?> mapperQuery(HighQuery... conditions) {
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(conditions)), HighQuery.class);
		courier.addObject("tableformid", "gspModifyRecord");
		courier.addObject("namespace", EOTConstant.MYBATIS_QUERY_NAMESPACE);
		courier.addObject("queryId", "selectGspModifyRecordByExample");
		return (List<?>) post("gspModifyRecord_findByQueryObject", courier).getParamMap().get("entitys");
	}

	private static GspModifyRecord reloaded(GspModifyRecord record) {
		return (GspModifyRecord) mapperQuery(HighQuery.createHighQuery("recordid", record.getRecordid())).get(0);
	}

	@Test
	public void agreeWritesTheNewValueIntoTheRowOnce() {
		SqlGroup group = group("test-gsp-old-" + System.nanoTime());
		GspModifyRecord record = record(group, "test-gsp-new");
		Map<String, Object> reply = command("gspModifyRecord_agree", null, record);
		assertEquals("成功【1】条，失败【0】条！", reply.get("message"));
		assertEquals("test-gsp-new", ((SqlGroup) query("sqlGroup", "groupid", group.getGroupid()).get(0)).getGroupname());
		assertEquals(Long.valueOf(1), reloaded(record).getUsestatus());

		reply = command("gspModifyRecord_agree", null, record);
		assertEquals("成功【0】条，失败【1】条！失败原因：\n单据不是临时状态，不允许操作！", reply.get("message"));
	}

	@Test
	public void blankOutVoidsATemporaryRecordOnly() {
		SqlGroup group = group("test-gsp-void-" + System.nanoTime());
		GspModifyRecord record = record(group, "test-never");
		assertEquals("成功【1】条，失败【0】条！", command("gspModifyRecord_blankOut", null, record).get("message"));
		assertEquals(Long.valueOf(2), reloaded(record).getUsestatus());
		assertEquals(group.getGroupname(), ((SqlGroup) query("sqlGroup", "groupid", group.getGroupid()).get(0)).getGroupname());

		GspModifyRecord voided = reloaded(record);
		Map<String, Object> reply = command("gspModifyRecord_blankOut", null, voided);
		assertEquals("成功【0】条，失败【1】条！失败原因：\n单据不是临时状态，不允许操作！", reply.get("message"));
		reply = command("gspModifyRecord_agree", null, voided);
		assertTrue(String.valueOf(reply.get("message")).endsWith("单据不是临时状态，不允许操作！"));
	}

	@Test
	public void songshenStartsTheApprovalProcessOnce() {
		SqlGroup group = group("test-gsp-app-" + System.nanoTime());
		GspModifyRecord record = record(group, "test-approved");
		Map<String, Object> reply = command("gspModifyRecord_songshen", null, record);
		assertEquals("成功【1】条，失败【0】条！", reply.get("message"));
		GspModifyRecord sent = reloaded(record);
		assertEquals(Long.valueOf(1), sent.getWf_status());
		assertNotNull(sent.getProcessInstanceId());

		reply = command("gspModifyRecord_songshen", null, sent);
		assertEquals("成功【0】条，失败【1】条！", reply.get("message"));
		assertEquals("已经送审", ((GspModifyRecord) ((List<?>) reply.get("entitys")).get(0)).getEot_message());
	}

	/** The to-do task's formKey (the approval dialog's choices) for the logged-in user, as the tool bar's 审批 asks it. */
	private static String formKey(GspModifyRecord record) {
		return (String) command("gspModifyRecord_getWfTaskParams", null, record).get("formKey");
	}

	/**
	 * 送审 by a submitter who is no approver (zhangsan, employee 101): the record waits for 审批 in the approver's to-do
	 * list, not in the submitter's; 驳回 hands it back to the submitter as 送审; resent and passed, the change applies.
	 */
	@Test
	public void aSentRecordWaitsForTheApproversWhoRejectItToTheSubmitterOrPassIt() {
		SqlGroup group = group("test-gsp-wait-" + System.nanoTime());
		loginAs("zhangsan", "123456", 2L);
		try {
			GspModifyRecord record = record(group, "test-passed");
			assertEquals("成功【1】条，失败【0】条！", command("gspModifyRecord_songshen", null, record).get("message"));
			String instance = reloaded(record).getProcessInstanceId();
			assertNull(WorkflowWireTest.todo(101L, instance));

			loginAsAdmin();
			assertEquals("审批", WorkflowWireTest.todo(instance).getTask().getName());
			assertEquals("通过_驳回_终止", formKey(reloaded(record)));
			WorkflowWireTest.approve(reloaded(record), 2L, "驳回");
			assertNull(WorkflowWireTest.todo(instance));

			loginAs("zhangsan", "123456", 2L);
			assertEquals("送审", WorkflowWireTest.todo(101L, instance).getTask().getName());
			assertEquals("重新送审_终止", formKey(reloaded(record)));
			WorkflowWireTest.approve(reloaded(record), 3L, "已改");

			loginAsAdmin();
			assertEquals("审批", WorkflowWireTest.todo(instance).getTask().getName());
			assertEquals(group.getGroupname(), ((SqlGroup) query("sqlGroup", "groupid", group.getGroupid()).get(0)).getGroupname());
			WorkflowWireTest.approve(reloaded(record), 1L, "同意");
			assertNull(WorkflowWireTest.todo(instance));
			assertEquals("test-passed", ((SqlGroup) query("sqlGroup", "groupid", group.getGroupid()).get(0)).getGroupname());
			assertEquals(Long.valueOf(1), reloaded(record).getUsestatus());
		} finally {
			loginAsAdmin();
		}
	}
}
