/*
 * Wraps a content component in a BorderLayout panel. When the permission flag is false, the panel
 * drops its children on the first paint and draws a centered no-permission message instead. Static
 * helpers check a role privilege string against a class-wide PERMISSIONS collection and return
 * false whenever that collection is null; the cost and price helpers build on those checks. The
 * first constructor creates the shared message label lazily, and clearCache drops it together with
 * PERMISSIONS.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 
 * <p>Title: PermissionPanel</p>
 *
 * <p>Description: Permission Panel based classes</p>
 *
 */
public class PermissionPanel extends JPanel {
	/**
	 * Set at construction and only read afterwards; false switches paint into the no-permission
	 * mode.
	 */
	private boolean permissible = true;

	/**
	 * Limits the removeAll step to the first no-permission paint.
	 */
	private boolean childrenRemoved = false;

	private boolean havePricePermission = true;

	private boolean haveCostPermission = true;

	static {
		// Passes the clearCache method name as a string, so the two must stay in step if either is
		// renamed.
		CacheManager.registerCache(PermissionPanel.class, "clearCache");
	}

	private static Collection<String> PERMISSIONS = null;
	private static JLabel NO_PERMISSION_LABEL = null;

	public PermissionPanel() {
		// With no argument the panel starts without permission.
		this(false);
	}

	public PermissionPanel(String rolePrivelegeValue) {
		this(containPermission(rolePrivelegeValue));
	}

	public PermissionPanel(boolean permission) {
		this(permission, null);
	}

	public PermissionPanel(String rolePrivelegeValue, Component contentPane) {
		this(containPermission(rolePrivelegeValue), contentPane);
	}

	public PermissionPanel(boolean permission, Component contentPane) {
		super(new BorderLayout());

		if (contentPane != null) {
			add(contentPane);
		}

		this.permissible = permission;

		// The label is shared by every panel, and it is rebuilt here only after clearCache has
		// nulled it.
		if (NO_PERMISSION_LABEL == null) {
			NO_PERMISSION_LABEL = new JLabel(
					GeneralUtil.getString("PPanel.NoPermission"));
		}
	}

	public void paint(Graphics g) {
		super.paint(g);

		if (!permissible) {
			if (!childrenRemoved) {
				// Pins the current preferred size before the children are removed, so the panel
				// keeps its size once it has nothing to lay out.
				setPreferredSize(getPreferredSize());
				removeAll();

				childrenRemoved = true;
			}

			final Graphics2D g2d = (Graphics2D) g;
			g2d.setColor(getBackground());
			// Covers whatever super.paint drew, so the message is drawn on a blank background.
			g2d.fillRect(0, 0, getWidth(), getHeight());

			g.setColor(Color.lightGray);

			if (NO_PERMISSION_LABEL != null) {
				// Centers the text: for a 200x100 panel and an 80x16 label, x = (200-80)/2 = 60
				// and y = (100+16)/2 - 4 = 54.
				g.drawString(NO_PERMISSION_LABEL.getText(),
						(getWidth() - NO_PERMISSION_LABEL.getPreferredSize().width)
								/ 2,
						(getHeight() + NO_PERMISSION_LABEL.getPreferredSize().height)
								/ 2 - 4);
			}
		}
	}

	public boolean isPermissible() {
		return permissible;
	}

	public static void initPermission() {
	}

	public static boolean containPermission(String rolePrivelegeValue) {
		initPermission();

		// Returns false when PERMISSIONS is null or does not hold the value.
		return ((PERMISSIONS != null) && PERMISSIONS.contains(rolePrivelegeValue));
	}

	public static void clearCache() {
		PERMISSIONS = null;
		NO_PERMISSION_LABEL = null;
	}

	public static String getCost(String value) {
		if (containPermission(COST)) {
			return value;
		} else {
			// Substitutes the localized no-permission text for the real value.
			return GeneralUtil.getString("PPanel.NoPermission");
		}
	}

	public static String getPrice(String value) {
		if (containPermission(PRICE)) {
			return value;
		} else {
			return GeneralUtil.getString("PPanel.NoPermission");
		}
	}

	public static boolean haveCostPermission() {
		return containPermission(COST);
	}

	public static boolean havePricePermission() {
		return containPermission(PRICE);
	}

	public final static String COST = "VIEW_INVENTORY_COST";

	public final static String PRICE = "VIEW_SALES_PRICE";

	public static PermissionPanel getCostPanel(Component contentPane) {
		return new PermissionPanel(PermissionPanel.COST, contentPane);
	}

	public static PermissionPanel getPricePanel(Component contentPane) {
		return new PermissionPanel(PermissionPanel.PRICE, contentPane);
	}

	public static PermissionPanel getPermissionPanel(boolean permission,
			Component contentPane) {
		return new PermissionPanel(permission, contentPane);
	}

	public boolean isHavePricePermission() {
		// Refreshes the cached field from the static check on every call.
		havePricePermission = containPermission(PRICE);
		return havePricePermission;
	}

	public boolean isHaveCostPermission() {
		haveCostPermission = containPermission(COST);
		return haveCostPermission;
	}
}
