package com.meldavan.platform.print.roleopPrint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.authorization.roledefine.domain.RoleOp;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.print.roleopPrint.domain.RoleopPrint;
import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.wf.WorkflowWireTest;

/**
 * The print plans a role may use on a screen: added in RoleopPrintView (role's operation + picked plans, saved by
 * RoleopPrintTable under "entitys") and looked up by the screen's print command (EOTView.print: usestatus >= 0 and
 * roleOp.roleopid), which needs each row's plan.
 */
public class RoleopPrintWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void planAddedToTheRolesOperationIsFoundWithItsPlanByThePrintCommandAndRemoved() {
		RoleOp roleOp = (RoleOp) query("roleop", "roleopid", 33L).get(0);
		Printplan plan = WorkflowWireTest.plan("角色打印方案");
		RoleopPrint row = new RoleopPrint();
		row.setPrintplan(plan);
		row.setRoleOp(roleOp);
		row.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		row.setDbStatus(EOTConstant.DBSTATUS_NEW);
		Map<String, Object> reply = saveRows(row);
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));

		List<?> found = printPlansOf(33L);
		RoleopPrint saved = null;
		for (Object o : found) {
			if (plan.getPrintplanid().equals(((RoleopPrint) o).getPrintplanid())) {
				saved = (RoleopPrint) o;
			}
		}
		assertNotNull(found.toString(), saved);
		assertEquals("角色打印方案", saved.getPrintplan().getPrintplanname());
		assertEquals(Long.valueOf(33), saved.getRoleOp().getRoleopid());

		saved.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		saveRows(saved);
		assertTrue(query("roleopPrint", "seqid", saved.getSeqid()).isEmpty());
	}

	/** RoleopPrintTable.doSave */
	static Map<String, Object> saveRows(EOTEntity... rows) {
		Courier courier = new Courier();
		courier.addList("entitys", new ArrayList<EOTEntity>(Arrays.asList(rows)), rows[0].getClass());
		return post("roleopPrint_save", courier).getParamMap();
	}

	/** EOTView.print's query */
	static List<?> printPlansOf(Long roleopid) {
		HighQuery usestatus = HighQuery.createHighQuery("usestatus", ">=", EOTConstant.USESTATUS_INITIAL);
		HighQuery roleOp = HighQuery.createHighQuery("roleOp.roleopid", "=", roleopid);
		return query("roleopPrint", usestatus, roleOp);
	}
}
