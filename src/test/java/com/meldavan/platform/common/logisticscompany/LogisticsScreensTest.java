package com.meldavan.platform.common.logisticscompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

import net.sf.jasperreports.engine.JasperCompileManager;

import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.logisticscompany.domain.ExpressnoPool;
import com.meldavan.platform.common.logisticscompany.domain.LogisticsCompany;
import com.meldavan.platform.common.logisticscompany.domain.LogisticscomTransfer;
import com.meldavan.platform.common.logisticsman.domain.LogisticsMan;
import com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord;
import com.meldavan.platform.common.logisticsrecord.ui.LogisticsRecordForm;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenSupport;
import com.meldavan.platform.util.file.UploadUtil;

/** The logistics screens opened from their menu rows and driven through their commands and dialogs. */
public class LogisticsScreensTest extends ScreenSupport {

	@Test
	public void companyWithTransferAndPoolRowsIsCreatedEditedAndDeleted() throws Exception {
		EOTTableForm form = open("logisticsCompanyView").getForm();
		EOTTableForm transfers = form.getChildForm("logisticscomTransfer");
		EOTTableForm pool = form.getChildForm("expressnoPool");
		run(query(form));

		run(command(form.getNewFormObjectCommand()), fields("companyname", "screenExpress"));
		LogisticsCompany company = (LogisticsCompany) form.getSelectData();
		assertNotNull(messages.toString(), company.getCompanyid());
		run(command(transfers.getNewFormObjectCommand()), fields("erpname", "screenShop"));
		assertEquals(company.getCompanyid(), ((LogisticscomTransfer) transfers.getSelectData()).getCompanyid());
		run(command(pool.getNewFormObjectCommand()), fields("expressno", "SF777"));
		assertEquals(company.getCompanyid(), ((ExpressnoPool) pool.getSelectData()).getLogiscompanyid());

		run(command(form.getModifyCommand()), fields("postcode", "200000"));
		run(query(form, HighQuery.createHighQuery("companyid", company.getCompanyid())));
		assertEquals("200000", ((LogisticsCompany) form.getFinalEventList().get(0)).getPostcode());

		run(select(form, 0));
		run(command(commandOf(form, "deleteCommand")));
		run(command(windowCommand("saveCommand")));
		run(query(form, HighQuery.createHighQuery("companyid", company.getCompanyid())));
		assertTrue(messages.toString(), form.getFinalEventList().isEmpty());
	}

	@Test
	public void aNumberTypedIntoTheEditDialogIsSavedByItsFinishButton() throws Exception {
		LogisticsCompany company = new LogisticsCompany();
		company.setCompanyname("screenTyped");
		loginAsAdmin();
		company = (LogisticsCompany) saveRow("logisticsCompany", company);
		EOTTableForm form = open("logisticsCompanyView").getForm();
		run(query(form, HighQuery.createHighQuery("companyid", company.getCompanyid())));
		run(select(form, 0));
		// typed, then 确定 clicked at once
		run(command(form.getModifyCommand()), typeAndFinish(w -> named(w, "type", JFormattedTextField.class), "5"));
		assertEquals(Long.valueOf(5), ((LogisticsCompany) query("logisticsCompany", "companyid", company.getCompanyid()).get(0)).getType());
	}

	@Test
	public void transferIsBroughtBackOnlineAndAuthorisedWhileTheCloudTemplatesStayAbsent() throws Exception {
		LogisticsCompany company = new LogisticsCompany();
		company.setCompanyname("screenPdd");
		company.setType(6L);
		company.setProvidertype(1L);
		company.setPartner("client");
		company.setVerify("secret");
		LogisticscomTransfer transfer = new LogisticscomTransfer();
		transfer.setErpname("screenPddShop");
		transfer.setAuthorizationstatus(0L);
		loginAsAdmin();
		company.setDbStatus(EOTConstant.DBSTATUS_NEW);
		transfer.setDbStatus(EOTConstant.DBSTATUS_NEW);
		company = (LogisticsCompany) savedRows(saveWithDetails("logisticsCompany", company, "logisticscomTransfer", "companyid", "companyid", transfer)).get(0);

		EOTTableForm form = open("logisticsCompanyView").getForm();
		EOTTableForm transfers = form.getChildForm("logisticscomTransfer");
		run(query(form, HighQuery.createHighQuery("companyid", company.getCompanyid())));
		run(select(form, 0));
		run(select(transfers, 0));

		run(command(commandOf(transfers, "goBackOnline")));
		assertTrue(messages.toString(), messages.contains("重新上线成功"));
		assertEquals(Long.valueOf(1), ((LogisticscomTransfer) query("logisticscomTransfer", "companyid", company.getCompanyid()).get(0)).getAuthorizationstatus());

		// the template list is empty when the PDD cloud cannot be reached: nothing is chosen, nothing written
		run(select(transfers, 0));
		run(command(commandOf(transfers, "printTemplateEC")));
		assertNull(((LogisticscomTransfer) query("logisticscomTransfer", "companyid", company.getCompanyid()).get(0)).getTemplateurl());

		run(command(commandOf(transfers, "eotAuthorButton")));
		assertTrue(inputs.toString(), inputs.get(inputs.size() - 1).startsWith("https://mms.pinduoduo.com/open.html?response_type=code"));
	}

	@Test
	public void recordIsConfirmedCopiedAndItsWaybillPrintedAndScanned() throws Exception {
		File jasper = new File("screen-waybill.jasper").getAbsoluteFile();
		JasperCompileManager.compileReportToFile(new File(getClass().getResource("/com/meldavan/platform/common/logisticsrecord/waybill.jrxml").toURI()).getPath(), jasper.getPath());
		loginAsAdmin();
		UploadUtil.uploadFile(jasper, "打印方案");
		Printplan plan = new Printplan();
		plan.setPrintplanname("screenWaybill");
		plan.setFilename(jasper.getName());
		plan.setUsestatus(1L);
		plan.setDatatype(0L);
		plan.setCredate(new Date());
		saveRow("printplan", plan);
		LogisticsCompany company = new LogisticsCompany();
		company.setCompanyname("screenCarrier");
		company.setPrintplanname("screenWaybill");
		company = (LogisticsCompany) saveRow("logisticsCompany", company);
		LogisticsRecord record = new LogisticsRecord();
		record.setLogisticscompanyid(company.getCompanyid());
		record.setMemo("screenParcel");
		record.setUsestatus(0L);
		record = (LogisticsRecord) saveRow("logisticsRecord", record);

		EOTTableForm form = open("logisticsRecordView").getForm();
		run(query(form, HighQuery.createHighQuery("recordid", record.getRecordid())));
		run(select(form, 0));
		run(command(commandOf(form, "confirm")));
		assertEquals(Long.valueOf(1), ((LogisticsRecord) query("logisticsRecord", "recordid", record.getRecordid()).get(0)).getUsestatus());

		run(select(form, 0));
		run(command(commandOf(form, "copyLogisticsRecord")));
		LogisticsRecord copy = (LogisticsRecord) form.getSelectData();
		assertTrue(!record.getRecordid().equals(copy.getRecordid()));
		assertEquals(Long.valueOf(0), ((LogisticsRecord) query("logisticsRecord", "recordid", copy.getRecordid()).get(0)).getUsestatus());

		// the waybill is shown and sent to the printer (through the print dialog where the system has one); then its
		// barcode is scanned into the record
		run(query(form, HighQuery.createHighQuery("recordid", record.getRecordid())));
		run(select(form, 0));
		run(command(commandOf(form, "printTrackingSheet")), w -> {
			if (w instanceof JDialog && "扫描快递条码".equals(((JDialog) w).getTitle())) {
				find(w, JTextField.class, null).setText("SF-SCAN-1");
			}
			closeWithDefaultButton.answer(w);
		});
		assertEquals(messages.toString(), "SF-SCAN-1", ((LogisticsRecord) query("logisticsRecord", "recordid", record.getRecordid()).get(0)).getTrackingno());
	}

	@Test
	public void waybillOfACompanyWithoutPrintPlanIsRefused() throws Exception {
		LogisticsCompany company = new LogisticsCompany();
		company.setCompanyname("screenNoPlan");
		company = (LogisticsCompany) saveRow("logisticsCompany", company);
		LogisticsRecord record = new LogisticsRecord();
		record.setLogisticscompanyid(company.getCompanyid());
		record = (LogisticsRecord) saveRow("logisticsRecord", record);

		EOTTableForm form = open("logisticsRecordView").getForm();
		run(query(form, HighQuery.createHighQuery("recordid", record.getRecordid())));
		run(select(form, 0));
		run(command(commandOf(form, "printTrackingSheet")));
		assertTrue(messages.toString(), messages.contains("该物流公司没有设置打印模版，请联系管理员！"));
		assertNull(((LogisticsRecord) query("logisticsRecord", "recordid", record.getRecordid()).get(0)).getTrackingno());
	}

	@Test
	public void recipientWithoutCompanyIsBoundToTheRecordsCompanyOnConfirmation() throws Exception {
		LogisticsMan man = new LogisticsMan();
		man.setManname("screenRecipient");
		final LogisticsMan saved = (LogisticsMan) saveRow("logisticsMan", man);
		final LogisticsRecord record = new LogisticsRecord();
		record.setCompanyid(4712L);
		open("logisticsRecordView");
		run(new Runnable() {
			public void run() {
				LogisticsRecordForm recordForm = new LogisticsRecordForm(record, "logisticsRecord");
				recordForm.getControl();
				recordForm.fillBack("recipient.manopcode", saved);
			}
		});
		assertEquals(Long.valueOf(4712), ((LogisticsMan) query("logisticsMan", "manid", saved.getManid()).get(0)).getCompanyid());
	}

	@Test
	public void logisticsManIsCreatedEditedAndDeleted() throws Exception {
		EOTTableForm form = open("logisticsManView").getForm();
		run(command(form.getNewFormObjectCommand()), fields("manname", "screenMan", "telephone", "010-1"));
		LogisticsMan man = (LogisticsMan) form.getSelectData();
		assertNotNull(messages.toString(), man.getManid());
		run(command(form.getModifyCommand()), fields("telephone", "010-2"));
		assertEquals("010-2", ((LogisticsMan) query("logisticsMan", "manid", man.getManid()).get(0)).getTelephone());
		run(command(commandOf(form, "deleteCommand")));
		run(command(windowCommand("saveCommand")));
		assertTrue(query("logisticsMan", "manid", man.getManid()).isEmpty());
	}

	/** A new row saved as its table form saves it. */
	private static EOTEntity saveRow(String formid, EOTEntity row) {
		loginAsAdmin();
		row.setDbStatus(EOTConstant.DBSTATUS_NEW);
		return savedRows(save(formid, row)).get(0);
	}
}
