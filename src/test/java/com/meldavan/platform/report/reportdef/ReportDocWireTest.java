package com.meldavan.platform.report.reportdef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.report.reportdef.domain.ReportDoc;
import com.meldavan.platform.report.reportdef.domain.ReportDtl;
import com.meldavan.platform.report.reportdef.domain.ReportEmp;
import com.meldavan.platform.test.ScreenWire;

/** The older report definitions: a report (its .jasper file) with its query fields and the roles allowed to run it. */
public class ReportDocWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void reportWithFieldsAndRolesIsSavedEditedAndDeleted() {
		ReportDoc doc = new ReportDoc();
		doc.setReportname("打印方案报表");
		doc.setFilename("test-report.jasper");
		doc.setUsestatus(0L);
		ReportDtl field = new ReportDtl();
		field.setFieldname("printplanid");
		field.setClassType(2L);
		field.setQtype(1L);
		ReportEmp role = new ReportEmp();
		role.setRoleid(1L);
		ReportDoc saved = (ReportDoc) saved(save("reportDoc", row(doc, EOTConstant.DBSTATUS_NEW,
				form("reportDtl", "reportid", "reportid", row(field, EOTConstant.DBSTATUS_NEW)),
				form("reportEmp", "reportid", "reportid", row(role, EOTConstant.DBSTATUS_NEW)))));

		assertEquals("printplanid", ((ReportDtl) query("reportDtl", "reportid", saved.getReportid()).get(0)).getFieldname());
		assertEquals(Long.valueOf(1), ((ReportEmp) query("reportEmp", "reportid", saved.getReportid()).get(0)).getRoleid());

		saved.setWheres("usestatus = 1");
		saved.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		saved(save("reportDoc", saved));
		assertEquals("usestatus = 1", ((ReportDoc) query("reportDoc", "reportid", saved.getReportid()).get(0)).getWheres());

		saved.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		saved(save("reportDoc", saved));
		assertTrue(query("reportDoc", "reportid", saved.getReportid()).isEmpty());
	}
}
