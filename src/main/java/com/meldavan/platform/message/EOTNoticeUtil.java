/*
 * Builds and shows a small always-on-top popup for the notice held in curNotice, optionally
 * followed by a sound. Each show call first checks curNotice, then runs init, which creates or
 * resets the tip window and rebuilds the header, notice body and view-all row inside one shared
 * gradient panel. It then runs handle, which wires hover borders, closing and title-bar dragging
 * onto the labels init just made. That order is required, since handle reads the label fields init
 * assigns. sendCommand packs entities and parameters into a Courier request for the server.
 */
package com.meldavan.platform.message;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.gui.baseui.EOTPlaySoundUtil;
import com.meldavan.platform.gui.baseui.EOTTipWindow;
import com.meldavan.platform.util.ObjectHelper;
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.springframework.binding.value.PropertyChangePublisher;
import org.springframework.richclient.application.support.ApplicationServicesAccessor;

/**
 * 消息工具
 */
public class EOTNoticeUtil extends ApplicationServicesAccessor implements PropertyChangePublisher {
    /**
     * Created on the first init call and reused afterwards, or supplied through setWindow;
     * handle's listeners and createNoticePanel all read it.
     */
    private EOTTipWindow tipWindow = null;
    private ImageIcon noticeIcon = null;
    private JLabel imageLabel = null;
    private JPanel headerPanel = null;
    private JPanel footerPanel = null;
    private JPanel viewAllPanel = null;
    private JLabel titleLabel = null;
    private JLabel messageLabel = null;
    private JLabel closeLabel = null;
    private JLabel viewAllLabel = null;
    /**
     * The one content panel for the object's lifetime: init clears and refills it on every call
     * instead of building a new one, so the window it was added to at creation keeps showing
     * current content.
     */
    private PaintPanel contentPanel = new PaintPanel();
    /**
     * Notice rendered by createNoticePanel; while it is null, the show methods only close any open
     * window and return.
     */
    private EOTNotice curNotice;


    public EOTNoticeUtil() {
    }

    public EOTNotice getCurNotice() {
        return curNotice;
    }

    public void setCurNotice(EOTNotice curNotice) {
        this.curNotice = curNotice;
    }

    /**
     * Wraps the current window and notice in an EOTMessagePanel; init calls it only after the
     * window exists, so on that path the panel never receives a null window.
     */
    public JComponent createNoticePanel(ActionListener closeAction) {
        final EOTMessagePanel panel = new EOTMessagePanel(tipWindow, curNotice);
        return panel;
    }

    /**
     * Sends one request to the server as command system_ plus commandId, so a commandId of list
     * becomes system_list. params must be non-null and keyed by Strings, since every key is cast;
     * each entry becomes a named Courier object beside entitys.
     */
    private Courier sendCommand(String commandId, List<EOTEntity> entityList, Map params) {
        Courier reqCourier = new Courier();
        // A non-empty list is typed by its first element's class, so all entries are expected to
        // share it; a null or empty list still sends entitys as an empty list.
        if (entityList != null && entityList.size() > 0) {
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

    // 窗口被拖动时保存原点坐标
    private Point dragOrigin;

    private static JideButton createButton(Icon icon) {
        JideButton button = new JideButton(icon);
        return button;
    }

   public void init() {
      // The static default decoration flag applies to JDialogs created afterwards, so it is
      // cleared before the window is built; the creation branch sets it back to true once done.
      JDialog.setDefaultLookAndFeelDecorated(false);

      if (tipWindow == null) {
         JDialog.setDefaultLookAndFeelDecorated(false);
         tipWindow = new EOTTipWindow(300, 220);
         tipWindow.add(contentPanel, BorderLayout.CENTER);

         tipWindow.setAlwaysOnTop(true);
         tipWindow.setUndecorated(true);
         tipWindow.setResizable(false);
         JDialog.setDefaultLookAndFeelDecorated(true);
      } else {
         // On reuse the size becomes 300 by 200, against the 220 height used at creation, and the
         // window is disposed before its content is rebuilt; show then makes it visible again.
         tipWindow.setWidth(300);
         tipWindow.setHeight(200);
         tipWindow.reSetting();
         tipWindow.dispose();
         if (contentPanel.getParent() == null) {
            tipWindow.add(contentPanel, BorderLayout.CENTER);
         }
      }

      contentPanel.setLayout(new BorderLayout());
      // removeAll drops the children from the previous call, so repeated init calls never stack a
      // second header or body.
      contentPanel.removeAll();

      titleLabel = new JLabel("消息提示");
      messageLabel = new JLabel("");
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

      messageLabel.setPreferredSize(new Dimension(250, 20));
      messageLabel.setVerticalTextPosition(JLabel.CENTER);
      messageLabel.setHorizontalTextPosition(JLabel.CENTER);
      messageLabel.setFont(new Font("宋体", Font.PLAIN, 12));
      messageLabel.setForeground(Color.blue);

      // In this centred zero-gap flow, the 260-wide title and 20-wide close label fill 280 of the
      // 300 pixels on row one, and the 250-wide message label wraps to row two; rows of 26 and 20
      // fit the 60-pixel height.
      headerPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
      headerPanel.setOpaque(false);
      headerPanel.setPreferredSize(new Dimension(300, 60));
      headerPanel.add(titleLabel);
      headerPanel.add(closeLabel);
      headerPanel.add(messageLabel);
      contentPanel.add(headerPanel, BorderLayout.NORTH);

       JPanel listPanel = new JPanel(new FlowLayout());
       listPanel.setOpaque(false);
       listPanel.add(createNoticePanel(null));
      contentPanel.add(listPanel, BorderLayout.CENTER);

       viewAllPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
       viewAllLabel = new JLabel("查看全部");
       viewAllLabel.setHorizontalAlignment(SwingConstants.CENTER);
       viewAllLabel.setPreferredSize(new Dimension(110, 30));
       viewAllLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
       viewAllPanel.add(viewAllLabel);
       contentPanel.add(viewAllPanel, BorderLayout.SOUTH);

       // The gradient end is read after all three rows are added, so it spans the whole preferred
       // height: 60 for the header, 30 for the view-all row, plus the notice body.
       contentPanel.setBackgroundPaint(new GradientPaint(0, 0, new Color(231, 229, 224),
               0, contentPanel.getPreferredSize().height, new Color(212, 208, 200)));

       contentPanel.updateUI();
   }

    public void handle() {
        viewAllLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                viewAllLabel.setBorder(BorderFactory.createLineBorder(Color.gray));
            }

            @Override
            public void mouseExited(MouseEvent e) {
                viewAllLabel.setBorder(null);
            }
        });


        // Moves the window by the pointer's screen movement since the last event: with the origin
        // at (100,100), a drag to (110,95) moves a window at (500,300) to (510,295), then the
        // origin becomes (110,95). The press listener below sets the first origin.
        titleLabel.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent e) {
                Point newP = new Point(e.getXOnScreen(), e.getYOnScreen());
                int x = tipWindow.getX() + (newP.x - dragOrigin.x);
                int y = tipWindow.getY() + (newP.y - dragOrigin.y);
                tipWindow.setLocation(x, y);
                dragOrigin = newP;

            }
        });
        titleLabel.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                dragOrigin = new Point(e.getXOnScreen(), e.getYOnScreen());
            }
        });
        // A click closes the window; entering and leaving draw and remove a gray line border as
        // hover feedback.
        closeLabel.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                tipWindow.close();
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                closeLabel.setBorder(BorderFactory.createLineBorder(Color.gray));
            }

            @Override
            public void mouseExited(MouseEvent e) {
                closeLabel.setBorder(null);
            }
        });

    }

   /**
    * Passes no sound path, so this form and the two-argument one show the popup without sound.
    */
   public void show(String titleT, String msg, String highlightMsg) {
      show(titleT, msg, highlightMsg, null);
   }

   public void show(String titleT, String msg, String highlightMsg, String soundFilePath) {
      if (curNotice == null) {
         if (tipWindow != null)
            tipWindow.close();

         return;
      }

       // init must precede handle, which uses the labels init creates; unlike show(), this path
       // leaves the window flags as init left them.
       init();
       handle();
       titleLabel.setText(titleT);
       messageLabel.setText(msg);
       tipWindow.setVisible(true);
       tipWindow.run();
       if (!ObjectHelper.isNULL(soundFilePath)) {
          EOTPlaySoundUtil soundUtil = new EOTPlaySoundUtil(soundFilePath);
          soundUtil.run();
       }
   }

   public void show() {
      if (curNotice == null) {
         if (tipWindow != null)
            tipWindow.close();

         return;
      }

      init();
      handle();
      // Set again here because init's reuse branch only resizes and disposes the window, leaving
      // these flags untouched.
      tipWindow.setAlwaysOnTop(true);
      tipWindow.setUndecorated(true);
      tipWindow.setResizable(false);
      tipWindow.setVisible(true);
       tipWindow.run();

      // The sound comes from getSoundPathByMsgtype rather than from a caller-supplied path.
      String soundFilePath = getSoundPathByMsgtype("request");

      if (!ObjectHelper.isNULL(soundFilePath)) {
        EOTPlaySoundUtil soundUtil = new EOTPlaySoundUtil(soundFilePath);
        soundUtil.run();
      }

   }

   /**
    * Returns the same relative sound path whatever msgType is passed.
    */
   public String getSoundPathByMsgtype(String msgType) {
      return "sounds/defsound.wav";
   }

    public void show(String titleT, String msg) {
        show(titleT, msg, msg);
    }

    /**
     * The PropertyChangePublisher methods are empty: listeners passed in are neither stored nor
     * notified.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    }

    public EOTTipWindow getWindow() {
        return tipWindow;
    }

    /**
     * A window set here before the first init makes init take its reuse branch instead of creating
     * one.
     */
    public void setWindow(EOTTipWindow window) {
        this.tipWindow = window;
    }

}
