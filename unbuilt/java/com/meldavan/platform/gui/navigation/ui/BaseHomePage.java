/*
 * Builds a home page main pane that starts with one tab of group panes laid out in rows and
 * columns. By default the tab takes the translated General title. The shorter constructors all
 * pass through to the three-argument one, and the no-argument constructor adds no tab.
 */
package com.meldavan.platform.gui.navigation.ui;

public class BaseHomePage extends HomePageMainPane {

	public BaseHomePage() {
		super();
	}

	public BaseHomePage(String tabText) {
		this(1, tabText);
	}

	/**
	 * groupPaneCount is the group pane count in the HomePageTabPane added to
	 * HomePageMainPane.
	 */
	public BaseHomePage(int groupPaneCount) {
		// Passes through the (rows, columns) constructor, so the count becomes the number of
		// columns in a single row: 3 gives a 1x3 tab.
		this(1, groupPaneCount);
	}

	public BaseHomePage(int groupPaneCount, String tabText) {
		this(1, groupPaneCount, tabText);
	}

	public BaseHomePage(int groupPaneRowCount, int groupPaneColumnCount) {
		this(groupPaneRowCount, groupPaneColumnCount, BB2Translator
				.getString("HomePageFactory.General"));
	}

	public BaseHomePage(int groupPaneRowCount, int groupPaneColumnCount,
			String tabText) {
		super();

		HomePageTabPane page = new HomePageTabPane(groupPaneRowCount,
				groupPaneColumnCount);
		addTabPane(page, tabText);
	}

	public void addGeneralTab(int groupPaneCount) {
		// Adds a further one-row General tab, with the count again used as the number of columns.
		HomePageTabPane page = new HomePageTabPane(1, groupPaneCount);
		addTabPane(page, BB2Translator.getString("HomePageFactory.General"));
	}

	/**
	 * Set the default style for 'Add'
	 */
	public static void setAddPane(HomePageBaseSearchPane pane) {
		pane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
		pane.getSearchButton().setIcon(IconStore.ADD_ICON);
	}

	/**
	 * Add the 'Info Center' system.
	 * @param rootPane rootPane where info center will be added to.
	 * @param infoCenterPane info center pane
	 * @return the group pane holding the info center.
	 */
	public HomePageGroupPane addInfoCenterTab(HomePageMainPane rootPane, HomePageBaseSearchPane infoCenterPane){

		// The info center tab goes to rootPane, not to this page. It always has a single 1x1 group
		// pane, and slot 0 of that pane holds the search pane.
		HomePageTabPane infoTabPane = new HomePageTabPane(1,1);

		//Add action area
		HomePageGroupPane group = infoTabPane.getGroupPane(0);
		group.addSearchPane(infoCenterPane, EngineeringUtil.getString("PartHomePage.InfoCenter"));
		rootPane.addTabPane(infoTabPane, EngineeringUtil.getString("PartHomePage.InfoCenter"));
		return group;
	}
}
