package com.meldavan.platform.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;


import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.approve.domain.ApproveManage;
import com.meldavan.platform.approve.domain.ApproveParam;
import com.meldavan.platform.approve.domain.ApproveTerm;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.test.ScreenWire;

/** Approval sources, their conditions and parameters (saved as one tree from the master form) and start/stop. */
public class ApproveWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void sourceWithConditionAndParameterIsSavedEditedAndDeleted() {
		ApproveManage manage = manage("出库审批");
		ApproveTerm term = new ApproveTerm();
		term.setName("金额超限");
		term.setSqlwhere("amount > :limit");
		term.setUsestatus(0L);
		ApproveParam param = new ApproveParam();
		param.setKey("limit");
		param.setValue("10000");
		param.setUsestatus(1L);
		ApproveManage saved = (ApproveManage) saved(save("approveManage", row(manage, EOTConstant.DBSTATUS_NEW, form("approveTerm", "approveid", "approveid",
				row(term, EOTConstant.DBSTATUS_NEW, form("approveParam", "termid", "termid", row(param, EOTConstant.DBSTATUS_NEW)))))));

		ApproveTerm savedTerm = (ApproveTerm) query("approveTerm", "approveid", saved.getApproveid()).get(0);
		assertEquals("金额超限", savedTerm.getName());
		ApproveParam savedParam = (ApproveParam) query("approveParam", "termid", savedTerm.getTermid()).get(0);
		assertEquals("10000", savedParam.getValue());

		savedParam.setValue("20000");
		savedParam.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		saved(save("approveParam", savedParam));
		assertEquals("20000", ((ApproveParam) query("approveParam", "paramid", savedParam.getParamid()).get(0)).getValue());

		savedParam.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		saved(save("approveParam", savedParam));
		assertTrue(query("approveParam", "termid", savedTerm.getTermid()).isEmpty());
	}

	@Test
	public void conditionStartsOnlyUnderAStartedSource() {
		ApproveManage manage = (ApproveManage) saved(save("approveManage", manage("入库审批")));
		ApproveTerm term = new ApproveTerm();
		term.setName("数量超限");
		term.setApproveid(manage.getApproveid());
		term.setUsestatus(0L);
		term.setDbStatus(EOTConstant.DBSTATUS_NEW);
		term = (ApproveTerm) saved(save("approveTerm", term));

		Map<String, Object> reply = changeUsestatus("approveTerm", "start", term);
		assertEquals("成功【0】条，失败【1】条！", reply.get("message"));
		assertEquals("先启用ID为" + manage.getApproveid() + "的审批信息", entity(reply).getEot_message());

		assertEquals("成功【1】条，失败【0】条！", changeUsestatus("approveManage", "start", manage).get("message"));
		assertEquals(Long.valueOf(1), ((ApproveManage) query("approveManage", "approveid", manage.getApproveid()).get(0)).getUsestatus());
		assertEquals(Long.valueOf(1), ((ApproveTerm) entity(changeUsestatus("approveTerm", "start", term))).getUsestatus());
		assertEquals(Long.valueOf(0), ((ApproveTerm) entity(changeUsestatus("approveTerm", "stop", term))).getUsestatus());
		assertEquals(Long.valueOf(0), ((ApproveManage) entity(changeUsestatus("approveManage", "stop", manage))).getUsestatus());
	}

	static ApproveManage manage(String name) {
		ApproveManage manage = new ApproveManage();
		manage.setName(name);
		manage.setUsestatus(0L);
		manage.setDbStatus(EOTConstant.DBSTATUS_NEW);
		return manage;
	}

	/** ApproveManageTableForm / ApproveTermTableForm: start and stop send the selected rows with type = the command */
	static Map<String, Object> changeUsestatus(String formid, String type, EOTEntity row) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", type);
		return command(formid + "_changeUsestatus", params, row);
	}

	static EOTEntity entity(Map<String, Object> reply) {
		return (EOTEntity) ((List<?>) reply.get("entitys")).get(0);
	}
}
