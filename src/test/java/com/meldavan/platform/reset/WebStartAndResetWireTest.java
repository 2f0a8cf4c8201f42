package com.meldavan.platform.reset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;

import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.download.demo.LauncherManager;
import com.meldavan.platform.download.demo.ModuleInfo;
import com.meldavan.platform.test.ServerTestSupport;
import com.meldavan.platform.util.EOTParams;

/** What the server gives a client to start and update with: the web start descriptor and the reset tool's module list. */
public class WebStartAndResetWireTest extends ServerTestSupport {

	@Test
	public void webStartDescriptorNamesTheClientOfThisServer() throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL("http://" + EOTParams.serverIp + "/erpServer/EOT.jnlp").openConnection();
		assertEquals(200, conn.getResponseCode());
		String jnlp = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
		assertTrue(jnlp, jnlp.contains("codebase=\"http://" + EOTParams.serverIp + "/erpServer/\""));
		assertTrue(jnlp, jnlp.contains("main-class=\"com.meldavan.platform.richclient.EOTClientLauncher\""));
	}

	@Test
	public void resetToolLoadsTheServersModuleList() throws Exception {
		// a module jar in the server's lib folder (system_getUpdateList lists those of its modules)
		File jar = new File("lib/eot-3.0.1.jar");
		jar.getParentFile().mkdirs();
		Files.write(jar.toPath(), new byte[] { 1, 2, 3 });
		EOTParams.serverName = "erpServer";
		new ResetSystem().resetClient();
		assertTrue(LauncherManager.getInst().getLaunchjars().toString(), LauncherManager.getInst().getLaunchjars().contains("eot-3.0.1.jar"));
		assertFalse(LauncherManager.getInst().isHasdownload());
	}

	@Test
	public void updateListServesAndKeepsTheNewestJarOfAModule() throws Exception {
		// two versions of one module in the server's lib folder: 3.0.10 is newer than 3.0.9
		File older = new File("lib/egsp_pub-3.0.9.jar");
		File newer = new File("lib/egsp_pub-3.0.10.jar");
		older.getParentFile().mkdirs();
		Files.write(older.toPath(), new byte[] { 1 });
		Files.write(newer.toPath(), new byte[] { 2 });
		try {
			List<?> updateList = (List<?>) post("system_getUpdateList", new Courier()).getParamMap().get("updateList");
			String served = null;
			for (Object info : updateList) {
				if ("egsp_pub".equals(((ModuleInfo) info).getModulename())) {
					served = ((ModuleInfo) info).getClientjar();
				}
			}
			assertEquals("egsp_pub-3.0.10.jar", served);
			assertTrue("the newer jar was deleted", newer.exists());
		} finally {
			older.delete();
			newer.delete();
		}
	}
}
