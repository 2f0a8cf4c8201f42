/*
 * Builds the main toolbar: a help quick-search box on the left, a row of icon buttons in the
 * middle and a logo on the right. The constructor lays these out and wires each button to its
 * action. The show/hide-tree toggle reaches the shared main window through
 * AbstractMainUI.getInstance() to collapse or restore its split pane and tree. The two capture
 * buttons snapshot whichever window holds the clicked button. Getters expose the logo, mail button
 * and tree toggle to other code.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class MainUIToolBar extends JToolBar {

    /**
     * Holds every button in one left-aligned row; it fills the toolbar's centre region, so it
     * takes whatever width the search box and logo leave.
     */
    JPanel toolPane = new JPanel();
    /**
     * Button text is fetched from BB2Translator by key once, while the fields initialize, before
     * the constructor body runs.
     */
    ToolbarButton btnHelp = new ToolbarButton(IconStore.HELP_ICON, BB2Translator.getString("MainUIToolBar.Help"));
    ToolbarButton btnOnlineUser = new ToolbarButton(IconStore.USER_ICON, BB2Translator
            .getString("MainUIToolBar.AllOnlineUsers"));
    ToolbarButton btnMail = new ToolbarButton(IconStore.EMAIL_ICON, BB2Translator
            .getString("MainUIToolBar.ReportBug"));
    ToolbarButton btnTopoData = new ToolbarButton(IconStore.TOPO_ICON, BB2Translator.getString("MainUIToolBar.Topo"));

    ToolbarToggleButton btnSplit = new ToolbarToggleButton(IconStore.HIDE_TREE_ICON, BB2Translator
            .getString("MainUIToolBar.Show/HideTree"));
    ToolbarButton btnBack = new ToolbarButton(IconStore.BACK_ICON, BB2Translator.getString("MainUIToolBar.Back"));
    ToolbarButton btnNext = new ToolbarButton(IconStore.FORWARD_ICON, BB2Translator.getString("MainUIToolBar.Next"));
    ToolbarButton btnDashboard = new ToolbarButton(IconStore.CHART_ICON, BB2Translator
            .getString("MainUIToolBar.Dashboard"));

    ToolbarButton btnPageCapture = new ToolbarButton(IconStore.CAPTURE_F4_ICON, BB2Translator
            .getString("MainUIToolBar.CapturePage"));
    ToolbarButton btnContentCapture = new ToolbarButton(IconStore.CAPTURE_F6_ICON, BB2Translator
            .getString("MainUIToolBar.CaptureContent"));

    QuickSearchBox txtHelpQuickSearch = new QuickSearchBox();

    MainUILogo lbLogo = new MainUILogo();

    public MainUIToolBar() {
        setLayout(new BorderLayout());
        putClientProperty("JToolBar.isRollover", Boolean.TRUE);

        // Zero horizontal and vertical gaps keep the icon buttons packed edge to edge.
        toolPane.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        toolPane.add(btnHelp);
        // A label of blank spaces serves only as a visual gap between the help button and the rest
        // of the row.
        toolPane.add(new JLabel("      "));
        toolPane.add(btnOnlineUser);
        toolPane.add(btnMail);
        toolPane.add(btnTopoData);
        toolPane.add(btnSplit);
        toolPane.add(btnBack);
        toolPane.add(btnNext);
        toolPane.add(btnDashboard);
        toolPane.add(btnPageCapture);
        toolPane.add(btnContentCapture);

        btnHelp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                HelpUtil.showHelpHomepage(btnHelp);
            }
        });

        btnOnlineUser.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            }
        });

        btnTopoData.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            }
        });

        // A selected toggle means the tree is hidden; the listener keeps the divider size across
        // clicks in its own field.
        btnSplit.addActionListener(new ActionListener() {
            // Divider size remembered while the tree is hidden
            int savedDividerSize;

            public void actionPerformed(ActionEvent e) {
                if (btnSplit.isSelected()) {
                    AbstractMainUI.getInstance().getSplitPane().setDividerLocation(0);
                    // The divider size must be read before the next line zeroes it, or the saved
                    // value would be 0 and the divider could not be restored.
                    savedDividerSize = AbstractMainUI.getInstance().getSplitPane().getDividerSize();
                    AbstractMainUI.getInstance().getSplitPane().setDividerSize(0);
                    AbstractMainUI.getInstance().removeTreePane();
                } else {
                    int lastLocation = AbstractMainUI.getInstance().getSplitPane().getLastDividerLocation();
                    // Never reopens narrower than 200 pixels: a last location of 50 becomes 200,
                    // while 350 stays 350.
                    lastLocation = Math.max(200, lastLocation);
                    AbstractMainUI.getInstance().getSplitPane().setDividerLocation(lastLocation);
                    // savedDividerSize starts at Java's default 0, so this restores a visible
                    // divider only after a hide has run first.
                    AbstractMainUI.getInstance().getSplitPane().setDividerSize(savedDividerSize);
                    AbstractMainUI.getInstance().addTreePane();
                }
            }
        });

        btnBack.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            }
        });

        btnNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            }
        });

        btnDashboard.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            }
        });

        btnPageCapture.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The event source is the clicked button, so the capture targets whichever window
                // contains it; this button passes false, and the content button passes true.
                WindowUtil.captureWindow(ClientUtil.getWindowForComponent((Component) e.getSource()), false);
            }
        });

        btnContentCapture.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                WindowUtil.captureWindow(ClientUtil.getWindowForComponent((Component) e.getSource()), true);
            }
        });

        add(toolPane, BorderLayout.CENTER);
        add(lbLogo, BorderLayout.EAST);

        txtHelpQuickSearch.getTextField().setColumns(20);
        txtHelpQuickSearch.getTextField().setAction(false);
        txtHelpQuickSearch.setToolTipText(GeneralUtil.getString("MainUIToolBar.HelpSearchTooltip"));
        // BorderLayout places components by region, so adding the search box after the other two
        // still puts it on the west side.
        add(txtHelpQuickSearch, BorderLayout.WEST);
        txtHelpQuickSearch.getTextField().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The query is trimmed first, so "  print  " is searched as "print"; the search
                // box itself is passed along with the text.
                HelpUtil.searchHelp(txtHelpQuickSearch, txtHelpQuickSearch.getTextField().getText().trim());
            }
        });
    }

    /**
     * Returns the same logo instance placed in the east region, so changes to it show on the
     * toolbar.
     */
    public MainUILogo getMainUILogo() {
        return lbLogo;
    }

    public ToolbarButton getMailButton() {
        return btnMail;
    }

    public ToolbarButton getMessageButton() {
        return null;
    }

    /**
     * Returns the toggle whose selected state the split listener reads to choose between hiding
     * and showing the tree.
     */
    public ToolbarToggleButton getSplitButton() {
        return btnSplit;
    }
}
