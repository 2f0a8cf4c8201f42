package com.meldavan.platform.test;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The XMPP server of the settings (system.IMServerIP/IMServerPort/IMServerName, system.properties): Debian's
 * prosody, started in the test folder before the web app starts, because the server logs in to it at start
 * (EOTListener). Nothing is started when something already listens there; without prosody installed the IM tests
 * fail on their own. It keeps running for the test classes after this one (each runs in a JVM of its own).
 */
public final class ImServerSupport {

	private static Process prosody;

	private ImServerSupport() {
	}

	public static synchronized void ensureStarted() throws Exception {
		Properties settings = settings();
		String host = settings.getProperty("system.IMServerIP");
		int port = Integer.parseInt(settings.getProperty("system.IMServerPort").trim());
		if (prosody != null || listening(host, port)) {
			return;
		}
		if (!new File("/usr/bin/prosody").canExecute()) {
			System.err.println("prosody is not installed: no XMPP server on " + host + ":" + port);
			return;
		}
		File dir = new File("prosody").getAbsoluteFile();
		new File(dir, "data").mkdirs();
		File config = new File(dir, "eot.cfg.lua");
		try (PrintWriter out = new PrintWriter(config, "UTF-8")) {
			out.println("run_as_root = true");
			out.println("pidfile = \"" + dir + "/prosody.pid\"");
			out.println("data_path = \"" + dir + "/data\"");
			out.println("log = { info = \"" + dir + "/prosody.log\" }");
			out.println("modules_enabled = { \"roster\"; \"saslauth\"; \"disco\"; \"register\"; \"ping\" }");
			out.println("allow_registration = true");
			out.println("c2s_require_encryption = false");
			out.println("allow_unencrypted_plain_auth = true");
			out.println("authentication = \"internal_plain\"");
			out.println("interfaces = { \"" + host + "\" }");
			out.println("c2s_ports = { " + port + " }");
			out.println("s2s_ports = { }");
			out.println("VirtualHost \"" + settings.getProperty("system.IMServerName") + "\"");
		}
		prosody = new ProcessBuilder("/usr/bin/prosody", "-F", "--config", config.getPath())
				.redirectErrorStream(true).redirectOutput(new File(dir, "prosody.out")).start();
		for (int i = 0; i < 100 && !listening(host, port); i++) {
			Thread.sleep(100);
		}
	}

	public static Properties settings() throws Exception {
		Properties settings = new Properties();
		try (InputStream in = ImServerSupport.class.getResourceAsStream("/system.properties")) {
			settings.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
		}
		return settings;
	}

	private static boolean listening(String host, int port) {
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(host, port), 200);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
