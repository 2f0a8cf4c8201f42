package com.meldavan.platform.im;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.junit.Test;
import org.jxmpp.jid.impl.JidCreate;

import com.meldavan.platform.test.ImServerSupport;
import com.meldavan.platform.test.ScreenSupport;

/**
 * The login dialog takes the employee to the XMPP server of the settings (prosody on this machine) with an account
 * of his employee id, which the login registers when the server does not know it yet.
 */
public class ImAccountTest extends ScreenSupport {

	@Test
	public void loginRegistersTheEmployeesImAccountAndLogsHimIn() throws Exception {
		openClient();
		deleteAccount("0");
		// the client runs in a process of its own: its IM connection is not the one the server made at start
		Field instance = EOTIMUtil.class.getDeclaredField("instance");
		instance.setAccessible(true);
		Object servers = instance.get(null);
		instance.set(null, null);
		try {
			loginThroughDialog();
			XMPPTCPConnection client = EOTIMUtil.getInstance().getConnection(null, 0, null);
			for (int i = 0; i < 100 && !client.isAuthenticated(); i++) {
				Thread.sleep(100);
			}
			assertEquals("0@127.0.0.1", String.valueOf(client.getUser().asBareJid()));
			client.disconnect();
		} finally {
			instance.set(null, servers);
		}
	}

	/** Removes the IM account (user = password, as the program makes them) if it is there. */
	private static void deleteAccount(String user) throws Exception {
		int port = Integer.parseInt(ImServerSupport.settings().getProperty("system.IMServerPort").trim());
		XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
				.setHost("127.0.0.1").setPort(port).setServiceName(JidCreate.domainBareFrom("127.0.0.1"))
				.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
		connection.connect();
		try {
			connection.login(user, user, "test");
			AccountManager accounts = AccountManager.getInstance(connection);
			accounts.sensitiveOperationOverInsecureConnection(true);
			accounts.deleteAccount();
		} catch (Exception notThere) {
		}
		connection.disconnect();
	}
}
