/*
 * Hosts home page tab panes in a tabbed pane, each wrapped in its own scroll pane. addTabPane
 * wraps a pane and appends it. getTabPane unwraps the scroll pane at an index back into its tab
 * pane. getAppTabPane adds the one-by-one application pane as a tab the first time it is asked
 * for.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class HomePageMainPane extends ClientUI
{
    private JTabbedPane tab = new JTabbedPane();
    private HomePageTabPane appTabPane = new HomePageTabPane(1,1);
    private boolean addAppTabPane = false;

    public HomePageMainPane()
    {
        initLayout();
    }
    
    private void initLayout()
    {
        this.setLayout(new BorderLayout());
        add(tab, BorderLayout.CENTER);
        
        HomePageMainPane.this.addHierarchyListener(new HierarchyListener()
        {
            public void hierarchyChanged(HierarchyEvent e)
            {
            }
        });
    }

    public HomePageTabPane getTabPane(int index)
    {
        // Every tab must have been added through addTabPane; any other component at this index
        // causes a ClassCastException, and an out-of-range index throws.
        JScrollPane scroll = (JScrollPane)tab.getComponentAt(index);
        return (HomePageTabPane)scroll.getViewport().getView();
    }
    
    public void addTabPane(HomePageTabPane tabPane, String tabTitle)
    {
        JScrollPane scroll = new JScrollPane(tabPane);
        scroll.getVerticalScrollBar().setUnitIncrement(10);
        tab.add(scroll, tabTitle);
    }
    
    public HomePageTabPane getAppTabPane()
    {
        // The flag adds the application tab only once, and it lands after any tabs added before
        // the first call.
        if(!addAppTabPane)
        {
            addTabPane(appTabPane, GeneralUtil.getString("HomePageMainPane.AppTab"));
            addAppTabPane = true;
        }
        return appTabPane;      
    }
    
}
