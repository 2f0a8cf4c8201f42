package com.meldavan.platform.im;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.Field;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.junit.Test;
import org.jxmpp.jid.impl.JidCreate;

import com.meldavan.platform.authorization.login.ui.LoginDialog;
import com.meldavan.platform.base.EOTComboboxItem;
import com.meldavan.platform.richclient.EOTClientLauncher;
import com.meldavan.platform.test.ImServerSupport;
import com.meldavan.platform.test.ScreenSupport;
import com.meldavan.platform.util.EOTParams;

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

	/** Logs in as the administrator through the client's login dialog (which logs in to the XMPP server too). */
	static void loginThroughDialog() throws Exception {
		String server = EOTParams.serverIp;
		SwingUtilities.invokeAndWait(() -> {
			EOTClientLauncher.installLookAndFeel();
			LoginDialog dialog = new LoginDialog(null);
			named(dialog, "ip", JTextComponent.class).setText(server);
			JTextComponent account = named(dialog, "account", JTextComponent.class);
			account.setText(ADMIN);
			for (FocusListener listener : account.getFocusListeners()) {
				listener.focusLost(new FocusEvent(account, FocusEvent.FOCUS_LOST));
			}
			JComboBox<?> roles = named(dialog, "roleid", JComboBox.class);
			for (int i = 0; i < roles.getItemCount(); i++) {
				if (ADMIN_ROLE.equals(((EOTComboboxItem) roles.getItemAt(i)).getKey())) {
					roles.setSelectedIndex(i);
				}
			}
			named(dialog, "password", JTextComponent.class).setText(ADMIN_PASSWORD);
			dialog.getRootPane().getDefaultButton().doClick();
		});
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

	private static <T extends Component> T named(Container container, String name, Class<T> type) {
		for (Component c : container.getComponents()) {
			if (name.equals(c.getName()) && type.isInstance(c)) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T found = named((Container) c, name, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
