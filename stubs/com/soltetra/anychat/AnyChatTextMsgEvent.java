// Stand-in for the AnyChat SDK core (vendor SDK with JNI natives, not served by Maven Central):
// AnyChatTextMsgEvent, the callback for text messages.
package com.soltetra.anychat;

public interface AnyChatTextMsgEvent {

	void OnAnyChatTextMessage(int dwFromUserid, int dwToUserid, boolean bSecret, String message);
}
