/*
 * Runs one video consultation window built on the AnyChatCoreSDK. The frame registers itself as
 * the SDK's event sink, builds a split layout whose panels depend on the integer "type" in params,
 * and renders remote video into a placeholder panel. Local camera video goes into a borderless
 * JWindow kept at the placeholder's bottom-right corner. Chat text, diagnosis results and
 * prescription or report changes travel as text messages, and each side reloads its tables when it
 * sees certain keywords. Server work goes through doCallBackEvent on table forms loaded
 * reflectively from class names in params. A call sets the widgets first: getInstance() then
 * init(...), or the public constructor, and the static widgets and user table are shared by every
 * frame.
 */
package com.soltetra.anychat.frame;

import ca.odell.glazedlists.EventList;

import com.soltetra.anychat.AnyChatBaseEvent;
import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.AnyChatRecordEvent;
import com.soltetra.anychat.AnyChatStateChgEvent;
import com.soltetra.anychat.AnyChatTextMsgEvent;
import com.soltetra.anychat.anychatmain.AnychatMain;
import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.PropertyesDialog;
import com.meldavan.platform.gui.baseui.listener.EOTCallbackListener;
import com.meldavan.platform.gui.baseui.picker.util.ResizableNoTitleDialog;
import com.meldavan.platform.gui.navigation.ui.MainFrame;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.EOTSourceHelper;
import com.meldavan.platform.util.file.DownloadUtil;
import com.meldavan.platform.util.filemanage.UploadView;
import com.meldavan.platform.util.filemanage.domain.Opfile;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.sun.swingset3.utilities.HTMLPanel;
import com.sun.swingset3.utilities.RoundedBorder;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.imageio.ImageIO;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import org.jdesktop.swingx.JXButton;
import org.jdesktop.swingx.JXCollapsiblePane;
import org.jdesktop.swingx.JXEditorPane;
import org.jdesktop.swingx.JXImageView;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXMultiSplitPane;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXSearchField;
import org.jdesktop.swingx.JXTextField;
import org.jdesktop.swingx.JXTitledPanel;
import org.jdesktop.swingx.JXTitledSeparator;
import org.jdesktop.swingx.MultiSplitLayout;
import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;
import org.jdesktop.swingx.combobox.ListComboBoxModel;
import org.jdesktop.swingx.painter.ImagePainter;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationPage;
import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.dialog.MessageDialog;

/**
 * One object is the sink for SDK callbacks, for table-form callbacks through doCallBackEvent, and
 * for the send button and Enter key, so every path into the frame shares the fields below.
 */
public class VideoJFrame extends JFrame implements AnyChatBaseEvent,
        AnyChatRecordEvent, AnyChatStateChgEvent, AnyChatTextMsgEvent,
        EOTCallbackListener, ActionListener, KeyListener {
    //页面所需参数集合（eg：orderid，usertype，friendID等）
    private Map params;
    /**
     * Handle supplied by the caller; every camera, microphone, room, recording and text operation
     * below goes through it.
     */
    private AnyChatCoreSDK anychat;
    /**
     * Compared in formatChatMsg to label own messages as "我", and skipped when a remote target is
     * picked from hashtable.
     */
    private int dwSelfUserId;
    /**
     * Snapshot from GetOnlineUser, taken in init and again on every enter or leave;
     * refreshRemoteVideo(-1) scans it in order for the first user whose camera state is 2.
     */
    private int[] dwOnlines;
    /**
     * Holds the display names of self and the online users, added or removed in step with
     * hashtable on enter and leave.
     */
    private DefaultListModel mListModel;

    /**
     * Right-hand information panel made by createRightPanel; createSplitPane puts it in the
     * "doctorMsg" leaf, so it must exist before the split pane is built.
     */
    private JPanel mPhPanel;

    /**
     * These widgets are static, so getInstance creates them once and every frame shares them,
     * while the public constructor replaces them for all frames on each construction.
     */
    private static JLabel imageLabel;
    private static TextArea mTxtChatMsg;
    private static JTextField mEditChatMsg;
    private static JButton mBtnSend;

    /**
     * Placeholder for the remote video; its on-screen rectangle is passed to SetVideoPos and also
     * anchors the local overlay window.
     */
    private JXImageView jlabelRemote;
    /**
     * Only its bounds are read, to size the local overlay; a zero width or height falls back to
     * 100 by 120 pixels.
     */
    private JXPanel localVidioPanel;
    /**
     * Volume meters updated every 100 ms by the timer task: local on the west of the strip under
     * the video, remote on the east.
     */
    private static JProgressBar mProgressRemote;
    private static JProgressBar mProgressLocal;

    /**
     * Its title is rewritten to "远程视频来自于" plus the chosen remote user's name whenever a remote
     * user is picked.
     */
    JXTitledPanel remoteVideoPanel = new JXTitledPanel("视频咨询");

    /**
     * Maps display name to SDK user id; a repeated name replaces the earlier id, and the map is
     * iterated to find the first id that is not dwSelfUserId.
     */
    private static Hashtable<String, Integer> hashtable;

    /**
     * 0 means no remote user is chosen; the volume task, endVidio and the leave handler test for 0
     * before touching remote streams.
     */
    private int dwRemoteUserid = 0;

    /**
     * Static, so one timer and task serve every frame; initTimeTask cancels any earlier timer
     * and starts a new one.
     */
    private static Timer mTimer;
    private static TimerTask mTimerTask;

    /**
     * Room id kept from the caller; leaving the room always uses LeaveRoom(-1) rather than this
     * value.
     */
    private int dwRoomId;
    /**
     * Relative folder, resolved against the working directory, into which server files are
     * downloaded.
     */
    public static String TMP_DIR = "temp" + File.separator;
    /**
     * Local cache folder for certificate images; getImage appends the pharmacist id and the file
     * name.
     */
    private String checkimagepatch = TMP_DIR + "电子档案管理" + File.separator + "pharmacist" + File.separator;
    /**
     * Fallback image path used when a certificate download returns a non-zero result.
     */
    private String defaultImage = "src" + File.separator + "main" + File.separator + "resource" + File.separator + "images" + File.separator + "defaut.jpg";
    private String pharmacistId;

    /**
     * Set by getImage and read by createRightPanel for type 0, so getImage has to run first.
     */
    private String filename = "";
    /**
     * Borderless window that shows the local camera; refreshLocalVideo sizes and places it, then
     * calls SetVideoPos(-1, window, ...) to draw into it.
     */
    public JWindow window = new JWindow();
    /**
     * These collapsible-pane and card-navigation fields are read only by bind, which wires the
     * toggle, next and previous buttons.
     */
    JXCollapsiblePane collapsiblePane;
    CardLayout containerStack;
    private JButton previousButton;
    private JButton collapsingButton;
    private JButton nextButton;

    /**
     * Built once; later createChatPanel calls on the same frame return this same panel.
     */
    private JXTitledPanel chatPanel;
    private JXTitledPanel diagnosisPanel;
    private JXTitledPanel prescriptionPanel;
    /**
     * Department values copied from params in init; friendDeptname is shown as the store line of
     * the patient panel.
     */
    private Long friendDeptid;
    private String friendDeptname;
    private String friendDeptno;
    /**
     * Placed into params under "goodsSearchfield" before the prescription form gets "registEvent".
     */
    private JXSearchField goodsSearchfield;
    /**
     * Report list for types 1 and 2, created reflectively in createRightPanel; refreshPicturePanel
     * clears and refills its event list.
     */
    private EOTTableForm pictureTableForm = null;
    //处方
    private EOTTableForm prescriptionDtlTableForm = null;
    /**
     * Taken from params in createRightPanel; it names the recording file and is parsed with
     * Long.parseLong by the operation buttons and the prescription query, so it must be numeric
     * text.
     */
    private String orderid;

    /**
     * Created only when createPrescriptionPanel runs with a type other than 1;
     * refreshDiagnosisPanel writes received diagnosis text into it.
     */
    JXTextField diagnosisField;

    /**
     * Static, so the two-second pause in the public constructor happens only for the first frame
     * built in the process.
     */
    private static boolean initflag = false;
    /**
     * Painter for the doctor photo, set in createDoctorImagePanel and cleared when a user leaves
     * the room.
     */
    private ImagePainter imagePainter;
    private static VideoJFrame instance;
    private boolean listenersAdded = false;

    /**
     * Creates the frame and the shared static widgets on the first call only; later calls return
     * the same frame, which init then reconfigures.
     */
    public static VideoJFrame getInstance() {
        if (instance == null) {
            instance = new VideoJFrame();
            mProgressRemote = new JProgressBar();
            mProgressLocal = new JProgressBar();
            mTxtChatMsg = new TextArea();
            mEditChatMsg = new JTextField(10);
            mBtnSend = new JButton("发送");
            imageLabel = new JLabel();
            hashtable = new Hashtable<String, Integer>();
        }
        return instance;
    }

    /**
     * Leaves every field unset; init must run before the frame is used.
     */
    private VideoJFrame() {
    }

    /**
     * Sets up the singleton for a new session. The order matters: SDK sinks first, then the
     * certificate image, then the prescription form, then the right panel that may call it, then
     * the visible window, and last the remote-user scan, which needs on-screen positions. params
     * must hold an Integer "type" and loadable form class names.
     */
    public void init(AnyChatCoreSDK anychat, int userId, int dwRoomId, JFrame roomlistFrame, Map params, String pharmacistId) {
        this.anychat = anychat;
        this.dwSelfUserId = userId;
        this.pharmacistId = pharmacistId;
        this.params = params;
        // Registered before anything else so SDK callbacks that arrive during setup already reach
        // this frame.
        initSDK();
        // On this path the flag is only set; the start-up pause exists only in the public
        // constructor.
        if (!initflag) {
            initflag = true;
        }

        // Must run before createRightPanel, which builds the type 0 certificate picture from
        // filename.
        getImage(pharmacistId);
        // Unboxed straight from the map, so a missing "type" key throws NullPointerException here.
        int type = (Integer) params.get("type");
        friendDeptid = (Long) params.get("deptid");
        friendDeptname = (String) params.get("deptname");
        friendDeptno = (String) params.get("deptno");
        //初始化处方信息
        String prescriptionDtlTableFormClass = (String) params.get("prescriptionDtlTableFormClass");
        Class<?> forName = null;
        // When the class cannot be found, forName stays null and the newInstance call below throws
        // NullPointerException, which neither catch clause handles, so it leaves init.
        try {
            forName = Class.forName(prescriptionDtlTableFormClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            prescriptionDtlTableForm = (EOTTableForm) forName.newInstance();
            // Written into the shared map before "setType" so the form sees the pharmacist and a
            // usestatus of 1; closing the session later writes 2 and calls "updateDoctorStatus".
            params.put("PHARMACISTID", pharmacistId);
            params.put("usestatus", 1l);
            prescriptionDtlTableForm.doCallBackEvent("setType", params);
            // Lets the form call back into doCallBackEvent with refreshPrescriptionDtls,
            // finishedUploadFile, configDialog or updatePrescription.
            prescriptionDtlTableForm.addCallbackListener(this);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        createRightPanel(type);
        // Own name goes into the list and the map first, so InitUserList only adds the other
        // users.
        String strSelfName = anychat.GetUserName(dwSelfUserId);
        dwOnlines = anychat.GetOnlineUser();

        mListModel = new DefaultListModel<String>();
        mListModel.addElement(strSelfName);
        hashtable.put(strSelfName, dwSelfUserId);

        this.dwRoomId = dwRoomId;

        // A fresh panel on each init, with zero bounds until laid out, which makes the overlay use
        // its 100 by 120 default.
        localVidioPanel = new JXPanel();
        // These listeners are added to the frame on the first call to init only.
        if (!listenersAdded) {
            listenersAdded = true;
        this.addComponentListener(new ComponentListener() {

            @Override
            public void componentShown(ComponentEvent e) {
                window.setVisible(false);
                window.dispose();
            }

            @Override
            public void componentResized(ComponentEvent e) {
                refreshRemoteVideo(dwRemoteUserid);
                refreshLocalVideo();
            }

            @Override
            public void componentMoved(ComponentEvent e) {
                JXPanel w = getLocalVidioPanel();
                Rectangle bounds = w.getBounds();
                int ix = bounds.x;
                int iy = bounds.y;
                int width = bounds.width;
                int height = bounds.height;
                int x1 = w.getX();
                int y1 = w.getY();
                if (width == 0)
                    width = 100;
                if (height == 0)
                    height = 120;
                // getLocationOnScreen throws IllegalComponentStateException if the frame is not
                // showing; nothing here catches it, unlike refreshLocalVideo.
                Point locationOnScreen1 = getLocationOnScreen();
                JXImageView remoteView = VideoJFrame.this.getRemoteView();
                Rectangle bounds2 = remoteView.getBounds();
                Point locationOnScreen2 = remoteView.getLocationOnScreen();
                int x = locationOnScreen2.x + bounds2.width - locationOnScreen1.x;
                int y = locationOnScreen2.y + bounds2.height - locationOnScreen1.y;
                VideoJFrame.this.getContentPane();
                window.setPreferredSize(new Dimension(width,
                        height));
                window.setSize(new Dimension(width,
                                height));

                window.setLocation(new Point(locationOnScreen1.x + x - width,
                        locationOnScreen1.y + y - height));
                window.setVisible(true);
            }

            @Override
            public void componentHidden(ComponentEvent e) {
                window.setVisible(false);
            }
        });
        this.addWindowFocusListener(new WindowFocusListener() {

            @Override
            public void windowLostFocus(WindowEvent e) {
                System.out.println("windowLostFocus");
                refreshLocalVideo();
            }

            @Override
            public void windowGainedFocus(WindowEvent e) {
                System.out.println("windowGainedFocus");
                refreshLocalVideo();
            }
        });

        // These handlers only log; closing is handled by the processWindowEvent override.
        this.addWindowListener(new WindowListener() {

            @Override
            public void windowOpened(WindowEvent e) {
                System.out.println("windowOpened");
            }

            @Override
            public void windowIconified(WindowEvent e) {
                System.out.println("windowIconified");
            }

            @Override
            public void windowDeiconified(WindowEvent e) {
                System.out.println("windowDeiconified");
            }

            @Override
            public void windowDeactivated(WindowEvent e) {
                System.out.println("windowDeactivated");
            }

            @Override
            public void windowClosing(WindowEvent e) {
                System.out.println("windowDeactivated");
            }

            @Override
            public void windowClosed(WindowEvent e) {
                System.out.println("windowClosed");
            }

            @Override
            public void windowActivated(WindowEvent e) {
                System.out.println("windowActivated");
            }
        });
        }
        // The frame has to be visible before InitUserList, because refreshRemoteVideo reads
        // on-screen positions without catching the exception thrown for components that are not
        // showing.
        initVideoJFrame();
        InitUserList();
        // Restarts the shared 100 ms volume poll, cancelling the timer left by an earlier session.
        initTimeTask();
    }

    /**
     * @describe 构造咨询界面
     */
    public VideoJFrame(AnyChatCoreSDK anychat, int userId, int dwRoomId, JFrame roomlistFrame, Map params, String pharmacistId) throws Exception {
        this.anychat = anychat;
        this.dwSelfUserId = userId;
        this.pharmacistId = pharmacistId;
        this.params = params;
        // Replaces the static map, so any other frame built earlier now sees the new, smaller
        // table.
        hashtable = new Hashtable<String, Integer>();
        initSDK();
        if (!initflag) {
            initflag = true;
            // Blocks the calling thread for two seconds on the first construction only; an
            // interrupt is swallowed and setup goes on.
            try {
                Thread.sleep(2 * 1000l);
            } catch (Exception e) {
            }
        }
        // New static widgets replace the shared ones for every frame; createChatPanel attaches
        // them only to a frame whose chatPanel is still null.
        mProgressRemote = new JProgressBar();
        mProgressLocal = new JProgressBar();
        mTxtChatMsg = new TextArea();
        mEditChatMsg = new JTextField(10);
        mBtnSend = new JButton("发送");
        imageLabel = new JLabel();
        getImage(pharmacistId);
        int type = (Integer) params.get("type");
        friendDeptid = (Long) params.get("deptid");
        friendDeptname = (String) params.get("deptname");
        friendDeptno = (String) params.get("deptno");
        //初始化处方信息
        String prescriptionDtlTableFormClass = (String) params.get("prescriptionDtlTableFormClass");
        Class<?> forName = null;
        try {
            forName = Class.forName(prescriptionDtlTableFormClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            prescriptionDtlTableForm = (EOTTableForm) forName.newInstance();
            params.put("PHARMACISTID", pharmacistId);
            params.put("usestatus", 1l);
            prescriptionDtlTableForm.doCallBackEvent("setType", params);
            prescriptionDtlTableForm.addCallbackListener(this);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        createRightPanel(type);
        String strSelfName = anychat.GetUserName(dwSelfUserId);
        dwOnlines = anychat.GetOnlineUser();

        mListModel = new DefaultListModel<String>();
        mListModel.addElement(strSelfName);
        hashtable.put(strSelfName, dwSelfUserId);

        this.dwRoomId = dwRoomId;

        localVidioPanel = new JXPanel();
        this.addComponentListener(new ComponentListener() {

            @Override
            public void componentShown(ComponentEvent e) {
                window.setVisible(false);
            }

            @Override
            public void componentResized(ComponentEvent e) {
                refreshRemoteVideo(dwRemoteUserid);
                refreshLocalVideo();
            }

            @Override
            public void componentMoved(ComponentEvent e) {
                JXPanel w = getLocalVidioPanel();
                Rectangle bounds = w.getBounds();
                int ix = bounds.x;
                int iy = bounds.y;
                int width = bounds.width;
                int height = bounds.height;
                int x1 = w.getX();
                int y1 = w.getY();
                if (width == 0)
                    width = 100;
                if (height == 0)
                    height = 120;
                Point locationOnScreen1 = getLocationOnScreen();
                JXImageView remoteView = VideoJFrame.this.getRemoteView();
                Rectangle bounds2 = remoteView.getBounds();
                Point locationOnScreen2 = remoteView.getLocationOnScreen();
                int x = locationOnScreen2.x + bounds2.width - locationOnScreen1.x;
                int y = locationOnScreen2.y + bounds2.height - locationOnScreen1.y;
                VideoJFrame.this.getContentPane();
                window.setPreferredSize(new Dimension(width,
                        height));
                window.setSize(new Dimension(width,
                                height));

                window.setLocation(new Point(locationOnScreen1.x + x - width,
                        locationOnScreen1.y + y - height));
                window.setVisible(true);
            }

            @Override
            public void componentHidden(ComponentEvent e) {
                window.setVisible(false);
            }
        });
        this.addWindowFocusListener(new WindowFocusListener() {

            @Override
            public void windowLostFocus(WindowEvent e) {
                System.out.println("windowLostFocus");
                refreshLocalVideo();
            }

            @Override
            public void windowGainedFocus(WindowEvent e) {
                System.out.println("windowGainedFocus");
                refreshLocalVideo();
            }
        });

        this.addWindowListener(new WindowListener() {

            @Override
            public void windowOpened(WindowEvent e) {
                System.out.println("windowOpened");
            }

            @Override
            public void windowIconified(WindowEvent e) {
                System.out.println("windowIconified");
            }

            @Override
            public void windowDeiconified(WindowEvent e) {
                System.out.println("windowDeiconified");
            }

            @Override
            public void windowDeactivated(WindowEvent e) {
                System.out.println("windowDeactivated");
            }

            @Override
            public void windowClosing(WindowEvent e) {
                System.out.println("windowDeactivated");
            }

            @Override
            public void windowClosed(WindowEvent e) {
                System.out.println("windowClosed");
            }

            @Override
            public void windowActivated(WindowEvent e) {
                System.out.println("windowActivated");
            }
        });
        initVideoJFrame();
        InitUserList();
        initTimeTask();
    }

    @Override
    protected void processEvent(AWTEvent e) {
        super.processEvent(e);
        if (e.getID() == WindowEvent.WINDOW_ACTIVATED) {
            refreshLocalVideo();
            // The empty println calls only write blank lines to standard output.
            System.out.println();
        } else if (e.getID() == MouseEvent.MOUSE_PRESSED
                || e.getID() == MouseEvent.MOUSE_RELEASED
                || e.getID() == MouseEvent.MOUSE_CLICKED) {
            System.out.println();
            refreshLocalVideo();
        } else if (e.getID() == WindowEvent.WINDOW_OPENED) {
            System.out.println();
            refreshLocalVideo();
        }
    }

    /**
     * Builds the right-hand panel by type: 0 shows the certificate picture and phone numbers, 1
     * shows patient details over the report table, 2 shows doctor details over the report table,
     * and any other value an empty "好友信息" panel. The result is both stored in mPhPanel and
     * returned.
     */
    private JPanel createRightPanel(int type) {
        // orderid is first set here, so the operation buttons, recording and queries that use it
        // depend on this method having run.
        orderid = (String) params.get("orderid");
        if (type == 0) {
            ImageIcon im = new ImageIcon(filename);
            JPanel northPanel = new JPanel();
            JXImageView picturePanel = new JXImageView();
            picturePanel.setEditable(false);
            picturePanel.setImage(im.getImage());
            String telphone = (String) params.get("telphone");
            String mobilephone = (String) params.get("mobilephone");
            // Joins the two numbers: telphone "0571-1" and mobile "138" give "0571-1/138"; an
            // empty telphone uses the mobile alone; when both are empty the text becomes
            // "未维护联系电话".
            if (telphone == null || "".equals(telphone)) {
                telphone = mobilephone;
            } else {
                if (mobilephone == null || mobilephone.equals("")) {

                } else {
                    telphone += "/" + mobilephone;
                }

            }
            if (telphone == null || "".equals(telphone)) {
                telphone = "未维护联系电话";
            }

            mPhPanel = new JXTitledPanel("职业药师证书-药师联系电话：" + telphone);
            mPhPanel.add(picturePanel);
            mPhPanel.setPreferredSize(new Dimension(400, 400));

        } else if (type == 1) {
            // One growing column and two growing rows: the info panel on top, the report table
            // below.
            FormLayout formlayout
                    = new FormLayout("f:pref:g", "f:d:g, f:d:g");
            PanelBuilder builder = new PanelBuilder(formlayout);
            CellConstraints cc = new CellConstraints();
            JXTitledPanel paientPanel = new JXTitledPanel("患者信息");
            builder.add(paientPanel, cc.xy(1, 1));
            String prescriptionFormClass = (String) params.get("prescriptionFormClass");
            Class<?> forName = null;
            try {
                forName = Class.forName(prescriptionFormClass);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            EOTForm prescriptionForm = null;
            try {
                prescriptionForm = (EOTForm) forName.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // "doInit" on the prescription form returns the map with patient, age, sex and
            // prescriptionid that createPaientPanel shows.
            Map doCallBackEvent = prescriptionForm.doCallBackEvent("doInit", params);
            JComponent control = createPaientPanel(doCallBackEvent);
            paientPanel.add(control);
            paientPanel.setPreferredSize(new Dimension(400, 200));

            //带上传(检查报告)
            JXTitledPanel picturePanel = new JXTitledPanel("检查报告");
            builder.add(picturePanel, cc.xy(1, 2));
            String opfileTableFormClass = (String) params.get("opfileTableFormClass");
            Class<?> forName2 = null;
            try {
                forName2 = Class.forName(opfileTableFormClass);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            try {
                // Same reflective loading as the detail form; a bad class name leaves forName2
                // null and the newInstance call throws out of this method.
                pictureTableForm = (EOTTableForm) forName2.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // getControl builds the Swing component of the report table, which the UploadListener
            // and refreshPicturePanel later refill.
            control = pictureTableForm.getControl();
            picturePanel.add(control);
            picturePanel.setPreferredSize(new Dimension(400, 200));
            mPhPanel = builder.getPanel();
            mPhPanel.setPreferredSize(new Dimension(300, 400));
        } else if (type == 2) {
            FormLayout formlayout
                    = new FormLayout("f:pref:g", "f:d:g, f:d:g");
            PanelBuilder builder = new PanelBuilder(formlayout);
            CellConstraints cc = new CellConstraints();
            JXTitledPanel doctorPanel = new JXTitledPanel("医师信息");
            doctorPanel.setPreferredSize(new Dimension(400, 280));
            builder.add(doctorPanel, cc.xy(1, 1));

            String prescriptionFormClass = (String) params.get("prescriptionFormClass");
            Class<?> forName = null;
            try {
                forName = Class.forName(prescriptionFormClass);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            EOTForm prescriptionForm = null;
            try {
                prescriptionForm = (EOTForm) forName.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Put into the shared map before "getDoctorMessage", so the form looks up this doctor;
            // the returned map supplies PROFILE, SPECIALSKILL, ADDRESS, TIMES and MOBILEPHONE.
            params.put("doctorid", pharmacistId);
            Map map = prescriptionForm.doCallBackEvent("getDoctorMessage", params);
            JPanel createItemPanel = createItemPanel(map);
            doctorPanel.add(createItemPanel);

            //带上传(检查报告)
            JXTitledPanel picturePanel = new JXTitledPanel("检查报告");
            builder.add(picturePanel, cc.xy(1, 2));
            String opfileTableFormClass = (String) params.get("opfileTableFormClass");
            Class<?> forName2 = null;
            try {
                forName2 = Class.forName(opfileTableFormClass);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            try {
                pictureTableForm = (EOTTableForm) forName2.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            JComponent control = pictureTableForm.getControl();
            picturePanel.add(control);
            picturePanel.setPreferredSize(new Dimension(400, 120));

            mPhPanel = builder.getPanel();
        } else {

            // Unknown types get an empty titled panel so createSplitPane always has a component
            // for "doctorMsg".
            mPhPanel = new JXTitledPanel("好友信息");

        }

        return mPhPanel;
    }

    /**
     * Kept as fields so doCallBackEvent("updatePrescription") can rewrite their text; they exist
     * only after createPaientPanel has run, which happens for type 1.
     */
    private JButton namelabel = null;
    private JLabel ageLable = null;
    private JLabel sexLable = null;

    /**
     * Lays the patient card out on a two-column, five-row grid: name and age, a separator, number
     * and sex, a separator, then the store across both columns. Missing patient, age and sex show
     * as empty, while a missing prescriptionid shows as "null" through string concatenation.
     */
    private JPanel createPaientPanel(Map doCallBackEvent) {
        FormLayout formlayout;
        formlayout = new FormLayout("f:pref:g,f:pref:g", "f:d:g,f:d:n, f:d:g,f:d:n,f:d:g");
        PanelBuilder builder = new PanelBuilder(formlayout);
        CellConstraints cc = new CellConstraints();
        JLabel label = null;
        Object object = doCallBackEvent.get("patient");
        if (object == null) {
            object = "";
        }
        // The name is a button: clicking asks the prescription form for "modifyPrescription", and
        // the form reports the edit back through "updatePrescription", which rewrites these
        // labels.
        namelabel = new JButton("姓名:" + object + "(点击维护)");
        namelabel.setHorizontalTextPosition(JLabel.LEFT);
        namelabel.setBorder(new EmptyBorder(0, 10, 0, 0));
        Font font;
        font = new Font("宋体", Font.BOLD, 18);
        namelabel.setFont(font);
        builder.add(namelabel, cc.xyw(1, 1, 1));
        namelabel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (null != prescriptionDtlTableForm) {
                    prescriptionDtlTableForm.doCallBackEvent("modifyPrescription", params);
                }
            }
        });


        Object age = doCallBackEvent.get("age");
        if (age == null) {
            age = "";
        }
        ageLable = new JLabel("年龄:" + age);
        ageLable.setBorder(new EmptyBorder(0, 10, 0, 80));
        ageLable.setFont(font);
        builder.add(ageLable, cc.xy(2, 1));

        JXTitledSeparator s = new JXTitledSeparator("");
        builder.add(s, cc.xyw(1, 2, 2));

        label = new JLabel("编号:" + doCallBackEvent.get("prescriptionid"));
        label.setBorder(new EmptyBorder(0, 10, 0, 0));
        label.setFont(font);
        builder.add(label, cc.xyw(1, 3, 1));


        Object sex = doCallBackEvent.get("sex");
        if (sex == null) {
            sex = "";
        }
        sexLable = new JLabel("性别:" + sex);

        sexLable.setBorder(new EmptyBorder(0, 10, 0, 10));
        sexLable.setFont(font);
        builder.add(sexLable, cc.xy(2, 3));

        s = new JXTitledSeparator("");
        builder.add(s, cc.xyw(1, 4, 2));
        label = new JLabel("门店:" + friendDeptname);
        label.setBorder(new EmptyBorder(0, 10, 0, 0));
        label.setFont(font);
        builder.add(label, cc.xyw(1, 5, 2));

        return builder.getPanel();
    }

    /**
     * @describe 创建处方
     */
    private JXTitledPanel createPrescriptionPanel(int type) {
        JPanel panel = new JPanel(new BorderLayout());
        if (type == 1) {
            prescriptionPanel = new JXTitledPanel("处方录入");
            prescriptionPanel.setPreferredSize(new Dimension(500, 200));
        } else {
            prescriptionPanel = new JXTitledPanel("处方信息");
            prescriptionPanel.setPreferredSize(new Dimension(500, 200));
            // Filled only from received chat messages that contain "诊断结果：", through
            // refreshDiagnosisPanel.
            diagnosisField = new JXTextField();
            diagnosisField.setEditable(false);
            diagnosisField.setPrompt("诊断结果");
            panel.add(diagnosisField,"North");
        }
        params.put("goodsSearchfield", goodsSearchfield);
        prescriptionDtlTableForm.doCallBackEvent("registEvent", params);
        prescriptionDtlTableForm.doCallBackEvent("doInit", params);
        JComponent control = prescriptionDtlTableForm.getControl();
        panel.add(control,"Center");
        prescriptionPanel.add(panel);
        return prescriptionPanel;
    }

    /**
     * @describe 初始化医生诊断功能
     */
    private JXTitledPanel createDiagnosisPanle() {
        diagnosisPanel = new JXTitledPanel("临床诊断");
        JPanel panel = new JPanel(new BorderLayout());
        List<String> names = new ArrayList<String>();
        Map result = prescriptionDtlTableForm.doCallBackEvent("getCommonDiagnosis", params);
        // The form's map must hold a non-null list under "commonDiagnosis", because addAll on null
        // throws NullPointerException.
        List commonDiagnosis = (List) result.get("commonDiagnosis");
        names.addAll(commonDiagnosis);
        JPanel northPanel = new JPanel();
        JComboBox<String> field = new JComboBox<String>();
        final JXEditorPane pane = new JXEditorPane();
        field.setEditable(true);
        field.setModel(new ListComboBoxModel(names));
        field.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                long when = e.getWhen();
                String actionCommand = e.getActionCommand();
                // Only "comboBoxEdited", fired when the editor commits with Enter, appends; with
                // "感冒" in the pane, choosing "发热" gives "感冒、发热", and an empty pane takes the
                // choice alone.
                if (actionCommand.equals("comboBoxEdited")) {
                    String text = pane.getText();
                    if (text != null && text.trim().length() > 0) {
                        text += "、" + field.getSelectedItem().toString();
                    } else {
                        text = field.getSelectedItem().toString();
                    }
                    pane.setText(text);

                }
            }
        });
        AutoCompleteDecorator.decorate(field);
        northPanel.setLayout(new FlowLayout());
        JLabel lable = new JLabel();
        lable.setText("常见病:选中回车");
        northPanel.add(lable);
        northPanel.add(field);

        panel.add(northPanel, BorderLayout.NORTH);

        panel.add(pane, BorderLayout.CENTER);
        JButton button = new JButton("提交");
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The fixed prefix keeps strContent non-empty, so the length check below always
                // passes and an empty diagnosis is still sent; the receiving side splits on this
                // prefix to fill its diagnosis field.
                String strContent = "诊断结果：" + pane.getText();
                int dwTargetId = -1;
                Object target = null;
                // When the lookup throws, the target falls back to -1, which formatChatMsg labels
                // as everyone.
                try {
                    dwTargetId = hashtable.get(target);
                } catch (Exception k) {
                    dwTargetId = -1;
                }
                if (strContent.length() != 0) {
                    anychat.SendTextMessage(dwTargetId, 0, strContent);
                    String strTarget = formatChatMsg(dwSelfUserId, dwTargetId,
                            strContent);
                    mTxtChatMsg.append(strTarget + "\n");
                }
                // The pane text without the prefix is stored under "diagnosis" before
                // "updatePrescriptionDiagnosis" runs on the form.
                params.put("diagnosis", pane.getText());
                prescriptionDtlTableForm.doCallBackEvent("updatePrescriptionDiagnosis", params);
            }
        });
        panel.add(button, BorderLayout.SOUTH);
        diagnosisPanel.add(panel);
        diagnosisPanel.setPreferredSize(new Dimension(280, 200));

        return diagnosisPanel;
    }

    /**
     * Places the overlay with the same bottom-right arithmetic as componentMoved, then tells the
     * SDK to draw the local camera (-1) across the whole overlay. Any Throwable is swallowed, so
     * calls made while the frame or the remote view is not on screen do nothing.
     */
    public void refreshLocalVideo() {
        try {
            JXPanel w = getLocalVidioPanel();

            Rectangle bounds = w.getBounds();
            int ix = bounds.x;
            int iy = bounds.y;
            int width = bounds.width;
            int height = bounds.height;
            int x1 = w.getX();
            int y1 = w.getY();
            if (width == 0)
                width = 100;
            if (height == 0)
                height = 120;
            Point locationOnScreen1 = getLocationOnScreen();
            JXImageView remoteView = getRemoteView();
            Rectangle bounds2 = remoteView.getBounds();
            Point locationOnScreen2 = remoteView.getLocationOnScreen();
            int x = locationOnScreen2.x + bounds2.width - locationOnScreen1.x;
            int y = locationOnScreen2.y + bounds2.height - locationOnScreen1.y;
            getContentPane();
            window.setPreferredSize(new Dimension(width,
                    height));
            window.setSize(new Dimension(width,
                            height));

            window.setLocation(new Point(locationOnScreen1.x + x - width,
                    locationOnScreen1.y + y - height));
            window.setVisible(true);
            window.setSize(width, height);
            // Coordinates are relative to the overlay window, so the local video fills it from
            // (0,0) to its width and height.
            anychat.SetVideoPos(-1, window, 0, 0, width, height);
        } catch (Throwable e) {
        }
    }

    public JXPanel getLocalVidioPanel() {
        return localVidioPanel;
    }

    /**
     * Looks for the certificate at temp/电子档案管理/pharmacist/<id>/zs_<id>.jpg and downloads it to
     * that same place when absent. For id "42" the download uses TMP_DIR, the server path ending
     * in pharmacist/42 and "zs_42.jpg"; a non-zero result switches to the default image, and an
     * exception leaves the cache path in place.
     */
    public void getImage(String pharmacistid) {
        try {
            String imageName = "zs_" + pharmacistid + ".jpg";
            filename = checkimagepatch + pharmacistid + File.separator + imageName;
            File f = new File(filename);

            if (!f.exists()) {
                String serverPath = "电子档案管理" + File.separator + "pharmacist" + File.separator + pharmacistid;
                int downLoadResult = DownloadUtil.downLoad(TMP_DIR, serverPath, imageName);
                if (downLoadResult != 0) {
                    //下载失败，走默认图片
                    filename = defaultImage;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Registers this frame for the base, text, state-change and record/snapshot callbacks, which
     * arrive through the On... methods below.
     */
    public void initSDK() {
        anychat.SetBaseEvent(this);
        anychat.SetTextMessageEvent(this);
        anychat.SetStateChgEvent(this);
        anychat.SetRecordSnapShotEvent(this);
    }

    /**
     * Returns 0 while no remote user has been chosen.
     */
    public int getRemoteId() {
        return dwRemoteUserid;
    }

    /**
     * @describe 获取视频窗口
     */
    public JXImageView getRemoteView() {
        return jlabelRemote;
    }

    /**
     * @describe    //音、视频状态刷新线程初始话
     */
    public void initTimeTask() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                final int dwRemoteId = dwRemoteUserid;
                final int dwLocalVolume = anychat.GetUserSpeakVolume(dwSelfUserId);
                final int dwRemoteVolume = dwRemoteId != 0 ? anychat.GetUserSpeakVolume(dwRemoteId) : 0;
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // 本地视频音量
                        mProgressLocal.setValue(dwLocalVolume);
                        if (dwRemoteId != 0) {
                            // 远程视频音量
                            mProgressRemote.setValue(dwRemoteVolume);
                        }
                    }
                });
            }
        };
        mTimer.schedule(mTimerTask, 100, 100);
    }

    /**
     * @describe   //初始化视频通话窗口
     */
    public void initVideoJFrame() {
        this.setTitle("远程药学审方视频通话");

        this.setForeground(Color.lightGray);
        int dwNum = dwOnlines.length + 1;
        int type = (Integer) params.get("type");

        createRemoteVideoPanel(type);
        createChatPanel(type);
        JXMultiSplitPane splitPane = createSplitPane(type);

        // Clearing the content first keeps a second run on the singleton from stacking two split
        // panes.
        getContentPane().removeAll();
        getContentPane().add(splitPane);


        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setPreferredSize(screenSize);
        this.setSize(screenSize);

        this.setExtendedState(MAXIMIZED_BOTH);
        this.setVisible(true);
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                refreshLocalVideo();
            }
        });
    }

    //创建显示窗口
    private void createRemoteVideoPanel(int type) {
        if (jlabelRemote == null) {
            jlabelRemote = new JXImageView();
            Image image = EOTSourceHelper.getImage("videoReqIcon");
            jlabelRemote.setEditable(false);
            jlabelRemote.setImage(image);
            JXPanel videopanel = new JXPanel();
            videopanel.setLayout(new BorderLayout());
            videopanel.add(jlabelRemote, BorderLayout.CENTER);
            JPanel sourthPanel = new JPanel();
            sourthPanel.setLayout(new BorderLayout());
            sourthPanel.add(mProgressLocal, BorderLayout.WEST);
            sourthPanel.add(mProgressRemote, BorderLayout.EAST);
            sourthPanel.setPreferredSize(new Dimension(200, 10));
            videopanel.add(sourthPanel, BorderLayout.SOUTH);
            remoteVideoPanel.add(videopanel);
        }
    }

    /**
     * Built once per frame, with the read-only log across both columns above the input and send
     * button; the null check also keeps the key and action listeners from being added twice.
     */
    private JXTitledPanel createChatPanel(int type) {
        if (chatPanel == null) {
            chatPanel = new JXTitledPanel("文字聊天");
            FormLayout formlayout = new FormLayout("left:pref:g, f:40dlu:g", "f:d:g, f:d:n");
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
            chatPanel.setPreferredSize(new Dimension(200, 240));
        }
        return chatPanel;
    }

    /**
     * Clears the chat log, then lays out the panels for the type: 0 and unknown types place video
     * over chat on the left with information on the right; 1 and 2 place video and information on
     * top and the working panels in a row below. The MultiSplitLayout weights split the space
     * within each row or column.
     */
    private JXMultiSplitPane createSplitPane(int type) {
        if (mTxtChatMsg != null) {
            mTxtChatMsg.setText("");
        }
        JXMultiSplitPane splitPane = new JXMultiSplitPane();
        if (type == 0) {
            String layoutStr = "(ROW "
                    + "(COLUMN weight=0.5 "
                    + "(LEAF name= vidio weight=0.6)"
                    + "(LEAF name= prescription weight=0.4)"
                    + ")"
                    + "(LEAF name=doctorMsg weight=0.5)" + ")";
            MultiSplitLayout layout = new MultiSplitLayout(MultiSplitLayout.parseModel(layoutStr));
            splitPane.setLayout(layout);
            splitPane.add(this.remoteVideoPanel, "vidio");
            splitPane.add(this.mPhPanel, "doctorMsg");
            // In this layout the leaf named "prescription" holds the chat panel.
            splitPane.add(this.chatPanel, "prescription");
        } else if (type == 1) {
            String layoutStr = "(COLUMN "
                    + "(ROW weight=0.6"
                    + "(LEAF name= vidio weight=0.5)"
                    + "(LEAF name=doctorMsg weight=0.5)" + ")"
                    + "(ROW weight=0.4"
                    + "(LEAF name=chat weight=0.2)"
                    + "(LEAF name=diagnosis weight=0.2)"
                    + "(LEAF name= prescription weight=0.5)"
                    + "(LEAF name= operation weight=0.1)" + "))";
            MultiSplitLayout layout = new MultiSplitLayout(MultiSplitLayout.parseModel(layoutStr));
            splitPane.setLayout(layout);
            splitPane.add(this.remoteVideoPanel, "vidio");
            splitPane.add(this.mPhPanel, "doctorMsg");
            splitPane.add(this.chatPanel, "chat");
            // Type 1 adds the diagnosis editor, the editable prescription and the doctor operation
            // buttons, all built fresh on each call.
            splitPane.add(createDiagnosisPanle(), "diagnosis");
            splitPane.add(createPrescriptionPanel(1), "prescription");
            JPanel createPaientOperationPanel = createDoctorOperationPanel();
            createPaientOperationPanel.setPreferredSize(new Dimension(100, 100));
            splitPane.add(createPaientOperationPanel, "operation");
        } else if (type == 2) {
            String layoutStr = "(COLUMN "
                    + "(ROW weight=0.6"
                    + "(LEAF name= vidio weight=0.5)"
                    + "(LEAF name=doctorMsg weight=0.5)" + ")"
                    + "(ROW weight=0.4"
                    + "(LEAF name=chat weight=0.2)"
                    + "(LEAF name=prescription weight=0.6)"
                    + "(LEAF name=operation weight=0.1)" + "))";
            MultiSplitLayout layout = new MultiSplitLayout(MultiSplitLayout.parseModel(layoutStr));
            splitPane.setLayout(layout);
            splitPane.add(this.remoteVideoPanel, "vidio");
            splitPane.add(this.mPhPanel, "doctorMsg");
            splitPane.add(this.chatPanel, "chat");
            // Type 2 has no diagnosis editor; its prescription panel carries the read-only
            // diagnosis field instead, with the patient-side upload and finish buttons.
            splitPane.add(createPrescriptionPanel(2), "prescription");
            JPanel createPaientOperationPanel = createPaientOperationPanel();
            createPaientOperationPanel.setPreferredSize(new Dimension(100, 100));
            splitPane.add(createPaientOperationPanel, "operation");
        } else {
            String layoutStr = "(ROW "
                    + "(COLUMN weight=0.5 "
                    + "(LEAF name= vidio weight=0.6)"
                    + "(LEAF name= prescription weight=0.4)"
                    + ")"
                    + "(LEAF name=doctorMsg weight=0.5)" + ")";
            MultiSplitLayout layout = new MultiSplitLayout(MultiSplitLayout.parseModel(layoutStr));
            splitPane.setLayout(layout);
            splitPane.add(this.remoteVideoPanel, "vidio");
            splitPane.add(this.mPhPanel, "doctorMsg");
            splitPane.add(this.chatPanel, "prescription");

        }


        return splitPane;
    }

    /**
     * @describe 患者操作区域的初始化
     */
    public JPanel createPaientOperationPanel() {
        JXTitledPanel panel = new JXTitledPanel("上传报告");
        FormLayout formlayout
                = new FormLayout("f:20dlu:g", "f:d:g, f:d:g");
        PanelBuilder builder = new PanelBuilder(formlayout);
        CellConstraints cc = new CellConstraints();
        JXButton uploadButton = new JXButton("上传检查报告");

        Font f = new Font("宋体", Font.BOLD, 18);
        uploadButton.setFont(f);
        uploadButton.setBorder(new RoundedBorder(20));
        // orderid must already be set by createRightPanel and be numeric, or Long.parseLong throws
        // while the panel is built.
        uploadButton.addActionListener(new UploadListener(prescriptionDtlTableForm, "prescription", Long.valueOf(Long.parseLong(orderid))));
        JXButton finishButton = new JXButton("结束就诊");
        finishButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                try{
                    // A synthetic WINDOW_CLOSING event sent straight to processWindowEvent, so the
                    // confirmation dialog and teardown run without the window system.
                    WindowEvent window = new WindowEvent(VideoJFrame.this, WindowEvent.WINDOW_CLOSING);
                    VideoJFrame.this.processWindowEvent(window);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        finishButton.setFont(f);
        finishButton.setForeground(Color.RED);
        finishButton.setBorder(new RoundedBorder(20));
        builder.add(uploadButton, cc.xy(1, 1));
        builder.add(finishButton, cc.xy(1, 2));
        panel.add(builder.getPanel());
        return panel;
    }

    /**
     * Three stacked buttons: stock sync, history prescriptions and finish. Both working buttons
     * send their events to the prescription detail form with the shared params.
     */
    public JPanel createDoctorOperationPanel() {
        JXTitledPanel panel = new JXTitledPanel("操作区");
        FormLayout formlayout
                = new FormLayout("f:20dlu:g", "f:d:g,f:d:g,f:d:g");
        PanelBuilder builder = new PanelBuilder(formlayout);
        CellConstraints cc = new CellConstraints();
        JXButton syncStButton = new JXButton("同步库存");
        syncStButton.addActionListener(new SyncStListener(prescriptionDtlTableForm, "prescription", Long.valueOf(Long.parseLong(orderid))));
        builder.add(syncStButton, cc.xy(1, 1));
        JXButton uploadButton = new JXButton("历史处方");
        Font f = new Font("宋体", Font.BOLD, 18);
        uploadButton.setFont(f);
        UploadListener uploadListener = new UploadListener(pictureTableForm, "prescription", Long.valueOf(Long.parseLong(orderid)));
        // The button named uploadButton shows "历史处方" and opens history through
        // ShowHistoryPrescriptionListener.
        uploadButton.addActionListener(new ShowHistoryPrescriptionListener(prescriptionDtlTableForm, "prescription", Long.valueOf(Long.parseLong(orderid))));

        JXButton finishButton = new JXButton("结束就诊");
        finishButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowEvent window = new WindowEvent(VideoJFrame.this, WindowEvent.WINDOW_CLOSING);
                VideoJFrame.this.processWindowEvent(window);
            }
        });
        syncStButton.setBorder(new RoundedBorder(20));
        finishButton.setFont(f);
        finishButton.setForeground(Color.RED);
        uploadButton.setBorder(new RoundedBorder(20));
        builder.add(uploadButton, cc.xy(1, 2));
        finishButton.setBorder(new RoundedBorder(20));
        builder.add(finishButton, cc.xy(1, 3));
        panel.add(builder.getPanel());
        return panel;

    }

    /**
     * Wires the collapse toggle and the card navigation; all four collapsible and card fields must
     * be set before it is called.
     */
    private void bind() {
        collapsingButton.addActionListener(collapsiblePane.getActionMap().get(
                JXCollapsiblePane.TOGGLE_ACTION));

        nextButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                containerStack.next(collapsiblePane.getContentPane());
            }
        });
        previousButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                containerStack.previous(collapsiblePane.getContentPane());
            }
        });
    }

    @Override
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {

            int tag = 0;
            tag = JOptionPane.showConfirmDialog(
                    null,
                    "确定关闭吗？",
                    "温馨提示", JOptionPane.YES_NO_OPTION);
            if (tag != JOptionPane.YES_OPTION) {
                return;
            }
            try {
                // 关闭本地摄像设备
                anychat.UserCameraControl(-1, 0);
                // 关闭本地麦克风设备
                anychat.UserSpeakControl(-1, 0);
                // 离开房间
                anychat.LeaveRoom(-1);
                // 注销
                anychat.Logout();
                dwRemoteUserid = 0;
                try{
                    // The frame is iconified and hidden rather than disposed, and the main frame
                    // is restored to normal size.
                    setExtendedState(ICONIFIED);
                    MainFrame.getInstance().setExtendedState(JFrame.NORMAL);
                    if (window.isVisible()) {
                        window.setVisible(false);
                    }
                    if (this.isVisible()) {
                        this.setVisible(false);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                int type = (Integer) params.get("type");
                if (type == 1 || type == 2) {
                    // usestatus goes from 1, set at start, to 2 before "updateDoctorStatus".
                    params.put("usestatus", 2l);
                    prescriptionDtlTableForm.doCallBackEvent("updateDoctorStatus", params);
                }
                String isNeedShowPrescription = null;
                if (type == 2) {
                    //判断是否需要开方
                    params = prescriptionDtlTableForm.doCallBackEvent("isNeedShowPrescription", params);
                    isNeedShowPrescription = (String) params.get("isNeedShowPrescription");
                }
                if (type == 2) {
                    //每次点击结束就需要重新弹出一个处方界面
                    if(isNeedShowPrescription!=null&&isNeedShowPrescription.equals("1")){
                        // Builds a one-item query of prescriptionid = orderid (parsed as long) for
                        // the "prescriptionView" page, then passes params to that page's table
                        // form when the active component is an AbstractMasterView.
                        List<HighQuery> querylist = new ArrayList<HighQuery>();
                        HighQuery query = new HighQuery();
                        query.setProperties("prescriptionid");
                        query.setValue1(Long.parseLong(orderid));
                        query.setType("=");
                        query.setSelect(true);
                        query.setClassType(String.class);
                        querylist.add(query);
                        Application.instance().getWindowManager().getActiveWindow().showPage("prescriptionView", querylist, new HashMap());
                        ApplicationPage page = Application.instance().getWindowManager().getActiveWindow().getPage();
                        PageComponent activeComponent = page.getActiveComponent();
                        if (activeComponent instanceof AbstractMasterView) {
                            EOTTableForm tableForm2 = ((AbstractMasterView) activeComponent).getTableForm();
                            tableForm2.doCallBackEvent("showPrescription", params);
                        }
                    }else{
                        prescriptionDtlTableForm.doCallBackEvent("cancleVideo", params);
                    }
                }

            } catch (Exception de) {
                de.printStackTrace();
            }
        } else if (e.getID() == WindowEvent.WINDOW_ACTIVATED) {
            refreshLocalVideo();
        }
    }


    /**
     * Ends the session from code: stops the remote recording, turns off local and remote camera
     * and audio, leaves the room, logs out, re-initializes the SDK through AnychatMain.initSdk,
     * and then iconifies and hides the frame while restoring the main frame.
     */
    public void endVidio() {
        System.out.println("回调结束============================================================");
        System.out.println("回调后续处理============================================================");
        int flags = 51;
        // Same JSON as the recording start uses, so orderid "1001" gives {"filename":"1001"}.
        String filenamejson = "{\"filename\":\"" + orderid + "\"}";
        anychat.StreamRecordCtrlEx(dwRemoteUserid, 0, flags, 0, filenamejson);
        System.out.println(dwRemoteUserid + "录制视频结束=======================================");

        // 关闭本地摄像设备
        anychat.UserCameraControl(-1, 0);
        // 关闭本地麦克风设备
        anychat.UserSpeakControl(-1, 0);
        if (dwRemoteUserid != 0) {
            // 关闭远程视频显示
            anychat.UserCameraControl(dwRemoteUserid, 0);
            // 关闭远程音频播放
            anychat.UserSpeakControl(dwRemoteUserid, 0);
            // Reset so later remote checks treat the session as having no remote user.
            dwRemoteUserid = 0;
        }
        try {
            // 离开房间
            anychat.LeaveRoom(-1);
            // 注销
            anychat.Logout();
            AnychatMain.initSdk();
        } catch (Throwable Fe) {
            Fe.printStackTrace();
        }
        this.setExtendedState(ICONIFIED);
        MainFrame.getInstance().setExtendedState(JFrame.NORMAL);
        try {
            if (window.isVisible()) {
                window.setVisible(false);
            }
            if (this.isVisible()) {
                this.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds every other online user to the list and the map, then picks a remote user by camera
     * state through refreshRemoteVideo(-1).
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

    /**
     * Connection, login, room-entry and online-count notices are accepted without action; presence
     * changes arrive through OnAnyChatUserAtRoomMessage.
     */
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
    public void OnAnyChatUserAtRoomMessage(int dwUserId, boolean bEnter) {
        final String strName = anychat.GetUserName(dwUserId);
        dwOnlines = anychat.GetOnlineUser();
        if (bEnter) {
            mListModel.addElement(strName);
            hashtable.put(strName, dwUserId);

            //启动远程视频录制
            int flags = 51;
            anychat.SetSDKOptionInt(140, 0);
            anychat.SetSDKOptionString(12, "视频文件" + File.separator + orderid);
            String filenamejson = "{\"filename\":\"" + orderid + "\"}";
            anychat.StreamRecordCtrlEx(dwUserId, 1, flags, 0, filenamejson);
            System.out.println("远程视频录制中============================" + dwUserId);

            // 将新进来的用户设置为对方
            int dwNum = dwOnlines.length + 1;
            int dwTargetId = -1;
            Object target = null;
            try {
                Set<String> keySet = hashtable.keySet();
                Iterator<String> keyset = keySet.iterator();
                Iterator<String> iterator = keySet.iterator();
                // Takes the first id in the map that is not dwSelfUserId; Hashtable has no set
                // iteration order, so with several other users the pick is not predictable.
                while (iterator.hasNext()) {
                    String name = iterator.next();
                    int userid = hashtable.get(name);
                    if (userid == dwSelfUserId) {
                        continue;
                    }
                    dwTargetId = userid;
                    break;
                }
            } catch (Exception k) {
                dwTargetId = -1;
            }
            // With no other user found the id stays -1 and the title uses GetUserName(-1).
            remoteVideoPanel.setTitle("远程视频来自于" + anychat.GetUserName(dwTargetId));
            return;
        } else {
            mListModel.removeElement(strName);
            hashtable.remove(strName);
            // Only the chosen remote user's departure closes its streams and triggers a new scan
            // for an open camera.
            if (dwUserId == dwRemoteUserid) {

                // 关闭远程视频显示
                anychat.UserCameraControl(dwRemoteUserid, 0);
                // 关闭远程音频播放
                anychat.UserSpeakControl(dwRemoteUserid, 0);
                dwRemoteUserid = 0;
                refreshRemoteVideo(-1);
            }

            //停止远程视频录制
            int flags = 51;
            anychat.SetSDKOptionInt(140, 0);

            anychat.SetSDKOptionString(12, "视频文件" + File.separator + orderid);
            String filenamejson = "{\"filename\":\"" + orderid + "\"}";
            anychat.StreamRecordCtrlEx(dwUserId, 0, flags, 0, filenamejson);
        }

        // Drops the doctor photo from the shared painter so the next session does not reuse it.
        if (imagePainter != null) {
            try {
                BufferedImage image = imagePainter.getImage();
                Graphics graphics = image.getGraphics();
                graphics.dispose();
                imagePainter.setImage(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // 关闭本地摄像设备
        anychat.UserCameraControl(-1, 0);
        // 关闭本地麦克风设备
        anychat.UserSpeakControl(-1, 0);
        if (dwRemoteUserid != 0) {
            // 关闭远程视频显示
            anychat.UserCameraControl(dwRemoteUserid, 0);
            // 关闭远程音频播放
            anychat.UserSpeakControl(dwRemoteUserid, 0);
            dwRemoteUserid = 0;
        }
        // Leaving, logging out and re-initializing run on a new thread, at the same time as the
        // status update and hiding below.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 离开房间
                    anychat.LeaveRoom(-1);
                    // 注销
                    anychat.Logout();
                    AnychatMain.initSdk();
                } catch (Throwable fe) {
                    fe.printStackTrace();
                }
            }
        });
        t.start();

        int type = (Integer) params.get("type");
        if (type == 1 || type == 2) {
            try {
                params.put("usestatus", 2l);
                prescriptionDtlTableForm.doCallBackEvent("updateDoctorStatus", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String isNeedShowPrescription = null;
        if (type == 2) {
            //判断是否需要开方
            params = prescriptionDtlTableForm.doCallBackEvent("isNeedShowPrescription", params);
            isNeedShowPrescription = (String) params.get("isNeedShowPrescription");
        }
        MainFrame.getInstance().setExtendedState(JFrame.NORMAL);
        if (window.isVisible()) {
            window.setVisible(false);
        }
        if (this.isVisible()) {
            this.setVisible(false);
        }
        // The modal message blocks the calling thread until dismissed, so the type 2 prescription
        // page opens only afterwards.
        JOptionPane.showMessageDialog(null,
                "对方结束了视频通话");
        if (type == 2) {
            try {
                //每次点击结束就需要重新弹出一个处方界面
                if(isNeedShowPrescription!=null&&isNeedShowPrescription.equals("1")){
                    List<HighQuery> querylist = new ArrayList<HighQuery>();
                    HighQuery query = new HighQuery();
                    query.setProperties("prescriptionid");
                    query.setValue1(Long.parseLong(orderid));
                    query.setType("=");
                    query.setSelect(true);
                    query.setClassType(String.class);
                    querylist.add(query);
                    Application.instance().getWindowManager().getActiveWindow().showPage("prescriptionView", querylist, new HashMap());
                    ApplicationPage page = Application.instance().getWindowManager().getActiveWindow().getPage();
                    PageComponent activeComponent = page.getActiveComponent();
                    if (activeComponent instanceof AbstractMasterView) {
                        EOTTableForm tableForm2 = ((AbstractMasterView) activeComponent).getTableForm();
                        tableForm2.doCallBackEvent("showPrescription", params);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void OnAnyChatLinkCloseMessage(int dwErrorCode) {
    }

    /**
     * @describe 设置聊天文本
     */
    public void setChatMsgText() {
        String strContent = mEditChatMsg.getText();
        int dwTargetId = -1;
        Object target = null;
        try {
            dwTargetId = hashtable.get(target);
        } catch (Exception k) {
            dwTargetId = -1;
        }
        if (strContent.length() != 0) {
            //发送文本信息
            anychat.SendTextMessage(dwTargetId, 0, strContent);

            String strTarget = formatChatMsg(dwSelfUserId, dwTargetId,
                    strContent);
            mTxtChatMsg.append(strTarget + "\n");
        }
        mEditChatMsg.setText("");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only the send button is handled; Enter in the input field arrives through keyPressed.
        if (e.getSource() == mBtnSend) {//发送
            setChatMsgText();
        }
    }

    @Override
    public void OnAnyChatTextMessage(int dwFromUserid, int dwToUserid,
                                     boolean bSecret, String message) {
        String strTarget = formatChatMsg(dwFromUserid, dwToUserid, message);
        mTxtChatMsg.append(strTarget + "\n");
        if (strTarget.contains("检查报告")) {
            refreshPicturePanel();
        } else if (strTarget.contains("医生维护了处方")) {
            refreshPrescriptionPanel();
        }else if (strTarget.contains("诊断结果：")){
            // The formatted text is "name: \n诊断结果：感冒", which splits into the name part and "感冒";
            // index 1 is the diagnosis.
            String[] split = strTarget.split("诊断结果：", -1);
            refreshDiagnosisPanel(split[1]);
        }
    }

    /**
     * diagnosisField exists only in layouts built by createPrescriptionPanel with a type other
     * than 1.
     */
    private void refreshDiagnosisPanel(String strTarget) {
        diagnosisField.setText(strTarget);

    }

    /**
     * Replaces the table contents with a fresh query: the event list is cleared and refilled from
     * "entitys", then the columns are refitted; any exception is printed and the old contents may
     * already be gone.
     */
    private void refreshPrescriptionPanel() {
        try {
            Map result = prescriptionDtlTableForm.doCallBackEvent("queryPrescriptionDltList", params);
            List entitys = (List) result.get("entitys");
            EventList finalEventList = prescriptionDtlTableForm.getFinalEventList();
            int oldsize = finalEventList.size();
            finalEventList.clear();
            prescriptionDtlTableForm.getFinalEventList().addAll(entitys);
            prescriptionDtlTableForm.FitTableColumns(prescriptionDtlTableForm.getTable());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "sender: \nmessage", using "我" for own messages and the SDK user name otherwise;
     * sending "hi" yourself gives "我: \nhi". The target label it computes is not part of the
     * result.
     */
    public String formatChatMsg(int dwFromUserid, int dwToUserid,
                                String message) {
        StringBuffer strChat = new StringBuffer();
        String strFrom;
        if (dwFromUserid == dwSelfUserId)
            strFrom = "我";
        else {
            strFrom = anychat.GetUserName(dwFromUserid);
        }
        String strTarget;
        if (dwToUserid == dwSelfUserId)
            strTarget = "我";
        else if (dwToUserid == -1)
            strTarget = "所有人";
        else {
            strTarget = anychat.GetUserName(dwFromUserid);
        }
        strChat.append(strFrom + ": " + "\n" + message);
        return strChat.toString();
    }

    /**
     * Formats the current local time as hours, minutes and seconds, for example "14:05:09".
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
     * With -1 it scans dwOnlines in order for the first user whose camera state is 2, makes that
     * user the remote and starts recording; no match keeps the previous dwRemoteUserid. Any other
     * value is taken as the remote directly. A non-zero remote then gets a title, its video and
     * audio switched on, and a render rectangle.
     */
    public void refreshRemoteVideo(int dwUserid) {
        int dwPrevUserid = dwRemoteUserid;
        if (dwUserid == -1) {
            for (int i = 0; i < dwOnlines.length; i++) {
                int dwuserid = dwOnlines[i];
                int dwCameraStatus = anychat.GetCameraState(dwuserid);
                // 摄像头已打开
                if (dwCameraStatus == 2) {
                    dwRemoteUserid = dwuserid;
                    int flags = 51;
                    anychat.SetSDKOptionInt(140, 0);
                    anychat.SetSDKOptionString(12, "视频文件" + File.separator + orderid);
                    String filenamejson = "{\"filename\":\"" + orderid + "\"}";
                    anychat.StreamRecordCtrlEx(dwRemoteUserid, 1, flags, 0, filenamejson);
                    System.out.println("远程视频录制中============================" + dwRemoteUserid);
                    break;
                }
            }
        } else {
            dwRemoteUserid = dwUserid;
        }
        if (dwPrevUserid != 0 && dwPrevUserid != dwRemoteUserid) {
            anychat.UserCameraControl(dwPrevUserid, 0);
            anychat.UserSpeakControl(dwPrevUserid, 0);
        }
        if (dwRemoteUserid != 0) {
            String strUserName = anychat.GetUserName(dwRemoteUserid);
            int dwTargetId = -1;
            Object target = null;
            try {
                Set<String> keySet = hashtable.keySet();
                Iterator<String> keyset = keySet.iterator();
                Iterator<String> iterator = keySet.iterator();
                while (iterator.hasNext()) {
                    String name = iterator.next();
                    int userid = hashtable.get(name);
                    if (userid == dwSelfUserId) {
                        continue;
                    }
                    dwTargetId = userid;
                    break;
                }
            } catch (Exception k) {
                dwTargetId = -1;
            }
            remoteVideoPanel.setTitle("远程视频来自于" + strUserName);
            // 打开远程视频显示
            anychat.UserCameraControl(dwRemoteUserid, 1);
            // 打开远程音频播放
            anychat.UserSpeakControl(dwRemoteUserid, 1);

            // The rectangle is passed as two corners relative to the frame: with the frame at
            // screen (100,50) and the placeholder at (110,90) sized 640x480, the call gets 10, 40,
            // 650, 520.
            Rectangle bounds = jlabelRemote.getBounds();
            int x = bounds.x;
            int y = bounds.y;
            int width = bounds.width;
            int height = bounds.height;
            Point locationOnScreen = jlabelRemote.getLocationOnScreen();
            Point locationOnScreen2 = getLocationOnScreen();
            anychat.SetVideoPos(dwRemoteUserid, this, (locationOnScreen.x - locationOnScreen2.x), (locationOnScreen.y - locationOnScreen2.y), (locationOnScreen.x - locationOnScreen2.x) + width,
                    (locationOnScreen.y - locationOnScreen2.y) + height);
            // Counts the 1-based place of the remote user in dwOnlines; the count is not returned.
            int position = 1;
            for (int i = 0; i < dwOnlines.length; i++) {
                if (dwOnlines[i] == dwRemoteUserid) {
                    break;
                }
                position++;
            }
        }
    }


    @Override
    public void OnAnyChatMicStateChgMessage(int dwUserId, boolean bOpenMic) {

    }

    /**
     * A camera that has just opened (state 2) triggers a new scan, so the first user with an open
     * camera becomes the remote.
     */
    @Override
    public void OnAnyChatCameraStateChgMessage(int dwUserId, int dwState) {
        // 判断摄像头状态（2：已打开）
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
        if (e.getSource() == mEditChatMsg
                && e.getKeyCode() == KeyEvent.VK_ENTER) {
            setChatMsgText();
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {

    }

    @Override
    public void keyTyped(KeyEvent e) {

    }

    /**
     * Builds the doctor card: photo and grade on top, profile and skills below, inside a white
     * panel with a rounded border and a 10-pixel margin.
     */
    public JPanel createItemPanel(Map paramMap) {
        FormLayout layout
                = new FormLayout("f:[100dlu, m]:g", "f:d:n, f:d:g");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.add(createTopPanel(paramMap), cc.xy(1, 1));
        builder.add(createAbstractPanel(paramMap), cc.xy(1, 2));
        JPanel panel = builder.getPanel();
        panel.setBorder(new RoundedBorder(10));
        panel.setBackground(Color.WHITE);
        JPanel containerPanel = new JPanel(new BorderLayout());
        containerPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        containerPanel.add(panel, BorderLayout.CENTER);
        return containerPanel;
    }

    /**
     * Wraps PROFILE and SPECIALSKILL in minimal HTML for read-only panes that scroll only
     * vertically; a missing value appears as the text "null".
     */
    private JPanel createAbstractPanel(Map paramsMap) {
        String profile = (String) paramsMap.get("PROFILE");
        String specialskill = (String) paramsMap.get("SPECIALSKILL");

        FormLayout layout
                = new FormLayout("f:[10dlu, m]:g", "f:d:n, f:d:n ,f:d:g, f:d:n ,f:d:n, f:d:g");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        JXTitledSeparator sep = new JXTitledSeparator("");
        builder.add(sep, cc.xy(1, 1));

        JXLabel jxLabel = new JXLabel();
        jxLabel.setText("简介");
        jxLabel.setBorder(new EmptyBorder(0, 10, 0, 0));
        builder.add(jxLabel, cc.xyw(1, 2, 1));

        final JEditorPane editor = (JEditorPane) createDescriptionArea(
                "<html><head><title>profile</title></head><body>" + profile
                        + "</body></html>");
        editor.setBorder(null);
        JScrollPane scrollPane = new JScrollPane(editor,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setBorder(new EmptyBorder(0, 10, 0, 0));
        scrollPane.setOpaque(false);
        builder.add(scrollPane, cc.xyw(1, 3, 1));
        sep = new JXTitledSeparator("");
        builder.add(sep, cc.xy(1, 4));
        jxLabel = new JXLabel();
        jxLabel.setLineWrap(true);
        jxLabel.setText("擅长");
        jxLabel.setBorder(new EmptyBorder(0, 10, 0, 0));
        builder.add(jxLabel, cc.xyw(1, 5, 1));

        final JEditorPane skillEditor = (JEditorPane) createDescriptionArea(
                "<html><head><title>JXList</title></head><body>"
                        + specialskill + "</body></html>");
        skillEditor.setBorder(null);
        scrollPane = new JScrollPane(skillEditor,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setBorder(new EmptyBorder(0, 10, 0, 10));
        scrollPane.setOpaque(false);
        builder.add(scrollPane, cc.xyw(1, 6, 1));
        JPanel panel = builder.getPanel();
        panel.setOpaque(false);
        return panel;
    }

    /**
     * Photo block in the first column and grade block in the third, with a 6dlu gap column between
     * them.
     */
    private JPanel createTopPanel(Map paramsMap) {
        FormLayout layout
                = new FormLayout("left:pref:g,6dlu, f:60dlu:g", "pref");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        final JPanel westPanel = createDoctorImagePanel(paramsMap);
        JPanel eastPanel = createDoctorGradePanel(paramsMap);
        builder.add(westPanel, cc.xy(1, 1));
        builder.add(eastPanel, cc.xy(3, 1));
        JPanel panel = builder.getPanel();
        panel.setOpaque(false);
        return panel;
    }

    /**
     * Shows ADDRESS and service count; the phone row appears, bold and red, only when MOBILEPHONE
     * is present and non-empty. The panel made first is replaced by the builder's panel.
     */
    private JPanel createDoctorGradePanel(Map pramsMap) {
        JPanel panel = new JXPanel(new BorderLayout());
        FormLayout layout
                = new FormLayout("left:pref:g, f:pref:g", "pref,pref,pref");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        JLabel gradeLabel = new JLabel();
        gradeLabel.setText(pramsMap.get("ADDRESS") + "");
        builder.add(gradeLabel, cc.xyw(1, 1, 2));
        JLabel label = new JLabel();
        label.setText("服务次数：" + pramsMap.get("TIMES"));
        builder.add(label, cc.xyw(1, 2, 2));

        Object object = pramsMap.get("MOBILEPHONE");
        if (object != null && object.toString().length() > 0) {
            JLabel mobile = new JLabel("联系电话：" + object);
            builder.add(mobile, cc.xyw(1, 3, 2));
            Font f = new Font("宋体", Font.BOLD, 14);
            mobile.setFont(f);
            mobile.setForeground(Color.RED);
        }

        panel = builder.getPanel();
        panel.setOpaque(false);
        return panel;
    }

    /**
     * Asks the form for the picture name, downloads it to temp/电子档案管理/doctor/<DOCTORID>/, and
     * paints it as the 60x80 panel's background when the file exists afterwards; the download
     * result itself is not checked. Name, section and title are read from the map the form
     * returned.
     */
    private JPanel createDoctorImagePanel(Map paramsMap) {
        JXPanel panel = new JXPanel(new BorderLayout());
        panel.setBorder(new EmptyBorder(0, 10, 0, 10));
        JXPanel imagePanel = new JXPanel();
        paramsMap = prescriptionDtlTableForm.doCallBackEvent("getPicturename", paramsMap);
        String filename = (String) paramsMap.get("FILENAME");

        String serverPath = "电子档案管理" + File.separator + "doctor" + File.separator + paramsMap.get("DOCTORID");
        DownloadUtil.downLoad("temp", serverPath, filename);

        File path = new File("temp" + File.separator + serverPath);
        if (!path.exists()) {
            // The folder is created when missing so the File lookup below works even when the
            // download produced nothing.
            path.mkdirs();
        }

        imagePanel.setPreferredSize(new Dimension(60, 80));
        if (filename != null) {
            File file = new File(path, filename);
            if (file.exists()) {
                try {
                    BufferedImage read = ImageIO.read(file);
                    imagePainter = new ImagePainter();
                    imagePainter.setImage(read);
                    imagePainter.setScaleType(ImagePainter.ScaleType.OutsideFit);
                    imagePainter.setScaleToFit(true);
                    imagePanel.setBackgroundPainter(imagePainter);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        panel.add(imagePanel, BorderLayout.WEST);
        JPanel userPanel = new JPanel(new BorderLayout());
        JLabel userNameLabel = new JLabel();
        userNameLabel.setText((String) paramsMap.get("EMPLOYEENAME"));
        Font font = new Font("宋体", Font.BOLD, 18);
        userNameLabel.setFont(font);
        userNameLabel.setBorder(new EmptyBorder(0, 10, 0, 10));
        userPanel.add(userNameLabel, BorderLayout.NORTH);
        userPanel.setOpaque(false);
        JLabel sectionLabel = new JLabel();
        sectionLabel.setText((String) paramsMap.get("SECTION"));
        sectionLabel.setBorder(new EmptyBorder(0, 10, 0, 10));
        userPanel.add(sectionLabel);
        JLabel positionalTitle = new JLabel();
        positionalTitle.setText((String) paramsMap.get("JOBEDU"));
        positionalTitle.setBorder(new EmptyBorder(0, 10, 0, 10));
        userPanel.add(positionalTitle, BorderLayout.SOUTH);
        panel.add(userPanel, BorderLayout.EAST);
        panel.setOpaque(false);
        return panel;
    }


    /**
     * Returns a read-only HTML pane with the given text; if creating or filling it throws, an
     * empty plain JEditorPane comes back and the text is lost.
     */
    private JComponent createDescriptionArea(String text) {
        try {
            HTMLPanel editor = new HTMLPanel();
            editor.setEditable(false);
            editor.setOpaque(true);
            editor.setText(text);
            return editor;
        } catch (Throwable ex) {
            ex.printStackTrace();
            return new JEditorPane();
        }
    }

    /**
     * Reloads the report list through the prescription form's "queryPictureList" and compares
     * counts: going from 2 to 5 rows in type 2 sends "上传了3张检查报告", whose keyword makes the
     * receiving side reload its own list. No growth, or another type, sends nothing.
     */
    public void refreshPicturePanel() {
        Map result = prescriptionDtlTableForm.doCallBackEvent("queryPictureList", params);
        List entitys = (List) result.get("entitys");
        EventList finalEventList = pictureTableForm.getFinalEventList();
        int oldsize = finalEventList.size();
        finalEventList.clear();
        pictureTableForm.getFinalEventList().addAll(entitys);
        int size = pictureTableForm.getFinalEventList().size();
        int i = size - oldsize;
        int type = (Integer) params.get("type");
        if (i > 0 && type == 2) {
            String strContent = "上传了" + i + "张检查报告";
            int dwTargetId = -1;
            Object target = null;
            try {
                dwTargetId = hashtable.get(target);
            } catch (Exception k) {
                dwTargetId = -1;
            }
            if (strContent.length() != 0) {
                anychat.SendTextMessage(dwTargetId, 0, strContent);
                String strTarget = formatChatMsg(dwSelfUserId, dwTargetId,
                        strContent);
                mTxtChatMsg.append(strTarget + "\n");
            }
        }

    }

    /**
     * Sends "SyncSt" with the shared params to the given form; it needs the three-argument
     * constructor, since the two-argument one leaves tableForm null.
     */
    class SyncStListener implements ActionListener {
        private String modelId;
        private Object pkValue;
        private EOTTableForm tableForm;

        public SyncStListener(String modelId, Object pkValue) {
            this.modelId = modelId;
            this.pkValue = pkValue;
        }

        public SyncStListener(EOTTableForm tableForm, String modelId, Object pkValue) {
            this.tableForm = tableForm;
            this.modelId = modelId;
            this.pkValue = pkValue;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            String orderid = (String) params.get("orderid");
            tableForm.doCallBackEvent("SyncSt", params);

        }
    }

    /**
     * Sends "showHistoryPrescription" with the shared params; like SyncStListener it needs the
     * form passed to the three-argument constructor.
     */
    class ShowHistoryPrescriptionListener implements ActionListener {
        private String modelId;
        private Object pkValue;
        private EOTTableForm tableForm;

        public ShowHistoryPrescriptionListener(String modelId, Object pkValue) {
            this.modelId = modelId;
            this.pkValue = pkValue;
        }

        public ShowHistoryPrescriptionListener(EOTTableForm tableForm, String modelId, Object pkValue) {
            this.tableForm = tableForm;
            this.modelId = modelId;
            this.pkValue = pkValue;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            String orderid = (String) params.get("orderid");
            tableForm.doCallBackEvent("showHistoryPrescription", params);

        }
    }

    /**
     * Sends "doUploadFile" to its form and then reloads the report list at once, which in type 2
     * also announces any newly added reports.
     */
    class UploadListener implements ActionListener {
        private String modelId;
        private Object pkValue;
        private EOTTableForm tableForm;

        public UploadListener(String modelId, Object pkValue) {
            this.modelId = modelId;
            this.pkValue = pkValue;
        }

        public UploadListener(EOTTableForm tableForm, String modelId, Object pkValue) {
            this.tableForm = tableForm;
            this.modelId = modelId;
            this.pkValue = pkValue;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            String orderid = (String) params.get("orderid");
            tableForm.doCallBackEvent("doUploadFile", params);
            refreshPicturePanel();
        }

        /**
         * Turns each chosen file into an Opfile carrying name, uploader id, size, server path,
         * initial status, open name, creation time and pkValue as text, then shows an UploadView
         * in an undecorated modal 700x500 dialog. On a 1920x1080 screen it sits at (610,290).
         * Because the dialog is modal, setVisible(true) blocks, and the setLayout call runs only
         * after it closes.
         */
        private void createWindow(File[] files) {
            final Frame f = new JFrame();
            final JDialog d = new ResizableNoTitleDialog(f, false, true);
            EOTDataStore dataStore = new EOTDataStore();
            for (File file : files) {
                Opfile opfile = new Opfile();
                opfile.setFilename(file.getName());
                opfile.setInputmanid(ClientUserinfo.getInstance().getUser().getEmployeeid());
                opfile.setFilesize(file.length());
                opfile.setFile(file);
                opfile.setServerPath(getServerPath(tableForm));
                opfile.setUsestatus(EOTConstant.USESTATUS_INITIAL);
                // The open name is modelId unless the form has a non-empty e-file path, in which
                // case that path and the form's class name are used.
                if (tableForm == null || tableForm.getEFilePath() == null || "".equals(tableForm.getEFilePath())) {
                    opfile.setOpenname(modelId);
                } else {
                    opfile.setOpenname(tableForm.getEFilePath());
                    opfile.setClassname(tableForm.getEFileClassName());
                }
                opfile.setCredate(new Date());
                opfile.setPkid(pkValue.toString());
                dataStore.add(opfile);
            }
            UploadView view = new UploadView(d, dataStore, modelId, pkValue);
            view.setTableForm(tableForm);
            JComponent comp = view.createControl();
            if (comp != null) {
                d.add(comp);
                d.setSize(700, 500);
                int x = (Toolkit.getDefaultToolkit().getScreenSize().width - d.getSize().width) / 2;
                int y = (Toolkit.getDefaultToolkit().getScreenSize().height - d.getSize().height) / 2;
                d.setTitle(getMessage("uploadtilte"));
                d.setModal(true);
                d.setUndecorated(true);
                d.setFocusable(true);
                d.setLocation(x, y);
                d.setResizable(true);
                d.setVisible(true);
                d.setLayout(new BorderLayout());
            }
        }

        /**
         * Looks up the key in the application's message source, with the key itself as the default
         * text.
         */
        public String getMessage(String message) {
            return Application
                    .instance()
                    .getApplicationContext()
                    .getMessage(message, null, message,
                            Locale.getDefault());
        }

        /**
         * An empty or null title falls back to the "Warm_prompt" message.
         */
        public void showMessage(String title, String message) {
            if (title == null || "".equals(title)) {
                title = getMessage("Warm_prompt");
            }
            MessageDialog dialog = new MessageDialog(title, message);
            dialog.showDialog();
        }

        /**
         * Without a form or its server path, files go under the "default" folder of 电子档案管理.
         */
        private String getServerPath(EOTTableForm tableForm) {
            if (tableForm == null || tableForm.getServerPath() == null) {
                return "电子档案管理" + File.separator + "default";
            }
            return tableForm.getServerPath();
        }
    }

    @Override
    public Map doCallBackEvent(String eventType, Map params) {
        if (eventType.equals("refreshPrescriptionDtls")) {
            // This exact text makes the other side's OnAnyChatTextMessage reload its prescription
            // lines.
            String strContent = "医生维护了处方";
            int dwTargetId = -1;
            Object target = null;
            try {
                dwTargetId = hashtable.get(target);
            } catch (Exception k) {
                dwTargetId = -1;
            }
            if (strContent.length() != 0) {
                anychat.SendTextMessage(dwTargetId, 0, strContent);
                String strTarget = formatChatMsg(dwSelfUserId, dwTargetId,
                        strContent);
                mTxtChatMsg.append(strTarget + "\n");
            }

        } else if (eventType.equals("finishedUploadFile")) {
            refreshPicturePanel();
        } else if (eventType.equals("configDialog")) {
            PropertyesDialog dialog = (PropertyesDialog) params.get("dialog");
            if (dialog != null) {
                dialog.setLocationRelativeTo(this);
            }
        } else if (eventType.equals("updatePrescription")) {
            String patient = (String) params.get("patient");
            if (patient == null) {
                patient = "";
            }
            // namelabel, ageLable and sexLable exist only after createPaientPanel, that is in the
            // type 1 layout.
            namelabel.setText("姓名:" + patient + "(点击维护)");
            Object age = params.get("age");
            if (age == null) {
                age = "";
            } else {
                // Age may arrive as a number, so it is turned into text before it is shown and
                // sent.
                age = age.toString();
            }
            ageLable.setText("年龄:" + age);
            String sex = (String) params.get("sex");
            if (sex == null) {
                sex = "";
            }
            sexLable.setText("性别:" + sex);
            // The summary holds name, sex and age, one per line, after the notice line, so the
            // other side can confirm the edit.
            String strContent = "医生维护了患者信息请确认\n姓名：" + patient
                    + "\n性别：" + sex
                    + "\n年龄：" + age;
            int dwTargetId = -1;
            Object target = null;
            try {
                dwTargetId = hashtable.get(target);
            } catch (Exception k) {
                dwTargetId = -1;
            }
            if (strContent.length() != 0) {
                anychat.SendTextMessage(dwTargetId, 0, strContent);
                String strTarget = formatChatMsg(dwSelfUserId, dwTargetId,
                        strContent);
                mTxtChatMsg.append(strTarget + "\n");
            }
        }
        return null;
    }

    @Override
    public void OnAnyChatRecordEvent(int dwUserId, int dwErrorCode,
                                     String lpFileName, int dwElapse, int dwFlags, int dwParam,
                                     String lpUserStr) {

        System.out.println("aaa");

    }

    @Override
    public void OnAnyChatSnapShotEvent(int dwUserId, int dwErrorCode,
                                       String lpFileName, int dwFlags, int dwParam, String lpUserStr) {

    }
}
