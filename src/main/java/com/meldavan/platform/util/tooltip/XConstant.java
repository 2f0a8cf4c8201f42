/*
 * Shares one placeholder icon, loaded from menu_spacer.gif in the working directory.
 */
package com.meldavan.platform.util.tooltip;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public interface XConstant {
	public static final Icon EMPTY_IMAGE_ICON = new ImageIcon("menu_spacer.gif");
}
