/*
 * Builds a toolbar row for a list UI: a search pane holding a free-text search field, and a
 * relation pane that callers fill with extra buttons. Both are laid out right-aligned with no
 * gaps. When the field fires its action, doSearch widens or narrows the field to fit the text,
 * then hands the text to the list UI's onSearchButtonClicked. A ServerActionException from that
 * call is shown to the user instead of being thrown. setSearchText fills the field from code,
 * resizes it and records the last search text, but it does not start a search. The list UI passed
 * in is used for every query and callback, so it must not be null.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * 基础列表面板 - 搜索输入
 */
public class ListOperationPane
        extends JPanel {

    Icon addIcon = FreeIconStore.ADD_ICON;
    Icon editIcon = FreeIconStore.UPDATE_ICON;
    Icon detailIcon = IconStore.DETAIL_ICON;
    Icon refreshIcon = FreeIconStore.REFRESH_ICON;
    Icon deleteIcon = IconStore.DELETE_ICON;
    Icon printIcon = FreeIconStore.PRINT_ICON;
    Icon closeIcon = IconStore.EXIT_ICON;
    /**
     * Last search text recorded through setSearchText. It starts as an empty string.
     */
    private String lastSearchText = "";
    /**
     * Right alignment with zero horizontal and vertical gaps packs the components against the
     * right edge with no spacing between them.
     */
    private FlowLayout layout = new FlowLayout(FlowLayout.RIGHT, 0, 0);
    protected AbstractListUI ui = null;
    private JPanel searchPane = new JPanel(new BorderLayout());
    private JPanel relationPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    FreeSearchTextField txtFreeSearch = new FreeSearchTextField();


    public void setLastSearchText(String lastSearchText) {
        if (this.lastSearchText == null) {
            this.lastSearchText = lastSearchText;
        } else {
            this.lastSearchText = this.lastSearchText.equals(lastSearchText) ?
                    this.lastSearchText : lastSearchText;
        }
    }

    /**
     * The ui field is assigned before initComponents because that method calls
     * ui.getPopupButtonMenuItems at once.
     */
    public ListOperationPane(AbstractListUI ui) {
        this.ui = ui;
        initComponents();
        checkActionManager();
    }

    public AbstractListUI getListUI() {
        return this.ui;
    }

    private void initHeader() {

    }

    private void initComponents() {
        this.setLayout(layout);
        this.add(Box.createGlue());

        searchPane.add(txtFreeSearch, BorderLayout.CENTER);
        this.add(searchPane);
        this.add(relationPane);
        PopupButtonMenuItem[] items = ui.getPopupButtonMenuItems();
        boolean isInited = false;
        if (items != null && items.length > 0) {

        }
        // Each action event from the search field runs a search with the field's current text.
        txtFreeSearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doSearch();
            }
        });
        txtFreeSearch.putClientProperty("NotSetup", true);
        txtFreeSearch.setBackground(Color.white);
    }

    private void initToolbar() {
    }


    private void checkActionManager() {
        if (ui.getActionManager() != null) {

        }
    }

    protected Icon getIcon(String url) {
        return ClientUtil.getIcon(url);
    }

    protected void setSearchButtonText(String text) {
    }

    /**
     * Container.remove does not revalidate or repaint on its own, so a caller removing the pane
     * from a visible panel has to trigger that itself. The field stays alive and
     * getSearchPaneInput can still read it.
     */
    public void deleteQuickSearchPane() {
        this.remove(searchPane);
    }

    protected String getSearchPaneInput() {
        String result = "";

        result = txtFreeSearch.getText();
        return result;
    }

    protected void setSearchToolTipText(String text) {
    }

    /**
     * The field is resized before the list UI is called, so the width has already changed even if
     * the search then fails.
     */
    private void doSearch() {
        String searchStr = "";
        searchStr = txtFreeSearch.getText();
        updateSearchColumns(searchStr);
        try {
            ui.onSearchButtonClicked(getSearchPaneInput());
        }
        catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
        }
    }

    /**
     * Texts of up to 15 characters get 10 columns. Longer texts get two thirds of their length
     * plus one: a 21-character text gives 21 * 2 / 3 + 1 = 15 columns. A null text also gets 10.
     */
    private void updateSearchColumns(String searchStr) {
        if (searchStr != null && searchStr.length() > 15) {
            int columns = (searchStr.length() * 2) / 3 + 1;
            txtFreeSearch.setColumns(columns);
        } else {
            txtFreeSearch.setColumns(10);
        }
    }


    public JButton getRefreshButton() {
        return null;
    }

    /**
     * Fills and resizes the field without calling the list UI, so no search runs until the field
     * fires its own action.
     */
    public void setSearchText(String text) {
        txtFreeSearch.setText(text);
        updateSearchColumns(text);
        setLastSearchText(text);
    }

    /**
     * The background is applied before the component is added. Components appear left to right in
     * the order they are added.
     */
    public void addRelationButton(JComponent component) {
        WindowUtil.setBackground(component);
        int width = component.getPreferredSize().width;
        relationPane.add(component);
    }

    public JPanel getRelationPane() {
        return relationPane;
    }

    public JPanel getSearchPane() {
        return searchPane;
    }

    public void removeAllButton() {
       
    }

    /**
     * 移除搜索面板
     */
    public void removeAllOperationButton() {
        // Has the same effect as deleteQuickSearchPane. The relation pane and its buttons stay in
        // place.
        this.remove(searchPane);
    }
}
