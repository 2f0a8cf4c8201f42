package com.meldavan.platform.common.printplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.common.printplan.domain.PrintplanParams;
import com.meldavan.platform.gui.baseui.EOTEntityRelation;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ServerTestSupport;

/** Print plans and their parameters through the wire, as PrintplanTableForm / PrintplanParamsTableForm post them. */
public class PrintplanWireTest extends ServerTestSupport {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void printplanIsSavedEditedAndDeleted() {
		Printplan plan = new Printplan();
		plan.setPrintplanname("出库单");
		plan.setFilename("test-plan.jasper");
		plan.setUsestatus(1L);
		plan.setDatatype(1L);
		plan.setCredate(new Date());
		plan.setDbStatus(EOTConstant.DBSTATUS_NEW);
		Map<String, Object> reply = save("printplan", plan);
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		Printplan saved = (Printplan) savedRows(reply).get(0);
		assertNotNull(saved.getPrintplanid());

		saved.setPrintplanname("出库单2");
		saved.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		assertEquals("success", save("printplan", saved).get("result"));
		assertEquals("出库单2", ((Printplan) query("printplan", "printplanid", saved.getPrintplanid()).get(0)).getPrintplanname());

		saved.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("printplan", saved).get("result"));
		assertTrue(query("printplan", "printplanid", saved.getPrintplanid()).isEmpty());
	}

	@Test
	public void paramsAreApprovedOnceAndStoppedOnce() {
		PrintplanParams params = new PrintplanParams();
		params.setUsestatus(0L);
		params.setTablename("eot_printplan");
		params.setDbStatus(EOTConstant.DBSTATUS_NEW);
		PrintplanParams saved = (PrintplanParams) savedRows(save("printplanParams", params)).get(0);

		Map<String, Object> reply = command("printplanParams_approve", saved);
		assertEquals("成功【1】条，失败【0】条！", reply.get("message"));
		PrintplanParams approved = (PrintplanParams) query("printplanParams", "paramsid", saved.getParamsid()).get(0);
		assertEquals(Long.valueOf(1), approved.getUsestatus());
		assertEquals(Long.valueOf(0), approved.getAppmanid());

		reply = command("printplanParams_approve", approved);
		assertEquals("成功【0】条，失败【1】条！", reply.get("message"));
		assertEquals("已经审核，不需多次审核", ((EOTEntity) ((List<?>) reply.get("entitys")).get(0)).getEot_message());

		assertEquals("成功【1】条，失败【0】条！", command("printplanParams_stop", approved).get("message"));
		assertEquals(Long.valueOf(0), ((PrintplanParams) query("printplanParams", "paramsid", saved.getParamsid()).get(0)).getUsestatus());
	}

	/** EOTTableForm.save: a root relation node of the form with one node per unsaved row. */
	static Map<String, Object> save(String formid, EOTEntity... rows) {
		EOTEntityRelation relation = new EOTEntityRelation();
		relation.setFormid(formid);
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(relation);
		for (EOTEntity row : rows) {
			root.add(new DefaultMutableTreeNode(row));
		}
		Courier courier = new Courier();
		courier.addObject("root", root);
		courier.addObject("tableformid", formid);
		return post(formid + "_save", courier).getParamMap();
	}

	static List<EOTEntity> savedRows(Map<String, Object> reply) {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) reply.get("root");
		List<EOTEntity> rows = new ArrayList<EOTEntity>();
		for (int i = 0; i < root.getChildCount(); i++) {
			rows.add((EOTEntity) ((DefaultMutableTreeNode) root.getChildAt(i)).getUserObject());
		}
		return rows;
	}

	/** EOTTableForm.doQueryWithoutControl with one equality condition. */
	static List<?> query(String formid, String property, Object value) {
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(HighQuery.createHighQuery(property, value))), HighQuery.class);
		courier.addObject("tableformid", formid);
		return (List<?>) post(formid + "_findByQueryObject", courier).getParamMap().get("entitys");
	}

	/** EOTTableForm.sendToServer: the selected rows under "entitys". */
	static Map<String, Object> command(String action, EOTEntity... rows) {
		Courier courier = new Courier();
		courier.addList("entitys", new ArrayList<EOTEntity>(Arrays.asList(rows)), rows[0].getClass());
		return post(action, courier).getParamMap();
	}
}
