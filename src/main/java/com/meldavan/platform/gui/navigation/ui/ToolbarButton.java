/*
 * JButton with an icon, zero margins and an optional tooltip; the one-argument constructor passes
 * a null tooltip, which leaves the button without one.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;

//to remove the default margin around the button
public class ToolbarButton extends JButton {

	public ToolbarButton(Icon image) {
		this(image, null);
	}

	public ToolbarButton(Icon image, String toolTip) {
		super(image);
		setMargin(new Insets(0, 0, 0, 0));
		setToolTipText(toolTip);
	}
}
