/*
 * Builds and shows a small always-on-top pop-up alert for workflow notices. show stores the
 * message, init discards any earlier EOTTipWindow and fills a new 300x100 one through
 * createSampleAlert, and handle then hooks the close button; that order matters because handle
 * needs the closeButton that createSampleAlert creates. The alert label shows the message with the
 * unread task count from the client cache. Clicking the label takes the first unread task off that
 * cache list and opens its workflow view, filtered to the task's process instance. An optional
 * sound file plays after the window is shown.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.gui.navigation.ui.MainFrame;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.EOTSourceHelper;
import com.meldavan.platform.util.ObjectHelper;
import com.meldavan.platform.util.vidio.imp.VidioChatImp;
import com.meldavan.platform.wf.domain.EOTTask;
import com.jidesoft.icons.IconsFactory;
import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JideSwingUtilities;
import com.jidesoft.swing.PaintPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.springframework.binding.value.PropertyChangePublisher;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.WindowManager;
import org.springframework.richclient.application.support.ApplicationServicesAccessor;
import org.springframework.richclient.application.support.EOTApplicationWindow;

public class EOTWFInfoUtil extends ApplicationServicesAccessor implements
		PropertyChangePublisher {

	private Point anchorPoint;

	private EOTTipWindow tipWindow = null;
	private ImageIcon icon = null;
	private JLabel iconLabel = null;

	private JPanel headPanel = null;
	private JPanel footPanel = null;
	private JPanel contentPanel = null;

	private JLabel captionLabel = null;
	private JLabel hintLabel = null;
	private JideButton closeButton = null;
	private JLabel subLabel = null;
	private JScrollPane scrollPane = null;
	private JLabel noticeLabel = null;
	private JLabel detailLabel = null;

	private String title = null;
	private String soundPath = null;
	private Object userData = null;
	private String timestamp = null;

	/**
	 * Set on every click to the cache's unread list, and also exposed through getTaskList and
	 * setTaskList.
	 */
	private List<EOTTask> taskList;

	/**
	 * Notice text set by show, already trimmed; createSampleAlert reads it to build the label
	 * texts.
	 */
	String message;
	/**
	 * highlightMessage and normalMessage are the two label texts that the hover listener swaps; a
	 * click rewrites both so they show only the remaining unread count.
	 */
	String highlightMessage;
	String normalMessage;

	/**
	 * Used only to stamp the timestamp field in show.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * Assembles the alert content: a mail icon on the left, option and close buttons on the right,
	 * and the clickable message label in the centre, all over a vertical gradient. closeAction
	 * goes to the close button; init passes null here, and handle adds the closing listener
	 * afterwards.
	 */
	public JComponent createSampleAlert(ActionListener closeAction) {
		JPanel leftPanel = new JPanel(new BorderLayout(6, 6));
		// The icon is rescaled in place to 35x35 pixels to match the label's preferred size.
		ImageIcon icon = (ImageIcon) EOTSourceHelper.getIcon("mailIcon");
		icon.setImage(icon.getImage().getScaledInstance(35, 35,
				java.awt.Image.SCALE_DEFAULT));

		final JLabel jLabel = new JLabel(icon);
		jLabel.setPreferredSize(new Dimension(35, 35));
		leftPanel.add(jLabel);

		JPanel rightPanel = new JPanel(new GridLayout(1, 2, 0, 0));
		rightPanel.add(createIconButton(IconsFactory.getImageIcon(
				EOTWFInfoUtil.class, "icons/option.png")));
		closeButton = createIconButton(EOTSourceHelper.getIcon("closeIcon"));
		closeButton.addActionListener(closeAction);
		rightPanel.add(closeButton);

		StringBuffer msg = new StringBuffer(message);
		// For a video chat refusal, the displayed text is replaced with a fixed notice, and the
		// running video session is ended through the client cache's chat object.
		if (message.startsWith("[vidioChat]#refuse")) {
			 msg = new StringBuffer("对方拒绝了你的视频请求");
			 VidioChatImp anychatMain = EOTCacheOnClient.getAnychatMain();
			 anychatMain.endVidio();
			}
		
		// The unread count is read from the cache only once here; the label text changes only when
		// the mouse enters or leaves the label.
		normalMessage = "<HTML><B>" + msg.toString() + "</B><B>"
				+ EOTCacheOnClient.getWf_unReadList().size()
				+ "未读</B></FONT></HTML>";
		highlightMessage = "<HTML><U><FONT COLOR=BLUE><B>"
				+ msg.toString() + "</B>" + "</FONT><U></HTML>";
		// This local label shadows the message field inside the listener below.
		final JLabel message = new JLabel(normalMessage);
		message.addMouseListener(new MouseAdapter() {

			public void mouseEntered(MouseEvent e) {
				message.setText(highlightMessage);
			}

			public void mouseExited(MouseEvent e) {
				message.setText(normalMessage);
			}

			public void mouseClicked(MouseEvent e) {
				// Each click consumes one task: the first unread entry is removed from the cache
				// list, so repeated clicks open the tasks in order until the list is empty.
				taskList = EOTCacheOnClient.getWf_unReadList();
				if (taskList != null && taskList.size() > 0) {

					EOTTask t=taskList.get(0);
					EOTCacheOnClient.getWf_unReadList().remove(t);
					
					// The rebuilt texts drop the notice and show only the new count (for example,
					// 2 unread becomes 1); the new text appears on the next hover change.
					normalMessage = "<HTML><B>" + EOTCacheOnClient.getWf_unReadList().size()
							+ "未读</B></FONT></HTML>";
					highlightMessage = "<HTML><U><FONT COLOR=BLUE><B>" + EOTCacheOnClient.getWf_unReadList().size() + "未读</B><BR>"
							+ "</FONT><U></HTML>";
					
					String wf_view=t.getWf_ViewName();
					List<HighQuery> querylist = new ArrayList<HighQuery>();
					// The query limits the target page to rows whose processInstanceId equals the
					// clicked task's process instance id.
					HighQuery query = new HighQuery();
					query.setProperties("processInstanceId");
					query.setValue1(t.getProcessInstance().getProcessInstanceId());
					query.setType("=");
					query.setSelect(true);
					query.setClassType(String.class);
					querylist.add(query);
				
					WindowManager windowManager = Application.instance()
							.getWindowManager();
					ApplicationWindow activeWindow = windowManager
							.getActiveWindow();
					// Only the application's own window type exposes the MainFrame, so focus is
					// requested only in that case.
					if (activeWindow instanceof EOTApplicationWindow) {
						MainFrame frame = ((EOTApplicationWindow) activeWindow)
								.getFrame();
						frame.requestFocus();
					}
					
					 // Opens the page named by the task's workflow view name, with the
					 // single-condition query list and an empty parameter map.
					 Application.instance().getWindowManager().getActiveWindow().showPage(wf_view,querylist,new HashMap());

					// close the tip once no unread task is left
					if (EOTCacheOnClient.getWf_unReadList().size() <= 0) {
						tipWindow.dispose();
					}
				}
			}

		});

		PaintPanel panel = new PaintPanel(new BorderLayout(6, 6));
		panel.setBorder(BorderFactory.createEmptyBorder(6, 7, 7, 7));
		panel.add(message, BorderLayout.CENTER);
		JPanel topPanel = JideSwingUtilities.createTopPanel(rightPanel);
		panel.add(topPanel, BorderLayout.LINE_END);
		panel.add(leftPanel, BorderLayout.LINE_START);

		// make the action buttons have same color as the panel
		for (int i = 0; i < panel.getComponentCount(); i++) {
			// Children are made non-opaque so that the panel's gradient background shows behind
			// them.
			JideSwingUtilities.setOpaqueRecursively(panel.getComponent(i),
					false);
		}
		panel.setOpaque(true);
		// The gradient runs from top to bottom, from a lighter to a darker grey, across the
		// panel's preferred height.
		panel.setBackgroundPaint(new GradientPaint(0, 0,
				new Color(231, 229, 224), 0, panel.getPreferredSize().height,
				new Color(212, 208, 200)));
		return panel;
	}

	private static JideButton createIconButton(Icon icon) {
		JideButton button = new JideButton(icon);
		return button;
	}

	/**
	 * Any previous tip window is disposed before a new one is made, so this instance has at most
	 * one alert open.
	 */
	public void init() {
		if (null == tipWindow) {
			tipWindow = new EOTTipWindow(300, 100);

		} else {
			tipWindow.dispose();
			tipWindow = new EOTTipWindow(300, 100);

		}

		tipWindow.add(this.createSampleAlert(null), BorderLayout.CENTER);
	}

	public void handle() {
		// Called once per show, after init has built a fresh closeButton, so close listeners do
		// not pile up on one button.
		closeButton.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {

				tipWindow.close();
			}

		});
	}

	/**
	 * 显示工作流的信息
	 */
	public void show(String titleT, String msg, String highlightMsg) {
		// Delegates with no sound file.
		this.show(titleT, msg, highlightMsg, null);
	}

	/**
	 * msg must be non-null because it is trimmed. The window is set always-on-top, packed to its
	 * content's preferred size, shown and run; the sound plays afterwards, and only when
	 * ObjectHelper.isNULL rejects the path.
	 */
	public void show(String titleT, String msg, String highlightMsg,
			String soundFilePath) {

		title = titleT;
		message = msg.trim();
		highlightMessage = highlightMsg;
		timestamp = this.dateFormat.format(new Date());
		this.init();
		this.handle();

		tipWindow.setAlwaysOnTop(true);
		tipWindow.pack();
		tipWindow.setVisible(true);
		tipWindow.run();
		if (!ObjectHelper.isNULL(soundFilePath)) {
			EOTPlaySoundUtil play = new EOTPlaySoundUtil(soundFilePath);
			play.run();
		}
	}

	/**
	 * Uses the same text for the normal and highlighted message.
	 */
	public void show(String titleT, String msg) {
		this.show(titleT, msg, msg);

	}

	/**
	 * @see org.springframework.binding.value.PropertyChangePublisher#addPropertyChangeListener(java.beans.PropertyChangeListener)
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {

	}

	/**
	 * @see org.springframework.binding.value.PropertyChangePublisher#addPropertyChangeListener(java.lang.String,
	 *      java.beans.PropertyChangeListener)
	 */
	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {

	}

	/**
	 * @see org.springframework.binding.value.PropertyChangePublisher#removePropertyChangeListener(java.beans.PropertyChangeListener)
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {

	}

	/**
	 * @see org.springframework.binding.value.PropertyChangePublisher#removePropertyChangeListener(java.lang.String,
	 *      java.beans.PropertyChangeListener)
	 */
	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {

	}

	/**
	 * Returns the current tip window, which is replaced on every show.
	 */
	public EOTTipWindow getWindow() {
		return tipWindow;
	}

	/**
	 * A window set here is disposed by the next init call.
	 */
	public void setWindow(EOTTipWindow window) {
		this.tipWindow = window;
	}

	public List<EOTTask> getTaskList() {
		return taskList;
	}

	public void setTaskList(List<EOTTask> taskList) {
		this.taskList = taskList;
	}

}
