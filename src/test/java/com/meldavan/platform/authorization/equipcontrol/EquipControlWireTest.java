package com.meldavan.platform.authorization.equipcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.authorization.equipcontrol.domain.EquipControl;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.test.ScreenWire;

/** Equipment (warning lights): saved, started and stopped, and the server's task check on stock documents. */
public class EquipControlWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void equipmentIsSavedEditedAndDeleted() {
		EquipControl saved = saved("1号警示灯");
		assertNotNull(saved.getEquipid());

		saved.setEquipname("2号警示灯");
		saved.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		assertEquals("success", save("equipControl", saved).get("result"));
		assertEquals("2号警示灯", ((EquipControl) query("equipControl", "equipid", saved.getEquipid()).get(0)).getEquipname());

		saved.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("equipControl", saved).get("result"));
		assertTrue(query("equipControl", "equipid", saved.getEquipid()).isEmpty());
	}

	@Test
	public void equipmentIsStartedOnceAndStopped() {
		EquipControl saved = saved("库房警示灯");
		Map<String, Object> reply = equipCommand("startEquip", saved);
		assertEquals("启用成功", reply.get("message"));
		assertEquals(Long.valueOf(1), ((EquipControl) query("equipControl", "equipid", saved.getEquipid()).get(0)).getUsestatus());

		reply = equipCommand("startEquip", saved);
		assertEquals(false, reply.get("result"));
		assertEquals("ID为：" + saved.getEquipid() + "的设备已经启用", reply.get("message"));

		saved.setEquipid(-5L);
		assertEquals("没有查询到ID为：-5的设备信息", equipCommand("startEquip", saved).get("message"));

		assertEquals("停用成功", equipCommand("stopEquip", saved).get("message"));
	}

	@Test
	public void taskIsFoundForUnfinishedDocumentsOfTheDevice() throws Exception {
		execute("delete from wms_st_io_doc");
		Map<String, Object> reply = post("equipControl_getcautLightTask", new Courier()).getParamMap();
		assertEquals("没有需要进行的任务", reply.get("message"));
		assertTrue(((List<?>) reply.get("list")).isEmpty());

		execute("insert into wms_st_io_doc (inoutid, rfflag, inoutflag, comefrom) values (1, 3, 1, 4)");
		execute("insert into wms_st_io_doc (inoutid, rfflag, inoutflag, comefrom) values (2, 2, 1, 1)");
		assertTrue(((List<?>) post("equipControl_getcautLightTask", new Courier()).getParamMap().get("list")).isEmpty());

		execute("insert into wms_st_io_doc (inoutid, rfflag, inoutflag, comefrom) values (3, 2, 1, 4)");
		reply = post("equipControl_getcautLightTask", new Courier()).getParamMap();
		assertEquals("有:1条需要处理的任务", reply.get("message"));
		assertEquals(7, ((Map<?, ?>) ((List<?>) reply.get("list")).get(0)).get("seqid"));
		execute("delete from wms_st_io_doc");
	}

	private static EquipControl saved(String name) {
		EquipControl equip = new EquipControl();
		equip.setEquipname(name);
		equip.setEquiptype("warninglight");
		equip.setUsestatus(0L);
		equip.setDbStatus(EOTConstant.DBSTATUS_NEW);
		return (EquipControl) savedRows(save("equipControl", equip)).get(0);
	}

	/** EquipAbstractJob.sendToServer: the row under "equipControl". */
	private static Map<String, Object> equipCommand(String command, EquipControl equip) {
		Courier courier = new Courier();
		courier.addObject("equipControl", equip);
		return post("equipControl_" + command, courier).getParamMap();
	}

	/** Business rows the warning-light job reads (no screen of the platform keeps them). */
	private static void execute(String sql) throws Exception {
		Properties jdbc = new Properties();
		jdbc.load(EquipControlWireTest.class.getResourceAsStream("/jdbc.properties"));
		try (Connection c = DriverManager.getConnection(jdbc.getProperty("jdbc.url"), jdbc.getProperty("jdbc.username"),
				jdbc.getProperty("jdbc.password")); Statement s = c.createStatement()) {
			s.executeUpdate(sql);
		}
	}
}
