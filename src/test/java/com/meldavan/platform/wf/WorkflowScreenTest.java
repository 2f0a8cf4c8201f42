package com.meldavan.platform.wf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.event.LifecycleApplicationEvent;

import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;

import com.meldavan.platform.approve.domain.ApproveManage;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.approve.domain.ApproveEntity;
import com.meldavan.platform.common.printplan.domain.PrintplanParams;
import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EOTView;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.report.domain.ReportDefDoc;
import com.meldavan.platform.richclient.EOTClientLauncher;
import com.meldavan.platform.test.ScreenSupport;
import com.meldavan.platform.wfconfig.WfconfigWireTest;
import com.meldavan.platform.wfconfig.domain.Wfconfig;

/**
 * The commands of the workflow, approval and print-plan screens as their buttons run them under a display:
 * wfconfig checkWf / cleanByPkid (with its 单号 dialog) and the warn data's cleanWf, approveManage start/stop,
 * printplanParams approve/stop, reportDefDoc confirm, the approval dialog of a view, and the workflow designer
 * page (its browser is the stand-in: the designer host is not part of this build).
 */
public class WorkflowScreenTest extends ScreenSupport {

	@BeforeClass
	public static void open() {
		EOTClientLauncher.installLookAndFeel();
		openClient();
	}

	@Test
	public void checkWfListsTheLostApprovalUnderItsDefinitionAndCleanWfRemovesIt() throws Exception {
		Wfconfig definition = definition();
		GspModifyRecord lost = sent();
		lost.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		saved(save("gspModifyRecord", lost));
		final EOTTableForm form = show("wfconfigView").getForm();
		select(form, "wfid", definition.getWfid());

		run(command(form, "checkWf"), closeWithDefaultButton);
		assertEquals(Arrays.asList("检查完成"), messages);
		EOTTableForm warnings = form.getChildForm("wfconfigWarnData");
		select(warnings, "business_key_", String.valueOf(lost.getRecordid()));
		messages.clear();
		run(command(warnings, "cleanWf"), closeWithDefaultButton);
		assertEquals(Arrays.asList("成功【1】条，失败【0】条！"), messages);
		assertNull(WorkflowWireTest.todo(lost.getProcessInstanceId()));
	}

	@Test
	public void cleanByPkidAsksForTheRecordAndRemovesItsApproval() throws Exception {
		final Wfconfig definition = definition();
		final GspModifyRecord record = sent();
		EOTTableForm form = show("wfconfigView").getForm();
		select(form, "wfid", definition.getWfid());
		run(command(form, "cleanByPkid"), new Dialogs() {
			public void answer(Window w) {
				JFormattedTextField pkid = find(w, JFormattedTextField.class, null);
				if (pkid != null) {
					pkid.setText(String.valueOf(record.getRecordid()));
					try {
						pkid.commitEdit();
					} catch (ParseException e) {
						throw new RuntimeException(e);
					}
				}
				closeWithDefaultButton.answer(w);
			}
		});
		assertTrue(messages.toString(), messages.contains("成功"));
		assertNull(WorkflowWireTest.todo(record.getProcessInstanceId()));
	}

	@Test
	public void seededApprovalSourceIsStartedAndStopped() throws Exception {
		// the screen hides new and save: the sources come with the seed data
		EOTTableForm form = show("approveManageView").getForm();
		select(form, "approveid", 1L);
		run(command(form, "start"), closeWithDefaultButton);
		assertEquals(Long.valueOf(1), ((ApproveManage) query("approveManage", "approveid", 1L).get(0)).getUsestatus());
		run(command(form, "stop"), closeWithDefaultButton);
		assertEquals(Long.valueOf(0), ((ApproveManage) query("approveManage", "approveid", 1L).get(0)).getUsestatus());
		assertEquals(Arrays.asList("成功【1】条，失败【0】条！", "成功【1】条，失败【0】条！"), messages);
	}

	@Test
	public void printPlanParametersAreApprovedAndStopped() throws Exception {
		PrintplanParams params = new PrintplanParams();
		params.setUsestatus(0L);
		params.setTablename("屏幕参数");
		params.setDbStatus(EOTConstant.DBSTATUS_NEW);
		params = (PrintplanParams) saved(save("printplanParams", params));
		EOTTableForm form = show("printplanParamsView").getForm();
		select(form, "paramsid", params.getParamsid());
		run(command(form, "approve"), closeWithDefaultButton);
		assertEquals(Long.valueOf(1), ((PrintplanParams) query("printplanParams", "paramsid", params.getParamsid()).get(0)).getUsestatus());
		select(form, "paramsid", params.getParamsid());
		run(command(form, "stop"), closeWithDefaultButton);
		assertEquals(Long.valueOf(0), ((PrintplanParams) query("printplanParams", "paramsid", params.getParamsid()).get(0)).getUsestatus());
	}

	@Test
	public void reportDefinitionIsConfirmed() throws Exception {
		ReportDefDoc doc = new ReportDefDoc();
		doc.setReportdefname("屏幕报表");
		doc.setUsestatus(1L);
		doc.setDbStatus(EOTConstant.DBSTATUS_NEW);
		doc = (ReportDefDoc) saved(save("reportDefDoc", doc));
		EOTTableForm form = show("reportDefDocView").getForm();
		select(form, "reportdefid", doc.getReportdefid());
		run(command(form, "confirm"), closeWithDefaultButton);
		assertEquals(Long.valueOf(2), ((ReportDefDoc) query("reportDefDoc", "reportdefid", doc.getReportdefid()).get(0)).getUsestatus());
	}

	@Test
	public void approvalDialogRefusesARejectionWithoutOpinionAndHandsTheRowsOn() throws Exception {
		final EOTView view = show("wfconfigView");
		select(view.getForm(), "wfid", definition().getWfid());
		final List<Object> published = new ArrayList<Object>();
		((AbstractApplicationContext) Application.instance().getApplicationContext()).addApplicationListener(new ApplicationListener<ApplicationEvent>() {
			public void onApplicationEvent(ApplicationEvent event) {
				if (event instanceof LifecycleApplicationEvent && "approve".equals(((LifecycleApplicationEvent) event).getEventType())) {
					published.add(((LifecycleApplicationEvent) event).getObject());
				}
			}
		});
		final List<String> refusals = new ArrayList<String>();
		run(new Runnable() {
			public void run() {
				view.getApproveExecutor().execute();
			}
		}, new Dialogs() {
			public void answer(Window w) {
				JOptionPane pane = find(w, JOptionPane.class, null);
				if (pane != null) {
					refusals.add(String.valueOf(pane.getMessage()));
					((JDialog) w).dispose();
					find(opened(JRadioButton.class), JTextArea.class, null).setText("单据有误");
					find(opened(JRadioButton.class), javax.swing.JButton.class, "确定").doClick();
					return;
				}
				find(w, JRadioButton.class, "审批不通过").setSelected(true);
				find(w, javax.swing.JButton.class, "确定").doClick();
			}
		});
		assertEquals(Arrays.asList("审批不通过时必须录入审批意见!"), refusals);
		assertEquals(1, published.size());
		ApproveEntity result = (ApproveEntity) ((java.util.Map<?, ?>) published.get(0)).get("approveEntity");
		assertEquals(EOTConstant.APPSTATUS_NOPASSED, result.getApproveResult());
		assertEquals("单据有误", result.getApproveMemo());
		assertEquals(1, ((EOTEntity[]) ((java.util.Map<?, ?>) published.get(0)).get("entityArr")).length);
	}

	@Test
	public void eachPrintReportAndWorkflowScreenIsInTheMenuOpensAndLists() throws Exception {
		definition();
		WorkflowWireTest.plan("菜单");
		List<String> menu = new ArrayList<String>();
		for (Object op : (List<?>) loginAsAdmin().getParamMap().get("ops")) {
			menu.add(((OpDefine) op).getOpenname());
		}
		// view id -> the least number of rows its query lists
		Map<String, Integer> screens = new LinkedHashMap<String, Integer>();
		screens.put("printplanView", 1);
		screens.put("printTempConfigView", 0);
		screens.put("reportDefDocView", 0);
		screens.put("reportDocView", 0);
		screens.put("reportDtlView", 0);
		screens.put("wfconfigView", 1);
		screens.put("wfRecordView", 0);
		screens.put("wfRecordDtlView", 0);
		screens.put("approveManageView", 0);
		screens.put("approveTermView", 0);
		for (Map.Entry<String, Integer> screen : screens.entrySet()) {
			assertTrue(screen.getKey() + " has no menu row", menu.contains(screen.getKey()));
			EOTTableForm form = show(screen.getKey()).getForm();
			run(query(form), closeWithDefaultButton);
			assertTrue(screen.getKey() + " lists " + form.getFinalEventList().size(), form.getFinalEventList().size() >= screen.getValue());
		}
		assertEquals("no message dialog", Arrays.asList(), messages);
	}

	@Test
	public void workflowDesignerPageOpensItsBrowser() throws Exception {
		EOTView view = show("wfDesignView");
		assertNotNull(find(view.getControl(), JWebBrowser.class, null));
	}

	/** the approval dialog (the window holding the component type) */
	static Window opened(Class<?> holding) {
		for (Window w : Window.getWindows()) {
			if (w.isShowing() && find(w, JRadioButton.class, "审批通过") != null) {
				return w;
			}
		}
		throw new AssertionError("no approval dialog");
	}

	static Wfconfig definition() {
		return WfconfigWireTest.definition();
	}

	static GspModifyRecord sent() {
		GspModifyRecord record = WorkflowWireTest.record(WorkflowWireTest.plan("屏幕"), "s");
		GspModifyRecord sent = (GspModifyRecord) ((List<?>) WorkflowWireTest.start(record).get("entitys")).get(0);
		assertNotNull(WorkflowWireTest.todo(sent.getProcessInstanceId()));
		return sent;
	}

	/** queries the form with the condition (as its query form would) and selects the row */
	static void select(final EOTTableForm form, final String property, final Object value) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				if (form.getParentForm() == null) {
					form.doQuery(new ArrayList<HighQuery>(Arrays.asList(HighQuery.createHighQuery(property, value))));
				}
				for (int i = 0; i < form.getFinalEventList().size(); i++) {
					Object row = form.getFinalEventList().get(i);
					if (value.equals(new org.springframework.beans.BeanWrapperImpl(row).getPropertyValue(property))) {
						form.setSelectedIndex(i);
						return;
					}
				}
				throw new AssertionError(property + "=" + value + " not listed in " + form.getId());
			}
		});
	}
}
