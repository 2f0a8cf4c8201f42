// Stand-in for the AnyChat SDK core (vendor SDK with JNI natives, not served by Maven Central):
// AnyChatStateChgEvent, the callbacks for changes of a user's microphone, camera, chat mode,
// activity and P2P connection state.
package com.soltetra.anychat;

public interface AnyChatStateChgEvent {

	void OnAnyChatMicStateChgMessage(int dwUserId, boolean bOpenMic);

	void OnAnyChatCameraStateChgMessage(int dwUserId, int dwState);

	void OnAnyChatChatModeChgMessage(int dwUserId, boolean bPublicChat);

	void OnAnyChatActiveStateChgMessage(int dwUserId, int dwState);

	void OnAnyChatP2PConnectStateMessage(int dwUserId, int dwState);
}
