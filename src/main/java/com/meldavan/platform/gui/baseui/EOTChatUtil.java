/*
 * Builds and shows a small undecorated, always-on-top notice window and starts video chats from
 * '#'-separated request strings. show stores the message, then init builds the window's labels and
 * panels, and handle wires drag, hover and close listeners onto them. That order matters: handle
 * attaches to the labels init has just created. Video chats always go to the statically configured
 * server address and port through the client-cached chat object.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.message.EOTMessagePanel;
import com.meldavan.platform.message.EOTMessageType;
import com.meldavan.platform.message.EOTNotice;
import com.meldavan.platform.util.ObjectHelper;
import com.meldavan.platform.util.vidio.imp.VidioChatImp;
import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.PaintPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.springframework.binding.value.PropertyChangePublisher;
import org.springframework.richclient.application.support.ApplicationServicesAccessor;

public class EOTChatUtil extends ApplicationServicesAccessor implements PropertyChangePublisher {

	private EOTTipWindow tipWindow = null;
	private ImageIcon icon = null;
	private JLabel headerLabel = null;
	private JPanel headerPanel = null;
	private JPanel contentPanel = null;
	private JPanel footerPanel = null;
	private JLabel titleLabel = null;
	private JLabel statusLabel = null;
	private JLabel closeLabel = null;
	private JLabel hintLabel = null;
	private JScrollPane scrollPane = null;
	private JLabel detailLabel = null;
	private JLabel viewAllLabel = null;
	private String title = null;
	private String subtitle = null;
	private Object payload = null;
	private String timeText = null;
	private PaintPanel backgroundPanel = new PaintPanel();
	String messageText;
	String highlightText;
	

	public static String getAnychatIp() {
		return anychatIp;
	}

	public static void setAnychatIp(String anychatIp) {
		EOTChatUtil.anychatIp = anychatIp;
	}

	public static int getAnychatPort() {
		return anychatPort;
	}

	public static void setAnychatPort(int anychatPort) {
		EOTChatUtil.anychatPort = anychatPort;
	}

	/**
	 * Process-wide chat server address, null and 0 until set through the static setters;
	 * receiveVidioChat always passes these values.
	 */
	public  static String anychatIp=null;
	public static int anychatPort=0;


	/**
	 * Used by show to stamp timeText with the moment the notice is shown, such as "2024-01-05
	 * 09:30:00".
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	
	/**
	 * Needs at least 12 '#'-separated fields, or an ArrayIndexOutOfBoundsException is thrown; a
	 * non-numeric port, room or type field throws, while a bad dept id only leaves it at 0. Type 1
	 * is stored as 2 and type 2 as 1; any other type leaves params untouched. For fields
	 * "a#b#c#h#p#42#o9#ph#1#x#D#N", deptid becomes 0 and params gets type 2 and order "o9", with
	 * the user name built from the employee id and name, such as 17 and "A" giving "17A".
	 */
	public static void receiveVidioChat(String s, Map params) {
		
		String[] split = s.split("#");
		String anychatIp = split[3];
		int anychatPort = Integer.parseInt(split[4]);
		int roomid = Integer.parseInt(split[5]);
		String orderid = split[6];
		int type = Integer.parseInt(split[8]);
		Long deptid = 0l;
		try{
			deptid = Long.parseLong(split[9]) ;
		}catch(NumberFormatException e){
			e.printStackTrace();
		}
		String deptname = split[10];
		String deptno = split[11];
		if(type == 1){
			params.put("type", 2);
			params.put("orderid", orderid);
			params.put("deptid", deptid);
			params.put("deptname", deptname);
			params.put("deptno", deptno);
		}else if(type == 2){
			params.put("type", 1);
			params.put("orderid", orderid);
			params.put("deptid", deptid);
			params.put("deptname", deptname);
			params.put("deptno", deptno);
		}
		String pharmacistId = split[7];
		
		// the configured server address is used, not the one from the request
		vidioChat(EOTChatUtil.anychatIp, EOTChatUtil.anychatPort,ClientUserinfo.getInstance().getUser().getEmployeeId()+""+ClientUserinfo.getInstance().getUser().getEmployeeName(), roomid, pharmacistId, params);
	}

	/**
	 * Fetches the chat object from the client cache on each call and passes empty strings for its
	 * two unset arguments.
	 */
	public static void vidioChat(String anychatIp, int anychatPort,
			String userName, int roomid, String pharmacistId, Map params) {

		VidioChatImp am = EOTCacheOnClient.getAnychatMain();
		am.stratVidio(anychatIp, anychatPort, userName,"",roomid, "", pharmacistId,params);
	}

	/**
	 * 创建一个模拟的告警提醒
	 * 
	 * @param closeAction
	 * @return 装入所有告警提醒的组件，可以是一个Panel，也可以是Scrollpane
	 */
	public JComponent createSampleAlert(ActionListener closeAction) {
		// closeAction is ignored and the count is fixed at 3. The panel receives the current
		// tipWindow, so init must create or keep the window before calling this.
		EOTNotice notice = new EOTNotice();
		notice.setType(EOTMessageType.VIDEOCHAT);
		notice.setMessage(messageText);
		notice.setMessageCount(3);
		return new EOTMessagePanel(tipWindow, notice);
	}

	/**
	 * The entity list is registered with the class of its first element, or replaced by an empty
	 * list when null or empty. Every params entry is copied, so params must be non-null with
	 * String keys. A cmd of "query" is sent to "eotserver" as "system_query".
	 */
	private Courier sendSystemRequest(String cmd, List listObj, Map params) {
		Courier reqCourier = new Courier();
		if (listObj != null && listObj.size() > 0) {
			reqCourier.addList("entitys", listObj, listObj.get(0).getClass());
		} else {
			reqCourier.addObject("entitys", new ArrayList<EOTEntity>());
		}
		for (Iterator iterator = params.keySet().iterator(); iterator.hasNext();) {
			String key =(String) iterator.next();
			reqCourier.addObject(key, params.get(key));
		}
		EOTReqHelper reqHelper = new EOTReqHelper();
		Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver",
				"system_" + cmd);
		return respCourier;
	}

	private static JideButton createButton(Icon icon) {
		return new JideButton(icon);
	}

	// 窗口初始化信息
	public void init() {
		// On first use this creates a 300x220 window and adds backgroundPanel to it once. Later
		// calls shrink the same window to 300x200 and dispose it instead, relying on
		// backgroundPanel still being inside it.
		JDialog.setDefaultLookAndFeelDecorated(false);

		// 判断窗口是否为空来初始化窗口大小和组件布局
		if (tipWindow == null) {
			tipWindow = new EOTTipWindow(300, 220);
			tipWindow.add(backgroundPanel, BorderLayout.CENTER);
		} else {
			tipWindow.setWidth(300);
			tipWindow.setHeight(200);
			tipWindow.reSetting();
			tipWindow.dispose();
		}

		// 初始化标题组件
		backgroundPanel.setLayout(new BorderLayout());
		// Clears the header, list and footer from the previous show, so repeated calls do not
		// stack components.
		backgroundPanel.removeAll();

		titleLabel = new JLabel("消息提示");
		statusLabel = new JLabel("");
		closeLabel = new JLabel(" x");
		titleLabel.setPreferredSize(new Dimension(260, 26));
		titleLabel.setVerticalTextPosition(JLabel.CENTER);
		titleLabel.setHorizontalTextPosition(JLabel.CENTER);
		titleLabel.setFont(new Font("宋体", Font.PLAIN, 12));
		titleLabel.setForeground(Color.black);

		closeLabel.setFont(new Font("Arial", Font.BOLD, 15));
		closeLabel.setPreferredSize(new Dimension(20, 20));
		closeLabel.setVerticalTextPosition(JLabel.CENTER);
		closeLabel.setHorizontalTextPosition(JLabel.CENTER);
		closeLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
		closeLabel.setToolTipText("关闭");

		statusLabel.setPreferredSize(new Dimension(250, 20));
		statusLabel.setVerticalTextPosition(JLabel.CENTER);
		statusLabel.setHorizontalTextPosition(JLabel.CENTER);
		statusLabel.setFont(new Font("宋体", Font.PLAIN, 12));
		statusLabel.setForeground(Color.blue);

		headerPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
		headerPanel.setOpaque(false);
		headerPanel.setPreferredSize(new Dimension(300, 60));
		headerPanel.add(titleLabel);
		headerPanel.add(closeLabel);
		headerPanel.add(statusLabel);
		backgroundPanel.add(headerPanel, BorderLayout.NORTH);

		JPanel listPanel = new JPanel(new FlowLayout());
		listPanel.setOpaque(false);
		// Reads messageText, so show must set it before calling init.
		listPanel.add(createSampleAlert(null));

		backgroundPanel.add(listPanel, BorderLayout.CENTER);

		// 初始化底部
		footerPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
		viewAllLabel = new JLabel("查看全部");
		viewAllLabel.setHorizontalAlignment(JLabel.CENTER);
		viewAllLabel.setPreferredSize(new Dimension(110, 30));
		viewAllLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
		footerPanel.add(viewAllLabel);
		backgroundPanel.add(footerPanel, BorderLayout.SOUTH);

		// The gradient height is taken after all three parts are added, so it spans the panel's
		// full preferred height.
		backgroundPanel.setBackgroundPaint(new GradientPaint(0, 0, new Color(
				231, 229, 224), 0, backgroundPanel.getPreferredSize().height,
				new Color(212, 208, 200)));

		backgroundPanel.updateUI();

	}

	// 各组件事件处理
	public void handle() {

		// 设置鼠标在查看全部标签处进入和移开样式

		viewAllLabel.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {

			}

			public void mouseEntered(MouseEvent e) {
				viewAllLabel.setBorder(BorderFactory
						.createLineBorder(Color.gray));
			}

			public void mouseExited(MouseEvent e) {
				viewAllLabel.setBorder(null);
			}

		});

		// 设置弹出窗口的拖动事件
		titleLabel.addMouseMotionListener(new MouseMotionAdapter() {

			// Moves the window by the pointer's movement since the last event. For a window at
			// (100,100), a press at (500,300) and a drag to (510,295), the window moves to
			// (110,95); dragPoint is then advanced so each drag step adds only its own delta.
			public void mouseDragged(MouseEvent e) {
				Point newP = new Point(e.getXOnScreen(), e.getYOnScreen());
				int x = tipWindow.getX() + (newP.x - dragPoint.x);
				int y = tipWindow.getY() + (newP.y - dragPoint.y);
				tipWindow.setLocation(x, y);
				dragPoint = newP;
			}

		});

		// 设置鼠标监听器
		titleLabel.addMouseListener(new MouseAdapter() {

			// Records the drag start; mouseDragged depends on this having run first, since
			// dragPoint starts out null.
			public void mousePressed(MouseEvent e) {
				dragPoint = new Point(e.getXOnScreen(), e.getYOnScreen());
			}
		});

		// 设置关闭按钮鼠标点击事件
		closeLabel.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// Closing works through whatever window init left in tipWindow.
				tipWindow.close();

			}

			public void mouseEntered(MouseEvent e) {
				closeLabel.setBorder(BorderFactory
						.createLineBorder(Color.gray));
			}

			public void mouseExited(MouseEvent e) {
				closeLabel.setBorder(null);
			}

		});
	}

	/**
	 * Shared between the press and drag listeners on titleLabel; it holds the last screen position
	 * the window was moved to follow.
	 */
	private Point dragPoint;

	/**
	 * 提示窗口，不播放音频
	 * 
	 * @param titleT
	 * @param msg
	 * @param highlightMsg
	 */
	public void show(String titleT, String msg, String highlightMsg) {
		show(titleT, msg, highlightMsg, null);
	}

	/**
	 * 提示窗口，弹出播放音频
	 * 
	 * @param titleT
	 * @param msg
	 * @param highlightMsg
	 * @param soundFilePath
	 *            ：播放的声音文件完整路径为空不会播放音频。
	 */

	public void show(String titleT, String msg, String highlightMsg,
			String soundFilePath) {
		this.title = titleT;
		// trim means a null msg throws here, before any window is built.
		this.messageText = msg.trim();
		this.highlightText = highlightMsg;
		this.timeText = timeFormat.format(new Date());

		// init must come before handle, because handle registers listeners on the labels init
		// creates; each call creates new labels, so listeners never pile up.
		init();
		handle();

		tipWindow.setAlwaysOnTop(true);
		tipWindow.setUndecorated(true);
		tipWindow.setResizable(false);
		tipWindow.setVisible(true);
		tipWindow.run();

		// Sound starts only after the window is shown and run.
		if (!ObjectHelper.isNULL(soundFilePath)) {
			new EOTPlaySoundUtil(soundFilePath).run();
		}

	}

	/**
	 * 提示窗口，不播放音频
	 * 
	 * @param titleT
	 * @param msg
	 */
	public void show(String titleT, String msg) {
		// The message doubles as its own highlight text.
		show(titleT, msg, msg);
	}

	/**
	 * All four listener methods are empty, so registering or removing property listeners has no
	 * effect.
	 */
	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		

	}

	@Override
	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		

	}

	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		

	}

	@Override
	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		

	}

	/**
	 * @return tipWindow
	 */

	public EOTTipWindow getWindow() {

		return tipWindow;

	}

	/**
	 * @param window
	 */

	public void setWindow(EOTTipWindow window) {

		// A window set here makes init take its reuse branch, which resizes and disposes it but
		// never adds backgroundPanel to it.
		this.tipWindow = window;

	}

}
