/*
 * Builds and shows an undecorated, screen-centred login window drawn over background images, with
 * a home-made title bar that drags the window and holds minimize and close buttons. The
 * constructor nests transparent panels around the grid returned by createLoginPanel. That grid
 * holds server, user id, password and role inputs, each wrapped by a helper that shows a gray
 * placeholder overlay only while the input is empty. Text typed into the server field is copied at
 * once into the shared static EOTParams.serverIp. The login button fills the frame's glass pane
 * with a warning panel and shows it, and the overridden frameInit sets up the root pane before the
 * constructor body runs.
 */
package com.meldavan.platform.authorization.login.ui;

import com.meldavan.platform.util.EOTParams;
import com.meldavan.platform.util.EOTSourceHelper;
import com.jidesoft.hints.AbstractListIntelliHints;
import com.jidesoft.swing.DefaultOverlayable;
import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.OverlayComboBox;
import com.jidesoft.swing.OverlayPasswordField;
import com.jidesoft.swing.OverlayTextField;
import com.jidesoft.swing.SelectAllUtils;
import com.jidesoft.swing.StyledLabelBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.ImageObserver;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.springframework.richclient.application.Application;

import sun.awt.SunToolkit;

public class LoginFrame extends JFrame {

    /**
     * Cursor position inside the title bar at the last mouse press. do_topPanel_mousePressed sets
     * it and do_topPanel_mouseDragged reads it, so a drag depends on a press having filled it
     * first.
     */
    private Point pressedPoint;

    private JLabel errMsg;
    private JideButton confirmbutton;

    /**
     * Assigned in createLoginPanel before createPasswordOverlay is called, because that helper
     * wraps this field rather than its argument.
     */
    private OverlayPasswordField password;
    private OverlayTextField textUserid;
    private OverlayComboBox roleId;
    private OverlayTextField textIp;
    private JLabel titleLabel;

    public static final String LAST_USER_ID = "LAST_USER_ID";

    public static final String LAST_ROLE_ID = "LAST_ROLE_ID";

    /**
     * Hold the user id and password text that login() copies out of the form.
     */
    String  checkUser;
    String  checkPw;
    /**
     * Static, so every LoginFrame shares it. While it is false, each login click schedules the
     * warning to be hidden again; login() sets it to true.
     */
    static boolean isclick = false;
    /**
     * Installed as the root pane's glass pane by the constructor. The login button's listener
     * empties it, refills it with the warning layout and makes it visible.
     */
    JPanel glassPane = new JPanel();


    Font titleFont = new Font("微软雅黑", Font.PLAIN, 24);
    Font formFont = new Font("微软雅黑", Font.PLAIN, 18);
    Font roleFont = new Font("微软雅黑", Font.PLAIN, 12);
    Font errorFont = new Font("微软雅黑", Font.PLAIN, 12);
    /**
     * Size applied by createTextField and createPasswordField. createLoginPanel declares its own
     * local of 167 by 27 that those helpers never receive, so the fields get 200 by 30.
     */
    Dimension textFieldDimension = new Dimension(200, 30);

    /**
     * Assembles the whole window and then shows it. Any exception thrown while loading images or
     * building panels is printed, and the partly built frame is still made visible because
     * setVisible comes after the try block.
     */
    public LoginFrame() {
        try {
            
        	// The panel is swapped in first so that the login button listener later fills and
        	// shows this same panel.
        	getRootPane().setGlassPane(glassPane);
            Image image = EOTSourceHelper.getImage("login.main.image");
            // Content panel painted with the image from the login.main.image key. Its 670 by 440
            // preferred size matches the setSize call below.
            JPanel mainPanel = new ImagePanel(image);
            mainPanel.setPreferredSize(new Dimension(670,440));
            mainPanel.setLayout(new BorderLayout());

            // A 30-pixel strip across the top acts as the title bar, because the frame is
            // undecorated and has no native one.
            JPanel topPanel = new JPanel();//titlebar
            topPanel.setPreferredSize(new Dimension(700,30));
            topPanel.setOpaque(false);
            mainPanel.add(topPanel, BorderLayout.NORTH);

            ImageObserver observer = new ImageObserver(){
                public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height) {
                    return false;
                }
            };
            JPanel centerPanel = new JPanel();
            centerPanel.setOpaque(false);
            centerPanel.setPreferredSize(new Dimension(700,416));

            mainPanel.add(centerPanel,BorderLayout.CENTER);

            // Must run before the frame becomes displayable, since Swing rejects setUndecorated
            // afterwards; the frame is only shown at the end of the constructor.
            setUndecorated(true);
            setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            setContentPane(mainPanel);
            setSize(670,440);

            // Centres the window on screen. For example, on a 1920 by 1080 screen the origin is
            // (960 - 335, 540 - 220) = (625, 320).
            int windowWidth = this.getWidth(); //获得窗口宽
            int windowHeight = this.getHeight(); //获得窗口高
            Toolkit kit = Toolkit.getDefaultToolkit(); //定义工具包
            Dimension screenSize = kit.getScreenSize(); //获取屏幕的尺寸
            int screenWidth = screenSize.width; //获取屏幕的宽
            int screenHeight = screenSize.height; //获取屏幕的高
            this.setLocation(screenWidth / 2 - windowWidth / 2, screenHeight / 2
                    - windowHeight / 2);

            // Together with the press listener below, this lets the user drag the undecorated
            // frame by its top strip.
            topPanel.addMouseMotionListener(new MouseMotionAdapter(){
                public void mouseDragged(MouseEvent e) {
                    do_topPanel_mouseDragged(e);
                }
            });
            topPanel.addMouseListener(new MouseAdapter(){
                public void mousePressed(MouseEvent e) {
                    do_topPanel_mousePressed(e);
                }
            });

            topPanel.setLayout(new BorderLayout());
            topPanel.setOpaque(false);
            JPanel leftPanel = new JPanel();
            leftPanel.setOpaque(false);
            leftPanel.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
            // An empty label keeps the left side of the title bar.
            JLabel jl = new JLabel();
            leftPanel.add(jl);
            topPanel.add(leftPanel,BorderLayout.WEST);
            JPanel rightPanel = new JPanel();
            rightPanel.setOpaque(false);
            rightPanel.setLayout(new FlowLayout(FlowLayout.RIGHT,2,2));
            topPanel.add(rightPanel,BorderLayout.EAST);


           //min
            Icon icon = EOTSourceHelper.getIcon("login.min.icon");
            // Borderless icon-only button that is not opaque, so only its icon shows over the
            // background image.
            JButton minbutton = new JButton(icon);
            minbutton.setBackground(Color.white);
            minbutton.setPreferredSize(new Dimension(20,20));
            minbutton.setFocusPainted(false);
            minbutton.setOpaque(false);
            minbutton.setBorder(BorderFactory.createEmptyBorder());



            rightPanel.add(minbutton);

            //close
            icon = EOTSourceHelper.getIcon("login.close.icon");
            JButton closebutton = new JButton(icon);
            closebutton.setFocusPainted(false);
            closebutton.setBackground(Color.white);
            closebutton.setPreferredSize(new Dimension(20,20));
            closebutton.setBorder(BorderFactory.createEmptyBorder());
            closebutton.setOpaque(false);


            rightPanel.add(closebutton);
            rightPanel.setOpaque(false);
            // Minimize iconifies the frame. Close ends the whole JVM with status 0, which matches
            // EXIT_ON_CLOSE set above.
            minbutton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    LoginFrame.this.setExtendedState(JFrame.ICONIFIED);

                }
            });
            closebutton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    System.exit(0);

                }
            });



            // The title and icon are set again at the end of the constructor; those later values
            // are the ones that stay.
            setIconImage(null);
            setTitle("TMS");
            // Building the form grid also assigns the password and roleId fields.
            JPanel loginPanel = createLoginPanel();
            centerPanel.setLayout(new BorderLayout());
            centerPanel.setOpaque(false);
            JPanel panel = new JPanel();
            // A transparent 350-pixel spacer on the west pushes the form into the right part of
            // the background.
            panel.setPreferredSize(new Dimension(350,300));

            centerPanel.add(panel,BorderLayout.WEST);
            panel.setOpaque(false);

            // formColumnPanel stacks three parts: a 70-pixel gap with the header label in the north, the
            // form grid in the centre, and a 35-pixel empty strip in the south.
            JPanel formColumnPanel = new JPanel();
            formColumnPanel.setLayout(new BorderLayout());
            titleLabel = new JLabel();

            JPanel headerPanel = new JPanel();
            headerPanel.setOpaque(false);
            headerPanel.setLayout(new BorderLayout());
            JPanel empPanel = new JPanel();
            empPanel.setOpaque(false);
            empPanel.setPreferredSize(new Dimension(empPanel.getPreferredSize().width,70));
            headerPanel.add(empPanel,BorderLayout.NORTH);
            JPanel titlePanel = new JPanel();
            titlePanel.setOpaque(false);
            titlePanel.setLayout(new FlowLayout(FlowLayout.CENTER));
            titlePanel.add(titleLabel);
            headerPanel.add(titlePanel,BorderLayout.CENTER);
            formColumnPanel.add(headerPanel,BorderLayout.NORTH);
            headerPanel.setPreferredSize(new Dimension(370,10));
            formColumnPanel.add(loginPanel,BorderLayout.CENTER);
            loginPanel.setOpaque(false);
            formColumnPanel.setOpaque(false);
            JPanel bottomPanel = new JPanel();
            bottomPanel.setPreferredSize(new Dimension(empPanel.getPreferredSize().width,35));
            formColumnPanel.add(bottomPanel,BorderLayout.SOUTH);
            bottomPanel.setOpaque(false);
            centerPanel.add(formColumnPanel,BorderLayout.CENTER);
            // A 20-pixel right margin between the form and the window edge.
            JPanel crPanel = new JPanel();
            crPanel.setPreferredSize(new Dimension(20,300));
            crPanel.setOpaque(false);
            centerPanel.add(crPanel,BorderLayout.EAST);
            titleLabel.setForeground(Color.white);
            titleLabel.setFont(titleFont);
            // The header label starts with empty text in white title font.
            String unitstr = "";
            titleLabel.setText(unitstr);
            setTitle("login");
            // The window icon comes from the rich client Application instance; any exception here
            // is caught by the block below, like every earlier step.
            setIconImage(Application.instance().getImage());
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        setVisible(true);
    }

    /**
     * The new location is the current location plus how far the cursor moved since the press. For
     * example, with the window at (625,320), the press at (100,10) and the cursor now at (130,5),
     * the window moves to (655,315). The point is relative to topPanel, which moves with the
     * window, so each event applies only the step since the last move.
     */
    protected void do_topPanel_mouseDragged(MouseEvent e) {
        Point point =  e.getPoint();
        Point locationPoint  = this.getLocation();
        int x = locationPoint.x+point.x-pressedPoint.x;
        int y = locationPoint.y+point.y-pressedPoint.y;
        this.setLocation(x,y);

    }
    protected void do_topPanel_mousePressed(MouseEvent e) {
        this.pressedPoint = e.getPoint();
    }
    /**
     * Builds the form on a GridBagLayout over the login.center.image picture. Row 1 holds the
     * title; rows 2 to 5 each put an icon label in column 0 and an input spanning columns 1 to 3;
     * row 6 holds the checkbox and its label; row 7 holds the login button. The grid is returned
     * wrapped in a BorderLayout panel.
     */
    private JPanel createLoginPanel() throws Exception {

        Image image = EOTSourceHelper.getImage("login.center.image");
        JPanel gridjp = new ImagePanel(image);
        gridjp.setOpaque(false);
        Dimension textFieldDimension = new Dimension(167, 27);
        GridBagLayout g = new GridBagLayout();
        gridjp.setLayout(g);
        // A local label, separate from the titleLabel field that the constructor puts in the
        // header.
        JLabel titleLabel = new JLabel("企业管理软件",SwingConstants.CENTER);
        titleLabel.setFont(titleFont);


        titleLabel.setPreferredSize(new Dimension(290,30));
        gridjp.add(titleLabel ,new GridBagConstraints(0, 1, 4, 1, 0.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.CENTER, new Insets(0, 0, 0, 0), 0, 0));
        Icon icon = EOTSourceHelper.getIcon("login.server.icon");

        JLabel lb = new JLabel(icon);
        lb.setOpaque(true);
        lb.setForeground(new Color(244,244,244));
        lb.setPreferredSize(new Dimension(30,30));
        lb.setBorder(BorderFactory.createLineBorder(new Color(153,153 ,153)));
        // The server row's icon uses a 35-pixel left inset; the later rows use 12.
        gridjp.add(lb ,new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.EAST,GridBagConstraints.NONE, new Insets(5, 35, 5, 0), 0, 0));
        // A local variable, separate from the textIp field; the listener and hints below capture
        // it, so it must be final.
        final OverlayTextField textIp = createTextField();

        // Every insert or removal copies the whole current text into EOTParams.serverIp, so the
        // shared value tracks the field as the user types. Attribute-only changes are ignored.
        textIp.getDocument().addDocumentListener(new DocumentListener(){

            public void removeUpdate(DocumentEvent e) {
                EOTParams.serverIp = textIp.getText();
            }

            public void insertUpdate(DocumentEvent e) {
                EOTParams.serverIp = textIp.getText();
            }

            public void changedUpdate(DocumentEvent e) {

            }

        });

        // The placeholder uses styled-label markup, which draws the text in gray over the empty
        // field.
        final DefaultOverlayable overlayIp = createTextFieldOverlay(textIp,"{服务器地址:f:gray}");
        // Selects the field's whole text when it gains focus.
        SelectAllUtils.install(textIp);
        // A hint popup attached to the server field. Returning true from updateHints shows the
        // popup and returning false hides it.
        new AbstractListIntelliHints(textIp) {
            protected JLabel hintLabel;

            // Puts a message label at the top of the default hints panel; updateHints writes its
            // text and colour.
            public JComponent createHintsComponent() {
                JPanel panel = (JPanel) super.createHintsComponent();
                hintLabel = new JLabel();
                panel.add(hintLabel, BorderLayout.PAGE_START);
                return panel;
            }



            public boolean updateHints(Object value) {
                if (value == null) {
                    return false;
                }
                String s = value.toString();
                s = s.trim();
                if (s.length() == 0) {
                    return false;
                }
                try {

                    long l = Long.parseLong(s);
                    boolean prime = true;
                    hintLabel.setText("");
                    if (prime) {
                        return false;
                    }
                    Vector<Long> list = new Vector<Long>();
                    long nextPrime = l;
                    for (int i = 0; i < 10; i++) {
                        nextPrime = 1;
                        list.add(nextPrime);
                    }
                    setListData(list);
                    hintLabel.setText("Next 10 prime numbers:");
                    hintLabel.setForeground(Color.DARK_GRAY);
                    return true;
                }
                catch (NumberFormatException e) {
                    setListData(new Object[] {});
                    hintLabel.setText("错误的服务器地址");
                    setListData(new Object[] {});
                    hintLabel.setForeground(Color.RED);
                    return false;
                }
            }
        };
        // weightx 1 and a span of three columns let the field take the grid's spare width, with a
        // 20-pixel right inset.
        gridjp.add(overlayIp,new GridBagConstraints(1, 2,3, 1, 1.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.VERTICAL, new Insets(5, 0, 5, 20), 0, 0));
        icon = EOTSourceHelper.getIcon("login_username_icon");
        lb = new JLabel(icon);
        lb.setPreferredSize(new Dimension(30,30));
        lb.setBorder(BorderFactory.createLineBorder(new Color(153,153 ,153)));
        lb.setOpaque(true);
        lb.setForeground(new Color(244,244,244));
        gridjp.add(lb ,new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.EAST,GridBagConstraints.NONE, new Insets(5, 12, 5, 0), 0, 0));
        // Assigns the textUserid field that login() reads.
        textUserid = createTextField();
        final DefaultOverlayable overlayUserid = createTextFieldOverlay(textUserid,"{用户ID:f:gray}");
        gridjp.add(overlayUserid,new GridBagConstraints(1, 3,3, 1, 1.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.VERTICAL, new Insets(8, 0, 8, 20), 0, 0));
        icon = EOTSourceHelper.getIcon("login.password.icon");
        lb = new JLabel(icon);
        lb.setPreferredSize(new Dimension(30,30));
        lb.setBorder(BorderFactory.createLineBorder(new Color(153,153 ,153)));
        lb.setOpaque(true);
        lb.setForeground(new Color(244,244,244));
        gridjp.add(lb ,new GridBagConstraints(0, 4, 1, 1, 0, 0, GridBagConstraints.EAST,GridBagConstraints.NONE, new Insets(5, 12, 5, 0), 0, 0));
        // Assigned to the field before createPasswordOverlay, which wraps this.password; reversing
        // these two lines would wrap a stale value.
        password = createPasswordField();
        final DefaultOverlayable overlayPassword = createPasswordOverlay(password,"{用户密码:f:gray}");
        gridjp.add(overlayPassword,new GridBagConstraints(1, 4,3, 1, 1.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.VERTICAL, new Insets(10, 0, 10, 20), 0, 0));

        //roleId JComboBox
        icon = EOTSourceHelper.getIcon("login.role.icon");
        lb = new JLabel(icon);
        lb.setPreferredSize(new Dimension(30,30));
        lb.setBorder(BorderFactory.createLineBorder(new Color(153,153 ,153)));
        lb.setOpaque(true);
        lb.setForeground(new Color(244,244,244));
        gridjp.add(lb ,new GridBagConstraints(0, 5, 1, 1, 0, 0, GridBagConstraints.EAST,GridBagConstraints.NONE, new Insets(5, 12, 5, 0), 0, 0));
        roleId = new OverlayComboBox();
        roleId.setPreferredSize(new Dimension(200,30));
        roleId.setFont(roleFont);
        roleId.setBorder(BorderFactory.createEmptyBorder());
        roleId.setBackground(Color.WHITE);
        // The role placeholder shows while the combo has no selected item.
        final DefaultOverlayable overlayRoleId = createComboBoxOverlay(roleId,"{角色:f:gray}");
        gridjp.add(overlayRoleId,new GridBagConstraints(1, 5,3, 1, 1.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.VERTICAL, new Insets(8, 0, 8, 20), 0, 0));

        JCheckBox checkBox = new JCheckBox();
        checkBox.setOpaque(false);
        gridjp.add(checkBox ,new GridBagConstraints(0, 6, 1, 1, 0, 0, GridBagConstraints.EAST,GridBagConstraints.NONE, new Insets(5, 12, 5, 0), 0, 0));
        JLabel label = new JLabel("记住密码");
        label.setForeground(Color.gray);
        gridjp.add(label,new GridBagConstraints(1, 6,3, 1, 1.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.VERTICAL, new Insets(8, 0, 8, 20), 0, 0));
        // A local button, separate from the confirmbutton field. The button image serves as its
        // background, with the text centred over it.
        JButton confirmbutton = new JButton();
        confirmbutton.setPreferredSize(new Dimension(230,30));
        confirmbutton.setFocusPainted(false);
        confirmbutton.setBorder(BorderFactory.createEmptyBorder());
        icon = EOTSourceHelper.getIcon("login.button.icon");
        confirmbutton.setIcon(icon);
        confirmbutton.setBackground(Color.white);
        confirmbutton.setText("登  录");
        confirmbutton.setHorizontalTextPosition(SwingConstants.CENTER);
        confirmbutton.setVerticalTextPosition( SwingConstants.CENTER);
        confirmbutton.setOpaque(false);
        gridjp.add(confirmbutton,new GridBagConstraints(0, 7, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.CENTER, new Insets(8, 35, 8, 20), 0, 0));
        // Each click rebuilds the glass pane as a warning. p1 (130 high) and p2 (170 high) pad the
        // top and bottom. In the middle band, p4 (425 wide) and p5 (95 wide) pad the left and
        // right, leaving the image panel p6 in the box between them.
        confirmbutton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                LoginFrame.this.repaint();
                LoginFrame.this.revalidate();


                Image image = EOTSourceHelper.getImage("login.warn.image");
                // Emptied first so that repeated clicks replace the earlier warning instead of
                // adding panels next to it.
                glassPane.removeAll();
                glassPane.setLayout(new BorderLayout());

                glassPane.setOpaque(false);

                // Any mouse listener makes the glass pane receive mouse events, so while it is
                // visible, clicks do not reach the form beneath it.
                glassPane.addMouseListener(new MouseListener(){

                    @Override
                    public void mouseClicked(MouseEvent e) {
                    }

                    @Override
                    public void mouseEntered(MouseEvent e) {


                    }

                    @Override
                    public void mouseExited(MouseEvent e) {

                    }

                    @Override
                    public void mousePressed(MouseEvent e) {

                    }

                    @Override
                    public void mouseReleased(MouseEvent e) {
                    }

                });
                JPanel p1 = new JPanel();
                JPanel p2 = new JPanel();
                JPanel p3 = new JPanel();
                p1.setOpaque(false);
                p2.setOpaque(false);
                p3.setOpaque(false);
                p1.setPreferredSize(new Dimension(100,130));
                p2.setPreferredSize(new Dimension(100,170));
                glassPane.add(p1,BorderLayout.NORTH);
                glassPane.add(p2,BorderLayout.SOUTH);
                glassPane.add(p3,BorderLayout.CENTER);
                p3.setLayout(new BorderLayout());
                JPanel p4 = new JPanel();
                p4.setPreferredSize(new Dimension(425,50));
                JPanel p5 = new JPanel();
                p5.setPreferredSize(new Dimension(95,50));
                p3.add(p4,BorderLayout.WEST);
                p3.add(p5,BorderLayout.EAST);
                p4.setOpaque(false);
                p5.setOpaque(false);
                ImagePanel p6 = new ImagePanel(image);
                p6.setLayout(new BorderLayout());
                p6.setOpaque(false);
                JPanel p7 = new JPanel();
                p7.setOpaque(false);
                // An 80-pixel spacer pushes the message text down inside the warning image.
                p7.setPreferredSize(new Dimension(100,80));
                p6.add(p7,BorderLayout.NORTH);

                // White error text centred in the middle of the warning image.
                JLabel label = new JLabel();
                label.setFont(errorFont);
                label.setText("用户名或密码错误,请确认是否录入错误");
                label.setForeground(Color.white);
                label.setHorizontalTextPosition(JLabel.CENTER);
                label.setVerticalTextPosition( JLabel.CENTER);
                p6.add(label,BorderLayout.CENTER);

                p3.add(p6,BorderLayout.CENTER);




                glassPane.setPreferredSize(new Dimension(100,100));
                // Once visible, the glass pane covers the whole content area, which blocks the
                // form until it is hidden.
                glassPane.setVisible(true);
                glassPane.validate();
                // Only while isclick is false, a one-shot timer hides the warning after 10000 ms.
                if(!isclick) {
        		   Timer hideTimer = new Timer(10000, new ActionListener() {
                       public void actionPerformed(ActionEvent e) {
                           glassPane.setVisible(false);
                       }
                   });
        		   hideTimer.setRepeats(false);
        		   hideTimer.start();
        	}

            }
        });
        // The grid is returned inside a BorderLayout wrapper so it fills the centre of formColumnPanel.
        JPanel jp=new JPanel();
        jp.setLayout(new BorderLayout());
        jp.add(gridjp,BorderLayout.CENTER);

        return jp;
    }




    /**
     * Wraps a text field in an overlayable that draws msg as a placeholder. An insert hides the
     * placeholder once the document has text, a removal shows it again when the document becomes
     * empty, and losing focus checks emptiness again, so the placeholder always matches the text.
     * The server and user id rows both use it.
     */
    private DefaultOverlayable createTextFieldOverlay(final OverlayTextField textUserid, String msg) {
       final DefaultOverlayable overlayUserid = new DefaultOverlayable(textUserid);
        textUserid.getDocument().addDocumentListener(new DocumentListener() {

            public void insertUpdate(DocumentEvent e) {
                if (textUserid.getDocument().getLength() > 0) {
                    overlayUserid.setOverlayVisible(false);
                }
            }

            public void removeUpdate(DocumentEvent e) {
                if (textUserid.getDocument().getLength() == 0) {
                    overlayUserid.setOverlayVisible(true);
                }
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });
        textUserid.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                overlayUserid.setOverlayVisible(textUserid.getDocument().getLength() == 0);
            }
        });
        overlayUserid.addOverlayComponent(StyledLabelBuilder.createStyledLabel(msg));
        return overlayUserid;
    }

    /**
     * The same placeholder scheme for the combo box, keyed on the selection instead of text: the
     * overlay shows whenever getSelectedItem() is null, checked on every item change and on focus
     * loss.
     */
    private DefaultOverlayable createComboBoxOverlay(final OverlayComboBox roleId, String msg) {
        final DefaultOverlayable overlayRoleId = new DefaultOverlayable(roleId);
        roleId.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                overlayRoleId.setOverlayVisible(roleId.getSelectedItem() == null);
            }
        });
        roleId.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                overlayRoleId.setOverlayVisible(roleId.getSelectedItem() == null);
            }
        });
        overlayRoleId.addOverlayComponent(StyledLabelBuilder.createStyledLabel(msg));
        return overlayRoleId;
    }

    /**
     * The same placeholder scheme for the password. The overlay wraps the password field, while
     * the listeners watch the passwordold argument, so callers must assign the field first, as
     * createLoginPanel does.
     */
    private DefaultOverlayable createPasswordOverlay(OverlayPasswordField passwordold,String msg) {
       final DefaultOverlayable overlayPassword = new DefaultOverlayable(this.password);
        final OverlayPasswordField  password = passwordold;
        password.getDocument().addDocumentListener(new DocumentListener() {

            public void insertUpdate(DocumentEvent e) {
                if (password.getDocument().getLength() > 0) {
                    overlayPassword.setOverlayVisible(false);
                }
            }

            public void removeUpdate(DocumentEvent e) {
                if (password.getDocument().getLength() == 0) {
                    overlayPassword.setOverlayVisible(true);
                }
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });
        password.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                overlayPassword.setOverlayVisible(password.getDocument().getLength() == 0);
            }
        });
        overlayPassword.addOverlayComponent(StyledLabelBuilder.createStyledLabel(msg));
        return overlayPassword;
    }

    /**
     * Applies the shared 200 by 30 size, the 18-point form font and a white background.
     * createPasswordField does the same for password inputs.
     */
    private OverlayTextField createTextField() {
        OverlayTextField textField = new OverlayTextField();
        textField.setPreferredSize(textFieldDimension);
        textField.setFont(formFont);
        textField.setBackground(Color.WHITE);
        return textField;
    }

    private OverlayPasswordField createPasswordField() {
        OverlayPasswordField textField = new OverlayPasswordField();
        textField.setPreferredSize(textFieldDimension);
        textField.setFont(formFont);
        textField.setBackground(Color.WHITE);
        return textField;
    }

    /**
     * Sets the shared isclick flag, which stops later button clicks from scheduling the warning's
     * auto-hide. It then copies the user id and password text into checkUser and checkPw, and puts
     * focus back on the user id field with its text selected.
     */
    protected void login() {
        isclick = true;
        checkUser = textUserid.getText().toString();
        checkPw = password.getText().toString();
        textUserid.requestFocus();
        textUserid.selectAll();
    }



    /**
     * Always returns false.
     */
    protected boolean checkUpdate() {
        return false;
    }

    private void setIndex(int index) {
    }

    /**
     * Puts a defaultFont entry into the look-and-feel defaults before any component is built, so
     * it must come before the constructor. The constructor already shows the frame and sets
     * EXIT_ON_CLOSE, so the two lines after it repeat those settings.
     */
    public static void main(String args[]){
        UIManager.getLookAndFeelDefaults().put("defaultFont", new Font("微软雅黑",Font.PLAIN,12));
        LoginFrame frame = new LoginFrame();
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
             frame.setVisible(true);
    }


    /**
     * JFrame's constructor calls this instead of the library's own setup, before LoginFrame's
     * field initializers and constructor body run. It enables events by mask, installs a new root
     * pane, and sets the locale and background. It also turns on root pane checking, so add and
     * setLayout go to the content pane, and removes native decorations when the look and feel
     * draws its own.
     */
    @Override
    protected void frameInit() {
        enableEvents(72L);
        setLocale(JComponent.getDefaultLocale());
        setRootPane(createRootPane());
        setBackground(UIManager.getColor("control"));
        setRootPaneCheckingEnabled(true);
        if(JFrame.isDefaultLookAndFeelDecorated())
        {
            boolean supportsWindowDecorations = UIManager.getLookAndFeel().getSupportsWindowDecorations();
            if(supportsWindowDecorations)
            {
                setUndecorated(true);
            }
        }
       
        // SunToolkit is an internal JDK class, so compiling and running this line need access to
        // the sun.awt package.
        SunToolkit.checkAndSetPolicy(this);
    }
}
