package com.meldavan.platform.push.pushdef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.support.EOTApplicationWindow;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.push.pushdef.domain.Push;
import com.meldavan.platform.push.pushdef.domain.PushDtl;
import com.meldavan.platform.push.pushdef.domain.PushTask;
import com.meldavan.platform.richclient.EOTClientLauncher;
import com.meldavan.platform.test.ScreenSupport;

/**
 * A push of the administrator's role reaches the home page (HomeView with the client's shipped conf/client.properties, in
 * the program's main window): its PushRefreshThread lists it with the number of rows the pushed screen finds under the
 * push's conditions.
 */
public class PushHomeScreenTest extends ScreenSupport {

	@Test
	public void pushOfTheRoleIsListedWithItsCount() throws Exception {
		openClient();
		SwingUtilities.invokeAndWait(() -> {
			EOTClientLauncher.installLookAndFeel();
			window = new EOTApplicationWindow();
			Application.instance().getWindowManager().setActiveWindow(window);
		});
		Push push = new Push();
		push.setPushname("管理员角色");
		push.setPushlevel(2L);
		push.setOpview("roleView");
		push.setWheres("{alias}.usestatus = 1");
		push.setDbStatus(EOTConstant.DBSTATUS_NEW);
		PushDtl receiver = new PushDtl();
		receiver.setRoleid(ADMIN_ROLE);
		receiver.setDtlwheres("and {alias}.roleopcode = 'admin'");
		receiver.setDbStatus(EOTConstant.DBSTATUS_NEW);
		saved(saveWithDetails("push", push, "pushDtl", "pushid", "pushid", receiver));

		File conf = new File("conf/client.properties");
		conf.getParentFile().mkdirs();
		// the client's setting as it ships (client/conf/client.properties)
		Files.copy(new File(System.getProperty("eot.webapp"), "../../../client/conf/client.properties").toPath(),
				conf.toPath(), StandardCopyOption.REPLACE_EXISTING);
		try {
			Component page = show("homeView").getControl();
			PushTask listed = null;
			long end = System.currentTimeMillis() + 30000;
			while (listed == null && System.currentTimeMillis() < end) {
				Thread.sleep(200);
				listed = pushed((Container) page);
			}
			assertNotNull(listed);
			assertEquals("管理员角色", listed.getPushname());
			assertEquals(Long.valueOf(1), listed.getCount());
		} finally {
			conf.delete();
		}
	}

	/** the push the page's lists show */
	private static PushTask pushed(Container container) {
		for (JList<?> list : lists(container)) {
			ListModel<?> model = list.getModel();
			for (int i = 0; i < model.getSize(); i++) {
				if (model.getElementAt(i) instanceof PushTask) {
					return (PushTask) model.getElementAt(i);
				}
			}
		}
		return null;
	}
}
