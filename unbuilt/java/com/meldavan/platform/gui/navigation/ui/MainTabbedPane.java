/*
 * Gives each main tab a custom header component and closes every tab except one through the
 * application's main UI instead of removing tabs directly.
 */
package com.meldavan.platform.gui.navigation.ui;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

public abstract class MainTabbedPane extends JTabbedPane
{
    public MainTabbedPane()
    {
    }

    public void updateMainUITitle()
    {

    }

    /**
     * 增加头部标题
     *
     * @param tabHeader
     * @param component
     */
    public void addTab(MainTabHeader tabHeader, JComponent component)
    {
        add(component);
        // The index is looked up after add, so the header always lands on the tab just created for
        // this component.
        int index = super.indexOfComponent(component);
        setTabComponentAt(index, tabHeader);
    }

    /**
     * 去除其他标签
     */
    public void removeAllExcept(ClientUI currentUI)
    {
        final int _selectIndex;
        // A null UI, or one that is not among the tabs, gives -1, which matches no index, so every
        // tab is closed.
        if (currentUI == null
                )
        {
            _selectIndex = -1;
        }
        else
        {
            _selectIndex = indexOfComponent(currentUI);
        }
        // Walking from the last index down means each removal shifts only tabs already visited, so
        // _selectIndex and the remaining indexes stay valid.
        for (int i = getTabCount() - 1; i >= 0; i--)
        {
            if (i != _selectIndex)
            {
                AbstractMainUI.getInstance().removeTab(((ClientUI) getComponentAt(i)));
            }
        }
    }
}
