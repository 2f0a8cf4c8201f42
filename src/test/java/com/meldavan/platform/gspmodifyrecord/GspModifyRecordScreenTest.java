package com.meldavan.platform.gspmodifyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EOTView;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenSupport;

/** GspModifyRecordView's agree and blankOut commands on the selected records (under a display). */
public class GspModifyRecordScreenTest extends ScreenSupport {

	@BeforeClass
	public static void client() {
		openClient();
	}

	@Test
	public void withoutASelectedRecordNothingIsSent() throws Exception {
		EOTTableForm records = ((EOTView) show("gspModifyRecordView")).getForm();
		run(() -> records.doQuery(Arrays.asList(HighQuery.createHighQuery("recordid", -1L))), closeWithDefaultButton);
		messages.clear();
		run(command(records, "agree"), closeWithDefaultButton);
		run(command(records, "blankOut"), closeWithDefaultButton);
		assertEquals(Arrays.asList("请选择数据", "请选择数据"), messages);
	}

	@Test
	public void theSelectedRecordIsVoided() throws Exception {
		GspModifyRecord record = new GspModifyRecord();
		record.setUsestatus(0L);
		record.setCredate(new Date());
		record.setInputmanid(0L);
		record.setTablename("eot_sql_group");
		record.setPkname("groupid");
		record.setPkvalue(-System.nanoTime());
		record.setColname("groupname");
		record.setNewvalue("h9");
		record.setDbStatus(EOTConstant.DBSTATUS_NEW);
		assertEquals("success", save("gspModifyRecord", record).get("result"));

		EOTTableForm records = ((EOTView) show("gspModifyRecordView")).getForm();
		run(() -> {
			records.doQuery(new ArrayList<HighQuery>(Arrays.asList(HighQuery.createHighQuery("pkvalue", record.getPkvalue()))));
			records.setSelectedIndex(0);
		}, closeWithDefaultButton);
		messages.clear();
		run(command(records, "blankOut"), closeWithDefaultButton);
		assertTrue(messages.toString(), messages.contains("成功【1】条，失败【0】条！"));
		assertEquals(Long.valueOf(2), ((GspModifyRecord) query("gspModifyRecord", "pkvalue", record.getPkvalue()).get(0)).getUsestatus());
	}
}
