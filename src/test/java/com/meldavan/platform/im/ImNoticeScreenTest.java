package com.meldavan.platform.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.test.ScreenSupport;

/**
 * A system message the server sends a user over the XMPP server of the settings (prosody on this machine) pops up on
 * the client he logged in with (the chat listener EOTIMUtil registers at its login shows "[service_notice]#sysmessage#"
 * messages in a message dialog).
 */
public class ImNoticeScreenTest extends ScreenSupport {

	@Test
	public void systemMessageToTheUserPopsUpOnHisClient() throws Exception {
		openClient();
		// the client runs in a process of its own: it logs in with an IM connection of its own
		Field instance = EOTIMUtil.class.getDeclaredField("instance");
		instance.setAccessible(true);
		Object server = instance.get(null);
		instance.set(null, null);
		EOTIMUtil client = null;
		try {
			loginThroughDialog();
			client = EOTIMUtil.getInstance();
			Field chats = EOTIMUtil.class.getDeclaredField("chatManager");
			chats.setAccessible(true);
			for (int i = 0; i < 100 && chats.get(client) == null; i++) {
				Thread.sleep(100);
			}
		} finally {
			instance.set(null, server);
		}
		try {
			Courier courier = new Courier();
			courier.addObject("friendId", 0L);
			courier.addObject("msg", "[service_notice]#sysmessage#盘点开始");
			assertEquals("success", post("system_sendMessageToFriend", courier).getParamMap().get("result"));
			JOptionPane shown = null;
			for (int i = 0; i < 100 && shown == null; i++) {
				Thread.sleep(100);
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
						shown = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
						w.dispose();
					}
				}
			}
			assertNotNull("no message dialog", shown);
			assertEquals("盘点开始", shown.getMessage());
		} finally {
			client.getConnection(null, 0, null).disconnect();
		}
	}
}
