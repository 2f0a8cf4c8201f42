/*
 * Runs a video consultation session on the AnyChat SDK and hands the joined room to a VideoJFrame
 * window. login prepares the shared SDK, picks camera and audio devices from saved properties and
 * writes the active devices back. It then connects, logs in and enters the room, retrying each
 * step. The SDK answers asynchronously through the callbacks here on the object that initSdk
 * registers, mInstance: the login callback records the user id, and the enter-room callback builds
 * the frame and a small local preview window. The SDK handle, frame, params and enterflag are
 * static and shared by all instances, and endVidio works only after a room has been entered.
 */
package com.soltetra.anychat.anychatmain;

import com.soltetra.anychat.AnyChatBaseEvent;
import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.AnyChatTextMsgEvent;
import com.soltetra.anychat.AnyChatTransDataEvent;
import com.soltetra.anychat.frame.VideoJFrame;
import com.meldavan.platform.util.PropertiesUtil;
import com.meldavan.platform.util.vidio.AbstractVidioChat;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.jdesktop.swingx.JXImageView;
import org.jdesktop.swingx.JXPanel;

public class AnychatMain extends AbstractVidioChat
		implements
			AnyChatBaseEvent,
			AnyChatTextMsgEvent,AnyChatTransDataEvent {

	/**
	 * Set only in OnAnyChatEnterRoomMessage; endVidio dereferences it, so it is null until a room
	 * has been entered.
	 */
	private static VideoJFrame mVideoJframe;
	/**
	 * Shared SDK handle, fetched once by initSdk and reused by every later login.
	 */
	private static AnyChatCoreSDK anychat;

	// 视频直播类单例模式
	private static AnychatMain mInstance;

	private static boolean bRealse = false; // 是否需要释放SDK

	/**
	 * Own user id, holding 0 until a successful login callback; OnAnyChatEnterRoomMessage passes
	 * it to VideoJFrame.init, so the login callback has to arrive first.
	 */
	private int dwSelfUserid;
	private String pharmacistId;
	private String doctorid;
	private String doctorplacepointid;
	/**
	 * Extra options for VideoJFrame, kept from the last login call; when it is null at room entry
	 * a default map is built and stored here.
	 */
	private static Map params = null;
	private static boolean initflag = false;
	/**
	 * Set true by a successful enter-room callback and cleared at the start of each login.
	 */
	private static boolean enterflag = false;

	private int retryTimes = 0;

	@Override
	public boolean login(String server_ip, int server_port, String strName,
			String loginPasswd, int dwRoomId, String roompwd, String employeeid, Map params) {
		try {
			enterflag = false;
			if(mInstance == null){
				mInstance = new AnychatMain();
			}

			// Callbacks run on mInstance, which may not be this object, so the id is copied to
			// both.
			this.pharmacistId = employeeid;
			mInstance.pharmacistId = employeeid;
			AnychatMain.params = params;
			// mInstance must exist before initSdk runs, because initSdk registers it as the SDK's
			// event listener.
			initSdk();
			anychat.InitSDK(0, 0);
			// 获取摄像头
			String[] enumVideoCapture = anychat.EnumVideoCapture();
			
			
			// Device names saved by an earlier login; any of them may be null or blank, and then
			// that device is not selected here.
			String VideoCapture=PropertiesUtil.getProperties("VideoCapture");
			String AudioCapture=PropertiesUtil.getProperties("AudioCapture");
			String AudioPlayback=PropertiesUtil.getProperties("AudioPlayback");
			
			System.out.println(enumVideoCapture);
			// A camera is chosen only when more than one is listed, and only the first device not
			// skipped below is looked at before the loop ends.
			if(enumVideoCapture!=null&&enumVideoCapture.length>1){
			for (int i = 0; i < enumVideoCapture.length; i++) {
					 String videoCapture = enumVideoCapture[i];
					// Devices whose upper-cased name contains S300L are never chosen here.
					if(videoCapture.toUpperCase().contains("S300L")){
						continue;
					}
				if(VideoCapture!=null&&VideoCapture.trim().length()>0){
					if(VideoCapture.equals(enumVideoCapture[i])){
						anychat.SelectVideoCapture(VideoCapture);
						System.out.println(VideoCapture);
						break;
					} else {
						System.out.println(videoCapture);
						anychat.SelectVideoCapture(videoCapture);
						break;
					}
					
				}
				break;
				}
			}
			
			String[] enumAudioCapture = anychat.EnumAudioCapture();
			
			// The saved microphone is selected only when its exact name is among those listed.
			if (null != enumAudioCapture) {
				for (int i = 0; i < enumAudioCapture.length; i++) {
					if(AudioCapture!=null&&AudioCapture.trim().length()>0){
						if(AudioCapture.equals(enumAudioCapture[i])){
							anychat.SelectAudioCapture(AudioCapture);
							break;
						}
					}
				}
			}
			System.out.println(enumAudioCapture);
			String[] enumAudioPlayback = anychat.EnumAudioPlayback();
			
			if (null != enumAudioPlayback) {
				for (int i = 0; i < enumAudioPlayback.length; i++) {
					if(AudioPlayback!=null&&AudioPlayback.trim().length()>0){
						if(AudioPlayback.equals(enumAudioPlayback[i])){
							anychat.SelectAudioPlayback(AudioPlayback);
							break;
						}
					}
				}
			}
			System.out.println(enumAudioPlayback);
			// Writes back whichever devices are now active so the next login starts from them.
			PropertiesUtil.setProperties(null, "AudioPlayback", anychat.GetCurAudioPlayback());
			PropertiesUtil.setProperties(null, "AudioCapture", anychat.GetCurAudioCapture());
			PropertiesUtil.setProperties(null, "VideoCapture", anychat.GetCurVideoCapture());
			bRealse = true;

			anychat.SetSDKOptionString(14, "temp");
			anychat.SetSDKOptionInt(3, 1);
			// 连接服务器，连接成功后才能进行登录操作
			int connect = anychat.Connect(server_ip, server_port);
			int retrytime=0;
			// Retries run immediately with no pause, up to 5 more Connect attempts; Login below
			// follows the same pattern.
			while (connect != 0 && retrytime < 5) {
				connect = anychat.Connect(server_ip, server_port);
				retrytime++;
				System.out.println(connect + "视频连接错误" + "连接错误，正在重试" + retrytime);
			}
			// 登录
			int login = anychat.Login(strName, loginPasswd);
			retrytime=0;
			while (login != 0 && retrytime < 5) {
				login = anychat.Login(strName, loginPasswd);
				retrytime++;
				System.out.println(login + "登录错误，正在重试" + retrytime);
			}
			// 进入房间
			int enterRoom = anychat.EnterRoom(dwRoomId, roompwd);
			retrytime=0;
			// EnterRoom gets up to 15 more attempts and also stops on -1, not only on 0.
			while (enterRoom != 0 && enterRoom != -1 && retrytime < 15) {
				enterRoom = anychat.EnterRoom(dwRoomId, roompwd);
				retrytime++;
				System.out.println(enterRoom + "进入房间发生错误，正在重试" + retrytime);
			}
			int i=0;
			while (i<10&&!enterflag) {
				i++;
			}
			// The result reports only that no exception was thrown; the final return codes are not
			// checked, and room entry is confirmed later through OnAnyChatEnterRoomMessage.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Fetches the SDK handle on first use, then tries four fixed install folders in turn for
	 * option 20, stopping at the first that returns 0, and registers mInstance for base events;
	 * the folder attempts repeat on every call.
	 */
	public static void initSdk() {
		if (anychat == null) {
			anychat = AnyChatCoreSDK.getInstance();
		}
		// 设置插件搜索路径
		 int ret = anychat.SetSDKOptionString(
		 20,
		 "C:\\Program Files (x86)\\SolteTra\\AnyChatWeb");
		 if (ret != 0){
			ret = anychat.SetSDKOptionString(
					 20,
					 "C:\\Program Files\\SolteTra\\AnyChatWeb");
		 }
		 if (ret != 0){
			ret = anychat.SetSDKOptionString(
					 20,
					 "D:\\Program Files (x86)\\SolteTra\\AnyChatWeb");
		 }
		 if (ret != 0){
			 ret = anychat.SetSDKOptionString(
					 20,
					 "D:\\Program Files\\SolteTra\\AnyChatWeb");
		 }
		 
		anychat.SetBaseEvent(mInstance);

	}

	// 监听器
	@Override
	public void OnAnyChatTextMessage(int dwFromUserid, int dwToUserid,
			boolean bSecret, String message) {

	}

	@Override
	public void OnAnyChatConnectMessage(boolean bSuccess) {
		if (bSuccess) {
			System.out.println("OnAnyChatConnectMessage="
					+ "=============================" + bSuccess);
		} else {
			System.out.println("OnAnyChatConnectMessage="
					+ "=============================" + bSuccess);
		}
	}

	@Override
	public void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode) {
		if (dwErrorCode == 0) {
			this.dwSelfUserid = dwUserId;
		} else {
			System.out.println("OnAnyChatLoginMessage="
					+ "=============================" + dwErrorCode);
		}
	}

	/**
	 * On success opens the consultation frame and places a small local preview over the
	 * bottom-right corner of the remote view; any exception is printed and the room stays joined.
	 */
	@Override
	public void OnAnyChatEnterRoomMessage(int dwRoomId, int dwErrorCode) {
		if (dwErrorCode == 0) {
			enterflag=true;
			try {
				if(params==null){
					// Defaults used when login was given no map; they are stored in the static
					// field, so later room entries reuse them.
					params=new HashMap();
					params.put("prescriptionDtlTableFormClass",
							"com.meldavan.scm.retail.base.video.ui.PrescriptionDtlTableForm");
					params.put("prescriptionFormClass",
							"com.meldavan.scm.retail.base.video.ui.PrescriptionForm");
					params.put("opfileTableFormClass",
							"com.meldavan.platform.util.filemanage.ui.OpfileTableForm");
					params.put("type", 0);
				}
				mVideoJframe = VideoJFrame.getInstance();
				mVideoJframe.init(anychat, dwSelfUserid, dwRoomId, null, params, pharmacistId);

				// Opens camera and microphone for id -1, the same id that SetVideoPos below draws
				// into the preview window.
				anychat.UserCameraControl(-1, 1);
				anychat.UserSpeakControl(-1, 1);
				//显示虚框
				JXPanel localVidioPanel = mVideoJframe.getLocalVidioPanel();
				Rectangle bounds = localVidioPanel.getBounds();
				int x = bounds.x;
				int y = bounds.y;
				int new_contentWidth = bounds.width;
				int new_contentHeight = bounds.height;
				x= localVidioPanel.getX();
				y= localVidioPanel.getY();
				Point location = localVidioPanel.getLocation();
				Point xy = mVideoJframe.getLocation();
				Point locationOnScreen2 = mVideoJframe.getLocationOnScreen();
				// A panel that has not been laid out reports zero size, so the preview falls back
				// to 100 by 120.
				if(new_contentWidth==0){
					new_contentWidth=100;
				}
				if(new_contentHeight==0){
					new_contentHeight=120;
				}
				JXImageView remoteView = mVideoJframe.getRemoteView();
				Rectangle bounds2 = remoteView.getBounds();
				Point locationOnScreen3 = remoteView.getLocationOnScreen();
				// cornerX and cornerY are the remote view's bottom-right corner relative to the frame, so
				// the window lands with its bottom-right corner on it; e.g. a remote view at
				// screen (500,200) sized 640x480 with a 100x120 preview puts the window at
				// (1040,560).
				int cornerX = locationOnScreen3.x + bounds2.width
						- locationOnScreen2.x;
				int cornerY = locationOnScreen3.y + bounds2.height
						- locationOnScreen2.y;
				mVideoJframe.window.setPreferredSize(new Dimension(
						new_contentWidth, new_contentHeight));
				mVideoJframe.window.setSize(new Dimension(new_contentWidth,
						new_contentHeight));
				mVideoJframe.window.setLocation(new Point(locationOnScreen2.x
						+ cornerX - new_contentWidth, locationOnScreen2.y + cornerY
						- new_contentHeight));
				// Not focusable, so showing the preview does not take focus from the frame.
				mVideoJframe.window.setFocusable(false);
				mVideoJframe.window.setVisible(true);
				anychat.SetVideoPos(-1, mVideoJframe.window, 0, 0,
						new_contentWidth, new_contentHeight);
				
			} catch (Exception e) {
				e.printStackTrace();
				
			}
		} else {
			System.out.println("OnAnyChatEnterRoomMessage="
					+ "=============================" + dwErrorCode);
		}
	}

	@Override
	public void OnAnyChatOnlineUserMessage(int dwUserNum, int dwRoomId) {

	}

	@Override
	public void OnAnyChatUserAtRoomMessage(int dwUserId, boolean bEnter) {
		System.out.println("OnAnyChatUserAtRoomMessage="
				+ "=====================================" + bEnter);
	}

	@Override
	public void OnAnyChatLinkCloseMessage(int dwErrorCode) {

	}

	@Override
	public void OnAnyChatTransFile(int dwUserid, String FileName,
			String TempFilePath, int dwFileLength, int wParam, int lParam,
			int dwTaskId) {

	}

	@Override
	public void OnAnyChatSDKFilterData(byte[] lpBuf, int dwLen) {

	}

	@Override
	public void OnAnyChatTransBuffer(int dwUserid, byte[] lpBuf, int dwLen) {
		String strContent = "";
		try {
			strContent = new String(lpBuf, "GB2312");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void OnAnyChatTransBufferEx(int dwUserid, byte[] lpBuf, int dwLen,
			int wparam, int lparam, int taskid) {

	}

	/**
	 * Delegates to the frame and always returns true; it needs a prior successful room entry,
	 * since mVideoJframe is null before that.
	 */
	@Override
	public boolean endVidio() {
		mVideoJframe.endVidio();
		return true;
	}
}
