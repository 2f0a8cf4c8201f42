/*
 * Builds and shows a notification popup. show stores the title, message and highlight text. init
 * rebuilds the alert panel inside an EOTTipWindow that is created once, and handle attaches the
 * close button. The window is then packed, shown and slid in, optionally followed by a sound. A
 * message starting with the [vidioChat]#refuse prefix is replaced by a fixed text, ends the
 * current session and sends a refusal request through a Courier. The PropertyChangePublisher
 * methods are empty, so registered listeners are ignored.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.util.EOTSourceHelper;
import com.meldavan.platform.util.ObjectHelper;
import com.meldavan.platform.util.vidio.imp.VidioChatImp;
import com.jidesoft.icons.IconsFactory;
import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JideSwingUtilities;
import com.jidesoft.swing.PaintPanel;

import java.awt.BorderLayout;
import java.awt.Color;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.springframework.binding.value.PropertyChangePublisher;
import org.springframework.richclient.application.support.ApplicationServicesAccessor;

@SuppressWarnings("restriction")
public class EOTInfoUtil extends ApplicationServicesAccessor implements
        PropertyChangePublisher {

    private Point mousePoint;
    private EOTTipWindow tipWindow = null;
    private ImageIcon iconImage = null;
    private JLabel messageLabel = null;
    private JPanel headerPanel = null;
    private JPanel contentPanel = null;
    private JPanel footerPanel = null;
    private JLabel titleLabel = null;

    private JLabel iconLabel = null;
    private JideButton closeButton = null;
    private JLabel textLabel = null;
    private JScrollPane scrollPane = null;
    private JLabel leftIconLabel = null;
    private JLabel rightLabel = null;
    private String titleText = null;
    private String subtitle = null;
    private Object extraData = null;
    private String timeText = null;
    /**
     * Created once and added to the tip window once. init swaps its contents for each new message.
     */
    private JPanel alertPanel = new JPanel();

    /**
     * messageText holds the trimmed message. normalHtml and highlightHtml are the two label texts
     * that the hover listener swaps.
     */
    String messageText;
    String highlightHtml;
    String normalHtml;
    private String highlightText = null;
    private SimpleDateFormat timeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    /**
     * init passes null for closeAction. addActionListener ignores a null listener, so closing is
     * attached later by handle.
     */
    public JComponent createSampleAlert(final ActionListener closeAction) {
        // flag and delete buttons
        JPanel flagDeletePanel = new JPanel(new GridLayout(1, 2, 0, 0));
        // The flag button gets no listener.
        flagDeletePanel.add(createIconButton(EOTSourceHelper
                .getIcon("flagIcon")));

        JideButton deleteButton = createIconButton(EOTSourceHelper
                .getIcon("deleteIcon"));
        deleteButton.addActionListener(closeAction);
        flagDeletePanel.add(deleteButton);

        JPanel leftPanel = new JPanel(new BorderLayout(6, 6));
        leftPanel.add(new JLabel(EOTSourceHelper.getIcon("mailIcon")));
        leftPanel.add(flagDeletePanel, BorderLayout.PAGE_END);


        JPanel closeOptionPanel = new JPanel(new GridLayout(1, 2, 0, 0));
        closeOptionPanel.add(createIconButton(IconsFactory.getImageIcon(
                EOTInfoUtil.class, "icons/option.png")));
        // The field is reassigned on every build, so handle attaches to the button that is
        // currently shown.
        closeButton = createIconButton(EOTSourceHelper
                .getIcon("closeIcon"));
        closeButton.addActionListener(closeAction);
        closeOptionPanel.add(closeButton);

        StringBuffer msg = new StringBuffer(messageText);
        // The id is the third '#'-separated part. For example, "[vidioChat]#refuse#42" splits into
        // "[vidioChat]", "refuse", "42". A missing third part throws
        // ArrayIndexOutOfBoundsException, and a non-numeric one throws NumberFormatException.
        if (messageText.startsWith("[vidioChat]#refuse")) {
            msg = new StringBuffer("对方拒绝了你的视频请求");
            // The local session ends before the server is told.
            VidioChatImp anychatMain = EOTCacheOnClient.getAnychatMain();
            anychatMain.endVidio();
            String[] split = messageText.split("#");
            String empid = split[2];

            Map reqParamMap = new HashMap();
            reqParamMap.put("friendId", new Long(empid));
            // The value stored here is the StringBuffer itself, not a String.
            reqParamMap.put("msg", msg);
            // The returned Courier is ignored.
            this.sendCourierRequest("refuseFriendVideoReq", null, reqParamMap);
        }

        normalHtml = "<HTML><B>" + msg.toString() + "</B><BR></FONT></HTML>";

        // Falls back to the message itself when there is no highlight text, and always for a
        // refusal.
        String highlight = (ObjectHelper.isNULL(highlightText) || messageText.startsWith("[vidioChat]#refuse"))
                ? msg.toString() : highlightText;
        highlightHtml = "<HTML><U><FONT COLOR=BLUE><B>" + highlight
                + "</B><BR>" + "</FONT><U></HTML>";


        final JLabel message = new JLabel(normalHtml);
        message.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                message.setText(highlightHtml);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                message.setText(normalHtml);
            }

            public void mouseClicked(MouseEvent e) {
                // A click on the message disposes the window, while the close button calls close
                // instead.
                tipWindow.dispose();
            }

        });

        PaintPanel notificationPanel = new PaintPanel(new BorderLayout(6, 6));
        notificationPanel.setBorder(BorderFactory.createEmptyBorder(6, 7, 7, 7));
        notificationPanel.add(message, BorderLayout.CENTER);
        JPanel topPanel = JideSwingUtilities.createTopPanel(closeOptionPanel);
        notificationPanel.add(topPanel, BorderLayout.LINE_END);
        notificationPanel.add(leftPanel, BorderLayout.LINE_START);
        // all components inside notificationPanel should be transparent.
        for (int i = 0; i < notificationPanel.getComponentCount(); i++) {
            JideSwingUtilities.setOpaqueRecursively(
                    notificationPanel.getComponent(i), false);
        }
        notificationPanel.setOpaque(true);

        // A vertical gradient from light grey at the top to a darker grey at the panel's preferred
        // height.
        notificationPanel.setBackgroundPaint(new GradientPaint(0, 0, new Color(
                231, 229, 224), 0, notificationPanel.getPreferredSize().height,
                new Color(212, 208, 200)));

        return notificationPanel;
    }

    private static JideButton createIconButton(Icon icon) {
        JideButton button = new JideButton(icon);

        return button;
    }

    /**
     * The first call creates a 300 by 220 window and adds alertPanel to it. Later calls dispose
     * the existing window and reuse it, and show makes it visible again.
     */
    public void init() {


        if (tipWindow == null) {
            tipWindow = new EOTTipWindow(300, 220);
            tipWindow.add(alertPanel, BorderLayout.CENTER);

        } else {
            tipWindow.dispose();
        }


        alertPanel.setLayout(new BorderLayout());
        alertPanel.removeAll();
        alertPanel.add(this.createSampleAlert(null));
        alertPanel.updateUI();


    }

    /**
     * Must run after init, because closeButton is set while the panel is built. Before that it is
     * null.
     */
    public void handle() {
        closeButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                tipWindow.close();
            }

        });
    }

    public void show(String titleT, String msg, String highlightMsg) {
        this.show(titleT, msg, highlightMsg, null);
    }

    /**
     * msg must not be null because it is trimmed. The sound plays only after the window has been
     * shown and its slide has finished, and only when ObjectHelper.isNULL reports the path as set.
     */
    public void show(String titleT, String msg, String highlightMsg, String soundFilePath) {

        titleText = titleT;
        messageText = msg.trim();
        highlightText = highlightMsg;
        timeText = timeFormat.format(new Date());
        this.init();
        this.handle();
        tipWindow.setAlwaysOnTop(true);
        tipWindow.pack();
        tipWindow.setVisible(true);
        tipWindow.run();
        if (!ObjectHelper.isNULL(soundFilePath)) {
            new EOTPlaySoundUtil(soundFilePath).run();
        }
    }

    /**
     * Uses the message as its own highlight text.
     */
    public void show(String titleT, String msg) {
        this.show(titleT, msg, msg);
    }

    /* (non-Javadoc)
     * @see org.springframework.binding.value.PropertyChangePublisher#addPropertyChangeListener(java.beans.PropertyChangeListener)
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {

    }

    /* (non-Javadoc)
     * @see org.springframework.binding.value.PropertyChangePublisher#addPropertyChangeListener(java.lang.String, java.beans.PropertyChangeListener)
     */
    public void addPropertyChangeListener(String propertyName,
                                          PropertyChangeListener listener) {

    }

    /* (non-Javadoc)
     * @see org.springframework.binding.value.PropertyChangePublisher#removePropertyChangeListener(java.beans.PropertyChangeListener)
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {

    }

    /* (non-Javadoc)
     * @see org.springframework.binding.value.PropertyChangePublisher#removePropertyChangeListener(java.lang.String, java.beans.PropertyChangeListener)
     */
    public void removePropertyChangeListener(String propertyName,
                                             PropertyChangeListener listener) {

    }


    public EOTTipWindow getWindow() {
        return tipWindow;
    }

    public void setWindow(EOTTipWindow window) {
        this.tipWindow = window;
    }

    /**
     * Sends entities under "entitys" (an empty list when there are none) and copies each parameter
     * under its key. Keys must be Strings or the cast fails. The request goes to "eotserver" with
     * the command prefixed by "system_", so "refuseFriendVideoReq" is sent as
     * "system_refuseFriendVideoReq".
     */
    private Courier sendCourierRequest(String commandId, List<EOTEntity> entityList, Map params) {

        Courier reqCourier = new Courier();
        if (entityList != null && entityList.size() > 0) {
            // The element type passed along is taken from the first entity's class.
            reqCourier.addList("entitys", entityList, entityList.get(0).getClass());
        } else {
            reqCourier.addObject("entitys", new ArrayList());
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

}
