package com.meldavan.platform.common.ftpConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.common.ftpConfig.domain.FtpConfig;
import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.util.ftp.FtpUtil;

/**
 * FTP settings (FtpConfigView) and FtpUtil, which reads them through ftpConfig_findByQueryObject and talks to the
 * FTP server they name: here an Apache MINA FtpServer on this machine.
 */
public class FtpConfigWireTest extends ScreenWire {

	private static FtpServer ftpServer;
	private static int ftpPort;
	private static File home;

	@BeforeClass
	public static void startFtpServer() throws Exception {
		loginAsAdmin();
		home = Files.createTempDirectory("test-ftp-home").toFile();
		PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
		UserManager userManager = users.createUserManager();
		BaseUser user = new BaseUser();
		user.setName("eotftp");
		user.setPassword("ftp-secret");
		user.setHomeDirectory(home.getAbsolutePath());
		user.setAuthorities(Arrays.<Authority>asList(new WritePermission()));
		userManager.save(user);
		FtpServerFactory factory = new FtpServerFactory();
		factory.setUserManager(userManager);
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(0);
		factory.addListener("default", listener.createListener());
		ftpServer = factory.createServer();
		ftpServer.start();
		ftpPort = factory.getListener("default").getPort();
	}

	@AfterClass
	public static void stopFtpServer() {
		FtpUtil.closeFtp();
		if (ftpServer != null) {
			ftpServer.stop();
		}
	}

	private static FtpConfig config(long usetype, String password) {
		FtpConfig config = new FtpConfig();
		config.setIpaddr("127.0.0.1");
		config.setPost((long) ftpPort);
		config.setUsername("eotftp");
		config.setPassword(password);
		config.setUsetype(usetype);
		config.setUsestatus(EOTConstant.USESTATUS_CONFIRMED);
		config.setDbStatus(EOTConstant.DBSTATUS_NEW);
		return config;
	}

	@Test
	public void savedSettingsConnectUploadAndDownloadUntilInvalidated() throws Exception {
		assertEquals("success", save("ftpConfig", config(91L, "ftp-secret")).get("result"));
		FtpConfig saved = (FtpConfig) query("ftpConfig", "usetype", 91L).get(0);

		File folder = Files.createTempDirectory("test-upload").toFile();
		Files.write(new File(folder, "note.txt").toPath(), "电子档案".getBytes(StandardCharsets.UTF_8));
		assertTrue(FtpUtil.connection(91L));
		assertTrue(FtpUtil.upload(folder, "archive\\2024"));
		File stored = new File(home, "archive/2024/" + folder.getName() + "/note.txt");
		assertEquals("电子档案", new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8));

		File down = Files.createTempDirectory("test-down").toFile();
		assertTrue(FtpUtil.startDown(down.getAbsolutePath(), "/archive/2024/" + folder.getName(), "NOTE.TXT"));
		assertEquals("电子档案", new String(Files.readAllBytes(new File(down, "note.txt").toPath()), StandardCharsets.UTF_8));
		FtpUtil.closeFtp();

		// connection only takes settings in use (usestatus >= initial)
		saved.setUsestatus(EOTConstant.USESTATUS_INVALIDED);
		saved.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		assertEquals("success", save("ftpConfig", saved).get("result"));
		assertFalse(FtpUtil.connection(91L));

		saved.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("ftpConfig", saved).get("result"));
		assertTrue(query("ftpConfig", "usetype", 91L).isEmpty());
	}

	@Test
	public void settingsWithAWrongPasswordDoNotConnect() {
		assertEquals("success", save("ftpConfig", config(92L, "not-the-password")).get("result"));
		FtpConfig saved = (FtpConfig) query("ftpConfig", "usetype", 92L).get(0);
		try {
			assertFalse(FtpUtil.connection(92L));
		} finally {
			saved.setDbStatus(EOTConstant.DBSTATUS_DELETE);
			save("ftpConfig", saved);
		}
	}
}
