/*
 * A JIDE tabbed pane that tracks an id for each tab. A tab is opened only once per id: opening an
 * existing id switches to it. The id to use is passed through the currentid field, which add(id,
 * …) sets just before Swing's add chain reaches insertTab. The pages and titles vectors run in
 * step with the tab indices. Inserting, removing and selecting a tab all raise events to
 * registered listeners. A listener can stop a close by throwing during "beforeRemove".
 */
package com.meldavan.platform.gui.baseui;

import com.jidesoft.swing.JideTabbedPane;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EOTTabbedPane extends JideTabbedPane {

    private Logger logger = LoggerFactory.getLogger(EOTTabbedPane.class);

    /**
     * One Page2 per tab, at the same index as the tab; holds the id and the title that getTitleAt
     * returns.
     */
    Vector<Page2> pages = new Vector<>();

    /**
     * Holds tab ids, not titles, at the same indices as pages; used to find an already open id.
     */
    Vector<String> titles = new Vector<>();

    /**
     * Handed from add(id, …) to insertTab; tabs added through other add methods reuse the last id
     * set here.
     */
    String currentid = "";

    /**
     * Registration order is the dispatch order; duplicates are ignored by addActionListener.
     */
    private ArrayList<EOTTabbedPaneActionListener> actionListenerList = new ArrayList<>();

    public EOTTabbedPane(final int top) {
        super(top);

    }

    public void add(final String id, final String message, final JComponent control) {
        // Must be set before the add call, since JTabbedPane.add(String, Component) reaches
        // insertTab, which reads currentid.
        this.currentid = id;
        this.add(message, control);

    }


    @Override
    public void insertTab(final String title, final Icon icon, final Component component, final String tip, final int index) {
        // 已打开的标签只切换过去，不重复添加
        if (this.titles.contains(this.currentid)) {

            // For example, with ids ["home", "orders"] open, adding "orders" again selects index 1
            // and no new tab is created.
            int indexOf = this.titles.indexOf(this.currentid);
            this.setSelectedIndex(indexOf);
            return;

        }
        Page2 page = new Page2();
        page.setId(this.currentid);
        page.setTitle(title);
        page.setComponent(component);
        // Both vectors are inserted at the same index as the tab, so index i in pages, titles and
        // the pane stays the same tab.
        this.pages.add(index, page);
        this.titles.add(index, this.currentid);

        super.insertTab(title, icon, component, tip, index);
        // Selecting fires "selected" before "inserted", so listeners see the selection event
        // first.
        this.setSelectedIndex(index);
        try {
            this.fireActionEvent("inserted", index);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Only a tab inserted at position 0 is marked not closable; a tab later shifted into
        // position 0 keeps its setting.
        if (index == 0)
            this.setTabClosableAt(0, false);// 第一个标签设置成不可关闭
    }

    @Override
    public void removeTabAt(final int index) {


        try {
            // A listener throwing here cancels the close: a 不能关闭 message is shown and nothing is
            // removed.
            this.fireActionEvent("beforeRemove", index);
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(null, "不能关闭");
            e.printStackTrace();
            return;
        }
        // Exceptions from the "remove" listeners below are only printed; the tab is already gone
        // by then.
        super.removeTabAt(index);
        try {
            this.fireActionEvent("remove", index);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Selects the tab to the left, for example index 1 after closing index 2; closing index 0
        // passes -1. The pages and titles vectors still hold the removed entry while "remove" and
        // this "selected" event run, so getIdAt(index) then gives the closed tab's id.
        this.setSelectedIndex(index - 1);
        // Removed last, keeping pages and titles in step with the pane's indices once this method
        // returns.
        this.pages.remove(index);
        this.titles.remove(index);

    }

    @Override
    public void setSelectedIndex(final int index) {
        super.setSelectedIndex(index);

        // Fires on every call, including those from insertTab and removeTabAt; listener failures
        // are only logged, so selection is never undone.
        try {
            this.fireActionEvent("selected", index);
        }
        catch (Exception e) {
            this.logger.error(e.getMessage());

        }
    }


    public void addActionListener(final EOTTabbedPaneActionListener listener) {
        // Uses equals, so adding the same listener twice keeps a single registration.
        if (!this.actionListenerList.contains(listener)) {
            this.actionListenerList.add(listener);
        }
    }

    public void removeActionListener(final EOTTabbedPaneActionListener listener) {
        this.actionListenerList.remove(listener);
    }

    public void fireActionEvent(final String actionType, final int Index) throws Exception {
        // Works on a copy, so listeners may add or remove listeners during dispatch without
        // breaking the loop.
        List list = (List) this.actionListenerList.clone();
        Iterator it = list.iterator();

        EOTTabbedPaneEvent event = new EOTTabbedPaneEvent(this, actionType, Index);
        // The first listener that throws stops the loop; later listeners are skipped and the
        // exception goes to the caller.
        while (it.hasNext()) {
            EOTTabbedPaneActionListener listener = (EOTTabbedPaneActionListener) it.next();
            listener.tabbedPaneActionPerformed(event);
        }
    }

    public Vector<Page2> getPages() {
        return this.pages;
    }

    public void setPages(final Vector<Page2> pages) {
        this.pages = pages;
    }

    public String getIdAt(final int index) {
        // Returns null for any index outside 0..pages.size()-1 instead of throwing.
        if ((index >= 0) && (index < this.pages.size())) {
            Page2 page = this.pages.get(index);
            return page.getId();
        } else {
            return null;
        }

    }

    @Override
    public String getTitleAt(final int index) {
        // Reads the title stored at insert time rather than the pane's own title; an index out of
        // range throws from Vector.get.
        return this.pages.get(index).title;
    }


    /**
     * Per-tab record; only id, title and component are filled in by this class, and the other
     * fields keep their defaults.
     */
    private class Page2 {
        String title;
        String id;
        Color background;
        Color foreground;
        Icon icon;
        Icon disabledIcon;
        JTabbedPane parent;
        Component component;
        String tip;
        boolean enabled = true;
        boolean needsUIUpdate;
        int mnemonic = -1;
        int mnemonicIndex = -1;
        Component tabComponent;

        public String getTitle() {
            return this.title;
        }


        public void setTitle(final String title) {
            this.title = title;
        }


        public String getId() {
            return this.id;
        }


        public void setId(final String id) {
            this.id = id;
        }


        public Color getBackground() {
            return this.background;
        }


        public void setBackground(final Color background) {
            this.background = background;
        }


        public Color getForeground() {
            return this.foreground;
        }


        public void setForeground(final Color foreground) {
            this.foreground = foreground;
        }


        public Icon getIcon() {
            return this.icon;
        }


        public void setIcon(final Icon icon) {
            this.icon = icon;
        }


        public Icon getDisabledIcon() {
            return this.disabledIcon;
        }


        public void setDisabledIcon(final Icon disabledIcon) {
            this.disabledIcon = disabledIcon;
        }


        public JTabbedPane getParent() {
            return this.parent;
        }


        public void setParent(final JTabbedPane parent) {
            this.parent = parent;
        }


        public Component getComponent() {
            return this.component;
        }


        public void setComponent(final Component component) {
            this.component = component;
        }


        public String getTip() {
            return this.tip;
        }


        public void setTip(final String tip) {
            this.tip = tip;
        }


        public boolean isEnabled() {
            return this.enabled;
        }


        public void setEnabled(final boolean enabled) {
            this.enabled = enabled;
        }


        public boolean isNeedsUIUpdate() {
            return this.needsUIUpdate;
        }


        public void setNeedsUIUpdate(final boolean needsUIUpdate) {
            this.needsUIUpdate = needsUIUpdate;
        }


        public int getMnemonic() {
            return this.mnemonic;
        }


        public void setMnemonic(final int mnemonic) {
            this.mnemonic = mnemonic;
        }


        public int getMnemonicIndex() {
            return this.mnemonicIndex;
        }


        public void setMnemonicIndex(final int mnemonicIndex) {
            this.mnemonicIndex = mnemonicIndex;
        }


        public Component getTabComponent() {
            return this.tabComponent;
        }


        public void setTabComponent(final Component tabComponent) {
            this.tabComponent = tabComponent;
        }


    }


    @Override
    public void setTabLayoutPolicy(final int tabLayoutPolicy) {
        super.setTabLayoutPolicy(tabLayoutPolicy);
    }


    @Override
    public void setTabShape(final int tabShape) {
        super.setTabShape(tabShape);
    }


    @Override
    public void setColorTheme(final int colorTheme) {
        super.setColorTheme(colorTheme);
    }


    @Override
    public void setTabResizeMode(final int resizeMode) {
        super.setTabResizeMode(resizeMode);
    }


    @Override
    public void setTabPlacement(final int tabPlacement) {
        super.setTabPlacement(tabPlacement);
    }

}
