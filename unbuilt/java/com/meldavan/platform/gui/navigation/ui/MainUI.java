/*
 * Builds the main application frame: a menu bar loaded from an XML resource, a status bar, an
 * optional navigation tree with its own toolbar on the west, and a tabbed pane in the center that
 * hosts client screens. Menu and toolbar clicks share one listener that forwards the action
 * command to OperateCodeManager. The constructor lays out components, fills the tree toolbar,
 * sizes the frame, loads search panes and shortcuts, and installs the message glass pane, while
 * maximizing is deferred to the event queue. showTab drops other tabs flagged as main page before
 * adding a new one, and points the glass pane at whichever screen it selects.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.gui.baseui.layout.TWaverConst;
import com.meldavan.platform.util.EOTSourceHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class MainUI extends AbstractMainUI {
    /**
     * Field initializers run in declaration order, so menuBarXML and defaultAction must stay above
     * menubar, whose createMenuBar reads both; moving them below would hand it nulls.
     */
    private String menuBarXML = getMenuBarXML();
    /**
     * Shared by every menu item and tree toolbar button; the action command string is the
     * operation code passed to command.
     */
    private ActionListener defaultAction =
            new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    String action = e.getActionCommand();
                    command(action);
                }
            };
    private String companyName = "ExampleSuite Corp";
    private FreeMenuBar menubar = createMenuBar();
    private FreeStatusBar statusBar = new FreeStatusBar();
    private FreeTabbedPane tab = new FreeTabbedPane();
    /**
     * Null when isDisplayTree is false; every tree-related method checks this or is only reached
     * behind isDisplayTree.
     */
    private FreeTreePaneHolder treePaneHolder = createTreePaneHolder();
    private JPanel contentPane = new JPanel();
    private JPanel centerPane = new JPanel(new BorderLayout());
    /**
     * Client property key; a JComponent carrying Boolean.TRUE under it counts as a main page in
     * showTab.
     */
    private static final String MainPage = "MainPage";

    /**
     * The tree toolbar must be filled after layoutComponents has placed the tree holder, and the
     * glass pane is added last, once the root pane's content is in place.
     */
    public MainUI() {
        layoutComponents();
        if (isDisplayTree()) {
            addTreeToolBarButtons();
        }
        setInitialBounds();
        // Queued on the event thread, so it runs after the constructor returns;
        // showWhatsNewOnStart only acts if the frame is showing by then.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                setExtendedState(JFrame.MAXIMIZED_BOTH);
                showWhatsNewOnStart();
            }
        });
        // Replaces the EXIT_ON_CLOSE set in layoutComponents; the later call wins, so the close
        // button alone does not end the process.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        loadNavigationData();
        addMessageGlassPane();
    }

    private void showWhatsNewOnStart() {
        if (isShowing()) {
            if (ClientUtil.isShowWhatsNewOnStart()) {
                // Waits half a second on a background thread so the event thread is not blocked,
                // then hands the follow-up back to the event thread.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500L);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                if (isShowing()) {
                                }
                            }
                        });
                    }
                };
                thread.start();
            }
        }
    }

    private void addMessageGlassPane() {
        JLayeredPane layer = getRootPane().getLayeredPane();
        // An offset of 50 puts the glass pane above DEFAULT_LAYER (0) content but below
        // PALETTE_LAYER (100).
        layer.add(MessageGlassPane.getInstance(), new Integer(JLayeredPane.DEFAULT_LAYER.intValue() + 50));
    }

    /**
     * Search panes and shortcuts are registered in AppUtil first, because loadHomePageSearchPanes
     * reads that registry.
     */
    private void loadNavigationData() {
        loadSearchPaneAndShortcut();
        afterInit();
        loadHomePageSearchPanes();
    }

    private void afterInit() {

    }

    /**
     * One try block covers both calls, so if loading search panes throws, shortcuts are not loaded
     * either.
     */
    private void loadSearchPaneAndShortcut() {
        try {
            AppUtil.loadAppHomePageSearchPane();
            AppUtil.loadAppShortcut();
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }


    /**
     * 加载首页上的search查找条
     */
    private void loadHomePageSearchPanes() {
        try {
            HashMap appHomePages = AppUtil.getAppHomePages();
            // Keys are home-page names; values are lists of search-pane class names.
            for (Iterator it = appHomePages.keySet().iterator(); it.hasNext();) {
                String nameKey = (String) it.next();
                // Home pages that getHomePage cannot find are skipped, along with their class
                // list.
                BaseHomePage homepage = (BaseHomePage) getHomePage(nameKey);
                if (homepage != null) {
                    ArrayList classes = (ArrayList) appHomePages.get(nameKey);
                    if (classes == null) {
                        continue;
                    }
                    if (classes.isEmpty()) {
                        continue;
                    }
                    // Any failure here (unknown class, no public no-arg constructor) ends the
                    // whole outer loop; the exception is shown once and later home pages get
                    // nothing.
                    for (Iterator iter = classes.iterator(); iter.hasNext();) {
                        String className = (String) iter.next();
                        Class clazz = Class.forName(className);
                        Constructor con = clazz.getConstructor(null);
                        Object ui = con.newInstance(null);
                        // Instantiated objects of any other type are dropped silently; matching
                        // panes always go into the first group pane (index 0).
                        if (ui instanceof HomePageBaseSearchPane) {
                            HomePageBaseSearchPane pane = (HomePageBaseSearchPane) ui;
                            homepage.getAppTabPane().getGroupPane(0).addSearchPane(pane);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * Called from a field initializer, so it runs before the constructor body.
     */
    private FreeTreePaneHolder createTreePaneHolder() {
        if (isDisplayTree()) {
            return new FreeTreePaneHolder(getMainTreeXML());
        } else {
            return null;
        }
    }

    @Override
    public String getGUIMainPackage() {
        return "bb.gui";
    }

    /**
     * Static copy of getGUIMainPackage for callers without an instance.
     */
    public static String getGUIPackage() {
        return "bb.gui";
    }

    protected FreeMenuBar createMenuBar() {
        return FreeUtil.loadMenuBar(menuBarXML, defaultAction);
    }

    @Override
    public String getMenuBarXML() {
        return "/free/menubar.xml";
    }

    @Override
    public String getMainTreeXML() {
        return "/bb/gui/conf/MainTree.xml";
    }

    /**
     * Leaves a 20-pixel margin inside the usable screen area; e.g. a 1920x1080 screen with a
     * 40-pixel bottom inset gives x=20, y=20, width=1920-0-0-40=1880, height=1080-0-40-40=1000.
     */
    private void setInitialBounds() {
        Dimension screenSize = getToolkit().getScreenSize();
        Insets screenInsets;
        GraphicsConfiguration config = getGraphicsConfiguration();
        if (config != null) {
            screenInsets = getToolkit().getScreenInsets(config);
        } else {
            // Used when the frame has no graphics configuration yet, so no screen insets can be
            // queried.
            screenInsets = TWaverConst.NONE_INSETS;
        }
        int gap = 20;
        int x = screenInsets.left + gap;
        int y = screenInsets.top + gap;
        int width = screenSize.width - screenInsets.left - screenInsets.right - 2 * gap;
        int height = screenSize.height - screenInsets.top - screenInsets.bottom - 2 * gap;
        setBounds(x, y, width, height);
    }

    /**
     * Menu bar goes north and status bar south; centerPane holds the tree (west) and the tabs
     * (center) with a 2-pixel top gap.
     */
    private void layoutComponents() {
        contentPane.setLayout(new BorderLayout());
        contentPane.setBackground(FreeUtil.CONTENT_PANE_BACKGROUND);
        setTitle(getProductName() + " [" + companyName + "]");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        ClientUtil.setImageIcon(this);

        setContentPane(contentPane);
        contentPane.add(menubar, BorderLayout.NORTH);
        contentPane.add(statusBar, BorderLayout.SOUTH);
        if (isDisplayTree()) {
            centerPane.add(treePaneHolder, BorderLayout.WEST);
        }
        centerPane.add(tab, BorderLayout.CENTER);

        centerPane.setOpaque(true);
        centerPane.setBackground(FreeUtil.CONTENT_PANE_BACKGROUND);
        centerPane.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));

        contentPane.add(centerPane, BorderLayout.CENTER);
    }

    public FreeTreePaneHolder getFreeOutlookPane() {
        return treePaneHolder;
    }

    /**
     * MainUI的树的工具条的按钮
     */
    protected LinkedHashMap<String, String[]> getTreeToolBarMap() {
        // LinkedHashMap keeps insertion order, which becomes the left-to-right button order; each
        // key is the action code and each value holds an icon name and a tooltip.
        LinkedHashMap map = new LinkedHashMap();
        map.put("SN01", new String[]{"email.png", MessageUtil.getString("NoticeCenterUI.Title")});
        map.put("DEBUG", new String[]{"viewer.png", GeneralUtil.getString("DebugConsoleUI.DebugConsole")});
        map.put("VKF4", new String[]{"capture.png", GeneralUtil.getString("MainUIToolBar.CapturePage")});
        map.put("VKF6", new String[]{"image_edit.png", GeneralUtil.getString("MainUIToolBar.CaptureContent")});
        return map;
    }

    private void addTreeToolBarButtons() {
        // Still a LinkedHashMap at runtime, so iteration keeps insertion order.
        HashMap map = getTreeToolBarMap();
        Set<String> set = map.keySet();
        for (Iterator it = set.iterator(); it.hasNext();) {
            String key = (String) it.next();
            String[] toolBarItem = (String[]) (String[]) map.get(key);
            String iconName = "";
            String toolTip = "";
            // Two elements give icon and tooltip, one gives an icon with an empty tooltip, and any
            // other length leaves both empty.
            if (toolBarItem.length == 2) {
                iconName = toolBarItem[0];
                toolTip = toolBarItem[1];
            }
            if (toolBarItem.length == 1) {
                iconName = toolBarItem[0];
            }
            addToolBarButton(iconName, key, toolTip);
            // A separator follows every button, including the last.
            addToolBarSeparator();
        }
    }

    private void addToolBarButton(String iconName, String actionCode, String tooltip) {
        // Clicks go to defaultAction, which passes actionCode to command.
        treePaneHolder.getHeader().addButton(EOTSourceHelper.getIcon(iconName), tooltip, defaultAction, actionCode);
    }

    private void addToolBarSeparator() {
        treePaneHolder.getHeader().addSeparator();
    }


    /**
     * @return FreeTabbedPane
     */
    @Override
    public FreeTabbedPane getTabbedPane() {
        return tab;
    }


    @Override
    public NoticeCenterUI getNoticeCenterUI() {
        if (treePaneHolder != null) {
        }
        return null;
    }


    @Override
    public void showTab(ClientUI newUI, ClientUI oldUI) {
        // Local tab shadows the field; it is the same pane, from getTabbedPane.
        MainTabbedPane tab = getTabbedPane();

        // If oldUI is not a tab, newUI is shown like a fresh screen.
        int index = tab.indexOfComponent(oldUI);
        if (index == -1) {
            showTab(newUI);
        } else {
            ((FreeTabbedPane) tab).addTab(newUI.getTitle(), newUI, oldUI);
            tab.setSelectedComponent(newUI);
        }
        // Runs on both paths so the glass pane follows the newly selected screen.
        MessageGlassPane.getInstance().setClientUI(newUI);
    }

    @Override
    public void showTab(ClientUI clientUI) {
        if (clientUI == null) {
            return;
        }
        // Only components flagged as main page, such as those built by createFreePagePane, take
        // this branch.
        if (clientUI.getClientProperty(MainPage) instanceof Boolean && (Boolean) clientUI.getClientProperty(MainPage)) {
            Window win = ClientUtil.getWindowForComponent(clientUI);
            // A main page sitting in a detached window is pulled back by disposing that window.
            if (win instanceof DetachUI) {
                DetachUI detachUI = (DetachUI) win;
                detachUI.dispose();
            }
            // Before adding a main page not already present, other tabs flagged as main page are
            // removed.
            if (tab.indexOfComponent(clientUI) == -1) {
                for (int i = 0; i < tab.getTabCount(); i++) {
                    JComponent c = (JComponent) tab.getComponentAt(i);
                    if (c.getClientProperty(MainPage) instanceof Boolean
                            && (Boolean) c.getClientProperty(MainPage)) {
                        tab.remove(c);
                    }
                }
            }
        }
        // A screen already in the tabs is only selected; a new one is added at index 0 with its
        // title, a header whose close button follows isCloseable, and a tooltip.
        if (tab.indexOfComponent(clientUI) == -1) {
            int index = 0;
            tab.add(clientUI, index);
            tab.setTitleAt(index, clientUI.getTitle());
            boolean showCloseButton = clientUI.isCloseable();
            FreeTabComponent header = new FreeTabComponent(tab, showCloseButton);
            header.setTitle(clientUI.getTitle());
            tab.setTabComponentAt(index, header);
            tab.setToolTipTextAt(index, clientUI.getTitle());
            tab.setSelectedComponent(clientUI);
        } else {
            tab.setSelectedComponent(clientUI);
        }
        clientUI.requestFocus();
        MessageGlassPane.getInstance().setClientUI(clientUI);
    }

    /**
     * Every menu and toolbar action ends here; OperateCodeManager decides what each code does.
     */
    public void command(String action) {
        OperateCodeManager.getInstance().doAction(action);
    }

    private FreePagePane createFreePagePane(JComponent pageContent, String title, Icon icon) {
        FreePagePane page = new FreePagePane(pageContent, icon);
        // Sets the flag that showTab checks.
        page.putClientProperty(MainPage, true);
        page.setTitle(title);
        return page;
    }

    public FreeMenuBar getFreeMenuBar() {
        return menubar;
    }

    @Override
    public MainUIStatusBar getStatusBar() {
        return statusBar;
    }

    protected JPanel getCenterPane() {
        return centerPane;
    }

    @Override
    public boolean isSelectRootOnStart() {
        return true;
    }

    /**
     * Returns true here; overriding it to return false leaves treePaneHolder null, skips the tree
     * toolbar and layout, and makes getMainTreePane return null.
     */
    public boolean isDisplayTree() {
        return true;
    }

    protected String getProductName() {
        return "ExampleSuite " + GeneralUtil.getString("FreeMainUI.Title");
    }

    @Override
    public MainUITreePane getMainTreePane() {
        // Assumes the holder's tree pane is a MainUITreePane; any other type fails the cast.
        if (treePaneHolder != null) {
            return (MainUITreePane) treePaneHolder.getTreePane();
        } else {
            return null;
        }
    }

    public FreeTreePaneHolder getTreePaneHolder() {
        return treePaneHolder;
    }
}
