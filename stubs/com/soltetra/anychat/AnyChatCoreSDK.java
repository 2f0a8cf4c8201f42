// Stand-in for the AnyChat SDK core (vendor SDK with JNI natives, not served by Maven Central):
// AnyChatCoreSDK. The real class drives the native AnyChat core (audio/video devices, the AnyChat
// media server). That core cannot be had here, so this stand-in answers as an SDK whose core is
// not installed: InitSDK and every call that needs the core return the error code
// ERR_CORE_NOT_AVAILABLE, no camera, microphone or speaker is found, no user is online, and no
// event is ever raised. The event handlers are still registered, as the real SDK does.
package com.soltetra.anychat;

import java.awt.Component;

public class AnyChatCoreSDK {

	/** Returned by every call that needs the native AnyChat core. */
	public static final int ERR_CORE_NOT_AVAILABLE = -1;

	private static AnyChatCoreSDK instance;

	private AnyChatBaseEvent baseEvent;
	private AnyChatTextMsgEvent textMsgEvent;
	private AnyChatStateChgEvent stateChgEvent;
	private AnyChatRecordEvent recordEvent;

	private AnyChatCoreSDK() {
	}

	public static synchronized AnyChatCoreSDK getInstance() {
		if (instance == null) {
			instance = new AnyChatCoreSDK();
		}
		return instance;
	}

	public int InitSDK(int hWnd, int dwFuncMode) {
		return ERR_CORE_NOT_AVAILABLE;
	}

	public int Release() {
		baseEvent = null;
		textMsgEvent = null;
		stateChgEvent = null;
		recordEvent = null;
		return 0;
	}

	public void SetBaseEvent(AnyChatBaseEvent e) {
		baseEvent = e;
	}

	public void SetTextMessageEvent(AnyChatTextMsgEvent e) {
		textMsgEvent = e;
	}

	public void SetStateChgEvent(AnyChatStateChgEvent e) {
		stateChgEvent = e;
	}

	public void SetRecordSnapShotEvent(AnyChatRecordEvent e) {
		recordEvent = e;
	}

	public int SetSDKOptionString(int optname, String optvalue) {
		return ERR_CORE_NOT_AVAILABLE;
	}

	public int SetSDKOptionInt(int optname, int optvalue) {
		return ERR_CORE_NOT_AVAILABLE;
	}

	/** No capture device is found without the core. */
	public String[] EnumVideoCapture() {
		return new String[0];
	}

	public String[] EnumAudioCapture() {
		return new String[0];
	}

	public String[] EnumAudioPlayback() {
		return new String[0];
	}

	public int SelectVideoCapture(String deviceName) {
		return ERR_CORE_NOT_AVAILABLE;
	}

	public int SelectAudioCapture(String deviceName) {
		return ERR_CORE_NOT_AVAILABLE;
	}

	public int SelectAudioPlayback(String deviceName) {
		return ERR_CORE_NOT_AVAILABLE;
	}

	/** No device is selected: the empty name. */
	public String GetCurVideoCapture() {
		return "";
	}

	public String GetCurAudioCapture() {
		return "";
	}

	public String GetCurAudioPlayback() {
		return "";
	}

	public int Connect(String serverAddr, int port) {
		return ERR_CORE_NOT_AVAILABLE;
	}

	public int Login(String userName, String password) {
		return ERR_CORE_NOT_AVAILABLE;
	}

	public int EnterRoom(int roomId, String roomPass) {
		return ERR_CORE_NOT_AVAILABLE;
	}

	public int LeaveRoom(int roomId) {
		return ERR_CORE_NOT_AVAILABLE;
	}

	public int Logout() {
		return ERR_CORE_NOT_AVAILABLE;
	}

	/** No user is known without a login: the empty name. */
	public String GetUserName(int userId) {
		return "";
	}

	/** Nobody is online without a room. */
	public int[] GetOnlineUser() {
		return new int[0];
	}

	public int GetUserSpeakVolume(int userId) {
		return 0;
	}

	/** 0: no camera. */
	public int GetCameraState(int userId) {
		return 0;
	}

	public int UserCameraControl(int userId, int bOpen) {
		return ERR_CORE_NOT_AVAILABLE;
	}

	public int UserSpeakControl(int userId, int bOpen) {
		return ERR_CORE_NOT_AVAILABLE;
	}

	public int SetVideoPos(int userId, Component window, int left, int top, int right, int bottom) {
		return ERR_CORE_NOT_AVAILABLE;
	}

	public int StreamRecordCtrlEx(int userId, int bStartRecord, int dwFlags, int dwParam, String lpUserStr) {
		return ERR_CORE_NOT_AVAILABLE;
	}

	public int SendTextMessage(int userId, int bSecret, String message) {
		return ERR_CORE_NOT_AVAILABLE;
	}
}
