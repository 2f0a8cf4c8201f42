package com.meldavan.platform.gspmodifyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTComboboxItem;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenSupport;
import com.meldavan.platform.wf.WorkflowWireTest;
import com.meldavan.platform.wfconfig.domain.Wfconfig;

/**
 * GspModifyRecordView's agree and blankOut commands on the selected records, and the records of a screen's row opened
 * from the tool bar (质量数据修改记录), sent for approval and approved (under a display).
 */
public class GspModifyRecordScreenTest extends ScreenSupport {

	@BeforeClass
	public static void client() {
		openClient();
	}

	@Test
	public void withoutASelectedRecordNothingIsSent() throws Exception {
		EOTTableForm records = show("gspModifyRecordView").getForm();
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
		record.setNewvalue("test");
		record.setDbStatus(EOTConstant.DBSTATUS_NEW);
		assertEquals("success", save("gspModifyRecord", record).get("result"));

		EOTTableForm records = show("gspModifyRecordView").getForm();
		run(() -> {
			records.doQuery(new ArrayList<HighQuery>(Arrays.asList(HighQuery.createHighQuery("pkvalue", record.getPkvalue()))));
			records.setSelectedIndex(0);
		}, closeWithDefaultButton);
		messages.clear();
		run(command(records, "blankOut"), closeWithDefaultButton);
		assertTrue(messages.toString(), messages.contains("成功【1】条，失败【0】条！"));
		assertEquals(Long.valueOf(2), ((GspModifyRecord) query("gspModifyRecord", "pkvalue", record.getPkvalue()).get(0)).getUsestatus());
	}

	@Test
	public void aDateColumnIsChangedOnlyThroughTheDateEditor() throws Exception {
		Printplan plan = new Printplan();
		plan.setPrintplanname("日期列");
		plan.setCredate(new Date());
		plan.setDbStatus(EOTConstant.DBSTATUS_NEW);
		plan = saved(save("printplan", plan));
		EOTTableForm plans = open("printplanView").getForm();
		run(query(plans, HighQuery.createHighQuery("printplanid", plan.getPrintplanid())), closeWithDefaultButton);
		run(select(plans, 0), closeWithDefaultButton);
		List<Object> seen = new ArrayList<Object>();
		run(toolBarButton("质量数据修改记录"), (Window w) -> {
			if (find(w, AbstractButton.class, "新增") != null) { // the records of the row: 新增 opens the new record
				find(w, AbstractButton.class, "新增").doClick();
				w.dispose();
			} else if (named(w, "colname", JComboBox.class) != null) { // the new record: the date column credate
				JComboBox colname = named(w, "colname", JComboBox.class);
				for (int i = 0; i < colname.getItemCount(); i++) {
					if ("credate".equals(((EOTComboboxItem) colname.getItemAt(i)).getKey())) {
						colname.setSelectedIndex(i);
					}
				}
				seen.add(named(w, "newvalue", JTextComponent.class).isEditable());
				seen.add(named(w, "memo", JTextComponent.class).getText());
				w.dispose();
			} else {
				closeWithDefaultButton.answer(w);
			}
		});
		assertEquals(Arrays.asList(false, "请录入 【新值(日期)】"), seen);
	}

	@Test
	public void aRowsChangeIsRecordedSentApprovedAndApplied() throws Exception {
		Wfconfig wf = new Wfconfig();
		wf.setTablename("eot_printplan");
		wf.setDbStatus(EOTConstant.DBSTATUS_NEW);
		assertEquals("success", save("wfconfig", wf).get("result"));
		Printplan plan = WorkflowWireTest.plan("修改前");
		EOTTableForm plans = open("printplanView").getForm();
		run(query(plans, HighQuery.createHighQuery("printplanid", plan.getPrintplanid())), closeWithDefaultButton);
		run(select(plans, 0), closeWithDefaultButton);
		run(toolBarButton("质量数据修改记录"), (Window w) -> {
			if (find(w, AbstractButton.class, "送审") != null) { // the records of the row: 新增 (saved on 确认), 送审
				find(w, AbstractButton.class, "新增").doClick();
				find(w, JTable.class, null).setRowSelectionInterval(0, 0);
				find(w, AbstractButton.class, "送审").doClick();
				w.dispose();
			} else if (named(w, "colname", JComboBox.class) != null) { // the new record: the column and its new value
				JComboBox colname = named(w, "colname", JComboBox.class);
				for (int i = 0; i < colname.getItemCount(); i++) {
					if ("printplanname".equals(((EOTComboboxItem) colname.getItemAt(i)).getKey())) {
						colname.setSelectedIndex(i);
					}
				}
				named(w, "newvalue", JTextComponent.class).setText("修改后");
				closeWithDefaultButton.answer(w);
			} else {
				closeWithDefaultButton.answer(w);
			}
		});
		EOTTableForm records = show("gspModifyRecordView").getForm();
		run(query(records, HighQuery.createHighQuery("pkvalue", plan.getPrintplanid())), closeWithDefaultButton);
		run(select(records, 0), closeWithDefaultButton);
		List<String> choices = new ArrayList<String>();
		run(toolBarButton("审批"), w -> {
			JComboBox result = named(w, "wf_appresult", JComboBox.class);
			if (result != null) { // the approval dialog of the 审批 task the record waits for
				for (int i = 0; i < result.getItemCount(); i++) {
					choices.add(String.valueOf(result.getItemAt(i)));
					if ("通过".equals(choices.get(i))) {
						result.setSelectedIndex(i);
					}
				}
				named(w, "wf_appmemo", JTextComponent.class).setText("同意");
			}
			closeWithDefaultButton.answer(w);
		});
		assertEquals(Arrays.asList("通过", "驳回", "终止"), choices);
		assertEquals(messages.toString(), "修改后", ((Printplan) query("printplan", "printplanid", plan.getPrintplanid()).get(0)).getPrintplanname());
	}
}
