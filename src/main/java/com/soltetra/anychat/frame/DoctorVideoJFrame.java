/*
 * Runs a two-party video consultation window on top of an AnyChat SDK session that is already
 * logged in and inside a room. The constructor registers this frame for SDK callbacks, builds a
 * split layout (remote video with volume bars, text chat, and a certificate image for the given
 * pharmacist id), then picks a remote user whose camera is open. The remote stream is drawn
 * straight into the frame at the remote panel's offset. The local stream is drawn into a separate
 * borderless window kept over the remote view's bottom-right corner. Room-leave callbacks and the
 * close button both tear the session down and call AnychatMain.initSdk.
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
 * Also serves as the SDK event sink and as the chat field's key listener and send button's action
 * listener, so every callback below arrives on this one instance.
 */
public class DoctorVideoJFrame extends JFrame implements AnyChatBaseEvent, AnyChatRecordEvent, AnyChatStateChgEvent, AnyChatTextMsgEvent,
		 ActionListener, KeyListener{
	private AnyChatCoreSDK anychat;
	private int dwSelfUserId;
	/**
	 * Snapshot of other users in the room, refetched from GetOnlineUser on each room enter or
	 * leave; refreshRemoteVideo scans it in order.
	 */
	private int[] dwOnlines;
	private DefaultListModel mListModel;
	private JPanel mPhPanel;
	private JLabel imageLabel;
	private TextArea mTxtChatMsg;
	private JTextField mEditChatMsg;
	private JButton mBtnSend;
	private JXImageView jlabelRemote;
	private JXPanel localVidioPanel;
	private JProgressBar mProgressRemote;
	private JProgressBar mProgressLocal;
	JXTitledPanel remoteVideoPanel = new JXTitledPanel("视频咨询");
	/**
	 * Maps display name to user id, including this user's own entry; users with the same name
	 * overwrite each other's entry.
	 */
	private Hashtable<String, Integer> hashtable;
	/**
	 * Id of the user whose video and audio are currently open; 0 means none, and the volume poller
	 * and teardown code skip the remote side when it is 0.
	 */
	private int dwRemoteUserid = 0;
	/**
	 * Static, so they hold the timer and task of the most recently opened frame; each frame also
	 * keeps its own timer in mOwnTimer.
	 */
	private static Timer mTimer;
	private static TimerTask mTimerTask;
	private Timer mOwnTimer;
	private int dwRoomId;
	public static String TMP_DIR ="temp"+ File.separator;
	/**
	 * Starts as the local cache folder for pharmacist files; getImage appends the id folder and
	 * file name, or swaps in defaultImage, so it must run once before the path is read.
	 */
	private String checkimagepatch=TMP_DIR+"电子档案管理"+File.separator+"pharmacist"+File.separator;
	/**
	 * Fallback image path, relative to the working directory, used when the certificate download
	 * reports a non-zero result.
	 */
	private String defaultImage="src"+File.separator+"main"+File.separator+"resource"+File.separator+"images"+File.separator+"defaut.jpg";
	private  String pharmacistId;
	public DoctorVideoJFrame(AnyChatCoreSDK anychat, int userId ,final int dwRoomId,final JFrame roomlistFrame,String pharmacistId) throws Exception{
		this.anychat = anychat;
		dwSelfUserId = userId;
		this.pharmacistId=pharmacistId;
		hashtable = new Hashtable<String, Integer>();
		// Callbacks are registered before any widgets exist, so an event delivered during
		// construction could find the progress bars or chat area still null.
		initSDK();
		mProgressRemote = new JProgressBar();
		mProgressLocal = new JProgressBar();
		mTxtChatMsg = new TextArea();
		mEditChatMsg = new JTextField(50);
		mBtnSend = new JButton("发送");
		imageLabel = new JLabel();
		// Must precede the ImageIcon below because it rewrites checkimagepatch into the full file
		// path, downloading the file first if it is not cached.
		getImage(pharmacistId);
		ImageIcon im= new ImageIcon(checkimagepatch);	 
		JPanel imagePanel = new JPanel();	
		JXImageView picturePanel = new JXImageView();
		//设置图片样式（居中、平铺、缩放等）
		picturePanel.setEditable(false);
		picturePanel.setImage(im.getImage());
		mPhPanel = new JXTitledPanel("职业药师证书");
		mPhPanel.add(picturePanel);
		mPhPanel.setPreferredSize(new Dimension(400, 400));
		String strSelfName = anychat.GetUserName(dwSelfUserId);
        // Fetched before initDoctorVideoJFrame and InitUserList, which both read dwOnlines.length.
        dwOnlines = anychat.GetOnlineUser();
        mListModel = new DefaultListModel();
        mListModel.addElement(strSelfName);
        hashtable.put(strSelfName, dwSelfUserId);
        this.dwRoomId = dwRoomId;
        localVidioPanel = new JXPanel();
        
        // Packs and shows the frame, so jlabelRemote has screen bounds before InitUserList places
        // the remote video against it.
        initDoctorVideoJFrame();
        InitUserList();
       addComponentListener(new ComponentListener() {
		
		@Override
		public void componentShown(ComponentEvent e) {
			// The local-video overlay is hidden whenever the frame is shown, and componentMoved or
			// a window activation brings it back at the right spot.
			window.setVisible(false);
			window.dispose();
		}
		@Override
		public void componentResized(ComponentEvent e) {
			// Both video areas are sized from on-screen bounds, so they are recomputed whenever
			// the frame changes size.
			refreshRemoteVideo(dwRemoteUserid);
			refreshLocalVideo();
		}
		
		@Override
		public void componentMoved(ComponentEvent e) {
			// Repeats refreshLocalVideo's placement without calling SetVideoPos, since a move
			// changes only where the window sits, not its size.
			JXPanel lvPanel = getLocalVidioPanel();
	        Rectangle d=lvPanel.getBounds();
	        
	        int x=d.x;
	        int y =d.y;	
	        int width =d.width;
	        int height =d.height;
	        int xx=lvPanel.getX();
	        int yy=lvPanel.getY();
	        
	        if(width==0)
	        	width=100;
	        if(height==0)
	        	height=120;
            Point remoteViewPoint = getLocationOnScreen();

            JXImageView remoteView = getRemoteView();
            Rectangle bs= remoteView.getBounds();
            Point rvp = remoteView.getLocationOnScreen();

	        int rw=rvp.x+bs.width-remoteViewPoint.x;
	        int rh=rvp.y+bs.height-remoteViewPoint.y;
	        
	        JPanel panel = (JPanel) getContentPane();
	        window.setPreferredSize(new Dimension(width, height));
	        window.setSize(new Dimension(width, height));
	        window.setLocation(new Point(remoteViewPoint.x+rw-width,remoteViewPoint.y+rh-height));
	        window.setVisible(true);
			
		}
		@Override
		public void componentHidden(ComponentEvent e) {
			window.setVisible(false);
		}
	});
        // Starts polling speaking volume into the two progress bars.
        initTimeTask();
	}
	
	/**
	 * Field initializers run before the constructor body despite appearing later in the source, so
	 * the listeners and methods above always see a non-null window.
	 */
	public JWindow window = new JWindow();
	/**
	 * Sizes the overlay from the local panel, defaulting to 100x120 when a bound is 0, and aligns
	 * its bottom-right corner with the remote view's. Example: frame at screen (100,50), remote
	 * view at (120,80) sized 400x300 gives rw=420, rh=330, and a 100x120 window at (420,260),
	 * which is 120+400-100 by 80+300-120.
	 */
	public void refreshLocalVideo(){
		
        JXPanel lvPanel = getLocalVidioPanel();
        Rectangle d=lvPanel.getBounds();
        
        int x=d.x;
        int y =d.y;	
        int width =d.width;
        int height =d.height;
        int xx=lvPanel.getX();
        int yy=lvPanel.getY();
        
        if (width == 0)
            width=100;

        if(height==0)
        	height=120;
        
        Point remoteViewPoint = getLocationOnScreen();
        
        JXImageView remoteView = getRemoteView();
        Rectangle bs= remoteView.getBounds();
        Point rvp = remoteView.getLocationOnScreen();
        
        int rw=rvp.x+bs.width-remoteViewPoint.x;
        int rh=rvp.y+bs.height-remoteViewPoint.y;
        
        JPanel panel = (JPanel) getContentPane();
		
        window.setPreferredSize(new Dimension(width, height));
        window.setSize(new Dimension(width, height));
        window.setLocation(new Point(remoteViewPoint.x+rw-width,remoteViewPoint.y+rh-height));

        window.setVisible(true);
        window.setSize(width,height);
        
        // User id -1 is the same id the close handler passes for this user's own camera and
        // microphone; the video fills the overlay from its origin.
        anychat.SetVideoPos(-1, window, 0, 0, width, height);
    }
	public JXPanel getLocalVidioPanel(){
		return localVidioPanel;
	}
	/**
	 * On a download failure or a thrown exception the path falls back to defaultImage; an
	 * exception is also printed.
	 */
	public void getImage(String pharmacistid){
		try {
		String imageName="zs_"+pharmacistid+".jpg";
		// Appends to the current value, so a second call would nest the id folder and file name
		// again.
		checkimagepatch=checkimagepatch+File.separator+pharmacistid+File.separator+imageName;
		File f = new File(checkimagepatch);
		if(!f.exists()){
			String serverPath="电子档案管理"+File.separator+"pharmacist"+File.separator+pharmacistid;
			// Downloads into TMP_DIR under a server path that mirrors the cache layout, which is
			// why a successful download leaves the file where checkimagepatch points.
			int downLoadResult= DownloadUtil.downLoad(TMP_DIR, serverPath, imageName);
			if(downLoadResult!=0){
				checkimagepatch=defaultImage;
			}
		}
	
     } catch (Exception e) {
        e.printStackTrace();
        checkimagepatch=defaultImage;
     }  
	}
	
	public void initSDK(){
		anychat.SetBaseEvent(this);
		 
		anychat.SetTextMessageEvent(this);
		anychat.SetStateChgEvent(this);
		anychat.SetRecordSnapShotEvent(this);
	}
	public int getRemoteId(){
		return dwRemoteUserid;
	}
	public JXImageView getRemoteView(){
        return jlabelRemote;
	}
	/**
	 * Creates a timer for this frame and a task that polls volume every 100 ms after a 100 ms
	 * delay; the task runs on the timer's thread.
	 */
	public void initTimeTask(){
		mTimer = new Timer();
		mOwnTimer = mTimer;
		mTimerTask = new TimerTask() {
			public void run() {
				//更新音量显示
				final int dwRemoteId = dwRemoteUserid;
				final int dwLocalVolume = anychat.GetUserSpeakVolume(dwSelfUserId);
				final int dwRemoteVolume = dwRemoteId != 0 ? anychat.GetUserSpeakVolume(dwRemoteId) : 0;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						mProgressLocal.setValue(dwLocalVolume);
						// The remote bar is updated only while a remote user is selected.
						if (dwRemoteId != 0)
							mProgressRemote.setValue(dwRemoteVolume);
					}
				});

			}
		};
		mTimer.schedule(mTimerTask, 100, 100);
	}

	private void stopTimeTask(){
		if (mOwnTimer == null)
			return;
		mOwnTimer.cancel();
		if (mTimer == mOwnTimer) {
			mTimer = null;
			mTimerTask = null;
		}
		mOwnTimer = null;
	}

	
	public void initDoctorVideoJFrame(){
	       setTitle("示例药房远程药学审方视频通话");
	       setForeground(Color.lightGray); 
        // The dwNum sum here is never read; the remote panel below is what refreshRemoteVideo
        // later measures for video placement.
        int dwNum = dwOnlines.length + 1;

		jlabelRemote= new JXImageView();
		
		// Placeholder picture shown in the remote video area before the SDK draws a stream over
		// it.
		Image	image =EOTSourceHelper.getImage("videoReqIcon");
		jlabelRemote.setEditable(false);
		jlabelRemote.setImage(image);
		jlabelRemote.setPreferredSize(image == null ? null : new Dimension(image.getWidth(null), image.getHeight(null)));

		JXPanel videopanel=new JXPanel();
	
		videopanel.setLayout(new BorderLayout());
		videopanel.add(jlabelRemote, BorderLayout.NORTH);
		
		JPanel sourthPanel=new JPanel();
		sourthPanel.setLayout(new BorderLayout());
		sourthPanel.add(mProgressLocal,BorderLayout.WEST);
		sourthPanel.add(mProgressRemote,BorderLayout.EAST);
		
		videopanel.add(sourthPanel,BorderLayout.SOUTH);
		
        remoteVideoPanel.add(videopanel);
        
        // Two columns, the second at least 60 dlu wide; the chat history spans both in row 1 and
        // the input field with the send button spans both in row 2.
        FormLayout formlayout = new FormLayout(
		        "left:pref:g, f:60dlu:g",
		        "f:d:n, f:d:g, f:d:g");
		
		//下面是文字聊天
		JXTitledPanel chatPanel = new JXTitledPanel("文字聊天");
		PanelBuilder builder = new PanelBuilder(formlayout);
		CellConstraints cc = new CellConstraints();

		builder.add(mTxtChatMsg, cc.xyw(1, 1, 2));
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(mEditChatMsg, BorderLayout.CENTER);
		panel.add(mBtnSend, BorderLayout.EAST);
		builder.add(panel, cc.xyw(1, 2, 2));
		
		JPanel msgpanel = builder.getPanel();
		
		chatPanel.add(msgpanel);
		mEditChatMsg.addKeyListener(this);
		mBtnSend.addActionListener(this);
		mTxtChatMsg.setEditable(false);
		
		// Left column splits 60/40 between video and chat; right half shows the certificate. The
		// LEAF names must match the constraint strings passed to splitPane.add.
		String layoutStr =
            "(ROW (COLUMN weight=0.5 (LEAF name= vidio weight=0.6)(LEAF name= prescription weight=0.4))(LEAF name=doctorMsg weight=0.5))";

		MultiSplitLayout layout = new MultiSplitLayout(MultiSplitLayout
				.parseModel(layoutStr));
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
	 * Overrides event dispatch without calling super, so registered WindowListeners and the
	 * default close operation never see these events; the frame closes only through the dispose
	 * below.
	 */
	protected void processWindowEvent(WindowEvent e) 
    {
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {//关闭按钮事件
        	int tag = JOptionPane.showConfirmDialog(null, "确定关闭吗？", "温馨提示",
        			JOptionPane.YES_NO_OPTION);
			// A No answer or a dismissed dialog leaves the window and session untouched.
			if (tag != JOptionPane.OK_OPTION) return;
			stopTimeTask();
			//关闭自己的设备，断开连接等等
		    anychat.UserCameraControl(-1, 0);
			anychat.UserSpeakControl(-1, 0);
			if (dwRemoteUserid != 0){
				anychat.UserCameraControl(dwRemoteUserid, 0);
				anychat.UserSpeakControl(dwRemoteUserid, 0);
				dwRemoteUserid = 0;
			}
			anychat.LeaveRoom(-1);
			anychat.Logout();
			
			anychat.Release();
			AnychatMain.initSdk();
			window.dispose();
			window.setVisible(false);
			dispose();
        }
        else if(e.getID() ==WindowEvent.WINDOW_ACTIVATED){
        	// Activation re-places and re-renders the local overlay, since other windows may have
        	// covered it.
        	refreshLocalVideo();
        	
        }
    }
	/**
	 * Same teardown as the close button without the confirmation, Release or SDK re-init, and the
	 * frame is disposed before the devices are stopped.
	 */
	public void endVidio(){
		dispose();
		stopTimeTask();
		anychat.UserCameraControl(-1, 0);
		anychat.UserSpeakControl(-1, 0);
		if (dwRemoteUserid != 0){
			anychat.UserCameraControl(dwRemoteUserid, 0);
			anychat.UserSpeakControl(dwRemoteUserid, 0);
			dwRemoteUserid = 0;
		}
		anychat.LeaveRoom(-1);
		anychat.Logout();
	}
	/**
	 * After filling the list and name map, passes -1 so refreshRemoteVideo picks the first user
	 * whose camera state is 2.
	 */
	public void InitUserList(){
		for (int i = 0; i < dwOnlines.length; i++) 
        {
        	int dwuserid = dwOnlines[i];
            String strUserName = anychat.GetUserName(dwuserid);
            mListModel.addElement(strUserName);			
            hashtable.put(strUserName, dwuserid);
        }
        refreshRemoteVideo(-1);  
	}
	public void OnAnyChatConnectMessage(boolean bSuccess) {
		
	}
	public void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode) {
		
	}
	public void OnAnyChatEnterRoomMessage(int dwRoomId, int dwErrorCode) {
		
	}
	public void OnAnyChatOnlineUserMessage(int dwUserNum, int dwRoomId) {
		
	}
	/**
	 * Any user leaving ends the whole call here, not just that user's stream.
	 */
	public void OnAnyChatUserAtRoomMessage(final int dwUserId, boolean bEnter) {
		String strName = anychat.GetUserName(dwUserId);
        dwOnlines = anychat.GetOnlineUser();
        if (bEnter) {
            mListModel.addElement(strName);
            hashtable.put(strName, dwUserId);
            
            // Records the arriving user's stream with flag value 3 and user string "test", after
            // setting two SDK options; the stop call is queued on the Swing event thread so
            // recording lasts only until that queue drains.
            final int flags = 3;
            		anychat.SetSDKOptionInt(140, 0);
                    anychat.SetSDKOptionString(12, "D:/develop");
                    anychat.StreamRecordCtrlEx(dwUserId, 1, flags, 0, "test");
                    
                    // 开始录制后，等待很短暂时间即可，再停止录制即可看到录制的文件
                    SwingUtilities.invokeLater(new Runnable() {

						@Override
						public void run() {
							 anychat.StreamRecordCtrlEx(dwUserId, 0, flags, 0, "test");
							
						}
					});
            
            int dwNum = dwOnlines.length + 1;
            int dwTargetId = -1;
            String strTarget = null;          
            try {
            	// Takes the first map entry that is not this user as the title's target; Hashtable
            	// iteration order is unspecified, so with several other users the choice is
            	// arbitrary, and with none the id stays -1.
            	Set<String> keySet = hashtable.keySet();
            	Iterator<String> iterator = keySet.iterator();
				for (Iterator iterator2 = keySet.iterator(); iterator2.hasNext();) {
					String id = (String) iterator2.next();
					int userid=hashtable.get(id);
					if(userid!=dwSelfUserId){
						dwTargetId=userid;
						break;
					}
				}
            	
			} catch (Exception e) {
				dwTargetId=-1;
			}
            
            remoteVideoPanel.setTitle("远程视频来自于"+anychat.GetUserName(dwTargetId));
            
        }
        else {
            mListModel.removeElement(strName);
            hashtable.remove(strName);
            // Closes the departing user's streams first and rescans for another camera, before the
            // unconditional teardown below.
            if (dwUserId == dwRemoteUserid){//说明对方走了
                anychat.UserCameraControl(dwRemoteUserid, 0);
                anychat.UserSpeakControl(dwRemoteUserid, 0);
				dwRemoteUserid = 0;
				refreshRemoteVideo(-1);
            }
            JOptionPane.showMessageDialog(DoctorVideoJFrame.this, "对方结束了通话");
            stopTimeTask();
            window.dispose();
            dispose();
            anychat.UserCameraControl(-1, 0);
			anychat.UserSpeakControl(-1, 0);
			if (dwRemoteUserid != 0){
				anychat.UserCameraControl(dwRemoteUserid, 0);
				anychat.UserSpeakControl(dwRemoteUserid, 0);
				dwRemoteUserid = 0;
			}
			anychat.LeaveRoom(-1);
			anychat.Logout();
			
			// Re-initialises the SDK without calling Release first, unlike the close handler.
			AnychatMain.initSdk();
        }
	}
	public void OnAnyChatLinkCloseMessage(int dwErrorCode) {
		
	}
	public void  setChatMsgText(){
        String strContent = mEditChatMsg.getText();
        int dwTargetId;
        String strTarget = null;       
        try {
        	// strTarget is always null here and Hashtable.get throws NullPointerException on a
        	// null key, so the catch always sets the target to -1, the id formatChatMsg treats as
        	// everyone.
        	dwTargetId = hashtable.get(strTarget);
        }catch (Exception e) {
        	dwTargetId = -1;
		}
        // Empty input sends nothing but still clears the field; sent text is echoed locally
        // because it is appended here rather than through OnAnyChatTextMessage.
        if (strContent.length() != 0) {
            anychat.SendTextMessage(dwTargetId, 0, strContent);
            strTarget = formatChatMsg(dwSelfUserId, dwTargetId, strContent);
            mTxtChatMsg.append(strTarget+"\n");
        }
        mEditChatMsg.setText("");
	}
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == mBtnSend)
            setChatMsgText();
	}
	public void OnAnyChatTextMessage(int dwFromUserid, int dwToUserid,
			boolean bSecret, String message) {
        String strTarget = formatChatMsg(dwFromUserid, dwToUserid, message);
        mTxtChatMsg.append(strTarget+"\n");
	}
	/**
	 * Returns only sender and message, with "我" for this user and the SDK user name for anyone
	 * else; the recipient label it works out is not included in the result.
	 */
	public String formatChatMsg(int dwFromUserid, int dwToUserid, String message)
	{
        StringBuffer strChat = new StringBuffer();
        String strFrom, strTarget;
        if (dwFromUserid == dwSelfUserId)
        	strFrom = "我";
        else
        	strFrom = anychat.GetUserName(dwFromUserid);
        if (dwToUserid == dwSelfUserId)
        	strTarget = "我";
        else if (dwToUserid == -1)
        	strTarget = "所有人";
        else
        	strTarget = anychat.GetUserName(dwFromUserid);
        
        strChat.append(strFrom+": "+message);
        return strChat.toString();
	}
	/**
	 * Formats the current wall-clock time as hours, minutes and seconds; on a formatting error it
	 * returns an empty string.
	 */
	public String getCurrentTime(){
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
	 * With -1, picks the first user in dwOnlines whose camera state is 2; if none qualifies, the
	 * previous remote id is kept, and the block below does nothing when it is 0.
	 */
	public void refreshRemoteVideo(int dwUserid){
		int dwPrevUserid = dwRemoteUserid;
		if (dwUserid == -1)
			for (int i = 0; i < dwOnlines.length; i++) 
        	{
        		int dwuserid = dwOnlines[i];
        		int dwCameraStatus =anychat.GetCameraState(dwuserid);
        		if (dwCameraStatus == 2){
        			dwRemoteUserid = dwuserid;
        			break;
        		}
        		
        	}
        else
        	dwRemoteUserid = dwUserid;
        if (dwPrevUserid != 0 && dwPrevUserid != dwRemoteUserid) {
        	anychat.UserCameraControl(dwPrevUserid, 0);
        	anychat.UserSpeakControl(dwPrevUserid, 0);
        }
        
        if (dwRemoteUserid !=0)
        {
        	String strUserName = anychat.GetUserName(dwRemoteUserid);
            int dwTargetId = -1;
            String strTarget = null;          
            try {
            	Set<String> keySet = hashtable.keySet();
            	Iterator<String> iterator = keySet.iterator();
				for (Iterator iterator2 = keySet.iterator(); iterator2.hasNext();) {
					String id = (String) iterator2.next();
					int userid=hashtable.get(id);
					if(userid!=dwSelfUserId){
						dwTargetId=userid;
						break;
					}
				}
            	
			} catch (Exception e) {
				dwTargetId=-1;
			}
			//显示名称
			remoteVideoPanel.setTitle("远程视频来自于"+strUserName);
			// Opens the selected user's camera and audio before drawing, so the stream is
			// requested before its position is set.
			anychat.UserCameraControl(dwRemoteUserid, 1);
			anychat.UserSpeakControl(dwRemoteUserid, 1);
			Rectangle bs=jlabelRemote.getBounds();
			int x=bs.x;
			 int y =bs.y;	
		        int width =bs.width;
		        int height =bs.height;
		    Point p =jlabelRemote.getLocationOnScreen();
		    Point ps =getLocationOnScreen();
			// Coordinates are relative to the frame and given as left, top, right, bottom.
			// Example: remote panel at screen (130,90), frame at (100,50), panel 400x300 gives
			// (30,40,430,340).
			anychat.SetVideoPos(dwRemoteUserid, this, p.x-ps.x, p.y-ps.y, p.x-ps.x+width, p.y-ps.y+height);
			
			int position = 1;
			for (int i = 0; i < dwOnlines.length; i++) {
              if (dwOnlines[i] != dwRemoteUserid) 				
            	  position +=1;
              else
            	  break;
			}
	        
        }
          
	}
	public void OnAnyChatMicStateChgMessage(int dwUserId, boolean bOpenMic) {
		
	}
	/**
	 * Only state 2, the value refreshRemoteVideo looks for, triggers a rescan; other camera
	 * changes are ignored.
	 */
	public void OnAnyChatCameraStateChgMessage(int dwUserId, int dwState) {
		if(dwState==2){
			refreshRemoteVideo(-1);
		}
	}
	public void OnAnyChatChatModeChgMessage(int dwUserId, boolean bPublicChat) {
		
	}
	public void OnAnyChatActiveStateChgMessage(int dwUserId, int dwState) {
		
	}
	public void OnAnyChatP2PConnectStateMessage(int dwUserId, int dwState) {
		
	}
	/**
	 * Enter in the input field sends the same way as the send button.
	 */
	public void keyPressed(KeyEvent e) {
		if ((e.getSource() == mEditChatMsg) && (e.getKeyCode() == KeyEvent.VK_ENTER))
            setChatMsgText();	}
	public void keyReleased(KeyEvent e) {
		
	}
	public void keyTyped(KeyEvent e) {
		
	}
	public void OnAnyChatRecordEvent(int dwUserId, int dwErrorCode,
			String lpFileName, int dwElapse, int dwFlags, int dwParam,
			String lpUserStr) {
		
	}
	public void OnAnyChatSnapShotEvent(int dwUserId, int dwErrorCode,
			String lpFileName, int dwFlags, int dwParam, String lpUserStr) {
		
	}

}
