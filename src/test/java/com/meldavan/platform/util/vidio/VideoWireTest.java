package com.meldavan.platform.util.vidio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.vidiochatconfig.domain.VidiochatConfig;
import com.meldavan.platform.test.ScreenWire;
import com.soltetra.anychat.anychatmain.AnychatMain;

/**
 * The video consultation: rooms on the configured video server, the configuration, the start of a video over the
 * AnyChat stand-in, a refusal.
 */
public class VideoWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void eachRequestGetsItsOwnRoomOnTheConfiguredVideoServer() {
		Map<String, Object> first = post("system_getCanUseRoomId", new Courier()).getParamMap();
		Map<String, Object> second = post("system_getCanUseRoomId", new Courier()).getParamMap();
		assertEquals("success", first.get("result"));
		assertTrue((Integer) second.get("roomId") != (Integer) first.get("roomId"));
		assertEquals("127.0.0.1", first.get("anychatIp"));
		assertEquals("8906", first.get("anychatPort"));
	}

	@Test
	public void configurationInUseIsServedToTheVideoWindow() {
		VidiochatConfig config = new VidiochatConfig();
		config.setIpaddr("127.0.0.1");
		config.setPost(8906L);
		config.setUsestatus(1L);
		config.setDbStatus(EOTConstant.DBSTATUS_NEW);
		save("vidiochatConfig", config);
		VidiochatConfig served = (VidiochatConfig) post("vidiochatConfig_getVidiochatConfig", new Courier()).getParamMap()
				.get("vidiochatConfig");
		assertNotNull(served.getSeqid());
		assertEquals(Long.valueOf(1), served.getUsestatus());
	}

	@Test
	public void videoStartRunsToTheVideoServerThatIsNotThere() {
		VidiochatConfig config = new VidiochatConfig();
		config.setIpaddr("127.0.0.1");
		config.setPost(8906L);
		config.setUsestatus(1L);
		config.setDbStatus(EOTConstant.DBSTATUS_NEW);
		save("vidiochatConfig", config);
		int room = (Integer) post("system_getCanUseRoomId", new Courier()).getParamMap().get("roomId");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", 0);
		// configuration found, then the AnyChat core (stand-in: not installed) connects, logs in and enters no room
		assertTrue(new AnychatMain().stratVidio("127.0.0.1", 8906, "1管理员", "", room, "", "2", params));
	}

	@Test
	public void withoutConfigurationInUseTheVideoDoesNotStart() throws Exception {
		execute("update eot_vidiochat_config set usestatus = 0");
		// the server answers a blank configuration: 视频功能未开通
		assertFalse(new AnychatMain().stratVidio("127.0.0.1", 8906, "1管理员", "", 1, "", "2", new HashMap<String, Object>()));
	}

	@Test
	public void refusalFreesBothDoctors() throws Exception {
		execute("delete from resa_doctor where doctorid in (901, 902)");
		execute("insert into resa_doctor (doctorid, employeeid, usestatus) values (901, 0, 1)");
		execute("insert into resa_doctor (doctorid, employeeid, usestatus) values (902, 88, 1)");
		Courier courier = new Courier();
		courier.addObject("friendId", 88L);
		assertEquals("执行拒绝通话事件成功", post("system_refuseFriendVideoReq", courier).getParamMap().get("message"));
		assertEquals(2, count("select count(*) from resa_doctor where usestatus = 2 and doctorid in (901, 902)"));
	}

	private static Connection connect() throws Exception {
		Properties jdbc = new Properties();
		jdbc.load(VideoWireTest.class.getResourceAsStream("/jdbc.properties"));
		return DriverManager.getConnection(jdbc.getProperty("jdbc.url"), jdbc.getProperty("jdbc.username"),
				jdbc.getProperty("jdbc.password"));
	}

	private static void execute(String sql) throws Exception {
		try (Connection c = connect(); Statement s = c.createStatement()) {
			s.executeUpdate(sql);
		}
	}

	private static int count(String sql) throws Exception {
		try (Connection c = connect(); Statement s = c.createStatement(); ResultSet r = s.executeQuery(sql)) {
			r.next();
			return r.getInt(1);
		}
	}
}
