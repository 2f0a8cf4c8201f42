package com.meldavan.platform.authorization.equipcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.authorization.equipcontrol.domain.EquipControl;
import com.meldavan.platform.authorization.equipcontrol.job.imp.EquipAbstractJob;
import com.meldavan.platform.authorization.equipcontrol.ui.EquipControlTableForm;
import com.meldavan.platform.authorization.equipcontrol.ui.EquipControlView;
import com.meldavan.platform.authorization.rturelay.RtuRelayJob;
import com.meldavan.platform.authorization.win32com.SimpleWrite;
import com.meldavan.platform.authorization.win32com.Win32com;
import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenSupport;

/**
 * The equipment screen under a display: a warning light is started (its client job polls the stock documents and
 * switches the relays over the serial ports, of which the port stand-in lists none), polled and stopped.
 */
public class EquipControlScreenTest extends ScreenSupport {

	@BeforeClass
	public static void client() {
		openClient();
	}

	@Test
	public void lightIsStartedPolledAndStopped() throws Exception {
		EquipControl equip = new EquipControl();
		equip.setEquipname("发货区警示灯");
		equip.setEquiptype("warninglight");
		equip.setUsestatus(0L);
		equip.setDbStatus(EOTConstant.DBSTATUS_NEW);
		Long equipid = ((EquipControl) savedRows(save("equipControl", equip)).get(0)).getEquipid();

		EquipControlView view = (EquipControlView) show("equipControlView");
		EquipControlTableForm form = (EquipControlTableForm) view.getMaintableform();
		List<HighQuery> byId = new ArrayList<HighQuery>();
		byId.add(HighQuery.createHighQuery("equipid", equipid));
		SwingUtilities.invokeAndWait(() -> {
			form.doQuery(byId);
			form.setSelectedIndex(0);
		});
		assertEquals(Long.valueOf(0), ((EquipControl) form.getSelectData()).getUsestatus());

		run(command(form, "startEquip"), closeWithDefaultButton);
		assertTrue(messages.toString(), messages.contains("启用成功"));
		Map<?, ?> jobs = (Map<?, ?>) EOTApplicationContext.getAttribute("ClientJob");
		EquipControl job = (EquipControl) jobs.get(equipid.toString());
		assertTrue(job.isStart() && job.isRunning());

		// the job's poll: a stock document waiting at the device lights the light (task 7), none puts it out (8, 9)
		execute("delete from wms_st_io_doc");
		assertEquals(0, form.getcautLightTask());
		execute("insert into wms_st_io_doc (inoutid, rfflag, inoutflag, comefrom) values (11, 2, 1, 4)");
		assertEquals(1, form.getcautLightTask());
		execute("delete from wms_st_io_doc");
		// a relay on a named port does not answer: no serial port driver
		assertFalse(RtuRelayJob.doRelay("COM3", 7));

		messages.clear();
		run(command(form, "stopEquip"), closeWithDefaultButton);
		assertTrue(messages.toString(), messages.contains("停用成功"));
		assertFalse(job.isStart() || job.isRunning());
		// the job's thread wakes from its minute's sleep and ends: the light stays stopped
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			for (StackTraceElement e : t.getStackTrace()) {
				if (e.getClassName().equals(EquipAbstractJob.class.getName()) && e.getMethodName().equals("run")) {
					t.join(70000);
				}
			}
		}
		assertFalse(job.isStart());
		SwingUtilities.invokeAndWait(() -> form.doQuery(byId));
		assertEquals(Long.valueOf(0), ((EquipControl) form.getFinalEventList().get(0)).getUsestatus());
	}

	@Test
	public void relayTypesTenToSeventeenSwitchEachOfFourRelaysOnAndOff() {
		// frame[3] is the relay's address, frame[8] is 4 to switch it on, 2 to switch it off
		int[] relay = { 3, 3, 8, 8, 13, 13, 18, 18 };
		for (int type = 10; type <= 17; type++) {
			for (char[] frame : new char[][] { RtuRelayJob.getCommand(type), SimpleWrite.getCommand(type), Win32com.getCommand(type) }) {
				assertEquals("relay of type " + type, relay[type - 10], frame[3]);
				assertEquals("on or off for type " + type, type % 2 == 0 ? 4 : 2, frame[8]);
			}
		}
	}

	private static void execute(String sql) throws Exception {
		Properties jdbc = new Properties();
		jdbc.load(EquipControlScreenTest.class.getResourceAsStream("/jdbc.properties"));
		try (Connection c = DriverManager.getConnection(jdbc.getProperty("jdbc.url"), jdbc.getProperty("jdbc.username"),
				jdbc.getProperty("jdbc.password")); Statement s = c.createStatement()) {
			s.executeUpdate(sql);
		}
	}
}
