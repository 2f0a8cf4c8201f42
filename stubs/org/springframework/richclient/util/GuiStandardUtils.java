// Stand-in for Spring Rich Client (not served by Maven Central): standard borders for panels and dialogs.
package org.springframework.richclient.util;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

public final class GuiStandardUtils {

	public static final int ONE_SPACE = 5;

	public static final int TWO_SPACES = 11;

	private GuiStandardUtils() {
	}

	/**
	 * Gives the component an empty border of the standard panel spacing and returns it.
	 */
	public static JComponent attachBorder(JComponent component) {
		component.setBorder(createStandardBorder());
		return component;
	}

	/**
	 * Gives the component the standard empty border of a dialog's content and returns it.
	 */
	public static JComponent attachDialogBorder(JComponent component) {
		component.setBorder(createDialogBorder());
		return component;
	}

	public static Border createStandardBorder() {
		return BorderFactory.createEmptyBorder(TWO_SPACES, TWO_SPACES, TWO_SPACES, TWO_SPACES);
	}

	public static Border createDialogBorder() {
		return BorderFactory.createEmptyBorder(TWO_SPACES, TWO_SPACES, ONE_SPACE, TWO_SPACES);
	}
}
