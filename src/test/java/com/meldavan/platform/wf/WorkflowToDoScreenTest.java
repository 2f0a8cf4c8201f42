package com.meldavan.platform.wf;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.Test;

import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord;
import com.meldavan.platform.test.ScreenSupport;
import com.meldavan.platform.wf.domain.EOTTask;

/**
 * The home page's approval to-do list (HomeView with the client's shipped conf/client.properties, under the launcher's
 * look and feel): a record sent for approval shows up in the administrator's list as the page polls login_wf_query.
 */
public class WorkflowToDoScreenTest extends ScreenSupport {

	@Test
	public void sentRecordIsListedOnTheHomePage() throws Exception {
		openClient();
		GspModifyRecord sent = (GspModifyRecord) ((List<?>) WorkflowWireTest.start(
				WorkflowWireTest.record(WorkflowWireTest.plan("首页待办"), "待办")).get("entitys")).get(0);
		File conf = new File("conf/client.properties");
		conf.getParentFile().mkdirs();
		// the client's setting as it ships (client/conf/client.properties)
		Files.copy(new File(System.getProperty("eot.webapp"), "../../../../client/conf/client.properties").toPath(),
				conf.toPath(), StandardCopyOption.REPLACE_EXISTING);
		try {
			Component page = show("homeView").getControl();
			List<String> listed = new ArrayList<String>();
			long end = System.currentTimeMillis() + 30000;
			while (!listed.contains(sent.getProcessInstanceId()) && System.currentTimeMillis() < end) {
				Thread.sleep(200);
				listed = toDos((Container) page, new ArrayList<String>());
			}
			assertTrue(listed.toString(), listed.contains(sent.getProcessInstanceId()));
		} finally {
			conf.delete();
		}
	}

	/** the process instances of the tasks the page's lists show */
	private static List<String> toDos(Container container, List<String> found) {
		for (Component component : container.getComponents()) {
			if (component instanceof JList) {
				ListModel model = ((JList) component).getModel();
				for (int i = 0; i < model.getSize(); i++) {
					if (model.getElementAt(i) instanceof EOTTask) {
						found.add(((EOTTask) model.getElementAt(i)).getTask().getProcessInstanceId());
					}
				}
			}
			if (component instanceof Container) {
				toDos((Container) component, found);
			}
		}
		return found;
	}
}
