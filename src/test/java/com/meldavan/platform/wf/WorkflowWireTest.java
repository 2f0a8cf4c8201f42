package com.meldavan.platform.wf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EntityProperty;
import com.meldavan.platform.base.WF_Info;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord;
import com.meldavan.platform.server.service.EOTWorkflowService;
import com.meldavan.platform.util.workflow.Page;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.wf.domain.EOTHisActInstance;
import com.meldavan.platform.wf.domain.EOTTask;

/**
 * The approval process (processes/*.bpmn20.xml, key 质量修改记录审批流) through the wire: a quality-data
 * modification record is sent for approval (gspModifyRecord_startWorkflow), shows up in the approver's to-do
 * list (login_wf_query: candidates from WfTaskListener's station rule) and is approved, rejected and resent, or
 * stopped (gspModifyRecord_wf_approve with WF_Info as the approval dialog fills it); the process's end hooks
 * apply (agree) or void (blankOut) the modification.
 */
public class WorkflowWireTest extends ScreenWire {

	public static final String WF_NAME = "质量修改记录审批流";

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void sentRecordWaitsInTheApproversToDoListAndIsAppliedWhenApproved() {
		Printplan plan = plan("修改前");
		GspModifyRecord record = record(plan, "修改后");

		Map<String, Object> reply = start(record);
		GspModifyRecord sent = (GspModifyRecord) ((List<?>) reply.get("entitys")).get(0);
		assertEquals("送审成功！", sent.getEot_message());
		assertEquals(EOTConstant.WF_STATUS_EXECUTING, sent.getWf_status());
		assertNotNull(sent.getProcessInstanceId());

		EOTTask task = todo(sent.getProcessInstanceId());
		assertNotNull("the 审批 task is the administrator's (station 1)", task);
		assertEquals("审批", task.getTask().getName());

		reply = approve(sent, 1L, "同意");
		GspModifyRecord approved = (GspModifyRecord) ((List<?>) reply.get("entitys")).get(0);
		assertEquals(String.valueOf(approved.getEot_message()), EOTConstant.WF_STATUS_FINISHED, approved.getWf_status());
		assertNull(todo(sent.getProcessInstanceId()));
		assertEquals("修改后", ((Printplan) query("printplan", "printplanid", plan.getPrintplanid()).get(0)).getPrintplanname());
		assertEquals(Long.valueOf(1), ((GspModifyRecord) query("gspModifyRecord", "recordid", record.getRecordid()).get(0)).getUsestatus());

		reply = approve(approved, 1L, "再次");
		assertEquals("已经审批过了！", ((EOTEntity) ((List<?>) reply.get("entitys")).get(0)).getEot_message());
	}

	@Test
	public void rejectedRecordGoesBackToTheSubmitterAndIsStoppedThere() {
		GspModifyRecord record = record(plan("不变"), "不应生效");
		GspModifyRecord sent = (GspModifyRecord) ((List<?>) start(record).get("entitys")).get(0);

		GspModifyRecord rejected = (GspModifyRecord) ((List<?>) approve(sent, 2L, "驳回").get("entitys")).get(0);
		assertEquals(EOTConstant.WF_STATUS_REJECTED, rejected.getWf_status());
		assertEquals("送审", todo(sent.getProcessInstanceId()).getTask().getName());

		GspModifyRecord stopped = (GspModifyRecord) ((List<?>) approve(rejected, 4L, "终止").get("entitys")).get(0);
		assertEquals(EOTConstant.WF_STATUS_STOPED, stopped.getWf_status());
		assertNull(todo(sent.getProcessInstanceId()));
		assertEquals(Long.valueOf(2), ((GspModifyRecord) query("gspModifyRecord", "recordid", record.getRecordid()).get(0)).getUsestatus());
	}

	@Test
	public void rejectedRecordResentByItsApproverGoesOnThroughTheApprovalAndIsApplied() {
		Printplan plan = plan("重送前");
		GspModifyRecord sent = (GspModifyRecord) ((List<?>) start(record(plan, "重送后")).get("entitys")).get(0);
		GspModifyRecord rejected = (GspModifyRecord) ((List<?>) approve(sent, 2L, "驳回").get("entitys")).get(0);
		// 重新送审 at 送审; the next task (审批) is the same administrator's and is passed in the same call
		GspModifyRecord resent = (GspModifyRecord) ((List<?>) approve(rejected, 3L, "已改").get("entitys")).get(0);
		assertEquals(String.valueOf(resent.getEot_message()), EOTConstant.WF_STATUS_FINISHED, resent.getWf_status());
		assertNull(todo(sent.getProcessInstanceId()));
		assertEquals("重送后", ((Printplan) query("printplan", "printplanid", plan.getPrintplanid()).get(0)).getPrintplanname());
	}

	@Test
	public void aRecordIsSentOnlyOnce() {
		GspModifyRecord sent = (GspModifyRecord) ((List<?>) start(record(plan("一次"), "x")).get("entitys")).get(0);
		GspModifyRecord again = (GspModifyRecord) ((List<?>) start(sent).get("entitys")).get(0);
		assertEquals("已经送审过了！", again.getEot_message());
	}

	@Test
	public void traceShowsTheDiagramWithTheCurrentTaskAndTheApprovalsSoFar() throws Exception {
		GspModifyRecord sent = (GspModifyRecord) ((List<?>) start(record(plan("图"), "y")).get("entitys")).get(0);

		Courier courier = new Courier();
		courier.addObject("entity", sent);
		Map<String, Object> reply = post("gspModifyRecord_readResource", courier).getParamMap();
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		BufferedImage diagram = ImageIO.read(new ByteArrayInputStream((byte[]) reply.get("byteArray")));
		assertTrue(diagram.getWidth() > 700);
		List<String> names = new ArrayList<String>();
		for (Object o : (List<?>) reply.get("wf_list")) {
			EOTHisActInstance act = (EOTHisActInstance) o;
			names.add(act.getInst().getActivityName());
			if ("送审".equals(act.getInst().getActivityName())) {
				assertEquals("1", act.getResult().getValue());
			}
		}
		assertTrue(names.toString(), names.containsAll(Arrays.asList("送审", "审批")));

		courier = new Courier();
		courier.addObject("processInstanceId", sent.getProcessInstanceId());
		List<String> current = new ArrayList<String>();
		for (Object o : (List<?>) post("gspModifyRecord_traceProcess", courier).getParamMap().get("activityInfos")) {
			Map<?, ?> info = (Map<?, ?>) o;
			if (Boolean.TRUE.equals(info.get("currentActiviti"))) {
				current.add((String) info.get("name"));
			}
		}
		assertEquals(Arrays.asList("审批"), current);
	}

	@Test
	public void runningInstancesAreThoseOfThePropertysProcessOnly() {
		webContext.getBean("repositoryService", RepositoryService.class).createDeployment().addString("other.bpmn20.xml",
				"<definitions xmlns='http://www.omg.org/spec/BPMN/20100524/MODEL' targetNamespace='t'><process id='other' isExecutable='true'>"
						+ "<startEvent id='s'/><sequenceFlow id='f' sourceRef='s' targetRef='u'/><userTask id='u'/></process></definitions>").deploy();
		webContext.getBean("runtimeService", RuntimeService.class).startProcessInstanceByKey("other", "-1");
		GspModifyRecord sent = (GspModifyRecord) ((List<?>) start(record(plan("运行中"), "x")).get("entitys")).get(0);

		List<EOTEntity> running = webContext.getBean("eOTWorkflowService", EOTWorkflowService.class).findRunningProcessInstaces(
				new EntityProperty(GspModifyRecord.class, "recordid", WF_NAME), new Page<EOTEntity>(10), new int[] { 0, 10 });
		List<String> ids = new ArrayList<String>();
		for (EOTEntity entity : running) {
			ids.add(entity.getProcessInstance().getId());
		}
		assertTrue(ids.toString(), ids.contains(sent.getProcessInstanceId()));
	}

	public static Printplan plan(String name) {
		Printplan plan = new Printplan();
		plan.setPrintplanname(name);
		plan.setUsestatus(1L);
		plan.setDbStatus(EOTConstant.DBSTATUS_NEW);
		return (Printplan) saved(save("printplan", plan));
	}

	/** a modification record of the print plan's name, as the quality-data screens write them */
	public static GspModifyRecord record(Printplan plan, String newName) {
		GspModifyRecord record = new GspModifyRecord();
		record.setTablename("eot_printplan");
		record.setPkname("printplanid");
		record.setPkvalue(plan.getPrintplanid());
		record.setColname("printplanname");
		record.setOldvalue(plan.getPrintplanname());
		record.setNewvalue(newName);
		record.setUsestatus(0L);
		record.setInputmanid(0L);
		record.setCredate(new Date());
		record.setDbStatus(EOTConstant.DBSTATUS_NEW);
		return (GspModifyRecord) saved(save("gspModifyRecord", record));
	}

	public static Map<String, Object> start(GspModifyRecord record) {
		Courier courier = new Courier();
		courier.addList("entitys", new ArrayList<EOTEntity>(Arrays.asList(record)), GspModifyRecord.class);
		courier.addObject("wf_name", WF_NAME);
		Map<String, String> params = new HashMap<String, String>();
		params.put("wf_view", "gspModifyRecordView");
		courier.addObject("wf_params", params);
		return post("gspModifyRecord_startWorkflow", courier).getParamMap();
	}

	public static Map<String, Object> approve(GspModifyRecord record, Long result, String memo) {
		Courier courier = new Courier();
		courier.addList("entitys", new ArrayList<EOTEntity>(Arrays.asList(record)), GspModifyRecord.class);
		courier.addObject("wf_name", WF_NAME);
		courier.addObject("wf_info", new WF_Info(result, memo));
		return post("gspModifyRecord_wf_approve", courier).getParamMap();
	}

	/** the administrator's to-do task of the process instance, as HomeView polls them */
	public static EOTTask todo(String processInstanceId) {
		return todo(0L, processInstanceId);
	}

	/** the employee's to-do task of the process instance */
	public static EOTTask todo(Long employeeId, String processInstanceId) {
		Courier courier = new Courier();
		courier.addObject("employeeId", employeeId);
		for (Object o : (List<?>) post("login_wf_query", courier).getParamMap().get("taskList")) {
			EOTTask task = (EOTTask) o;
			if (processInstanceId.equals(task.getTask().getProcessInstanceId())) {
				return task;
			}
		}
		return null;
	}
}
