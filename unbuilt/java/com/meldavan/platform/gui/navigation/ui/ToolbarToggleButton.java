/*
 * Toggle button built like ToolbarButton, with an icon, zero margins and an optional tooltip; the
 * String constructor first turns its argument into an icon through ClientUtil.getImageIcon.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JToggleButton;

public class ToolbarToggleButton extends JToggleButton {

	public ToolbarToggleButton(Icon image) {
		this(image, null);
	}

	public ToolbarToggleButton(String image, String toolTip) {
		this(ClientUtil.getImageIcon(image), toolTip);
	}

	public ToolbarToggleButton(Icon image, String toolTip) {
		super(image);
		setMargin(new Insets(0, 0, 0, 0));
		setToolTipText(toolTip);
	}
}
