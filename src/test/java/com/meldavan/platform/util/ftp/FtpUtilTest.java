package com.meldavan.platform.util.ftp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.common.ftpConfig.domain.FtpConfig;
import com.meldavan.platform.test.ScreenWire;

/**
 * FtpUtil against a real FTP server on this machine (Apache FtpServer, started here): the configuration of a
 * business type comes from ftpConfig_findByQueryObject, then a file goes up into a new folder and comes back.
 */
public class FtpUtilTest extends ScreenWire {

	private static final Long BUSINESS_TYPE = 7L;
	private static FtpServer ftpServer;
	private static File ftpRoot = new File("test-ftp-root");

	@BeforeClass
	public static void startFtpServerWithConfiguration() throws Exception {
		loginAsAdmin();
		ftpRoot.mkdirs();
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(port);
		factory.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName("eotftp");
		user.setPassword("eotftp-pw");
		user.setHomeDirectory(ftpRoot.getAbsolutePath());
		user.setAuthorities(Arrays.<Authority>asList(new WritePermission()));
		factory.getUserManager().save(user);
		ftpServer = factory.createServer();
		ftpServer.start();

		for (Object old : query("ftpConfig", "usetype", BUSINESS_TYPE)) { // of an earlier run in this folder
			((FtpConfig) old).setDbStatus(EOTConstant.DBSTATUS_DELETE);
			save("ftpConfig", (FtpConfig) old);
		}
		FtpConfig config = new FtpConfig();
		config.setIpaddr("127.0.0.1");
		config.setPost(Long.valueOf(port));
		config.setUsername("eotftp");
		config.setPassword("eotftp-pw");
		config.setPath("/");
		config.setUsetype(BUSINESS_TYPE);
		config.setUsestatus(1L);
		config.setDbStatus(EOTConstant.DBSTATUS_NEW);
		save("ftpConfig", config);
	}

	@AfterClass
	public static void stopFtpServer() {
		FtpUtil.closeFtp();
		ftpServer.stop();
	}

	@Test
	public void fileGoesUpIntoNewFoldersAndComesBack() throws Exception {
		File local = new File("test-ftp-local/order-1.txt");
		local.getParentFile().mkdirs();
		Files.write(local.toPath(), "出库单 1".getBytes(StandardCharsets.UTF_8));

		assertTrue(FtpUtil.connection(BUSINESS_TYPE));
		assertTrue(FtpUtil.upload(local, "efiles\\2024"));
		FtpUtil.closeFtp();
		assertArrayEquals(Files.readAllBytes(local.toPath()),
				Files.readAllBytes(new File(ftpRoot, "efiles/2024/order-1.txt").toPath()));

		assertTrue(FtpUtil.connection(BUSINESS_TYPE));
		assertTrue(FtpUtil.startDown("test-ftp-down", "efiles/2024", "ORDER-1.TXT"));
		FtpUtil.closeFtp();
		assertArrayEquals(Files.readAllBytes(local.toPath()),
				Files.readAllBytes(new File("test-ftp-down/order-1.txt").toPath()));
	}

	@Test
	public void folderGoesUpWithItsSubfolderInPlace() throws Exception {
		FileUtils.deleteDirectory(new File(ftpRoot, "efiles/folders")); // of an earlier run in this folder
		File folder = new File("test-ftp-folder");
		new File(folder, "scans").mkdirs();
		Files.write(new File(folder, "scans/page-1.txt").toPath(), "第一页".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(folder, "index.txt").toPath(), "目录".getBytes(StandardCharsets.UTF_8));

		assertTrue(FtpUtil.connection(BUSINESS_TYPE));
		assertTrue(FtpUtil.upload(folder, "efiles\\folders"));
		FtpUtil.closeFtp();
		assertArrayEquals("第一页".getBytes(StandardCharsets.UTF_8),
				Files.readAllBytes(new File(ftpRoot, "efiles/folders/test-ftp-folder/scans/page-1.txt").toPath()));
		assertArrayEquals("目录".getBytes(StandardCharsets.UTF_8),
				Files.readAllBytes(new File(ftpRoot, "efiles/folders/test-ftp-folder/index.txt").toPath()));
	}

	@Test
	public void typeWithoutConfigurationDoesNotConnect() {
		assertFalse(FtpUtil.connection(BUSINESS_TYPE + 1));
	}
}
