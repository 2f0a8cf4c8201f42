/*
 * Listener of the client's instant-messaging (XMPP) connection: it records the connection's
 * state changes in the log. Reconnecting after an error is left to the ReconnectionManager that
 * EOTIMUtil.reConnect enables on the same connection.
 */
package com.meldavan.platform.im;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EOTIMConnectionListener implements ConnectionListener {

	private static final Logger log = LoggerFactory.getLogger(EOTIMConnectionListener.class);

	public void connected(XMPPConnection connection) {
		log.info("即时通讯已连接:{}", connection.getHost());
	}

	public void authenticated(XMPPConnection connection, boolean resumed) {
		log.info("即时通讯已登录:{}", connection.getUser());
	}

	public void connectionClosed() {
		log.info("即时通讯连接已关闭");
	}

	public void connectionClosedOnError(Exception e) {
		log.error("即时通讯连接异常关闭", e);
	}

	public void reconnectionSuccessful() {
		log.info("即时通讯重新连接成功");
	}

	public void reconnectingIn(int seconds) {
		log.info("即时通讯{}秒后重新连接", seconds);
	}

	public void reconnectionFailed(Exception e) {
		log.error("即时通讯重新连接失败", e);
	}
}
