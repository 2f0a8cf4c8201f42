package com.meldavan.platform.common.jasper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.common.jasper.util.JasperUtil;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.util.file.UploadUtil;
import com.meldavan.platform.test.ScreenWire;

/**
 * Server-side filling of a print plan (jasperUtil_jasperPrint): the plan's report is
 * compiled from printplan.jrxml, uploaded to the file server's 打印方案 folder as the print plan screen does
 * (UploadUtil), and filled by the server with its own database connection.
 */
public class JasperUtilWireTest extends ScreenWire {

	static Printplan plan;

	@BeforeClass
	public static void uploadThePlan() throws Exception {
		loginAsAdmin();
		plan = uploadedPlan("test-jasper");
	}

	/** compiles the test report, uploads it (PrintplanTableForm genMore) and saves its print plan row */
	public static Printplan uploadedPlan(String name) throws Exception {
		File jasper = new File(name + ".jasper").getAbsoluteFile();
		JasperCompileManager.compileReportToFile(new File(JasperUtilWireTest.class.getResource("printplan.jrxml").toURI()).getPath(),
				jasper.getPath());
		UploadUtil.uploadFile(jasper, "打印方案");
		Printplan printplan = new Printplan();
		printplan.setPrintplanname(name);
		printplan.setFilename(jasper.getName());
		printplan.setUsestatus(1L);
		printplan.setDatatype(0L);
		printplan.setCredate(new Date());
		printplan.setDbStatus(EOTConstant.DBSTATUS_NEW);
		return (Printplan) saved(save("printplan", printplan));
	}

	@Test
	public void serverFillsThePlanWithTheRowsParameters() {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("printplanid", plan.getPrintplanid());
		JasperPrint print = JasperUtil.getJasperPrint(plan, parameters);
		assertNotNull(print);
		assertEquals(1, print.getPages().size());
		assertTrue(texts(print).toString(), texts(print).containsAll(java.util.Arrays.asList("Print plan", "test-jasper", "test-jasper.jasper")));
	}

	@Test
	public void serverFillsACompiledReportSentToIt() throws Exception {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("printplanid", plan.getPrintplanid());
		JasperPrint print = JasperUtil.getJasperPrint(JasperCompileManager.compileReport(
				new File(JasperUtilWireTest.class.getResource("printplan.jrxml").toURI()).getPath()), parameters);
		assertNotNull(print);
		assertTrue(texts(print).toString(), texts(print).contains("test-jasper"));
	}

	@Test
	public void aPlanWithoutItsFileFillsNothing() {
		Printplan missing = new Printplan();
		missing.setFilename("test-no-such-plan.jasper");
		assertNull(JasperUtil.getJasperPrint(missing, new HashMap<String, Object>()));
	}

	public static List<String> texts(JasperPrint print) {
		List<String> texts = new ArrayList<String>();
		for (JRPrintPage page : print.getPages()) {
			for (JRPrintElement element : page.getElements()) {
				if (element instanceof JRPrintText) {
					texts.add(((JRPrintText) element).getFullText());
				}
			}
		}
		return texts;
	}
}
