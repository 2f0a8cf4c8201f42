/*
 * Notice center window: a vertical split with a blank panel on top and the message content pane
 * below, titled and set up through ClientUtil. The getters let other code reach the tree pane,
 * content pane and split, so it can change what the split shows.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

public class NoticeCenterUI extends ClientUI {

    private NoticeTreePane treePane = new NoticeTreePane(this);

    private JPanel blankComponent = new JPanel();

    private NoticeCenterUIContentPane contentPane = new NoticeCenterUIContentPane();

    private JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, blankComponent, contentPane);

    public NoticeCenterUI() {
        setupLayout();
        ClientUtil.setupWindow(this);
    }

    private void setupLayout() {
        setTitle("信息中心");
        split.setContinuousLayout(true);
        
        // The proportional divider location is set later on the event queue because JSplitPane
        // ignores a fractional location until it has been sized.
        SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				split.setDividerLocation(0.5);
				
			}
        });
		add(split,BorderLayout.CENTER);
        split.setBorder(null);
    }

    public void refreshAllNotices() {
       
    }

    public NoticeCenterUIContentPane getNoticeContentPane() {
        return contentPane;
    }

    public JSplitPane getSplitPane() {
        return split;
    }

    public JComponent getBlankComponent() {
        return blankComponent;
    }

    public NoticeTreePane getTreePane() {
        return treePane;
    }
}
