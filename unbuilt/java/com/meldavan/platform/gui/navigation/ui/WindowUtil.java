/*
 * Prepares Swing screens for the client: it sizes and centres windows, then walks each component
 * tree recursively to apply borders, fonts, background colours, popup menus, focus behaviour and
 * tab maximising. setupWindow is the entry point and runs the tree passes in a fixed order; the
 * other public helpers can also be called alone on any subtree. Several listeners are kept as
 * single static instances and shared by every component they are attached to. Client properties
 * carry state between passes: "Color" set by setBackgroundColor is read later by setBackground,
 * "NotSetup" stops some passes for a subtree, and "BB2.SetUp" marks a window as prepared.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;

public class WindowUtil {
    /**
     * Client property key; when a container holds Boolean.TRUE under it, setTextFieldBorder and
     * installTabDoubleClickMaxmum leave that container and its descendants untouched.
     */
    public static final String NOTSETUP = "NotSetup";
    /**
     * One shared resize listener, attached by setupWindow and by the maximised tab pane; every
     * resize of the watched container runs packTable again on it.
     */
    private static ComponentAdapter componentResizeListener = new ComponentAdapter() {
        public void componentResized(final ComponentEvent e) {
            Component component = e.getComponent();
            // Components that are not containers cannot hold tables, so they are ignored.
            if (component instanceof Container)
                WindowUtil.packTable((Container) component);
        }
    };
    /**
     * Registered by packTableInSplitPane for "dividerLocation" changes, so moving a divider runs
     * packTable on both panes of the split.
     */
    private static PropertyChangeListener splitPaneDividerListener = new PropertyChangeListener() {
        public void propertyChange(final PropertyChangeEvent evt) {
            if (evt.getSource() instanceof JSplitPane) {
                JSplitPane split = (JSplitPane) evt.getSource();
                // Which pair of getters to use depends on orientation: left/right for a horizontal
                // split, top/bottom otherwise.
                if (split.getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
                    if (split.getLeftComponent() instanceof Container)
                        WindowUtil.packTable((Container) split.getLeftComponent());
                    if (split.getRightComponent() instanceof Container)
                        WindowUtil.packTable((Container) split.getRightComponent());
                } else {
                    if (split.getTopComponent() instanceof Container)
                        WindowUtil.packTable((Container) split.getTopComponent());
                    if (split.getBottomComponent() instanceof Container)
                        WindowUtil.packTable((Container) split.getBottomComponent());
                }
            }
        }
    };

    /**
     * Reapplies the current look and feel only to the main navigation tree and the waiting window,
     * and only once the main UI instance exists; other open windows are not refreshed here.
     */
    public static void updateLookAndFeelForWindows() {
        if (AbstractMainUI.isInstanced()) {
            // The tree is reached through the main UI's tree pane, so each link in that chain is
            // checked for null before use.
            if (AbstractMainUI.getInstance() instanceof MainUI && ((MainUI) AbstractMainUI.getInstance()).getMainTreePane() != null) {
                JTree tree = ((MainUI) AbstractMainUI.getInstance()).getMainTreePane().getMainTree();
                if (tree != null) {
                    SwingUtilities.updateComponentTreeUI(tree);
                }
            }

            if (WaitingUI.getInstance() != null)
                SwingUtilities.updateComponentTreeUI(WaitingUI.getInstance());
        }
    }

    /**
     * Fills the usable screen area (the screen minus taskbar-style insets) less twice each gap,
     * then positions the window from the difference between that area and the window's actual
     * size, shifted by the left and top insets.
     */
    public static void setWindowBounds(Window window, int widthGap, int heightGap) {
        Toolkit kit = Toolkit.getDefaultToolkit();
        GraphicsConfiguration config = window.getGraphicsConfiguration();
        Insets insets = kit.getScreenInsets(config);
        Dimension screenSize = kit.getScreenSize();
        // Example: a 1920x1080 screen with a 40-pixel bottom inset and gaps of 50 and 30 gives
        // 1920-100 = 1820 by 1080-40-60 = 980.
        int screenWidth = screenSize.width - insets.left - insets.right - widthGap * 2;
        int screenHeight = screenSize.height - insets.top - insets.bottom - heightGap * 2;
        window.setSize(screenWidth, screenHeight);
        // If the window keeps a different size than requested (for example because of a minimum
        // size), half of the difference is used as the offset.
        int x = (screenWidth - window.getWidth()) / 2;
        int y = (screenHeight - window.getHeight()) / 2;
        x += insets.left;
        y += insets.top;

        window.setLocation(x, y);
    }

    /**
     * Recursively applies per-type styling to a component and all of its descendants, in the order
     * the container lists them.
     */
    public static void setupComponentUI(Component component) {
        JTextField txt = null;
        // A date picker and everything inside it are skipped, so the recursion below never reaches
        // its children.
        if (component instanceof JDatePicker) {
            //不要去处理日期控件
            return;
        }
        if (component instanceof JComboBox) {
            JComboBox box = (JComboBox) component;
        }
        if (component instanceof JSplitPane) {
            JSplitPane split = (JSplitPane) component;
            // A 2-pixel divider keeps split panes visually thin.
            split.setDividerSize(2);
        }
        if (component instanceof JScrollPane) {
            JScrollPane scroll = (JScrollPane) component;
            // The opaque label fills the upper-right corner square above the vertical scrollbar
            // with the same grey as the header area, and the scroll pane's own border is removed.
            JLabel lbCorner = new JLabel();
            lbCorner.setOpaque(true);
            lbCorner.setBackground(new Color(226, 228, 229));
            scroll.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            scroll.setCorner(JScrollPane.UPPER_RIGHT_CORNER, lbCorner);
        }
        // Recursion runs after the component's own styling, so nested scroll and split panes are
        // styled as well.
        if (component instanceof Container) {
            Container jc = (Container) component;
            int count = jc.getComponentCount();
            for (int i = 0; i < count; i++) {
                Component c = jc.getComponent(i);
                setupComponentUI(c);
            }
        }
    }

    public static void setImageIcon() {
    }

    /**
     * Full preparation of a window or panel: clamps and centres its window, then runs the styling
     * passes on the component's JComponent form. Callers can pass a JComponent, a JFrame or a
     * JDialog.
     */
    public static void setupWindow(Component component) {
        Window window = ClientUtil.getWindowForComponent(component);
        if (window != null) {
            // The main UI keeps its own size and position; only secondary windows are clamped and
            // centred.
            if (!(window instanceof AbstractMainUI)) {
                Toolkit kit = Toolkit.getDefaultToolkit();
                GraphicsConfiguration config = window.getGraphicsConfiguration();
                Insets insets = kit.getScreenInsets(config);
                Dimension screenSize = kit.getScreenSize();
                Dimension size = window.getSize();
                int screenX = screenSize.width - insets.left - insets.right;
                int screenY = screenSize.height - insets.top - insets.bottom;
                // Each dimension is capped at the usable screen size. Example: a 1600x1200 window
                // on a 1920x1040 usable area becomes 1600x1040 and is placed at x = (1920-1600)/2
                // = 160 and y = 0, plus the insets.
                size.width = size.width > screenX ? screenX : size.width;
                size.height = size.height > screenY ? screenY : size.height;
                window.setSize(size);
                int x = (screenX - size.width) / 2;
                int y = (screenY - size.height) / 2;
                x += insets.left;
                y += insets.top;

                window.setLocation(x, y);
            }
        }
        JComponent jcomponent;
        // Frames and dialogs are not JComponents, so their content pane is used for the passes
        // that need client properties; any other kind of component ends up null and gets no
        // styling.
        if (component instanceof JComponent)
            jcomponent = (JComponent) component;
        else if (component instanceof JFrame && ((JFrame) component).getContentPane() instanceof JComponent)
            jcomponent = (JComponent) ((JFrame) component).getContentPane();
        else if (component instanceof JDialog && ((JDialog) component).getContentPane() instanceof JComponent) {
            jcomponent = (JComponent) ((JDialog) component).getContentPane();
        } else
            jcomponent = null;
        if (jcomponent != null) {
            // setupComponentUI gets the original component, so for a frame or dialog it walks the
            // whole window rather than only the content pane.
            setupComponentUI(component);
            // Order matters: backgrounds come before text field styling, because
            // setTextFieldBorder overrides the background of text components it handles.
            setBackground(jcomponent);
            installTabDoubleClickMaxmum(jcomponent);
            setTextFieldBorder(jcomponent);
            setTextFocuseAction(jcomponent);
            if (jcomponent instanceof Container) {
                // The shared resize listener is attached once per setupWindow call; calling
                // setupWindow again on the same component adds it again.
                jcomponent.addComponentListener(componentResizeListener);
            }
            // Marks the component as prepared so other code can tell it has been through this
            // method.
            jcomponent.putClientProperty("BB2.SetUp", Boolean.TRUE);
        }
    }

    /**
     * Only registers the divider listener; it does not pack anything right away.
     */
    public static void packTableInSplitPane(JSplitPane splitPane) {
        splitPane.addPropertyChangeListener("dividerLocation", splitPaneDividerListener);
    }


    /**
     * Builds a frame title: null becomes empty, whitespace is trimmed, a single trailing period is
     * dropped, and the company suffix is appended.
     */
    public static String getWindowTitle(ClientUI window) {
        String title = window.getTitle();
        if (title == null) {
            title = "";
        }
        title = title.trim();
        // The length check keeps a title that is only "." unchanged. "Orders." becomes "Orders",
        // and "Loading..." becomes "Loading.." because only the last period is removed.
        if (title.length() > 1 && title.charAt(title.length() - 1) == '.') {
            title = title.substring(0, title.lastIndexOf('.'));
        }
        return title + StringUtil.getCompanyNameForFrameTitle();
    }

    /**
     * Applies colours stored earlier under the "Color" client property, usually by
     * setBackgroundColor, to this component and recursively to descendants of the listed kinds;
     * components without the property keep their colour.
     */
    public static void setBackground(JComponent c) {
        if (c.getClientProperty("Color") instanceof Color)
            c.setBackground((Color) c.getClientProperty("Color"));
        if (c != null) {
            if (c.getComponentCount() > 0) {
                for (int i = 0; i < c.getComponentCount(); i++) {
                    Component child = c.getComponent(i);
                    // A panel is made opaque when its parent carries a stored colour, because a
                    // transparent panel would not paint its own background.
                    if (child instanceof JPanel && c.getClientProperty("Color") instanceof Color) {
                        JPanel panel = (JPanel) child;
                        panel.setOpaque(true);
                    }
                    // Only these component kinds are coloured and walked into; any other child,
                    // such as a table, is skipped together with its whole subtree.
                    if (child instanceof JPanel || child instanceof JLabel ||
                            child instanceof JScrollPane ||
                            child instanceof JViewport ||
                            child instanceof JTree ||
                            child instanceof JTabbedPane ||
                            child instanceof BooleanTextField ||
                            child instanceof JTextAreaLabel ||
                            child instanceof BooleanTextField ||
                            child instanceof JRadioButton ||
                            child instanceof JSplitPane ||
                            child instanceof JComboBox ||
                            child instanceof AbstractButton ||
                            child instanceof JTextComponent ||
                            child instanceof JPasswordField ||
                            child instanceof NumberDisplayTextField ||
                            child instanceof JCheckBox) {
                        JComponent component = (JComponent) child;
                        if (component.getClientProperty("Color") instanceof Color)
                            component.setBackground((Color) component.getClientProperty("Color"));
                        if (child instanceof JTextComponent) {
                            JTextComponent txtComponent = (JTextComponent) child;
                            // Read-only text is first made transparent so the parent colour shows
                            // through. A text component that has its own stored colour is made
                            // opaque again so that colour is painted.
                            if (!txtComponent.isEditable()) {
                                txtComponent.setOpaque(false);
                            }
                            if (component.getClientProperty("Color") != null)
                                txtComponent.setOpaque(true);
                        }
                        if (child instanceof JComboBox) {
                            JComboBox box = (JComboBox) child;
                            if (!box.isEnabled()) {
                            }
                        }
                        // The recursion passes the child, so its own stored colour decides how its
                        // children are handled.
                        setBackground(component);
                    }
                }
            }
        }
    }

    /**
     * Stores the colour under the "Color" client property across a subtree, to be painted later by
     * setBackground. Only components that have children are visited, so leaf components never
     * receive the property.
     */
    public static void setBackgroundColor(JComponent component, Color color) {
        if (component != null && component.getComponentCount() > 0) {
            // Text fields are never marked, so they keep their own background.
            if (!(component instanceof JTextField)) {
                component.putClientProperty("Color", color);
            }
            for (int i = 0; i < component.getComponentCount(); i++) {
                Component child = component.getComponent(i);
                // Combo boxes and tabbed panes are not walked into, so their internal parts keep
                // their own colours.
                if (child instanceof JComponent && !(child instanceof JComboBox) && !(child instanceof JTabbedPane)) {
                    setBackgroundColor((JComponent) child, color);
                }
            }
        }
    }


    /**
     * Styles text components in the subtree with fonts, borders and backgrounds, adds the
     * copy/paste popup, and keeps the background in step with later changes to editability. Each
     * call registers new listeners, so repeated calls on the same tree stack them.
     */
    public static void setTextFieldBorder(JComponent c) {
        // The == test matches only the Boolean.TRUE instance, so a different Boolean object
        // holding true does not stop the pass.
        if (c.getClientProperty("NotSetup") instanceof Boolean) {
            Boolean setupFlag = (Boolean) c.getClientProperty("NotSetup");
            if (setupFlag == Boolean.TRUE) {
                return;
            }
        }
        if (c != null) {
            if (c.getComponentCount() > 0) {
                for (int i = 0; i < c.getComponentCount(); i++) {
                    final Component child = c.getComponent(i);

                    // Paging bars and spinners keep their own look; their subtrees are not
                    // visited.
                    if (child instanceof PagingNavigatorPane) {
                        continue;
                    }
                    if (child instanceof JSpinner) {
                        continue;
                    }
                    if (child instanceof JComboBox) {
                        JComboBox comboBox = (JComboBox) child;
                        // For a combo box, only its editor text component (present when the box is
                        // editable) gets the popup menu; the box is not restyled.
                        for (int j = 0; j < comboBox.getComponentCount(); j++) {
                            if (comboBox.getComponent(j) instanceof JTextComponent) {

                                addStringPopupMenu((JTextComponent) (((JComboBox) child).getComponent(j)));
                            }
                        }
                    } else if (child instanceof JComponent) {
                        JComponent component = (JComponent) child;
                        // Highlighted components get the highlight style instead of the normal
                        // text styling below, and their children are not visited.
                        if (ClientUtil.isHighlightComponent(component)) {
                            applyHighlightStyle(component);
                        } else if (child instanceof JTextField) {
                            JTextField text = (JTextField) child;
                            // A "Font" client property on the field means a font was chosen on
                            // purpose, so the default plain 12-point font is not applied.
                            if (text.getClientProperty("Font") == null) {
                                text.setFont(FreeUtil.getFont12Plain());
                            }
                            if (!text.isEditable()) {
                                // Read-only fields get an underline unless they already have it.
                                // An HtmlStyleTextField instead gets no border at all.
                                if (text.getBorder() != FreeUnderlineBorder.INSTANCE && !(text instanceof HtmlStyleTextField)) {
                                    text.setBorder(FreeUnderlineBorder.INSTANCE);
                                } else if (text instanceof HtmlStyleTextField) {
                                    text.setBorder(null);
                                }
                            } else {
                                text.setBorder(UnderlineBorder.INSTANCE_NORMAL);

                            }
                            ((JTextComponent) child).addPropertyChangeListener(new PropertyChangeListener() {
                                public void propertyChange(PropertyChangeEvent evt) {
                                    if ("editable".equalsIgnoreCase(evt.getPropertyName())) {
                                        if (!((JTextComponent) child).isEditable()) {
                                            ((JTextComponent) child).setBackground(ClientUtil.darker(FreeUtil.ALL_UI_BACKGROUD_COLOR, .99));
                                        } else {
                                            ((JTextComponent) child).setBackground(Color.white);
                                            ((JTextComponent) child).setOpaque(true);

                                        }
                                    }

                                }
                            });
                            addStringPopupMenu(text);
                        } else if (child instanceof JTextComponent) {
                            addStringPopupMenu((JTextComponent) child);
                            // Text labels and editor panes keep their own font, background and
                            // border; they only get the popup menu.
                            if (!(child instanceof JTextAreaLabel || child instanceof JEditorPane)) {
                                ((JTextComponent) child).setFont(FreeUtil.getFont12Plain());
                                if (!((JTextComponent) child).isEditable()) {
                                    ((JTextComponent) child).setBackground(ClientUtil.darker(FreeUtil.ALL_UI_BACKGROUD_COLOR, .99));
                                } else {
                                    ((JTextComponent) child).setBackground(Color.white);
                                }
                                // Inside list screens the border is left as set by the screen.
                                // Elsewhere a grey line border is used, unless the component
                                // already has the plain underline border, in which case it gets
                                // the window background colour instead.
                                if (!(ClientUtil.getClientUIForComponent(child) instanceof AbstractListUI)) {
                                    if (!UnderlineBorder.INSTANCE.equals(((JTextComponent) child).getBorder())) {
                                        ((JTextComponent) child).setBorder(BorderFactory.createLineBorder(Color.gray));
                                    } else {
                                        ((JTextComponent) child).setBackground(FreeUtil.ALL_UI_BACKGROUD_COLOR);
                                    }
                                }
                                ((JTextComponent) child).addPropertyChangeListener(new PropertyChangeListener() {
                                    public void propertyChange(PropertyChangeEvent evt) {
                                        if ("editable".equalsIgnoreCase(evt.getPropertyName())) {
                                            if (!((JTextComponent) child).isEditable()) {
                                                ((JTextComponent) child).setBackground(ClientUtil.darker(FreeUtil.ALL_UI_BACKGROUD_COLOR, .99));
                                            } else {
                                                ((JTextComponent) child).setBackground(Color.white);
                                                ((JTextComponent) child).setOpaque(true);

                                            }
                                        }

                                    }
                                });
                            }
                        } else {
                            // Only children that are not text components or combo boxes are walked
                            // into, so the "NotSetup" check at the top is applied again at each
                            // nested container.
                            setTextFieldBorder((JComponent) child);
                        }
                    }
                }
            }
        }
    }

    /**
     * 双击TabbedPane，将其最大化显示在窗口中并隐藏其它组件，尽量增大可用的空间
     *
     * @param c
     */
    public static void installTabDoubleClickMaxmum(JComponent c) {
        // A container whose "NotSetup" property is Boolean.TRUE is skipped entirely, together with
        // its descendants.
        if (c.getClientProperty("NotSetup") instanceof Boolean) {
            Boolean setupFlag = (Boolean) c.getClientProperty("NotSetup");
            if (setupFlag == Boolean.TRUE) {
                return;
            }
        }
        // Walking stops at the first tabbed pane on each branch; tabbed panes nested inside its
        // tabs get no maximise listener.
        if (c instanceof JTabbedPane) {
            final JTabbedPane thisTab = (JTabbedPane) c;
            thisTab.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // Only double clicks on a pane that has tabs act; the maximise works only when
                    // the owning ClientUI uses a BorderLayout.
                    if (e.getClickCount() > 1 && thisTab.getTabCount() > 0) {
                        ClientUI clientUI = ClientUtil.getClientUIForComponent(thisTab);
                        if (clientUI == null) {
                            return;
                        }
                        LayoutManager oldLayoutManager = clientUI.getLayout();
                        if (oldLayoutManager instanceof BorderLayout) {
                            // The current south, center and north components are remembered so the
                            // second double click can put them back.
                            final Component southComponent = ((BorderLayout) oldLayoutManager).getLayoutComponent(clientUI, BorderLayout.SOUTH);
                            final Component centerComponent = ((BorderLayout) oldLayoutManager).getLayoutComponent(clientUI, BorderLayout.CENTER);
                            final Component northComponent = ((BorderLayout) oldLayoutManager).getLayoutComponent(clientUI, BorderLayout.NORTH);

                            int selectIndex = thisTab.getSelectedIndex();
                            final JTabbedPane maximizedTab = new JTabbedPane();
                            maximizedTab.addComponentListener(componentResizeListener);
                            // Index 0 is always taken, because each removal shifts the remaining
                            // tabs down. Each tab's title, icon, component and tooltip move to the
                            // new pane in their original order.
                            while (thisTab.getTabCount() > 0) {
                                String title = thisTab.getTitleAt(0);
                                Icon icon = thisTab.getIconAt(0);
                                Component component = thisTab.getComponentAt(0);
                                String tip = thisTab.getToolTipTextAt(0);
                                thisTab.removeTabAt(0);
                                maximizedTab.addTab(title, icon, component, tip);
                            }
                            // The selection is restored after the move, because adding tabs to the
                            // new pane does not keep the old selection.
                            maximizedTab.setSelectedIndex(selectIndex);

                            maximizedTab.setTabLayoutPolicy(thisTab.getTabLayoutPolicy());
                            maximizedTab.setTabPlacement(thisTab.getTabPlacement());

                            ButtonPane buttonPane = findButtonPane(clientUI);
                            // The bottom margin is dropped when a button pane will sit directly
                            // below the tabs.
                            maximizedTab.setBorder(BorderFactory.createEmptyBorder(10, 10, buttonPane == null ? 10 : 0, 10));
                            clientUI.removeAll();
                            clientUI.add(maximizedTab);
                            if (buttonPane != null) {
                                // When the button pane is wrapped in a FreeUpdateButtonPane, the
                                // wrapper is moved so that the wrapper's other contents stay with
                                // the buttons.
                                if (buttonPane.getParent() instanceof FreeUpdateButtonPane) {
                                    clientUI.add(buttonPane.getParent(), BorderLayout.SOUTH);
                                } else {
                                    clientUI.add(buttonPane, BorderLayout.SOUTH);
                                }
                            }
                            maximizedTab.revalidate();
                            maximizedTab.addMouseListener(new MouseAdapter() {
                                @Override
                                public void mouseClicked(MouseEvent e) {
                                    // A double click on the maximised pane clears the window,
                                    // re-adds the remembered regions, and then moves every tab
                                    // back from the maximised pane to the original pane.
                                    if (e.getClickCount() > 1) {
                                        clientUI.removeAll();
                                        if (southComponent != null) clientUI.add(southComponent, BorderLayout.SOUTH);
                                        if (centerComponent != null) clientUI.add(centerComponent);
                                        if (northComponent != null) clientUI.add(northComponent, BorderLayout.NORTH);
                                        clientUI.repaint();
                                        while (maximizedTab.getTabCount() > 0) {
                                            String title = maximizedTab.getTitleAt(0);
                                            Icon icon = maximizedTab.getIconAt(0);
                                            Component component = maximizedTab.getComponentAt(0);
                                            String tip = maximizedTab.getToolTipTextAt(0);
                                            maximizedTab.removeTabAt(0);
                                            thisTab.addTab(title, icon, component, tip);
                                        }

                                    } else {
                                        return;
                                    }
                                }
                            });
                        }
                        return;
                    } else {
                        return;
                    }
                }
            });
        } else if (c instanceof Container) {
            for (int i = 0; i < c.getComponentCount(); i++) {
                Component child = c.getComponent(i);
                if (child instanceof JComponent) {
                    installTabDoubleClickMaxmum((JComponent) child);
                }
            }
        } else {
            return;
        }
    }


    /**
     * Highlight look: background and text colours from ColorStore, a bold version of the current
     * font, 2-pixel side padding, and opaque so the background is painted.
     */
    private static void applyHighlightStyle(JComponent component) {
        Color backgroundColor = ColorStore.BACKGROUND_HIGHLIGHT_FIELD;
        Color textcolor = ColorStore.FOREGROUND_HIGHLIGHT_FIELD;
        component.setBackground(backgroundColor);
        component.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
        component.setFont(component.getFont().deriveFont(Font.BOLD));
        component.setForeground(textcolor);
        component.setOpaque(true);
        if (component instanceof JTextComponent) {
            JTextComponent text = (JTextComponent) component;
            addStringPopupMenu(text);
            // Editable highlighted text replaces the padding with a 1-pixel line border in the
            // warning colour.
            if (text.isEditable()) {
                text.setBorder(BorderFactory.createLineBorder(ColorStore.BACKGROUND_WARNING_FIELD, 1));
            }

        }

    }

    /**
     * Password fields are excluded, so their contents cannot be copied through the popup.
     */
    public static void addStringPopupMenu(JTextComponent text) {
        if (text instanceof JPasswordField)
            return;
        text.addMouseListener(popupMenuListener);
    }

    /**
     * Shared by every text component. On release of the right button it shows the popup for that
     * component at the pointer position.
     */
    private static MouseListener popupMenuListener = new MouseAdapter() {
        public void mouseReleased(final MouseEvent e) {
            if (e.getButton() == MouseEvent.BUTTON3 && e.getSource() instanceof JTextComponent) {
                JTextComponent text = (JTextComponent) e.getSource();
                TextComponentPopuMenu.getInstance(text)
                        .show(text, e.getX(), e.getY());
            }
        }
    };

    /**
     * Adds select-all-on-focus to every editable text component in the subtree. Search panes are
     * skipped, and text components are not walked into.
     */
    public static void setTextFocuseAction(JComponent pane) {
        if (pane != null) {
            if (pane.getComponentCount() > 0) {
                for (int i = 0; i < pane.getComponentCount(); i++) {
                    Component child = pane.getComponent(i);
                    if (child instanceof SearchActionPane) {
                        continue;
                    }
                    if (child instanceof JTextComponent) {
                        JTextComponent text = (JTextComponent) child;
                        if (text.isEditable()) {
                            addSelectAllOnFocusListener(text);
                        }
                    } else if (child instanceof JComponent) {
                        setTextFocuseAction((JComponent) child);
                    }
                }
            }
        }
    }

    /**
     * Shared listener. It selects all text only for JTextField sources, so other text components
     * that receive it are left as they are. Temporary focus changes, such as switching to another
     * window and back, do not reselect.
     */
    private static final FocusListener selectAllOnFocusListener = new FocusAdapter() {
        @Override
        public void focusGained(final FocusEvent e) {
            Object source = e.getSource();
            if (source instanceof JTextField && !e.isTemporary()) {
                final JTextField textField = (JTextField) source;
                textField.selectAll();
            }
        }
    };

    public static void addSelectAllOnFocusListener(JTextComponent textField) {
        if (textField == null) {
            return;
        }

        // The editor inside a combo box is skipped, so typing in an editable combo is not replaced
        // by a select-all.
        if (textField.getParent() instanceof JComboBox) {
            return;
        }

        textField.addFocusListener(selectAllOnFocusListener);
    }

    /**
     * Adds a double-click viewer to read-only, enabled text areas and text panes in the subtree.
     * Subclasses of JTextAreaWithoutDoubleClickAction opt out, and the state is read once, when
     * this runs.
     */
    public static void setTextAreaAction(JComponent c) {
        if (c != null) {
            if (c.getComponentCount() > 0) {
                for (int i = 0; i < c.getComponentCount(); i++) {
                    Component child = c.getComponent(i);
                    if (child instanceof JTextArea ||
                            child instanceof JTextPane) {
                        JTextComponent text = (JTextComponent) child;
                        if (!text.isEditable() && text.isEnabled()
                                && !(text instanceof JTextAreaWithoutDoubleClickAction)) {
                            text.addMouseListener(showTextAreaListener);
                        }
                    } else if (child instanceof JComponent) {
                        setTextAreaAction((JComponent) child);
                    }
                }
            }
        }
    }

    /**
     * Double-clicking opens the full text in a separate viewer. Text that is empty or only
     * whitespace opens nothing.
     */
    private static MouseListener showTextAreaListener = new MouseAdapter() {
        public void mouseClicked(final MouseEvent e) {
            if (e.getSource() instanceof JTextComponent) {
                JTextComponent textComponent = (JTextComponent) e.getSource();
                if (e.getClickCount() > 1) {
                    if (!textComponent.getText().trim().equals("")) {
                        CommonUI.showTextArea(textComponent, textComponent.getText());
                    }
                }
            }
        }
    };

    /**
     * Visits every nested container depth-first; this is what the resize and divider listeners
     * run.
     */
    public static void packTable(Container container) {
        Component[] components = container.getComponents();
        if (components == null || components.length == 0)
            return;
        for (int i = 0; i < components.length; i++) {
            if (components[i] instanceof Container) {
                packTable((Container) components[i]);
            }
        }
    }

    /**
     * Sends wheel events from a scroll pane to its parent, so scrolling over a nested scroll pane
     * is passed up to the parent instead of being handled only by the inner pane.
     */
    private static MouseWheelListener mouseWheelForwarder = new MouseWheelListener() {
        public void mouseWheelMoved(final MouseWheelEvent e) {
            if (e.getComponent().getParent() != null)
                e.getComponent().getParent().dispatchEvent(e);
        }
    };

    /**
     * Adds the wheel forwarder to each scroll pane in the subtree. It does not walk into a scroll
     * pane, so inner scroll panes of a nested one are not changed.
     */
    public static void setScrollPaneNoMouseWheel(JComponent c) {
        if (c != null) {
            if (c.getComponentCount() > 0) {
                for (int i = 0; i < c.getComponentCount(); i++) {
                    Component child = c.getComponent(i);
                    if (child instanceof JScrollPane) {
                        final JScrollPane scroll = (JScrollPane) child;
                        scroll.addMouseWheelListener(mouseWheelForwarder);
                    } else if (child instanceof JComponent) {
                        setScrollPaneNoMouseWheel((JComponent) child);
                    }
                }
            }
        }
    }

    /**
     * Shows a table together with its header without a scroll pane: header in the north, table in
     * the centre. Adding them here takes them out of any container that held them before.
     */
    public static JPanel getPanelfromTable(JTable table) {
        JPanel returnPane = new JPanel();
        returnPane.setLayout(new BorderLayout());
        returnPane.add(table.getTableHeader(), BorderLayout.NORTH);
        returnPane.add(table);
        return returnPane;

    }

    /**
     * Sets the header height to the tallest preferred height among all column header renderers.
     * For example, headers that are 18, 34 and 18 pixels tall give 34.
     */
    public static void packTableHeaderHeight(JTable table) {
        if (table.getTableHeader() == null) {
            return;
        }
        int height = 0;
        TableCellRenderer defaultHeaderRenderer =
                table.getTableHeader().getDefaultRenderer();
        for (int i = 0; i < table.getColumnCount(); i++) {
            TableColumn column = table.getColumnModel().getColumn(i);
            TableCellRenderer headerRenderer = column.getHeaderRenderer();
            // Columns without their own renderer fall back to the header's default renderer, so
            // every column is measured.
            if (headerRenderer == null) headerRenderer = defaultHeaderRenderer;
            Object value = column.getHeaderValue();
            Component c =
                    headerRenderer.getTableCellRendererComponent(
                            table, value, false, false, -1, i);
            height = Math.max(c.getPreferredSize().height, height);
        }
        table.getTableHeader().setPreferredSize(new Dimension(0, height));
    }

    /**
     * Shortcut for a single text field: it gets the popup and the select-all listener. Unlike
     * addSelectAllOnFocusListener there is no combo box or editability check, and other component
     * types are ignored.
     */
    public static void addSelectAllAndPopuMenu(Component c){
        if(c instanceof JTextField){
            JTextField component = (JTextField)c;
            addStringPopupMenu(component);
            component.addFocusListener(selectAllOnFocusListener);
        }
    }



    /**
     * Focus is requested later on the event thread, after events already queued (such as showing
     * or laying out the window) have run.
     */
    public static void setRequestFocus(final JComponent component) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                component.requestFocus();
            }
        });
    }


    /**
     * Runs at once on the calling thread; there is no extra deferral beyond what invokeRefresh
     * does.
     */
    public static void refreshLater(Component ui, final RefreshAction action) {
        invokeRefresh(ui, action);
    }


    /**
     * When the window containing ui has a refresh button, that button is clicked and the action is
     * not used. The action runs only when no button is found.
     */
    public static void invokeRefresh(Component ui, RefreshAction action) {
        ClientUI win = ClientUtil.getClientUIForComponent(ui);
        JButton refreshButton = findRefreshButton(win);
        if (refreshButton != null) {
            final ClientUI tmpWin = win;
            // Before the click, a background thread waits on the window's monitor until other code
            // calls notify on it; if that wait took 60000 ms or more it prints a failure message.
            Thread thread = new Thread() {
                public void run() {
                    synchronized (tmpWin) {
                        try {
                            long timeStart = System.currentTimeMillis();
                            tmpWin.wait();
                            long  timeEnd = System.currentTimeMillis() - timeStart;
                            if(timeEnd >= 60000){
                                System.out.println("Refresh Failed");
                            }
                        } catch (Exception e) {
                            ClientUtil.showException(e);
                        }
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {

                            }
                        });

                    }
                }
            };
            thread.start();
            // doClick runs the button's listeners right away on the calling thread, after the
            // waiting thread has been started.
            refreshButton.doClick();
        } else if (action != null) {
            action.actionPerformed();
        }
    }

    /**
     * Depth-first search in component order that returns the first ButtonPane, counting the
     * starting container itself; null when there is none or parent is null.
     */
    public static ButtonPane findButtonPane(Container parent) {
        if (parent == null) {
            return null;
        }
        if (parent instanceof ButtonPane) {
            return (ButtonPane) parent;
        }
        ButtonPane result;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component child = parent.getComponent(i);
            if (child instanceof ButtonPane) {
                return (ButtonPane) child;
            }
            if (child instanceof Container) {
                result = findButtonPane((Container) child);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    public static JButton findRefreshButton(Container parent) {
        if (parent == null) {
            return null;
        }
        // List screens expose their refresh button directly, so their tree is not searched.
        if (parent instanceof AbstractListUI) {
            return ((AbstractListUI) parent).getOperationPane().getRefreshButton();
        }
        if (parent instanceof RefreshButton) {
            return (RefreshButton) parent;
        }
        JButton result;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component child = parent.getComponent(i);
            if (child instanceof RefreshButton) {
                return (RefreshButton) child;
            }
            if (child instanceof Container) {
                result = findRefreshButton((Container) child);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first search for a help button; starting from a ButtonPane returns that pane's
     * own help button without searching further.
     */
    public static JButton findHelphButton(Container parent) {
        if (parent == null) {
            return null;
        }
        if (parent instanceof ButtonPane) {
            return ((ButtonPane) parent).getHelpButton();
        }
        if (parent instanceof HelpButton) {
            return (HelpButton) parent;
        }

        JButton result;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component child = parent.getComponent(i);
            if (child instanceof HelpButton) {
                return (HelpButton) child;
            }
            if (child instanceof Container) {
                result = findHelphButton((Container) child);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Returns the resizing column, or null if the press is not on a boundary.
     */
    public static TableColumn getResizingColumn(JTableHeader header, Point p) {
        // Only a press within 3 pixels of a column edge counts. Example with 100-pixel columns: at
        // x=198 in column 1 (100-199), the shrunk rectangle is 103-196, so the press is on an
        // edge; the midpoint is 150 and 198 >= 150, so column 1 (its right edge) is returned. At
        // x=101 the left edge gives column 0, and at x=1 in column 0 the result is -1, so null is
        // returned.
        if (header == null) {
            return null;
        }
        int column = header.columnAtPoint(p);
        if (column == -1) {
            return null;
        }
        Rectangle r = header.getHeaderRect(column);
        // Shrinking by 3 pixels on each side leaves only the edge strips outside the rectangle.
        r.grow(-3, 0);
        if (r.contains(p)) {
            return null;
        }
        int midPoint = r.x + r.width / 2;
        int columnIndex;
        // In right-to-left headers the column to the left of the midpoint is the later index, so
        // the choice is flipped.
        if (header.getComponentOrientation().isLeftToRight()) {
            columnIndex = (p.x < midPoint) ? column - 1 : column;
        } else {
            columnIndex = (p.x < midPoint) ? column : column - 1;
        }
        if (columnIndex == -1) {
            return null;
        }
        return header.getColumnModel().getColumn(columnIndex);
    }

    /**
     * Opens the selection window over the given parent; cutMode is passed through unchanged.
     */
    public static void captureWindow(Window parent, boolean cutMode) {
        WindowSelectionUI ui = new WindowSelectionUI(parent, cutMode);
        ui.setVisible(true);
    }

    /**
     * Draws the icon at the top-left of a transparent image of the platform's best cursor size for
     * it, so parts larger than that size are clipped. The hotspot is in image pixels.
     */
    public static Cursor createCursor(ImageIcon icon, int xHotSpot, int yHotSpot) {
        Dimension cursorSize = Toolkit.getDefaultToolkit().getBestCursorSize(icon.getIconWidth(), icon.getIconHeight());
        BufferedImage bi = new BufferedImage(cursorSize.width, cursorSize.height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = bi.createGraphics();
        g2d.drawImage(icon.getImage(), 0, 0, null);
        g2d.dispose();

        return Toolkit.getDefaultToolkit().createCustomCursor(bi, new Point(xHotSpot, yHotSpot), "");
    }

    /**
     * 设置控件滚动到可视区域可见
     *
     * @param component
     */
    public static void setComponentVisableInScrollPane(Component component) {
        // Uses the nearest enclosing scroll pane.
        setComponentVisableInScrollPane(null, component);
    }

    /**
     * Scrolls the given scroll pane (or the nearest enclosing one when scroll is null) so the
     * component is brought into view. Nothing happens when the component is null, is itself a
     * scroll pane, or has no matching ancestor.
     */
    public static void setComponentVisableInScrollPane(final JScrollPane scroll, Component component) {
        if (component == null)
            return;
        if (component instanceof JScrollPane)
            return;
        Component parent = component;
        int y = component.getHeight() / 2;
        //使用height/2是让y到元素的中间

        if (scroll == null) {
            // The y offset is built up by adding each ancestor's y on the way up until a scroll
            // pane is reached, and that pane's viewport is asked to show the rectangle.
            while (parent != null) {
                if (parent instanceof JScrollPane) {
                    final JScrollPane scrollPane = (JScrollPane) parent;
                    scrollPane.getViewport().scrollRectToVisible(new Rectangle(0, y, component.getWidth(), component.getHeight()));
                return;
                }
                y += parent.getY();
                parent = parent.getParent();
            }

        } else {
            while (parent != null) {
                // With an explicit scroll pane, ancestors are passed over until that exact pane is
                // found, and a zero-size rectangle at the offset is scrolled into view.
                if (parent == scroll) {
                    scroll.getViewport().scrollRectToVisible(new Rectangle(0, y, 0, 0));
                    return;
                }
                y += parent.getY();
                parent = parent.getParent();
            }

        }
    }

    /**
     * Gives focus to the first text component found depth-first in component order, even if it is
     * read-only. Focus is requested once during the search and again later on the event thread.
     */
    public static void setFocusOnFirstTextComponent(Container c) {
        JTextComponent text = findAndFocusTextComponent(c);
        if (text != null) {
            setRequestFocus(text);
        }
    }

    private static JTextComponent findAndFocusTextComponent(Container c) {
        // A container with no children ends that branch of the search.
        if (c.getComponentCount() == 0) return null;
        for (int i = 0; i < c.getComponentCount(); i++) {
            final Component child = c.getComponent(i);
            if (child instanceof JTextComponent) {
                // Focus is requested immediately as well, so the component may get it before the
                // deferred request runs.
                child.requestFocus();
                return (JTextComponent) child;
            } else if (child instanceof Container) {
                JTextComponent result = findAndFocusTextComponent((Container) child);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }


    /**
     * Turns editing on or off for a whole subtree: text components change their editable flag,
     * while combo boxes, check boxes and radio buttons are enabled or disabled.
     */
    public static void setEditable(JComponent c, boolean editable) {
        if (c != null) {
            if (c.getComponentCount() > 0) {
                for (int i = 0; i < c.getComponentCount(); i++) {
                    Component child = c.getComponent(i);
                    // Text fields styled by setTextFieldBorder react to this through their
                    // "editable" listener and change to white or the darkened background.
                    if (child instanceof JTextComponent) {
                        ((JTextComponent) child).setEditable(editable);
                    }
                    if (child instanceof JComboBox) {
                        ((JComboBox) child).setEnabled(editable);
                    }
                    if (child instanceof JCheckBox) {
                        ((JCheckBox) child).setEnabled(editable);
                    }
                    if (child instanceof JRadioButton) {
                        ((JRadioButton) child).setEnabled(editable);
                    }
                    // Every JComponent child is walked into, including the ones just changed, so
                    // nested text and buttons are reached as well.
                    if (child instanceof JComponent) {
                        setEditable((JComponent) child, editable);
                    }
                }
            }
        }
    }

    /**
     * 该方法，给定一个component，和一个想要得到父组件的类的class，
     * 从component的父组件开始逐级向上查找，直到找到或为空时停止
     * argument component 组件，从这个组件的父组件开始查找
     * argument c    查找的组件的类型
     * return 如果找到，就返回找到的组件，否则返回null
     */
    public static Component findComponentInParent(Component component, Class c) {
        // Starts from the parent, never the component itself. An ancestor matches when its own
        // runtime class is c or a subclass of c; null arguments give null.
        if (component != null && c != null) {
            Component temp = component.getParent();
            while (temp != null) {
                if (c.isAssignableFrom(temp.getClass())) {
                    return temp;
                }
                temp = temp.getParent();
            }
        }
        return null;
    }

    /**
     * Small demo: a frame with one text field whose right-click popup is installed, for trying
     * addStringPopupMenu by hand.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        Container contentPane = frame.getContentPane();
        JPanel panel = new JPanel();
        JTextField field = new JTextField("aaa");
        WindowUtil.addStringPopupMenu(field);
        panel.add(field);
        contentPane.add(panel);
        frame.pack();
        frame.setVisible(true);

    }
}
