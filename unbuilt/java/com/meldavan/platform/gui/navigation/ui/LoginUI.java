/*
 * Builds the login window. It is a frame with labels whose texts are translated on refresh, a
 * password field, a texture-painted input panel and icon labels that let the user drag the window.
 * It reads saved settings from two property files: the client properties file, and the login
 * message file, whose server, system and user entries decide whether an automatic login is tried.
 * Port choice for a login goes through resolvePort. That method prefers a port typed after the
 * server name, then the last port used, then the first entry in a port list, and skips any port
 * recorded as failed through login(String). The constructor lays out the window, may try an
 * automatic login, then loads data and finishes the window setup, in that order.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.util.EOTSourceHelper;

import java.awt.BorderLayout;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.plaf.metal.MetalTextFieldUI;

/**
 * 登录入口UI
 */
public class LoginUI
        extends JFrame {

    /**
     * Keys into the property files. Server, system and user are read from the login message file.
     * clearLoginInfo blanks server, port, user and system in the client properties and leaves the
     * others untouched.
     */
    public static final String PROP_KEY_SERVER = "server";
    private static final String PROP_KEY_PORT = "port";
    private static final String PROP_KEY_USER = "user";
    private static final String PROP_KEY_LANG = "language";
    private static final String PROP_KEY_COMPANY = "system";
    private static final String PROP_KEY_LAST_PORT = "last_port";
    private static final String PROP_KEY_PASSWORD = "password";
    private static String mainClassName = null;
    private static String IMAGE_URL_PREFIX = BBConfiguration.getImageURLPrefix();
    /**
     * Normal, rollover and pressed images for the close button, loaded once per window from named
     * icon resources.
     */
    private ImageIcon closeButtonIcon = (ImageIcon) EOTSourceHelper.getIcon("login_close_top.png");
    private ImageIcon closeButtonRoverIcon = (ImageIcon) EOTSourceHelper.getIcon("login_close_rover_top.png");
    private ImageIcon closeButtonPressedIcon = (ImageIcon) EOTSourceHelper.getIcon("login_close_pressed_top.png");
    private ImageIcon closeWhiteButtonIcon = (ImageIcon) EOTSourceHelper.getIcon("login_close_rover_botton.png");
    private JLabel lbServer = new JLabel();
    private JLabel lbUser = new JLabel();
    private JLabel lbCompany = new JLabel();
    private JLabel lbLanguage = new JLabel();
    private JLabel lbPassword = new JLabel();
    private ImageIcon leftTopIcon = (ImageIcon) EOTSourceHelper.getIcon("login_left_top.png");
    private ImageIcon leftIcon = (ImageIcon) EOTSourceHelper.getIcon("login_left.png");
    private ImageIcon rightIcon = (ImageIcon) EOTSourceHelper.getIcon("login_right.png");

    private JPasswordField txtPassword = new JPasswordField();

    /**
     * Port used when port_list.properties yields no entries.
     */
    private static final String DefaultPort = "2025";
    private boolean autoLogon = false;

    /**
     * Fills its whole area with the texture paint after normal painting, so the texture covers any
     * background painted by the superclass.
     */
    private JPanel inputPane = new JPanel() {
        private String backgroundImageURL;
        private TexturePaint paint;

        protected void paintComponent(java.awt.Graphics g) {
            super.paintComponent(g);
            Graphics2D g2d = (Graphics2D) g;
            g2d.setPaint(paint);
            g2d.fillRect(0, 0, this.getWidth(), this.getHeight());
        }

    };

    /**
     * 为窗囗添加拖放功能
     */
    private MouseAdapter moveWindowListener = new MouseAdapter() {
        // Screen position of the last press or drag event. A drag needs an earlier press to have
        // set it.
        private Point lastPoint;

        public void mousePressed(MouseEvent evt) {
            //初始化拖动的点
            lastPoint = evt.getLocationOnScreen();
        }

        // Moves the window by the pointer's movement since the last event, then stores the new
        // point so each step is relative. Pressing at (100, 100) and dragging to (110, 95) moves
        // the window 10 right and 5 up.
        public void mouseDragged(MouseEvent evt) {
            Point point = evt.getLocationOnScreen();
            int offsetX = point.x - lastPoint.x;
            int offsetY = point.y - lastPoint.y;
            Rectangle bounds = LoginUI.this.getBounds();
            bounds.x += offsetX;
            bounds.y += offsetY;
            //重设窗口位置
            LoginUI.this.setBounds(bounds);
            lastPoint = point;
        }

        public void mouseEntered(MouseEvent evt) {
        }

        public void mouseExited(MouseEvent evt) {
        }
    };
    private static LoginUI instance = null;
    private JLabel versionLabel = new JLabel();
    /**
     * Ports that failed during this window's lifetime. login(String) adds to the list, resolvePort
     * skips its entries, and nothing in this class ever clears it.
     */
    private ArrayList<String> failPorts = new ArrayList<>();

    /**
     * The automatic login is tried before initData runs. It happens only when autoLogon is set and
     * loginMessIsNotNull returns true.
     */
    public LoginUI(boolean autoLogon) {
        this.autoLogon = autoLogon;
        initLayout();
        if (this.autoLogon && loginMessIsNotNull()) {
            login();
        }
        initData();

        WindowUtil.setupWindow(this);
    }

    public static LoginUI getInstance() {
        return LoginUI.getInstance(false);
    }

    public static LoginUI getInstance(boolean autoLogon) {
        return null;
    }

    public void setDefaultButton() {

    }

    private void initLayout() {

    }

    private void initEvents() {

    }

    private MetalTextFieldUI createTextFieldUI(final JTextField txtField) {
        return null;
    }


    /**
     * @return JPanel
     */
    private JPanel createLinePanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout(0, 0));
        panel.setOpaque(false);

        return panel;
    }

    /**
     * Makes a bare image button with no border, no content fill and no focus paint. The disabled
     * image is set only when one is given, so otherwise Swing's own disabled look applies.
     */
    private JButton createIconButton(ImageIcon icon, ImageIcon roverIcon, ImageIcon pressedIcon, ImageIcon disableIcon) {
        JButton button = new JButton();
        button.setMargin(null);
        button.setOpaque(false);
        button.setIcon(icon);
        button.setRolloverIcon(roverIcon);
        button.setPressedIcon(pressedIcon);
        if (disableIcon != null) {
            button.setDisabledIcon(disableIcon);
        }
        button.setContentAreaFilled(false);
        button.setFocusPainted(false);
        button.setRequestFocusEnabled(false);
        button.setBorder(null);
        return button;
    }

    /**
     * The adapter is registered both as a mouse listener and as a motion listener. Presses arrive
     * through the first and drags through the second, and the drag code needs both.
     */
    private JLabel createIconLabel(ImageIcon icon) {
        JLabel label = new JLabel(icon);
        label.addMouseListener(moveWindowListener);
        label.addMouseMotionListener(moveWindowListener);
        return label;
    }

    private void setFieldsEditable(boolean edit) {

    }

    /**
     * Ends the current user's session on the server by user name before logging in again. Any
     * exception, from either step, is shown to the user.
     */
    public void reLogin() {
        try {
            FacadeWrapper.getInstance().kickOut(ClientContext
                    .getUserName());
            login();
        }
        catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * Records the port that just failed so the next resolvePort skips it. Repeated calls can add
     * the same port more than once.
     */
    public void login(String lastFailPort) {
        failPorts.add(lastFailPort);
        login();
    }

    protected void login() {

    }


    private void initData() {

    }

    /**
     * Maps the short codes "cn" and "en", in any letter case, to "zh_CN" and "en_US". Every other
     * value, and null, is returned unchanged.
     */
    private String normalizeLanguage(String value) {
        if (value != null) {
            if (value.equalsIgnoreCase("cn")) {
                value = "zh_CN";
            } else if (value.equalsIgnoreCase("en")) {
                value = "en_US";
            }
        }
        return value;
    }

    private void initSettings() {

    }

    /**
     * Binds Escape, on key press, to the action name ESC_ACTION_KEY while focus is anywhere inside
     * the given frame. The key acts only if the root pane's ActionMap holds an action under that
     * same name.
     */
    public void installKeyListener(LoginUI mainUI) {

        final String ESC_ACTION_KEY = "ESC_ACTION_KEY";
        int noModifiers = 0;
        KeyStroke escKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
                noModifiers, false);
        InputMap inputMap = mainUI.getRootPane()
                .getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        inputMap.put(escKey, ESC_ACTION_KEY);

    }

    @Override
    public void revalidate() {
    }

    /**
     * Reloads the label texts and the window title from the translator, then rebuilds the version
     * label, so it should run after the locale changes.
     */
    private void refreshTexts() {

        lbLanguage.setText(BB2Translator.getString("LoginUI.Language"));
        lbUser.setText(BB2Translator.getString("LoginUI.User"));
        lbPassword.setText(BB2Translator.getString("LoginUI.Password"));
        lbServer.setText(BB2Translator.getString("LoginUI.Server"));
        lbCompany.setText(BB2Translator.getString("LoginUI.Database"));

        setTitle(BB2Translator.getString("LoginUI.Title"));

        revalidate();
        updateVersionLabel();
    }

    private void applyLocale(Locale locale) {

    }

    /**
     * Picks a port in priority order: a port typed after the colon in the server text, then the
     * saved last port, unless it is blank or has failed, then the first unfailed entry of
     * config/port_list.properties under the working directory. For example, "host:2026" returns
     * "2026" at once. If every listed port has failed, the result is an empty string.
     */
    private String resolvePort(String server) {
        String port = "";
        String userInputPort = extractPort(server);
        if (userInputPort != null && !"".equals(userInputPort)) {
            return userInputPort;
        }
        Properties p = ClientUtil.loadClientProperties();

        String lastPort = "";
        if (p != null && p.size() != 0) {
            lastPort = p.getProperty(PROP_KEY_LAST_PORT);
        }
        if (lastPort == null || "".equals(lastPort) || failPorts.contains(lastPort)) {
            String filePath = System.getProperty("user.dir") + File.separatorChar + "config" + File.separatorChar + "port_list.properties";
            Properties ports = BBConfiguration.loadOutsideProperties(filePath);
            // An empty or unreadable port list falls back to the single default port, which can
            // itself be skipped if it has failed.
            if (ports.isEmpty()) {
                ports.put("port", DefaultPort);
            }
            // Properties is a Hashtable, so elements() returns values in hash order, not the order
            // they appear in the file.
            Enumeration portsIt = ports.elements();
            while (portsIt.hasMoreElements()) {
                String portElement = (String) portsIt.nextElement();
                if (!failPorts.contains(portElement)) {
                    port = portElement;
                    break;
                }
            }
        } else {
            port = lastPort;
        }
        return port;
    }

    /**
     * Returns the trimmed text after the first colon, or an empty string when there is no colon.
     * The server text must not be null. For "host:2026:x" the result is "2026".
     */
    private String extractPort(String server) {
        String port = "";
        if (server.split(":").length > 1) {
            port = server.split(":")[1].trim();
        }
        return port;
    }

    /**
     * Returns the trimmed text before the first colon. Text without a colon comes back as given,
     * untrimmed.
     */
    private String extractServer(String server) {
        if (server.split(":").length > 1) {
            server = server.split(":")[0].trim();
        }
        return server;
    }

    private String getVersionSuffix() {

        return "";
    }

    /**
     * Builds the application name, two spaces and the version suffix. A name of "X" with an empty
     * suffix gives "X  ", and a null name gives just the two spaces.
     */
    private void updateVersionLabel() {
        String appName = BBConfiguration.getAppName();
        String prefix = " ";
        String text = prefix + getVersionSuffix();
        text = (appName == null ? "" : appName) + " " + text;
        versionLabel.setText(text);
    }


    public JPasswordField getPasswordField() {
        return txtPassword;
    }

    public static String getMainClassName() {
        return LoginUI.mainClassName;
    }

    public static void setMainClassName(String mainClassName) {

    }

    /**
     * Always returns a Properties object. It is empty when the file is missing, and it keeps
     * whatever was loaded before an IOException, which is printed and not rethrown.
     */
    private static Properties loadLoginMessProperties() {
        Properties result = new Properties();
        File file = new File(ClientConst.getLoginMessPropertyFile());
        if (file.exists()) {
            try (FileInputStream is = new FileInputStream(file)) {
                result.load(is);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns true only when server, system and user all hold values, as BB2Util.isEmptyString
     * judges. It returns false when at least one of them is empty.
     */
    public static boolean loginMessIsNotNull() {
        Properties p = loadLoginMessProperties();
        if (p == null) {
            return false;
        }
        String server = p.getProperty(PROP_KEY_SERVER);
        String company = p.getProperty(PROP_KEY_COMPANY);
        String user = p.getProperty(PROP_KEY_USER);
        return !(BB2Util.isEmptyString(server) || BB2Util.isEmptyString(company) ||
                BB2Util.isEmptyString(user));
    }

    /**
     * Saves blank server, port, user and system entries. If the client properties cannot be
     * loaded, it starts from an empty set, so only those four keys are written.
     */
    private void clearLoginInfo() {
        Properties p = ClientUtil.loadClientProperties();
        if (p == null) {
            p = new Properties();
        }
        p.setProperty(PROP_KEY_SERVER, "");
        p.setProperty(PROP_KEY_PORT, "");
        p.setProperty(PROP_KEY_USER, "");
        p.setProperty(PROP_KEY_COMPANY, "");
        ClientUtil.saveClientProperties(p);
    }
}
