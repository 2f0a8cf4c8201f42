package com.meldavan.platform.authorization.smstype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.richclient.table.support.EOTGlazedTableModel;

import com.meldavan.platform.authorization.sendsminfo.domain.SendSmInfo;
import com.meldavan.platform.authorization.smstype.domain.SmsType;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.gui.query.field.QueryField;
import com.meldavan.platform.test.ScreenSupport;

/** The SMS screens under a display: a type is stopped and refused a second start on the client; a failed SMS is sent again. */
public class SmsScreenTest extends ScreenSupport {

	@BeforeClass
	public static void client() {
		openClient();
	}

	@Test
	public void startedTypeIsStoppedAndNotStartedTwice() throws Exception {
		SmsType type = new SmsType();
		type.setBusitype(5L);
		type.setUsestatus(1L);
		type.setRepeatflag(0L);
		type.setInterval("60");
		type.setDbStatus(EOTConstant.DBSTATUS_NEW);
		Long seqid = ((SmsType) savedRows(save("smsType", type)).get(0)).getSeqid();

		EOTTableForm form = selectOnly("smsTypeView", "seqid", seqid);
		// the column caption is the screen's message ("smsType.busitype.label"), not the raw property
		EOTGlazedTableModel columns = (EOTGlazedTableModel) form.getTable().getModel();
		assertEquals("短信业务类型", columns.getColumnName(Arrays.asList(columns.getColumnPropertyNames()).indexOf("busitype")));
		run(command(form, "start"), closeWithDefaultButton);
		assertEquals("[已经是启用状态！]", messages.toString());

		messages.clear();
		run(command(form, "stop"), closeWithDefaultButton);
		assertEquals("[成功【1】条，失败【0】条！]", messages.toString());
		assertEquals(Long.valueOf(0), ((SmsType) query("smsType", "seqid", seqid).get(0)).getUsestatus());
	}

	@Test
	public void aDateTypedWholeIntoTheNewTypesDialogIsSaved() throws Exception {
		EOTTableForm form = open("smsTypeView").getForm();
		run(command(form.getNewFormObjectCommand()), typeAndFinish(w -> named(w, "startdate", JTextComponent.class), "2026-12-01"));
		SmsType saved = (SmsType) query("smsType", "seqid", ((SmsType) form.getSelectData()).getSeqid()).get(0);
		assertEquals("2026-12-01", new SimpleDateFormat("yyyy-MM-dd").format(saved.getStartdate()));
	}

	@Test
	public void aQueryDateFieldLeftAtItsPlaceholderGivesNoCondition() throws Exception {
		EOTTableForm form = open("smsTypeView").getForm();
		new File("temp/" + form.getId() + "_query").delete();
		run(command(commandOf(form, "queryCommand")), typeAndFinish(w -> {
			QueryField startdate = named(w, "startdate", QueryField.class);
			return startdate == null ? null : named(startdate, "value1", JTextComponent.class);
		}, ""));
		assertEquals("[]", messages.toString());
		assertEquals(query("smsType").size(), form.getFinalEventList().size());
	}

	@Test
	public void failedMessageIsSentAgain() throws Exception {
		SendSmInfo info = new SendSmInfo();
		info.setPhonenumber("13900000003");
		info.setMessage("取药提醒");
		info.setSuccessflag(2L);
		info.setDealcount(3L);
		info.setUsestatus(0L);
		info.setDbStatus(EOTConstant.DBSTATUS_NEW);
		Long seqid = ((SendSmInfo) savedRows(save("sendSmInfo", info)).get(0)).getSeqid();

		EOTTableForm form = selectOnly("sendSmInfoView", "seqid", seqid);
		run(command(form, "againHandle"), closeWithDefaultButton);
		assertTrue(messages.toString(), messages.contains("成功【1】条，失败【0】条！"));
	}

	/** Opens the screen, queries the one row and selects it. */
	private static EOTTableForm selectOnly(String viewId, String property, Object value) throws Exception {
		EOTTableForm form = show(viewId).getForm();
		List<HighQuery> conditions = new ArrayList<HighQuery>();
		conditions.add(HighQuery.createHighQuery(property, value));
		SwingUtilities.invokeAndWait(() -> {
			form.doQuery(conditions);
			form.setSelectedIndex(0);
		});
		assertEquals(1, form.getFinalEventList().size());
		return form;
	}
}
