package com.meldavan.platform.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;
import java.util.Map;


import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.report.domain.ReportDefDoc;
import com.meldavan.platform.report.domain.ReportDefDtl;
import com.meldavan.platform.report.domain.ReportDefRole;
import com.meldavan.platform.report.domain.ReportDefTerm;
import com.meldavan.platform.test.ScreenWire;

/** Report definitions: the document with its SQL details (and their filter terms) and allowed roles, saved as one tree; confirm. */
public class ReportDefWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void definitionWithDetailTermAndRoleIsSavedAndConfirmedOnce() {
		ReportDefDoc doc = new ReportDefDoc();
		doc.setReportdefname("打印方案清单");
		doc.setCreatedate(new Date());
		doc.setUsestatus(1L);
		ReportDefDtl dtl = new ReportDefDtl();
		dtl.setReportsql("select printplanname, filename from eot_printplan");
		dtl.setXcol("printplanname");
		dtl.setUsestatus(0L);
		ReportDefTerm term = new ReportDefTerm();
		term.setDefaultvalue("出库单");
		term.setUsestatus(0L);
		ReportDefRole role = new ReportDefRole();
		role.setRoleid(1L);
		role.setUsestatus(0L);

		ReportDefDoc saved = (ReportDefDoc) saved(save("reportDefDoc", row(doc, EOTConstant.DBSTATUS_NEW,
				form("reportDefDtl", "reportdefid", "reportdefid", row(dtl, EOTConstant.DBSTATUS_NEW,
						form("reportDefTerm", "reportdefdtlid", "reportdefdtlid", row(term, EOTConstant.DBSTATUS_NEW)))),
				form("reportDefRole", "reportdefid", "reportdefid", row(role, EOTConstant.DBSTATUS_NEW)))));

		ReportDefDtl savedDtl = (ReportDefDtl) query("reportDefDtl", "reportdefid", saved.getReportdefid()).get(0);
		assertEquals("出库单", ((ReportDefTerm) query("reportDefTerm", "reportdefdtlid", savedDtl.getReportdefdtlid()).get(0)).getDefaultvalue());
		List<?> roleRows = mybatisQuery("reportDefRole", "com.meldavan.platform.mybatis.SystemMapper", "selectReportDefRoleByExample",
				HighQuery.createHighQuery("reportdefid", saved.getReportdefid()));
		assertEquals(Long.valueOf(1), ((ReportDefRole) roleRows.get(0)).getRoleid());

		Map<String, Object> reply = command("reportDefDoc_confirm", null, saved);
		assertEquals(Long.valueOf(2), ((ReportDefDoc) query("reportDefDoc", "reportdefid", saved.getReportdefid()).get(0)).getUsestatus());
		reply = command("reportDefDoc_confirm", null, saved);
		assertEquals("此条数据已经是正式状态", ((EOTEntity) ((List<?>) reply.get("entitys")).get(0)).getEot_message());

		savedDtl.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		saved(save("reportDefDtl", savedDtl));
		assertTrue(query("reportDefDtl", "reportdefid", saved.getReportdefid()).isEmpty());
	}
}
