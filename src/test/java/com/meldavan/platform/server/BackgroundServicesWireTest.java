package com.meldavan.platform.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Assume;
import org.junit.Test;
import org.springframework.jdbc.datasource.DelegatingDataSource;

import com.meldavan.platform.aop.MethodTimeAdvice;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.dynamicdatasource.DatabaseContextHolder;
import com.meldavan.platform.dynamicdatasource.DynamicDataSource;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.server.socket.DatagramSocketThread;
import com.meldavan.platform.server.socket.EotSocketServer;
import com.meldavan.platform.server.sqlmonitor.SqlMonitor;
import com.meldavan.platform.test.ServerTestSupport;
import com.meldavan.platform.util.SocketUtil;

/**
 * The server's background services from its start: the socket servers and the status check of silent clients, the
 * method timing of the services, the SQL monitor and the gray-box server list of the login. The web app runs in this
 * JVM with the test's classes (parent loader first), so their static state is the server's.
 */
public class BackgroundServicesWireTest extends ServerTestSupport {

	@Test
	public void socketServerConfirmsAClientLogin() throws Exception {
		// its UDP socket is opened by its own thread once the web app has started
		waitForSocketServer();
		assertEquals("[service_notice]#loginconfirm", udpLogin(EotSocketServer.getSocket().getLocalPort(), "4711"));
		assertTrue(EotSocketServer.getClientSocketAddressMap().containsKey("4711"));
	}

	@Test
	public void socketServerStillConfirmsLoginsAfterALoginWithoutUserid() throws Exception {
		waitForSocketServer();
		int port = EotSocketServer.getSocket().getLocalPort();
		try (DatagramSocket socket = new DatagramSocket()) {
			byte[] bytes = "[login]#login#".getBytes(Charset.forName("utf-8"));
			socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName("127.0.0.1"), port));
		}
		assertEquals("[service_notice]#loginconfirm", udpLogin(port, "4714"));
	}

	@Test
	public void socketServerConnectionIsNotWrittenTheServersConsole() throws Exception {
		waitForSocketServer();
		// a connection's write thread writes the messages queued for its client, not what is typed on the server
		InputStream console = System.in;
		System.setIn(new ByteArrayInputStream("typed on the server\n".getBytes()));
		try (Socket client = new Socket("127.0.0.1", EotSocketServer.getSocketServerPort())) {
			client.setSoTimeout(2000);
			new DataOutputStream(client.getOutputStream()).writeUTF("hello");
			try {
				fail("the server wrote " + new DataInputStream(client.getInputStream()).readUTF());
			} catch (SocketTimeoutException nothingWritten) {
			}
		} finally {
			System.setIn(console);
		}
	}

	@Test
	public void socketServerNoticesEveryoneWhileClientsLogIn() throws Exception {
		waitForSocketServer();
		int port = EotSocketServer.getSocket().getLocalPort();
		try (DatagramSocket client = new DatagramSocket()) {
			for (int i = 0; i < 300; i++) {
				byte[] bytes = ("[login]#login#n" + i).getBytes(Charset.forName("utf-8"));
				client.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName("127.0.0.1"), port));
			}
			// the notice goes out while the server's thread registers those logins
			long until = System.currentTimeMillis() + 10000;
			while (!EotSocketServer.getClientSocketAddressMap().containsKey("n299") && System.currentTimeMillis() < until) {
				EotSocketServer.sendNoticeToOnLineUsers("[service_notice]#notice", null);
			}
		}
	}

	@Test
	public void socketServerPortIsNotOneATcpServerListensOn() throws Exception {
		// isPortUsed is true for a port free to bind; EotSocketServer binds its port for UDP (run) and TCP (init)
		try (ServerSocket taken = new ServerSocket(0)) {
			assertFalse(SocketUtil.isPortUsed(taken.getLocalPort()));
		}
	}

	@Test
	public void localServerNotListeningGivesNoReply() {
		assertNull(SocketUtil.connectWithServer("status"));
	}

	/** Runs when the check's period is set short for the tests (-Deot.clientStatusCheck.delay, ms; 10 minutes by default). */
	@Test
	public void clientSilentForTenMinutesIsDroppedByTheStatusCheck() throws Exception {
		Assume.assumeTrue(Long.getLong("eot.clientStatusCheck.delay", 600000L) < 60000L);
		// ClientDatagramSocketThread's heartbeat
		assertEquals("[service_notice]#loginconfirm", udpLogin(DatagramSocketThread.getServerPort(), "4712"));
		assertEquals("[service_notice]#loginconfirm", udpLogin(DatagramSocketThread.getServerPort(), "4713"));
		assertTrue(DatagramSocketThread.getClientSocketAddressMap().containsKey("4712"));
		DatagramSocketThread.getClientHeartbeatDateMap().put("4712", new Date(System.currentTimeMillis() - 11 * 60 * 1000L));
		long until = System.currentTimeMillis() + 3 * Long.getLong("eot.clientStatusCheck.delay") + 5000;
		while (DatagramSocketThread.getClientSocketAddressMap().containsKey("4712") && System.currentTimeMillis() < until) {
			Thread.sleep(200);
		}
		assertFalse(DatagramSocketThread.getClientSocketAddressMap().containsKey("4712"));
		assertTrue(DatagramSocketThread.getClientSocketAddressMap().containsKey("4713"));
	}

	@Test
	public void serviceCallsAreTimedAndTheUsersStatementsMonitored() {
		Map<String, Object> login = loginAsAdmin().getParamMap();
		Long[] before = MethodTimeAdvice.methodRunTimeRecord.get("findByQueryObject");
		long calls = before == null ? 0 : before[0];

		Courier monitor = new Courier();
		monitor.addObject("employee", login.get("employee"));
		assertEquals("success", post("system_sqlMonitor", monitor).getParamMap().get("result"));
		Courier query = new Courier();
		query.addList("querylist", new ArrayList<HighQuery>(), HighQuery.class);
		query.addObject("tableformid", "transLog");
		assertEquals("success", post("transLog_findByQueryObject", query).getParamMap().get("result"));
		Courier sql = new Courier();
		sql.addObject("queryStringType", EOTConstant.QUERY_STRING_TYPE_SQL);
		sql.addObject("queryString", "select * from eot_trans_log");
		assertEquals("success", post("transLog_doQueryOnClient", sql).getParamMap().get("result"));

		assertTrue(MethodTimeAdvice.methodRunTimeRecord.get("findByQueryObject")[0] > calls);
		assertFalse(SqlMonitor.getInstance().getSqlMonitorInfos("0").isEmpty());
		post("system_closeSqlMonitor", monitor);
		assertEquals(null, SqlMonitor.getInstance().getSqlMonitorInfos("0"));
	}

	@Test
	public void queriesAreReadFromTheReadDataSourceAndTheRestFromTheWriteOne() throws Exception {
		loginAsAdmin();
		DynamicDataSource routing = webContext.getBean("dataSource", DynamicDataSource.class);
		DataSource h2 = webContext.getBean("h2DataSource", DataSource.class);
		final List<String> used = new ArrayList<String>();
		Map<Object, Object> targets = new HashMap<Object, Object>();
		for (final String key : new String[] { "READ", "WRITE" }) {
			targets.put(key, new DelegatingDataSource(h2) {
				public java.sql.Connection getConnection() throws SQLException {
					used.add(key + "/" + DatabaseContextHolder.getCustomerType());
					return super.getConnection();
				}
			});
		}
		routing.setTargetDataSources(targets);
		routing.afterPropertiesSet();
		try {
			Courier query = new Courier();
			query.addList("querylist", new ArrayList<HighQuery>(), HighQuery.class);
			query.addObject("tableformid", "transLog");
			assertEquals("success", post("transLog_findByQueryObject", query).getParamMap().get("result"));
			assertTrue(used.toString(), used.contains("READ/READ"));
			used.clear();
			loginAsAdmin();
			assertFalse(used.toString(), used.contains("READ/READ"));
		} finally {
			Map<Object, Object> seeded = new HashMap<Object, Object>();
			seeded.put("READ", h2);
			seeded.put("WRITE", h2);
			routing.setTargetDataSources(seeded);
			routing.afterPropertiesSet();
		}
	}

	@Test
	public void grayBoxLoginGetsTheServerLists() throws Exception {
		try (Connection c = DriverManager.getConnection(EOT_DB, "eot", "eot")) {
			c.createStatement().execute("insert into eot_sys_param (seqid, key, value) values (94711, 'GrayBoxTesting', '1')");
			c.createStatement().execute("insert into eot_server_address (id, servername, serveraddress, type, usestatus) values (94711, 'gray', '127.0.0.1:8081', 1, 1)");
			c.createStatement().execute("insert into eot_server_user (seqid, serverid, userid) values (94711, 94711, 0)");
		}
		try {
			post("system_clearCache", new Courier());
			Map<String, Object> reply = login(ADMIN, ADMIN_PASSWORD, ADMIN_ROLE).getParamMap();
			assertEquals("1", reply.get("GrayBoxTesting"));
			assertEquals("gray", ((Map<?, ?>) ((List<?>) reply.get("serverList")).get(0)).get("servername"));
			assertEquals(1, ((List<?>) reply.get("userServerList")).size());
		} finally {
			try (Connection c = DriverManager.getConnection(EOT_DB, "eot", "eot")) {
				c.createStatement().execute("delete from eot_sys_param where seqid = 94711");
				c.createStatement().execute("delete from eot_server_user where seqid = 94711");
				c.createStatement().execute("delete from eot_server_address where id = 94711");
			}
			post("system_clearCache", new Courier());
		}
	}

	/** waits up to 10 s for the socket server's UDP socket, which it opens on its own thread at start */
	private static void waitForSocketServer() throws InterruptedException {
		long until = System.currentTimeMillis() + 10000;
		while (EotSocketServer.getSocket() == null && System.currentTimeMillis() < until) {
			Thread.sleep(100);
		}
	}

	/** The client's UDP login message; the server's answer. */
	private static String udpLogin(int port, String userid) throws Exception {
		try (DatagramSocket socket = new DatagramSocket()) {
			socket.setSoTimeout(5000);
			byte[] bytes = ("[login]#login#" + userid).getBytes(Charset.forName("utf-8"));
			socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName("127.0.0.1"), port));
			DatagramPacket reply = new DatagramPacket(new byte[1024], 1024);
			socket.receive(reply);
			return new String(reply.getData(), 0, reply.getLength(), Charset.forName("utf-8"));
		}
	}
}
