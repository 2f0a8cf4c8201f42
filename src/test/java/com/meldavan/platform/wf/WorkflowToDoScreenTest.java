package com.meldavan.platform.wf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EOTView;
import com.meldavan.platform.gui.navigation.ui.MainFrame;
import com.meldavan.platform.richclient.EOTClientLauncher;
import com.meldavan.platform.test.ScreenSupport;
import com.meldavan.platform.wf.domain.EOTTask;

/**
 * The home page's approval to-do list (HomeView with the client's shipped conf/client.properties, under the launcher's
 * look and feel): a record sent for approval shows up in the administrator's list as the page polls login_wf_query; a
 * double click opens its screen on the record, where the tool bar's 审批 asks the task's choices and approves it.
 */
public class WorkflowToDoScreenTest extends ScreenSupport {

	@Test
	public void sentRecordsAreOpenedFromTheHomePageAndApprovedRejectedAndStopped() throws Exception {
		EOTClientLauncher.installLookAndFeel();
		openClient();
		// the result chosen in the approval dialog -> the record's workflow state and its remaining task
		Object[][] cases = { { "通过", EOTConstant.WF_STATUS_FINISHED, null }, { "驳回", EOTConstant.WF_STATUS_REJECTED, "送审" },
				{ "终止", EOTConstant.WF_STATUS_STOPED, null } };
		List<GspModifyRecord> sent = new ArrayList<GspModifyRecord>();
		for (Object[] c : cases) {
			sent.add((GspModifyRecord) ((List<?>) WorkflowWireTest.start(
					WorkflowWireTest.record(WorkflowWireTest.plan("首页待办"), "待办")).get("entitys")).get(0));
		}
		File conf = new File("conf/client.properties");
		conf.getParentFile().mkdirs();
		// the client's setting as it ships (client/conf/client.properties)
		Files.copy(new File(System.getProperty("eot.webapp"), "../../../client/conf/client.properties").toPath(),
				conf.toPath(), StandardCopyOption.REPLACE_EXISTING);
		try {
			// an open screen of another kind hears the approve event too
			show("roleView");
			Container page = (Container) show("homeView").getControl();
			for (int k = 0; k < cases.length; k++) {
				Object[] c = cases[k];
				openFromToDoList(page, sent.get(k).getProcessInstanceId());
				EOTTableForm records = ((EOTView) window.getPage().getActiveComponent()).getForm();
				assertEquals(1, records.getFinalEventList().size());
				run(select(records, 0), closeWithDefaultButton);
				run(toolBarButton("审批"), w -> {
					JComboBox result = find(w, JComboBox.class, null);
					if (result == null) {
						closeWithDefaultButton.answer(w);
						return;
					}
					for (int i = 0; i < result.getItemCount(); i++) {
						if (c[0].equals(String.valueOf(result.getItemAt(i)))) {
							result.setSelectedIndex(i);
						}
					}
					named(w, "wf_appmemo", JTextComponent.class).setText("意见" + c[0]);
					closeWithDefaultButton.answer(w);
				});
				GspModifyRecord approved = (GspModifyRecord) query("gspModifyRecord", "recordid", sent.get(k).getRecordid()).get(0);
				assertEquals(messages.toString(), c[1], approved.getWf_status());
				EOTTask left = WorkflowWireTest.todo(sent.get(k).getProcessInstanceId());
				assertEquals(c[2], left == null ? null : left.getTask().getName());
				show("homeView");
			}
		} finally {
			conf.delete();
		}
	}

	@Test
	public void theToDoListChangesOnTheEventThreadOnly() throws Exception {
		EOTClientLauncher.installLookAndFeel();
		openClient();
		WorkflowWireTest.start(WorkflowWireTest.record(WorkflowWireTest.plan("首页待办刷新"), "待办"));
		File conf = new File("conf/client.properties");
		conf.getParentFile().mkdirs();
		Files.copy(new File(System.getProperty("eot.webapp"), "../../../client/conf/client.properties").toPath(),
				conf.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// for each change of the page's lists: whether it came on the event thread
		List<Boolean> onEventThread = Collections.synchronizedList(new ArrayList<Boolean>());
		ListDataListener noter = new ListDataListener() {
			public void intervalAdded(ListDataEvent e) {
				onEventThread.add(SwingUtilities.isEventDispatchThread());
			}
			public void intervalRemoved(ListDataEvent e) {
				onEventThread.add(SwingUtilities.isEventDispatchThread());
			}
			public void contentsChanged(ListDataEvent e) {
				onEventThread.add(SwingUtilities.isEventDispatchThread());
			}
		};
		try {
			SwingUtilities.invokeAndWait(() -> {
				window.showPage("homeView");
				for (JList<?> list : lists((Container) window.getPage().getActiveComponent().getControl())) {
					list.getModel().addListDataListener(noter);
				}
			});
			// the page's refresh (the to-do list holds the task sent)
			long end = System.currentTimeMillis() + 30000;
			while (onEventThread.isEmpty() && System.currentTimeMillis() < end) {
				MainFrame.getInstance().setRefreshWf(true);
				Thread.sleep(500);
			}
			assertTrue("not refreshed", !onEventThread.isEmpty());
			assertFalse("changed off the event thread", onEventThread.contains(false));
		} finally {
			conf.delete();
		}
	}

	/** double-clicks the process instance's task in the page's to-do list once the page lists it */
	private void openFromToDoList(Container page, String processInstanceId) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			for (JList<?> list : lists(page)) {
				for (int i = 0; i < list.getModel().getSize(); i++) {
					Object task = list.getModel().getElementAt(i);
					if (task instanceof EOTTask && processInstanceId.equals(((EOTTask) task).getTask().getProcessInstanceId())) {
						int index = i;
						run(() -> {
							list.setSelectedIndex(index);
							java.awt.Rectangle cell = list.getCellBounds(index, index);
							list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, cell.x + 1,
									cell.y + 1, 2, false, MouseEvent.BUTTON1));
						}, closeWithDefaultButton);
						return;
					}
				}
			}
			Thread.sleep(200);
		}
		throw new AssertionError(processInstanceId + " not in the to-do list");
	}
}
