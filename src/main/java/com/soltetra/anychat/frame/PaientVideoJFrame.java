/*
 * Runs a Swing video consultation window on top of an AnyChat room session. The remote user's
 * video is drawn over an image panel, and the local camera is drawn into a separate borderless
 * JWindow kept at that panel's lower-right corner; text chat and a certificate image fill the rest
 * of a multi-split layout. The constructor registers SDK callbacks, loads the image, builds and
 * shows the layout, picks a remote user and starts a static timer that polls speaking volumes into
 * two progress bars. Room, camera and text callbacks update the view. A remote user leaving or a
 * confirmed close switches media off, leaves the room and logs out.
 */
package com.soltetra.anychat.frame;

import com.soltetra.anychat.AnyChatBaseEvent;
import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.AnyChatRecordEvent;
import com.soltetra.anychat.AnyChatStateChgEvent;
import com.soltetra.anychat.AnyChatTextMsgEvent;
import com.soltetra.anychat.anychatmain.AnychatMain;
import com.meldavan.platform.util.EOTSourceHelper;
import com.meldavan.platform.util.file.DownloadUtil;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXImageView;
import org.jdesktop.swingx.JXMultiSplitPane;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTitledPanel;
import org.jdesktop.swingx.MultiSplitLayout;

/**
 * Receives AnyChat base, record, state-change and text callbacks as well as send-button and
 * Enter-key events; all handlers share the remote user id and the name-to-id table.
 */
public class PaientVideoJFrame extends JFrame implements AnyChatBaseEvent,AnyChatRecordEvent,AnyChatStateChgEvent,AnyChatTextMsgEvent,ActionListener,KeyListener {
	
	private AnyChatCoreSDK anychat;
	private int dwSelfUserId;
	/**
	 * Online user ids from the SDK; reloaded on every room enter or leave and scanned by
	 * refreshRemoteVideo(-1).
	 */
	private int[] dwOnlines;
	private DefaultListModel mListModel;
	private JPanel mPhPanel;
	private JLabel  imageLabel;
	private TextArea mTxtChatMsg;
	private JTextField mEditChatMsg;
	private JButton mBtnSend;
	private JXImageView jlabelRemote;
	private JXPanel localVidioPanel;
	private JProgressBar mProgressRemote;
	private JProgressBar mProgressLocal;
	JXTitledPanel remoteVideoPanel = new JXTitledPanel("视频咨询");
	/**
	 * Maps display names to user ids, including this user's own entry; a repeated name overwrites
	 * the earlier id, and the first non-self entry met while iterating sets the video panel title.
	 */
	private Hashtable<String, Integer> hashtable;
	/**
	 * Id of the user whose video is shown; 0 means none, and while it is 0 the timer does not poll
	 * a remote volume.
	 */
	private int dwRemoteUserid = 0;
	/**
	 * Static, so the timer and its task are shared by every instance of this frame.
	 */
	private static Timer mTimer;
	private static TimerTask mTimerTask;
	private Timer mOwnTimer;
	private int dwRoomId;
	public static String TMP_DIR = "temp"+File.separator;
	/**
	 * Starts as a folder path; getImage appends the file part in place, so it must run exactly
	 * once before the path is read.
	 */
	private String checkimagepatch = TMP_DIR+"电子档案管理"+File.separator+"pharmacist"+File.separator;
	private String defaultImage = "src" +File.separator+ "main" +File.separator+ "resource" +File.separator+ "images" +File.separator+ "defaut.jpg";
	private String pharmacistId;
	/**
	 * Borderless window that hosts the local camera video; it floats over the remote panel instead
	 * of being laid out inside the frame.
	 */
	public JWindow window = new JWindow();

	public PaientVideoJFrame(AnyChatCoreSDK anychat, int dwSelfUserId, int dwRoomId, JFrame jRoomFrame,String pharmacistId) throws Exception {
		this.anychat = anychat;
		this.dwSelfUserId = dwSelfUserId;
		this.pharmacistId = pharmacistId;
		hashtable = new Hashtable<String, Integer>();
		// From here on SDK callbacks are delivered to this frame.
		initSDK();
		mProgressRemote = new JProgressBar();
		mProgressLocal = new JProgressBar();
		mTxtChatMsg = new TextArea();
		mEditChatMsg = new JTextField(50);
		mBtnSend = new JButton("发送");
		imageLabel = new JLabel();
		getImage(pharmacistId);
		// By now checkimagepatch points at the local file, the freshly downloaded file or the
		// default image.
		ImageIcon im = new ImageIcon(checkimagepatch);
		JPanel PictureJPanel = new JPanel();
		final JXImageView picturePanel = new JXImageView();
		picturePanel.setEditable(false);
		picturePanel.setImage(im.getImage());
		mPhPanel = new JXTitledPanel("职业药师证书");
		this.mPhPanel.add(picturePanel);
		
		this.mPhPanel.setPreferredSize(new Dimension(400, 400));
		String strSelfName = anychat.GetUserName(dwSelfUserId);
		this.dwOnlines = anychat.GetOnlineUser();
		mListModel = new DefaultListModel();
		
		// The user's own name goes first in both the list and the table, so the id lookups that
		// skip dwSelfUserId can tell it apart.
		mListModel.addElement(strSelfName);
		
		this.hashtable.put(strSelfName, dwSelfUserId);
		
		this.dwRoomId = dwRoomId;
		localVidioPanel = new JXPanel();
		// The layout is packed and shown before InitUserList, because refreshRemoteVideo calls
		// getLocationOnScreen, which needs a displayed component.
		initPaientVideoJFrame();
		InitUserList();
		
		this.addComponentListener(new ComponentListener() {

			@Override
			public void componentShown(ComponentEvent e) {
				// Disposing releases the overlay's native resources; the next move, resize or
				// activation makes it visible again at the newly computed spot.
				window.setVisible(false);
				window.dispose();
			}
			
			@Override
			public void componentResized(ComponentEvent e) {
				// A resize changes both panel sizes, so the remote video rectangle and the local
				// overlay are both recomputed.
				refreshRemoteVideo(dwRemoteUserid);
				refreshLocalVideo();
			}
			
			@Override
			public void componentMoved(ComponentEvent e) {

				JXPanel localJWindow = getLocalVidioPanel();

				Rectangle bounds = localJWindow.getBounds();

				int x = bounds.x;
				int y = bounds.y;
				int width = bounds.width;
				int height = bounds.height;

				int width2 = localJWindow.getX();
				int height2 = localJWindow.getY();
				// Before layout the panel can report zero size, so 100x120 is used as the overlay
				// size.
				if(width==0){
					width=100;
				}
				
				if(height==0){
					height=120;
				}

				java.awt.Point locationOnScreen2 = getLocationOnScreen();

				JXImageView remoteView = getRemoteView();

				Rectangle bounds2 = remoteView.getBounds();

				java.awt.Point locationOnScreen3 = remoteView.getLocationOnScreen();

				// Offset of the remote panel's lower-right corner from the frame origin. Example:
				// panel at screen (110,140) with size 400x300 and frame at (100,100) gives i=410
				// and j=340; a 100x120 overlay then goes to (410,320).
				int i = locationOnScreen3.x + bounds2.width - locationOnScreen2.x;
				int j = locationOnScreen3.y + bounds2.height - locationOnScreen2.y;

				getContentPane();

				window.setPreferredSize(new Dimension(width, height));
				window.setSize(new Dimension(width,height));
				window.setLocation(new Point(locationOnScreen2.x + i- width,locationOnScreen2.y + j - height));
				window.setVisible(true);
			}
			
			@Override
			public void componentHidden(ComponentEvent e) {
				// Hiding the frame also hides the overlay, which is a separate top-level window.
				window.setVisible(false);
			}
		});

		initTimeTask();
	}

	/**
	 * Uses the same placement as componentMoved, then has the SDK render video into the overlay
	 * window from (0,0) to (width,height).
	 */
	public void refreshLocalVideo() {

		JXPanel localJWindow = getLocalVidioPanel();

		Rectangle bounds = localJWindow.getBounds();

		int x = bounds.x;
		int y = bounds.y;
		int width = bounds.width;
		int height = bounds.height;

		int width2 = localJWindow.getX();
		int height2 = localJWindow.getY();
		if(width==0){
			width=100;
		}
		
		if(height==0){
			height=120;
		}

		java.awt.Point locationOnScreen2 = getLocationOnScreen();

		JXImageView remoteView = getRemoteView();

		Rectangle bounds2 = remoteView.getBounds();

		java.awt.Point locationOnScreen3 = remoteView.getLocationOnScreen();

		int i = locationOnScreen3.x + bounds2.width - locationOnScreen2.x;
		int j = locationOnScreen3.y + bounds2.height - locationOnScreen2.y;

		getContentPane();

		window.setPreferredSize(new Dimension(width, height));
		window.setSize(new Dimension(width,height));
		window.setLocation(new Point(locationOnScreen2.x + i- width,locationOnScreen2.y + j - height));
		window.setVisible(true);
		window.setSize(width, height);
		// -1 is the same id this class passes to UserCameraControl and UserSpeakControl for its
		// own camera and microphone.
		anychat.SetVideoPos(-1, window, 0, 0, width, height);

	}

	public JXPanel getLocalVidioPanel() {

		return localVidioPanel;
	}

	/**
	 * The path built here is the certificate folder, then the id folder, then zs_<id>.jpg. The
	 * image is downloaded only when that file is missing, and any non-zero download result
	 * switches to the default image. Exceptions are printed and also switch to the default image.
	 */
	public  void getImage(String pharmacistid) {
		try {
			String imageName = "zs_"+pharmacistid+".jpg";
			checkimagepatch = checkimagepatch +File.separator+pharmacistid+File.separator+ imageName;
			File f = new File(checkimagepatch);
			if (!f.exists()) {
				String serverPath = "电子档案管理"+File.separator+"pharmacist"+File.separator+pharmacistid;
				int downLoadResult = DownloadUtil.downLoad(TMP_DIR,
						serverPath, imageName);
				if (downLoadResult != 0) {
					checkimagepatch = defaultImage;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			checkimagepatch = defaultImage;
		}
	}

	public void initSDK() {
		anychat.SetBaseEvent(this);
		anychat.SetTextMessageEvent(this);
		anychat.SetStateChgEvent(this);
		anychat.SetRecordSnapShotEvent(this);
	}

	public int getRemoteId() {
		return dwRemoteUserid;
	}

	public JXImageView getRemoteView() {
		return jlabelRemote;
	}

	/**
	 * Restarts the static timer. Any earlier timer is cancelled, then a new timer is created and
	 * schedules the task every 100 ms after a 100 ms delay.
	 */
	public void initTimeTask() {
		if (mTimer != null)
			mTimer.cancel();
		mTimer = new Timer();
		mOwnTimer = mTimer;
		 mTimerTask = new TimerTask() {
			 @Override
			 public void run() {
				 // Runs on the timer thread every 100 ms, copying the SDK's speaking volume
				 // into the progress bars.
				 final int dwRemoteId = dwRemoteUserid;
				 final int dwLocalVolume = anychat.GetUserSpeakVolume(dwSelfUserId);
				 final int dwRemoteVolume = dwRemoteId!=0 ? anychat.GetUserSpeakVolume(dwRemoteId) : 0;
				 SwingUtilities.invokeLater(new Runnable() {
					 @Override
					 public void run() {
						 mProgressLocal.setValue(dwLocalVolume);
						 if (dwRemoteId!=0) {
							 mProgressRemote.setValue(dwRemoteVolume);
						 }
					 }
				 });
			 }
		 };
		 mTimer.schedule(mTimerTask, 100, 100);
	}

	private void cancelTimeTask() {
		if (mTimer != null && mTimer == mOwnTimer) {
			mTimer.cancel();
			mTimer = null;
			mTimerTask = null;
		}
	}

	public void initPaientVideoJFrame() {
		setTitle("康安远程药学审方视频通话");
		setForeground(Color.lightGray);
		
		// Online count plus one for this user.
		int dwNum = dwOnlines.length+1;
		jlabelRemote = new JXImageView();
		Image image = EOTSourceHelper.getImage("videoReqIcon");
		jlabelRemote.setEditable(false);
		jlabelRemote.setImage(image);
		jlabelRemote.setPreferredSize(image == null ? null : new Dimension(image.getWidth(null), image.getHeight(null)));
		JXPanel videopanel = new JXPanel();
		videopanel.setLayout(new BorderLayout());
		videopanel.add(jlabelRemote,BorderLayout.NORTH);
		JPanel sourthPanel = new JPanel();
		sourthPanel.setLayout(new BorderLayout());
		sourthPanel.add(mProgressLocal, BorderLayout.WEST);
		sourthPanel.add(mProgressRemote, BorderLayout.EAST);
		videopanel.add(sourthPanel,BorderLayout.SOUTH);
		remoteVideoPanel.add(videopanel);
		// Two columns and three rows: the read-only chat area spans both columns in row 1, and the
		// input field with the send button spans row 2.
		FormLayout formlayout = new FormLayout(
				"left:pref:g, f:60dlu:g",
				"f:d:n, f:d:g, f:d:g");

		JXTitledPanel chatPanel = new JXTitledPanel("文字聊天");
		PanelBuilder builder = new PanelBuilder(formlayout);

		CellConstraints cc = new CellConstraints();
		builder.add(this.mTxtChatMsg, cc.xyw(1, 1, 2));
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(mEditChatMsg, BorderLayout.CENTER);
		panel.add(mBtnSend, BorderLayout.EAST);
		builder.add(panel, cc.xyw(1, 2, 2));

		JPanel msgpanel = builder.getPanel();
		chatPanel.add(msgpanel);
		// Enter in the field and the send button both end in setChatMsgText.
		mEditChatMsg.addKeyListener(this);
		mBtnSend.addActionListener(this);
		mTxtChatMsg.setEditable(false);

		
		// Left column, weight 0.5, splits 0.6/0.4 between video and chat; the right half, weight
		// 0.5, is the certificate panel. The leaf names must match the constraint strings used in
		// the add calls below.
		String layoutStr = "(ROW (COLUMN weight=0.5 (LEAF name= vidio weight=0.6)(LEAF name= prescription weight=0.4))(LEAF name=doctorMsg weight=0.5))";
		MultiSplitLayout layout = new MultiSplitLayout(MultiSplitLayout.parseModel(layoutStr));
		JXMultiSplitPane splitPane = new JXMultiSplitPane();
		splitPane.setLayout(layout);
		splitPane.add(remoteVideoPanel, "vidio");
		splitPane.add(mPhPanel, "doctorMsg");
		splitPane.add(chatPanel, "prescription");
		getContentPane().add(splitPane);
		pack();
		setVisible(true);
	}

	/**
	 * super is not called, so the default close operation never runs and registered
	 * WindowListeners receive no events; only a confirmed close tears the session down.
	 */
	@Override
	protected void processWindowEvent(WindowEvent e) {
		
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			int tag = JOptionPane.showConfirmDialog(null, "确定关闭吗？", "温馨提示", JOptionPane.YES_NO_OPTION);
			if (tag==JOptionPane.YES_OPTION) {
				anychat.UserCameraControl(-1, 0);
				anychat.UserSpeakControl(-1, 0);
				if(dwRemoteUserid!=0){
					anychat.UserCameraControl(dwRemoteUserid, 0);
					anychat.UserSpeakControl(dwRemoteUserid, 0);
					dwRemoteUserid = 0;
				}
				// Media is switched off before the room is left. The SDK is then released and
				// reinitialised through AnychatMain so a later session can start.
				cancelTimeTask();
				anychat.LeaveRoom(-1);
				anychat.Logout();
				anychat.Release();
				AnychatMain.initSdk();
				this.window.dispose();
				this.window.setVisible(false);
				this.dispose();
			}else{
				return;
			}
		}
		else if (e.getID() == WindowEvent.WINDOW_ACTIVATED) {
			// Activation re-places the local overlay, which otherwise stays where it was while the
			// frame is behind other windows.
			refreshLocalVideo();
		}
	}

	
	/**
	 * Same teardown as a confirmed close, except that the SDK is not released or reinitialised and
	 * the overlay window is not disposed.
	 */
	public void endVidio(){
		this.dispose();
		cancelTimeTask();
		anychat.UserCameraControl(-1, 0);
		anychat.UserSpeakControl(-1, 0);
		if(dwRemoteUserid!=0){
			anychat.UserCameraControl(dwRemoteUserid, 0);
			anychat.UserSpeakControl(dwRemoteUserid, 0);
			dwRemoteUserid = 0;
		}
		anychat.LeaveRoom(-1);
		anychat.Logout();
	}

	/**
	 * Adds every online user to the list and table, then lets refreshRemoteVideo(-1) pick the
	 * first one whose camera state is 2.
	 */
	public void InitUserList() {
		for (int i = 0; i < dwOnlines.length; i++) {
			int dwuserid = dwOnlines[i];
			String strUserName = anychat.GetUserName(dwuserid);
			mListModel.addElement(strUserName);
			hashtable.put(strUserName, dwuserid);
		}
		refreshRemoteVideo(-1);
	}

	@Override
	public void OnAnyChatConnectMessage(boolean bSuccess) {

	}

	@Override
	public void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode) {

	}

	@Override
	public void OnAnyChatEnterRoomMessage(int dwRoomId, int dwErrorCode) {

	}

	@Override
	public void OnAnyChatOnlineUserMessage(int dwUserNum, int dwRoomId) {

	}

	@Override
	public void OnAnyChatUserAtRoomMessage(final int dwUserId, boolean bEnter) {
		String strName = anychat.GetUserName(dwUserId);
		dwOnlines = anychat.GetOnlineUser();
		if (bEnter) {
			mListModel.addElement(strName);
			hashtable.put(strName, dwUserId);
			// Recording flags and SDK option values are passed through unchanged.
			final int dwFlags = 3;
			anychat.SetSDKOptionInt(140, 0);
			anychat.SetSDKOptionString(12, "D:/develop");
			anychat.StreamRecordCtrlEx(dwUserId, 1, dwFlags, 0, "test");
			// The stop call is queued on the event thread, so it runs only after the current
			// callback returns and the start call has been issued.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					anychat.StreamRecordCtrlEx(dwUserId,0, dwFlags, 0,
							"test");
				}
			});
			// The title uses the first non-self id found in the table; if none exists, -1 is
			// passed to GetUserName.
			int dwNum = dwOnlines.length+1;
			int dwTargetId = -1;
			try {
				Set<String> keySet = hashtable.keySet();
				keySet.iterator();
				Iterator<String> it = keySet.iterator();
				String name = null;
				int userid = -1;
				while (it.hasNext()) {
					name = it.next();
					userid = hashtable.get(name);
					if (userid != dwSelfUserId) {
						dwTargetId = userid;
						break;
					}
				}
			} catch (Exception e1) {
				dwTargetId = -1;
			}
			remoteVideoPanel.setTitle("远程视频来自于"+anychat.GetUserName(dwTargetId));
			
			
		} else {
			mListModel.removeElement(strName);
			hashtable.remove(strName);

			// If the departing user was the one on screen, their media is closed and another user
			// with an open camera may be picked.
			if (dwUserId == dwRemoteUserid) {
				anychat.UserCameraControl(dwRemoteUserid,0);
				anychat.UserSpeakControl(dwRemoteUserid,0);
				dwRemoteUserid = 0;
				refreshRemoteVideo(-1);
			}
			// Any departure ends the whole session: both windows are disposed, the media is
			// closed, the user leaves the room and logs out, and the SDK is reinitialised.
			JOptionPane.showMessageDialog(this, "对方结束了通话");
			this.window.dispose();
			this.dispose();
	
			anychat.UserCameraControl(-1,0);
			anychat.UserSpeakControl(-1, 0);
			if(dwRemoteUserid!=0){
				anychat.UserCameraControl(dwRemoteUserid,0);
				anychat.UserSpeakControl(dwRemoteUserid, 0);
				dwRemoteUserid = 0;
			}
			cancelTimeTask();
			anychat.LeaveRoom(-1);
			anychat.Logout();
			AnychatMain.initSdk();
		}
	}

	@Override
	public void OnAnyChatLinkCloseMessage(int dwErrorCode) {

	}

	public void setChatMsgText() {
		String strContent = mEditChatMsg.getText();
		Object obj = null;
		int dwTargetId = 0;
		try {
			// Hashtable.get(null) throws NullPointerException, so the catch always sets the target
			// to -1, the id formatChatMsg gives a separate label.
			dwTargetId = hashtable.get(obj);
		} catch (Exception e) {
			dwTargetId = -1;
		}
		// The target lookup runs first, but empty input is neither sent nor echoed.
		if (strContent.length() == 0)
			return;
		anychat.SendTextMessage(dwTargetId, 0, strContent);
		String strTarget = formatChatMsg(this.dwSelfUserId,dwTargetId, strContent);
		// The local echo uses the same format as incoming messages.
		mTxtChatMsg.append(strTarget + "\n");
		mEditChatMsg.setText("");
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == mBtnSend) {
			this.setChatMsgText();
		}
	}

	@Override
	public void OnAnyChatTextMessage(int dwFromUserid, int dwToUserid,
			boolean bSecret, String message) {

		String strTarget = formatChatMsg(dwFromUserid, dwToUserid, message);
		mTxtChatMsg.append(strTarget + "\n");
	}

	/**
	 * Returns "<sender>: <message>", where the sender is a fixed label for this user and the SDK
	 * name for anyone else. Example: user 7 named A sending "hi" gives "A: hi".
	 */
	public String formatChatMsg(int dwFromUserid, int dwToUserid, String message) {
		String strFrom;
		String strTarget;
		StringBuffer strChat = new StringBuffer();
		if (dwFromUserid == dwSelfUserId)
			strFrom = "我";
		else
			strFrom = anychat.GetUserName(dwFromUserid);
		if (dwToUserid == this.dwSelfUserId)
			strTarget = "我";
		else if (dwToUserid == -1)
			strTarget = "所有人";

		else
			strTarget = anychat.GetUserName(dwFromUserid);
		strChat.append(strFrom + ": " + message);
		return strChat.toString();
	}

	/**
	 * Formats the current local time as 24-hour HH:mm:ss and returns an empty string if formatting
	 * fails.
	 */
	public String getCurrentTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		Date date = new Date(System.currentTimeMillis());

		String strTime = "";

		try {
			strTime = sdf.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strTime;
	}

	
	/**
	 * -1 scans dwOnlines for the first user whose camera state is 2; if none matches,
	 * dwRemoteUserid keeps its previous value. Any other argument is adopted as is.
	 */
	public void refreshRemoteVideo(int dwUserid) {
		int dwPrevUserid = dwRemoteUserid;
		if(dwUserid==-1){
			for (int i = 0; i < dwOnlines.length; i++) {
				int dwuserid = dwOnlines[i];
				int dwCameraStatus = anychat.GetCameraState(dwuserid);
				if(dwCameraStatus==2){
					dwRemoteUserid = dwuserid; 
					break;
				}
			}
		}else{
			dwRemoteUserid=dwUserid;
		}
		if (dwPrevUserid != 0 && dwPrevUserid != dwRemoteUserid) {
			anychat.UserCameraControl(dwPrevUserid, 0);
			anychat.UserSpeakControl(dwPrevUserid, 0);
		}

		if (dwRemoteUserid != 0) {
			String strName = anychat.GetUserName(dwRemoteUserid);
			int dwTargetId = -1;
			try {
				Set<String> keySet = hashtable.keySet();
				keySet.iterator();
				Iterator<String> it = keySet.iterator();
				String name = null;
				int userid = -1;
				while (it.hasNext()) {
					name = it.next();
					userid = hashtable.get(name);
					if (userid != dwSelfUserId) {
						dwTargetId = userid;
						break;
					}
				}
			} catch (Exception e1) {
				dwTargetId = -1;
			}
			remoteVideoPanel.setTitle("远程视频来自于"+strName);
			// Opens the remote camera and microphone on every refresh, not only when the remote
			// user changes.
			anychat.UserCameraControl(dwRemoteUserid, 1);
			anychat.UserSpeakControl(dwRemoteUserid, 1);
			
			Rectangle bounds = jlabelRemote.getBounds();

			int x = bounds.x;
			int y = bounds.y;
			int width = bounds.width;
			int height = bounds.height;

			java.awt.Point locationOnScreen = jlabelRemote.getLocationOnScreen();
			java.awt.Point locationOnScreen2 = getLocationOnScreen();

			// Turns the panel's screen rectangle into frame-relative left, top, right and bottom
			// values. Example: panel at screen (110,140) with size 400x300 and frame at (100,100)
			// gives (10,40,410,340).
			anychat.SetVideoPos(dwRemoteUserid, this, locationOnScreen.x
					- locationOnScreen2.x, locationOnScreen.y
					- locationOnScreen2.y, locationOnScreen.x
					- locationOnScreen2.x + width, locationOnScreen.y
					- locationOnScreen2.y + height);
			
			int position = 1;
			for (int i = 0; i < dwOnlines.length && dwOnlines[i] != dwRemoteUserid; i++)
			{
				position++;
			}
		}
	}

	@Override
	public void OnAnyChatMicStateChgMessage(int dwUserId, boolean bOpenMic) {

	}

	@Override
	public void OnAnyChatCameraStateChgMessage(int dwUserId, int dwState) {

		// Only state 2 starts a rescan; other states leave the current remote user untouched.
		if (dwState == 2) {
			refreshRemoteVideo(-1);
		}
	}

	
	@Override
	public void OnAnyChatChatModeChgMessage(int dwUserId, boolean bPublicChat) {

	}

	@Override
	public void OnAnyChatActiveStateChgMessage(int dwUserId, int dwState) {

	}

	@Override
	public void OnAnyChatP2PConnectStateMessage(int dwUserId, int dwState) {

	}

	@Override
	public void keyPressed(KeyEvent e) {

		if (e.getSource() == mEditChatMsg) {
			// Only Enter sends; other keys edit the field as usual.
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				this.setChatMsgText();
			}
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {

	}

	@Override
	public void keyTyped(KeyEvent e) {

	}
	@Override
	public void OnAnyChatRecordEvent(int dwUserId, int dwErrorCode, String lpFileName,
			int dwElapse, int dwFlags, int dwParam, String lpUserStr) {
	}

	@Override
	public void OnAnyChatSnapShotEvent(int dwUserId, int dwErrorCode,
			String lpFileName, int dwFlags, int dwParam, String lpUserStr) {
	}
}
