/*
 * Callback handed a Smack chat and a message from it to process.
 */
package com.meldavan.platform.im;

import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.packet.Message;

public interface EOTIMListener {
	public void processMessage(Chat chat, Message message);
}
