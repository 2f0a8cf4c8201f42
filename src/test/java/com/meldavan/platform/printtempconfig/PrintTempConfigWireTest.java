package com.meldavan.platform.printtempconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.printtempconfig.domain.PrintTempConfig;
import com.meldavan.platform.printtempconfig.domain.PrintTempConfigDtl;
import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.wf.WorkflowWireTest;

/** Print template settings of a screen (master with the print plans it offers), queried through MyBatis as the table forms do. */
public class PrintTempConfigWireTest extends ScreenWire {

	static final String MAPPER = "com.meldavan.platform.mybatis.SystemMapper";

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void settingWithItsPrintPlanIsSavedListedEditedAndDeleted() {
		Printplan plan = WorkflowWireTest.plan("模板设置用方案");
		PrintTempConfig config = new PrintTempConfig();
		config.setName("打印方案的打印模板");
		config.setOpid(41L);
		config.setTableformid("printplan");
		config.setDbStatus(EOTConstant.DBSTATUS_NEW);
		PrintTempConfigDtl dtl = new PrintTempConfigDtl();
		dtl.setPrintplanid(plan.getPrintplanid());
		dtl.setColname("printplanname");
		dtl.setDbStatus(EOTConstant.DBSTATUS_NEW);
		PrintTempConfig saved = (PrintTempConfig) saved(saveWithDetails("printTempConfig", config, "printTempConfigDtl", "docid", "docid", dtl));

		PrintTempConfig listed = (PrintTempConfig) mybatisQuery("printTempConfig", MAPPER, "selectPrintTempConfigByExample",
				HighQuery.createHighQuery("docid", saved.getDocid())).get(0);
		assertEquals("printplan", listed.getTableformid());
		PrintTempConfigDtl listedDtl = (PrintTempConfigDtl) mybatisQuery("printTempConfigDtl", MAPPER, "selectPrintTempConfigDtlByExample",
				HighQuery.createHighQuery("docid", saved.getDocid())).get(0);
		assertEquals("模板设置用方案", listedDtl.getPrintplan().getPrintplanname());

		listed.setSummmary("改过");
		listed.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		saved(save("printTempConfig", listed));
		assertEquals("改过", ((PrintTempConfig) query("printTempConfig", "docid", saved.getDocid()).get(0)).getSummmary());

		listedDtl.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		saved(save("printTempConfigDtl", listedDtl));
		assertTrue(query("printTempConfigDtl", "docid", saved.getDocid()).isEmpty());
	}
}
