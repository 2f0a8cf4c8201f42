package com.meldavan.platform.authorization.empopapply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.authorization.empopapply.domain.EmpOpApply;
import com.meldavan.platform.authorization.empopapply.domain.EmpOpApplyDtl;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.authorization.recmanage.domain.RecManage;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

/**
 * EmpOpApplyView (empOpApply with its empOpApplyDtl child form) and its doGrant command, whose grants
 * RecManageView (recManage) lists. The screens filter by the client's logistics centre
 * (${物流中心ID}); the tests post the one the rows were entered for.
 */
public class EmpOpApplyWireTest extends ScreenWire {

	private static final Long WAREHID = 8008L;

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	private static EmpOpApply apply(Long opid, Long optype) {
		return apply(opid, optype, WAREHID);
	}

	private static EmpOpApply apply(Long opid, Long optype, Long warehid) {
		EmpOpApply doc = new EmpOpApply();
		doc.setApplymanid(0L);
		doc.setApplydeptid(1L);
		doc.setInputmanid(0L);
		doc.setWarehid(warehid);
		doc.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		doc.setApplydate(new Date());
		doc.setCredate(new Date());
		EmpOpApplyDtl dtl = new EmpOpApplyDtl();
		dtl.setOpid(opid);
		dtl.setOptype(optype);
		return saved(save("empOpApply", row(doc, EOTConstant.DBSTATUS_NEW,
				form("empOpApplyDtl", "opapplyid", "opapplyid", row(dtl, EOTConstant.DBSTATUS_NEW)))));
	}

	private static List<?> grants(Long opid) {
		return mybatisQuery("recManage", SYSTEM_MAPPER, "selectRecManageByExample", HighQuery.createHighQuery("warehid", WAREHID),
				HighQuery.createHighQuery("opid", opid));
	}

	private static Long newOperation(String name) {
		OpDefine op = new OpDefine();
		op.setOpchname(name);
		op.setOpenname(name + "View");
		return ((OpDefine) saved(save("opDefine", row(op, EOTConstant.DBSTATUS_NEW)))).getOpid();
	}

	@Test
	public void grantedApplicationIsListedInTheGrantRecordsAndCannotRunTwice() {
		Long opid = newOperation("testGrant");
		EmpOpApply doc = apply(opid, 1L);
		List<?> docs = mybatisQuery("empOpApply", SYSTEM_MAPPER, "selectEmpOpApplyByExample", HighQuery.createHighQuery("warehid", WAREHID),
				HighQuery.createHighQuery("opapplyid", doc.getOpapplyid()));
		assertEquals(1, docs.size());
		List<?> dtls = mybatisQuery("empOpApplyDtl", SYSTEM_MAPPER, "selectEmpOpApplyDtlByExample",
				HighQuery.createHighQuery("opapplyid", doc.getOpapplyid()));
		assertEquals(opid, ((EmpOpApplyDtl) dtls.get(0)).getOpid());

		Map<String, Object> reply = command("empOpApply_doGrant", null, (EmpOpApply) docs.get(0));
		assertTrue(String.valueOf(reply.get("message")), String.valueOf(reply.get("message")).startsWith("成功【1】条，失败【0】条"));
		assertEquals(Long.valueOf(1), ((EmpOpApply) ((List<?>) reply.get("entitys")).get(0)).getUsestatus());
		List<?> granted = grants(opid);
		assertEquals(1, granted.size());
		assertEquals(Long.valueOf(0), ((RecManage) granted.get(0)).getEmployeeid());

		reply = command("empOpApply_doGrant", null, (EmpOpApply) docs.get(0));
		assertTrue(String.valueOf(reply.get("message")).startsWith("成功【0】条，失败【1】条"));
		assertTrue(((EOTEntity) ((List<?>) reply.get("entitys")).get(0)).getEot_message().contains("已经执行"));
		assertEquals(1, grants(opid).size());
	}

	@Test
	public void revokeApplicationRemovesTheGrant() {
		Long opid = newOperation("testRevoke");
		command("empOpApply_doGrant", null, apply(opid, 1L));
		assertEquals(1, grants(opid).size());
		Map<String, Object> reply = command("empOpApply_doGrant", null, apply(opid, 2L));
		assertTrue(String.valueOf(reply.get("message")).startsWith("成功【1】条"));
		assertTrue(grants(opid).isEmpty());
	}

	@Test
	public void revokeInAnotherLogisticsCentreKeepsThisCentresGrant() {
		Long opid = newOperation("testRevokeOther");
		command("empOpApply_doGrant", null, apply(opid, 1L));
		command("empOpApply_doGrant", null, apply(opid, 1L, WAREHID + 1));
		Map<String, Object> reply = command("empOpApply_doGrant", null, apply(opid, 2L, WAREHID + 1));
		assertTrue(String.valueOf(reply.get("message")).startsWith("成功【1】条"));
		assertEquals(1, grants(opid).size());
	}

	@Test
	public void applicationWithoutOperationTypeIsRefused() {
		Long opid = newOperation("testNoType");
		Map<String, Object> reply = command("empOpApply_doGrant", null, apply(opid, null));
		assertTrue(String.valueOf(reply.get("message")).startsWith("成功【0】条，失败【1】条"));
		assertTrue(((EOTEntity) ((List<?>) reply.get("entitys")).get(0)).getEot_message().contains("没有操作类型"));
		assertTrue(grants(opid).isEmpty());
	}
}
