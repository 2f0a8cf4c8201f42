/*
 * The platform's way of putting a button inside a text field at its right end (picker, check-box,
 * combo-box and date/time fields): the button is laid out at the east of the field (which gets a
 * BorderLayout when it has none) and the field's right margin grows by the button's width, so the
 * text does not run under the button. Unlike BuddySupport it does not replace the field's UI
 * delegate, so the fields keep their own look.
 */
package org.jdesktop.swingx.prompt;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.JTextField;

public class EOTBuddySupport {

	public static void addRight(Component buddy, JTextField textField) {
		if (!(textField.getLayout() instanceof BorderLayout)) {
			textField.setLayout(new BorderLayout());
		}
		textField.add(buddy, BorderLayout.EAST);
		Insets margin = textField.getMargin();
		if (margin == null) {
			margin = new Insets(0, 0, 0, 0);
		}
		textField.setMargin(new Insets(margin.top, margin.left, margin.bottom,
				margin.right + buddy.getPreferredSize().width));
		textField.revalidate();
	}
}
