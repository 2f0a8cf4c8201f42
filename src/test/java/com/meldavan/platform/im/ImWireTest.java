package com.meldavan.platform.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.jxmpp.jid.impl.JidCreate;

import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.test.ImServerSupport;
import com.meldavan.platform.test.ServerTestSupport;

/**
 * Instant messages through the XMPP server of the settings (prosody on this machine): the server logs in there at
 * start (EOTListener), takes the logged-in user as its friend (login_addFriendToServer) and sends a user a message
 * (sendMessageToFriend). The administrator's IM account is employee id 0, as the login dialog logs in.
 */
public class ImWireTest extends ServerTestSupport {

	private static final String SERVER_JID = "eotserver@127.0.0.1";
	private static XMPPTCPConnection admin;
	private static final BlockingQueue<Stanza> received = new LinkedBlockingQueue<Stanza>();

	@BeforeClass
	public static void adminOnline() throws Exception {
		loginAsAdmin();
		int port = Integer.parseInt(ImServerSupport.settings().getProperty("system.IMServerPort").trim());
		admin = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setHost("127.0.0.1").setPort(port)
				.setServiceName(JidCreate.domainBareFrom("127.0.0.1"))
				.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
		admin.connect();
		AccountManager accounts = AccountManager.getInstance(admin);
		accounts.sensitiveOperationOverInsecureConnection(true);
		try {
			accounts.createAccount("0", "0");
		} catch (XMPPException.XMPPErrorException alreadyThere) {
		}
		admin.addAsyncStanzaListener(stanza -> received.add(stanza), new StanzaTypeFilter(Message.class));
		admin.addAsyncStanzaListener(stanza -> received.add(stanza), new StanzaTypeFilter(Presence.class));
		admin.login("0", "0", "test");
		// where an earlier test left the server a friend of the account, prosody answers the server's friend request
		// itself and passes it on no more: that friendship is ended first
		Roster roster = Roster.getInstanceFor(admin);
		roster.reloadAndWait();
		RosterEntry server = roster.getEntry(JidCreate.bareFrom(SERVER_JID));
		if (server != null) {
			roster.removeEntry(server);
		}
		received.clear();
	}

	@AfterClass
	public static void adminOffline() {
		admin.disconnect();
	}

	@Test
	public void serverTakesTheUserAsFriendAndSendsHimAMessage() throws Exception {
		Presence subscribe = null;
		for (int i = 0; i < 20 && subscribe == null; i++) {
			assertEquals("success", post("login_addFriendToServer", new Courier()).getParamMap().get("result"));
			subscribe = (Presence) next(Presence.class, Presence.Type.subscribe.name());
		}
		assertNotNull("no friend request from " + SERVER_JID, subscribe);

		Courier courier = new Courier();
		courier.addObject("friendId", 0L);
		courier.addObject("msg", "[service_notice]#sysmessage#盘点开始");
		assertEquals("success", post("system_sendMessageToFriend", courier).getParamMap().get("result"));
		Message message = (Message) next(Message.class, null);
		assertNotNull(message);
		assertEquals("[service_notice]#sysmessage#盘点开始", message.getBody());
	}

	/** The next stanza of the type from the server's account (a presence of the given type), within 2 seconds. */
	private static Stanza next(Class<? extends Stanza> type, String presenceType) throws InterruptedException {
		long end = System.currentTimeMillis() + 2000;
		Stanza stanza;
		while ((stanza = received.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null) {
			if (type.isInstance(stanza) && stanza.getFrom() != null && stanza.getFrom().toString().startsWith(SERVER_JID)
					&& (presenceType == null || ((Presence) stanza).getType().name().equals(presenceType))) {
				return stanza;
			}
		}
		return null;
	}
}
