/*
 * Builds the Swing body of a popup notice from a '#'-separated message string: a bold label that
 * is underlined in blue while the mouse is over it, plus action buttons. Button handlers and the
 * refuse path reach the server through sendRequest. Accepted requests go to receiveVidioChat,
 * which reads the connection fields and starts the client's cached video component. After accept
 * or refuse, the handlers clear the queue's current notice, close the window and ask the queue to
 * show the next notice. For notice types other than the two handled in the constructor, the panel
 * stays empty and is only made transparent.
 */
package com.meldavan.platform.message;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.gui.baseui.EOTChatUtil;
import com.meldavan.platform.gui.baseui.EOTTipWindow;
import com.meldavan.platform.im.EOTIMUtil;
import com.meldavan.platform.util.EOTSourceHelper;
import com.meldavan.platform.util.vidio.imp.VidioChatImp;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EOTMessagePanel extends JPanel {

	EOTTipWindow window;
	EOTNotice messageNotice = null;

	public EOTMessagePanel(EOTTipWindow window, EOTNotice messageNotice) {

		this.window = window;
		this.messageNotice = messageNotice;

		// Split on '#', field 0 is "[vidioChat]" and field 1 is "request"; field 2 and field 12
		// are appended to the label text.
		if (messageNotice.getType() == EOTMessageType.VIDEOCHAT) {
			setLayout(new BorderLayout());

			JPanel leftPanel = new JPanel(new BorderLayout(6, 6));
			leftPanel.setOpaque(false);
			leftPanel.add(new JLabel(EOTSourceHelper.getIcon("mailIcon")));
			StringBuffer msg = new StringBuffer("接收到来自");
			String deptid = "";
			String employeename = "";
			// A request message with fewer than 13 fields throws inside the try. The label then
			// keeps whatever was appended before the failure and still ends with the fixed
			// trailing phrase.
			if (messageNotice.getMessage().startsWith("[vidioChat]#request")) {
				try {
					String[] split = messageNotice.getMessage().split("#");

					msg.append(split[2]);
					deptid = split[9];
					employeename = split[12];
					msg.append(employeename);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			msg.append("视频请求");

			// The text is escaped before it is wrapped in HTML, so '<' or '&' in a message is
			// shown literally. Both strings are built once so the hover listeners only swap them.
			final String finaltext = "<HTML><B>" + escapeHtml(msg.toString()) + "</B><BR></FONT></HTML>";

			final String highlightText = "<HTML><U><FONT COLOR=BLUE><B>" + escapeHtml(msg.toString()) + "</B><BR>"
					+ "</FONT><U></HTML>";

			final JLabel message = new JLabel(finaltext);

			// Hover swaps the plain and highlighted text; a click falls through to MouseAdapter's
			// empty handler.
			message.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseEntered(MouseEvent e) {

					message.setText(highlightText);
				}

				@Override
				public void mouseExited(MouseEvent e) {
					message.setText(finaltext);
				}

				@Override
				public void mouseClicked(MouseEvent e) {
					super.mouseClicked(e);
				}
			});

			JPanel buttonPanel = new JPanel();
			buttonPanel.setOpaque(false);
			// For this type addActionButtons adds the accept and refuse buttons.
			addActionButtons(messageNotice, buttonPanel);

			add(message, BorderLayout.CENTER);
			add(leftPanel, BorderLayout.LINE_START);
			add(buttonPanel, BorderLayout.PAGE_END);
		} else if (messageNotice.getType() == EOTMessageType.OTHERS) {
			setLayout(new BorderLayout());

			JPanel leftPanel = new JPanel(new BorderLayout(6, 6));
			leftPanel.setOpaque(false);
			leftPanel.add(new JLabel(EOTSourceHelper.getIcon("mailIcon")));
			StringBuffer msg = new StringBuffer(messageNotice.getMessage());
			// 对方拒绝了视频请求
			if (messageNotice.getMessage().startsWith("[vidioChat]#refuse")) {
				msg = new StringBuffer("对方拒绝了你的视频请求");
				String[] split = messageNotice.getMessage().split("#");
				String empid = split[2];
				Map<String, Object> reqParamMap = new HashMap<String, Object>();
				reqParamMap.put("friendId", new Long(empid));
				// The map holds the StringBuffer object itself, not a String.
				reqParamMap.put("msg", msg);
				sendRequest("refuseFriendVideoReq", null, reqParamMap);

				VidioChatImp anychatMain = EOTCacheOnClient.getAnychatMain();
				anychatMain.endVidio();
			}

			final String finaltext = "<HTML><B>" + escapeHtml(msg.toString()) + "</B><BR></FONT></HTML>";
			final String highlightText = "<HTML><U><FONT COLOR=BLUE><B>" + escapeHtml(msg.toString()) + "</B><BR>"
					+ "</FONT><U></HTML>";
			final JLabel message = new JLabel(finaltext);
			message.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseEntered(MouseEvent e) {
					message.setText(highlightText);
				}

				@Override
				public void mouseExited(MouseEvent e) {
					message.setText(finaltext);
				}

				@Override
				public void mouseClicked(MouseEvent e) {
					super.mouseClicked(e);
				}
			});

			JPanel buttonPanel = new JPanel();
			buttonPanel.setOpaque(false);
			// addActionButtons has no case for this type, so this panel gets no buttons.
			addActionButtons(messageNotice, buttonPanel);

			add(message, BorderLayout.CENTER);
			add(leftPanel, BorderLayout.LINE_START);
		}

		// A transparent panel lets the containing window's background show through.
		setOpaque(false);
	}

	/**
	 * Video requests get accept and refuse buttons; IM messages get reply and ignore buttons. Each
	 * listener captures messageNotice, which is why the parameter is final.
	 */
	private void addActionButtons(final EOTNotice messageNotice, JPanel buttonPanel) {
		if (messageNotice.getType() == EOTMessageType.VIDEOCHAT) {
			JButton button = new JButton("接受");
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					// The context's map is passed on to receiveVidioChat, which writes its type,
					// order and dept entries into it. If no map is stored, a fresh default one is
					// built with type 0.
					Map params = (Map) EOTApplicationContext.getAttribute("VideoInitParams");
					if (params == null) {
						params = new HashMap();
						params.put("prescriptionDtlTableFormClass",
								"com.meldavan.scm.retail.base.video.ui.PrescriptionDtlTableForm");
						params.put("prescriptionFormClass", "com.meldavan.scm.retail.base.video.ui.PrescriptionForm");
						params.put("opfileTableFormClass", "com.meldavan.platform.util.filemanage.ui.OpfileTableForm");
						params.put("type", 0);
					}
					receiveVidioChat(messageNotice.getMessage(), params);
					// The current notice is cleared before show is called, the same
					// clear-then-show order that EOTNoticeQueue.cancle uses to move on to the next
					// queued notice.
					EOTCacheOnClient.getQueueNoticeUtil().setCurNotice(null);
					window.close();
					EOTCacheOnClient.getQueueNoticeUtil().show();
				}
			});
			buttonPanel.add(button);

			JButton refuseButton = new JButton("拒绝");
			refuseButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Field 2 of the request is the requester's id. The refusal goes both straight
					// to that user over IM and to the server. It carries this user's own id as
					// field 2, which the receiving panel's refuse branch reads.
					String[] split = messageNotice.getMessage().split("#");
					String empid = split[2];
					String msg = "[vidioChat]#refuse#" + ClientUserinfo.getInstance().getUser().getEmployeeId();

					EOTIMUtil.getInstance().sendMsgToUser(new Long(empid), msg);

					Map<String, Object> reqParamMap = new HashMap<String, Object>();
					reqParamMap.put("friendId", new Long(empid));
					reqParamMap.put("msg", msg);
					sendRequest("refuseFriendVideoReq", null, reqParamMap);
					EOTCacheOnClient.getQueueNoticeUtil().setCurNotice(null);
					window.close();
					EOTCacheOnClient.getQueueNoticeUtil().show();
				}
			});

			buttonPanel.add(refuseButton);

		} else if (messageNotice.getType() == EOTMessageType.IMMESSAGE) {

			// Reply starts the video chat with the same default parameters as accept, but it only
			// closes the window and leaves the queue's current notice alone.
			JButton button = new JButton("回复");
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					Map params = (Map) EOTApplicationContext.getAttribute("VideoInitParams");
					if (params == null) {
						params = new HashMap();
						params.put("prescriptionDtlTableFormClass",
								"com.meldavan.scm.retail.base.video.ui.PrescriptionDtlTableForm");
						params.put("prescriptionFormClass", "com.meldavan.scm.retail.base.video.ui.PrescriptionForm");
						params.put("opfileTableFormClass", "com.meldavan.platform.util.filemanage.ui.OpfileTableForm");
						params.put("type", 0);
					}
					receiveVidioChat(messageNotice.getMessage(), params);
					window.close();
				}
			});
			buttonPanel.add(button);

			JButton refuseButton = new JButton("忽略");
			refuseButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Ignore sends the refusal payload through two server commands in turn and
					// leaves the window open.
					String[] split = messageNotice.getMessage().split("#");
					String empid = split[2];
					String msg = "[vidioChat]#refuse#" + ClientUserinfo.getInstance().getUser().getEmployeeId();

					Map<String, Object> reqParamMap = new HashMap<String, Object>();
					reqParamMap.put("friendId", new Long(empid));
					reqParamMap.put("msg", msg);
					sendRequest("sendMessageToFriend", null, reqParamMap);
					sendRequest("refuseFriendVideoReq", null, reqParamMap);

				}
			});

			buttonPanel.add(refuseButton);

		}

	}

	/**
	 * When entityList is null or empty, the Courier gets an empty list under "entitys"; otherwise
	 * the list is typed by the class of its first element. Every params entry is copied by key,
	 * and a non-String key throws ClassCastException. For example, commandId
	 * "refuseFriendVideoReq" is sent to "eotserver" as "system_refuseFriendVideoReq". The callers
	 * here ignore the returned response.
	 */
	private Courier sendRequest(String commandId, List<EOTEntity> entityList, Map params) {
		Courier reqCourier = new Courier();
		if (entityList != null && entityList.size() > 0) {
			reqCourier.addList("entitys", entityList, entityList.get(0).getClass());
		} else {
			reqCourier.addObject("entitys", new ArrayList<EOTEntity>());
		}

		Set keySet = params.keySet();
		Iterator iterator = keySet.iterator();
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			reqCourier.addObject(key, params.get(key));
		}
		EOTReqHelper reqHelper = new EOTReqHelper();
		Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver", "system_" + commandId);

		return respCourier;
	}

	/**
	 * 处理接受到的视频请求消息
	 * 
	 * @param req
	 * @param params
	 */
	public static void receiveVidioChat(String req, Map params) {

		// Field layout: 3 IP, 4 port, 5 room id, 6 order id, 7 pharmacist id, 8 request type, 9
		// dept id, 10 dept name, 11 dept number. At least 12 fields are needed. Non-numeric fields
		// 4, 5 or 8 throw NumberFormatException to the caller, while a bad dept id falls back to
		// 0.
		String[] split = req.split("#");
		String anychatIp = split[3];
		int anychatPort = Integer.parseInt(split[4]);
		int roomid = Integer.parseInt(split[5]);
		String orderid = split[6];
		int type = Integer.parseInt(split[8]);
		Long deptid = 0l;
		try {
			deptid = Long.parseLong(split[9]);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		String deptname = split[10];
		String deptno = split[11];
		// The type is mirrored for the receiving side: 1 becomes 2 and 2 becomes 1. Any other
		// value leaves the map's type unchanged and adds no order or dept entries.
		if (type == 1) {
			params.put("type", 2);
			params.put("orderid", orderid);
			params.put("deptid", deptid);
			params.put("deptname", deptname);
			params.put("deptno", deptno);
		} else if (type == 2) {
			params.put("type", 1);
			params.put("orderid", orderid);
			params.put("deptid", deptid);
			params.put("deptname", deptname);
			params.put("deptno", deptno);
		}

		String pharmacistId = split[7];
		// The chat server comes from EOTChatUtil's fields. The user name is the employee id
		// followed directly by the employee name, so id 7 and name "abc" give "7abc".
		vidioChat(EOTChatUtil.anychatIp, EOTChatUtil.anychatPort,
				ClientUserinfo.getInstance().getUser().getEmployeeId() + ""
						+ ClientUserinfo.getInstance().getUser().getEmployeeName(),
				roomid, pharmacistId, params);
	}

	/**
	 * Replaces the five HTML-special characters with entities, so "a<b" becomes "a&lt;b"; any
	 * other character is copied unchanged.
	 */
	private static String escapeHtml(String text) {
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Starts a session on the client-wide cached video component, passing empty strings for two of
	 * its arguments.
	 */
	public static void vidioChat(String anychatIp, int anychatPort, String userName, int roomid, String pharmacistId,
			Map params) {
		VidioChatImp anychatMain = EOTCacheOnClient.getAnychatMain();
		anychatMain.stratVidio(anychatIp, anychatPort, userName, "", roomid, "", pharmacistId, params);
	}

}
