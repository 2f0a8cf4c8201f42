/*
 * Provides the navigation UI's shared Swing icons as public static final constants, each built
 * once when the class is first initialized. An entry either loads an image file by name through
 * EOTSourceHelper.getIcon or reuses a FreeIconStore constant, so several names can hold the very
 * same Icon object. Every field is a static initializer, so the first access to any constant loads
 * every image file listed here.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.util.EOTSourceHelper;

import javax.swing.Icon;

/**
 * Has no methods or instance state. An entry that reuses a FreeIconStore constant holds that same
 * object, not a copy of it.
 */
public class IconStore {
	public static final Icon CHART_ICON 		= EOTSourceHelper.getIcon("chart.png");
	/**
	 * NOTICE_ICON, ADD_NOTICE_ICON and EMAIL_ICON all resolve to FreeIconStore.EMAIL_ICON, so
	 * these three actions look identical on screen.
	 */
	public static final Icon NOTICE_ICON 		= FreeIconStore.EMAIL_ICON;
	public static final Icon ADD_NOTICE_ICON 	= FreeIconStore.EMAIL_ICON;
	/**
	 * The trailing NON-NLS markers tell Eclipse string externalization to skip the file-name
	 * literal. They have no effect at runtime, and the lines without them behave the same.
	 */
	public static final Icon PICTURE_ICON 		= EOTSourceHelper.getIcon("picture.png"); //$NON-NLS-1$
	public static final Icon CAPTURE_F4_ICON 	= EOTSourceHelper.getIcon("capturef4.png");
	public static final Icon CAPTURE_F6_ICON 	= EOTSourceHelper.getIcon("capturef6.png");
	public static final Icon LEAF_ICON 			= EOTSourceHelper.getIcon("leaf.png"); //$NON-NLS-1$
	public static final Icon TEXT_ICON 			= EOTSourceHelper.getIcon("text.png"); //$NON-NLS-1$
	/**
	 * ADD_ICON and NEW_ICON are one shared object. To give either its own image, load a file for
	 * it rather than changing the shared FreeIconStore source.
	 */
	public static final Icon ADD_ICON 			= FreeIconStore.ADD_ICON;
	public static final Icon NEW_ICON 			= FreeIconStore.ADD_ICON;
	public static final Icon UPDATE_ICON 		= EOTSourceHelper.getIcon("update.png"); //$NON-NLS-1$
	public static final Icon DELETE_ICON 		= FreeIconStore.DELETE_ICON;
	public static final Icon COPY_ICON 			= FreeIconStore.COPY_ICON;
	public static final Icon DELETEALL_ICON 	= FreeIconStore.DELETEALL_ICON;
	public static final Icon REFRESH_ICON 		= FreeIconStore.REFRESH_ICON;
	public static final Icon DETAIL_ICON 		= EOTSourceHelper.getIcon("detailIcon.gif"); //$NON-NLS-1$
	public static final Icon CANCEL_ICON 		= FreeIconStore.CANCEL_ICON;

	/**
	 * Quick delete draws error.gif, which sets it apart from DELETE_ICON and DELETEALL_ICON, both
	 * taken from FreeIconStore.
	 */
	public static final Icon QUICKDELETE_ICON	= EOTSourceHelper.getIcon("error.gif"); //$NON-NLS-1$
	public static final Icon HELP_ICON			= EOTSourceHelper.getIcon("help_button.png"); //$NON-NLS-1$
	public static final Icon INFO_ICON			= EOTSourceHelper.getIcon("info.png");
	public static final Icon PRINT_ICON			= FreeIconStore.PRINT_ICON;
	public static final Icon OPEN_ICON			= FreeIconStore.OPEN_ICON;
	public static final Icon EXIT_ICON			= EOTSourceHelper.getIcon("exit.gif"); //$NON-NLS-1$
	public static final Icon FORWARD_ICON		= EOTSourceHelper.getIcon("forward.gif"); //$NON-NLS-1$
	/**
	 * Loads its own search32.gif, separate from SEARCH_ICON further down, which aliases
	 * FreeIconStore.SEARCH_ICON.
	 */
	public static final Icon SEARCH_32_ICON		= EOTSourceHelper.getIcon("search32.gif"); //$NON-NLS-1$
	public static final Icon COPYTO_ICON		= EOTSourceHelper.getIcon("Arrow-Final-yeelow.png"); //$NON-NLS-1$
	public static final Icon GOTO_ICON			= FreeIconStore.GOTO_ICON;
	public static final Icon SAVE_ICON			= FreeIconStore.SAVE_ICON;
	public static final Icon BB2UIBUTTON_ICON	= FreeIconStore.BB2UIBUTTON_ICON;
	public static final Icon EMAIL_ICON			= FreeIconStore.EMAIL_ICON;
	public static final Icon TOPO_ICON			= EOTSourceHelper.getIcon("topo.png"); //$NON-NLS-1$

	public static final Icon CLOSE_ICON			= EOTSourceHelper.getIcon("close.png");
	public static final Icon MIN_ICON			= EOTSourceHelper.getIcon("min.png");
	public static final Icon HIDE_TREE_ICON		= EOTSourceHelper.getIcon("hidetree.png");

	public static final Icon BACK_ICON			= EOTSourceHelper.getIcon("back.gif"); //$NON-NLS-1$
	public static final Icon FIRST_ICON			= EOTSourceHelper.getIcon("first.gif"); //$NON-NLS-1$
	public static final Icon LAST_ICON			= EOTSourceHelper.getIcon("last.gif"); //$NON-NLS-1$
	public static final Icon NEXT_ICON			= EOTSourceHelper.getIcon("next.gif"); //$NON-NLS-1$
	public static final Icon PREV_ICON			= EOTSourceHelper.getIcon("prev.gif"); //$NON-NLS-1$
	public static final Icon PREFERENCES_ICON	= EOTSourceHelper.getIcon("Preferences16.gif"); //$NON-NLS-1$

	public static final Icon USER_ICON			= EOTSourceHelper.getIcon("user.png"); //$NON-NLS-1$
	public static final Icon TIME_ICON			= EOTSourceHelper.getIcon("time.png"); //$NON-NLS-1$
	public static final Icon UP_ICON			= EOTSourceHelper.getIcon("up.gif"); //$NON-NLS-1$
	public static final Icon DOWN_ICON			= EOTSourceHelper.getIcon("down.gif"); //$NON-NLS-1$

	public static final Icon DOWN_SMALL_ICON	= EOTSourceHelper.getIcon("down_small.gif"); //$NON-NLS-1$
	public static final Icon UP_SMALL_ICON		= EOTSourceHelper.getIcon("up_small.gif"); //$NON-NLS-1$

	public static final Icon TOP_ICON			= EOTSourceHelper.getIcon("top.png"); //$NON-NLS-1$
	public static final Icon BOTTOM_ICON		= EOTSourceHelper.getIcon("bottom.png"); //$NON-NLS-1$

	/**
	 * The two sort icons differ only by file: ascending maps to sort1.png and descending maps to
	 * sort2.png.
	 */
	public static final Icon ASCENDING_SORT_ICON= EOTSourceHelper.getIcon("sort1.png"); //$NON-NLS-1$
	public static final Icon DESCENDING_SORT_ICON= EOTSourceHelper.getIcon("sort2.png"); //$NON-NLS-1$

	public static final Icon DEFAULT_ICON		= EOTSourceHelper.getIcon("default.gif");
	public static final Icon CUSTOM_ORDER_ICON	= EOTSourceHelper.getIcon("custom_order.gif"); //$NON-NLS-1$

	public static final Icon CONFIG_ICON		= EOTSourceHelper.getIcon("config.png"); //$NON-NLS-1$

	/**
	 * DOWN_ARROW_16 and PICK_PN_ICON have names that differ from the FreeIconStore fields they
	 * alias, DOWN_ARROW_ICON and PICK_ICON.
	 */
	public static final Icon DOWN_ARROW_16		= FreeIconStore.DOWN_ARROW_ICON;
	public static final Icon BROWSE_ICON		= FreeIconStore.BROWSE_ICON;
	public static final Icon SEARCH_ICON		= FreeIconStore.SEARCH_ICON;
	public static final Icon PICK_PN_ICON		= FreeIconStore.PICK_ICON;
	public static final Icon OK_ICON			= FreeIconStore.OK_ICON;

	public static final Icon DOWNLOAD_ICON		= FreeIconStore.DOWNLOAD_ICON;
	public static final Icon ONLINE_ICON		= EOTSourceHelper.getIcon("online.gif"); //$NON-NLS-1$
	public static final Icon BOOK_ICON			= EOTSourceHelper.getIcon("book.gif"); //$NON-NLS-1$

	/**
	 * ImageViewPanel sets these three on its original-size, zoom-out and zoom-in buttons.
	 */
	public static final Icon ACTUAL_SIZE		= EOTSourceHelper.getIcon("actual_size.png");
	public static final Icon ZOOM_OUT			= EOTSourceHelper.getIcon("zoom_out.png");
	public static final Icon ZOOM_IN			= EOTSourceHelper.getIcon("zoom_in.png");
}
