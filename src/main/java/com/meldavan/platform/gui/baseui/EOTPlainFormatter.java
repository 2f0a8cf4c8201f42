/*
 * The default formatter of the platform's formatted text fields: the text is the value, as typed
 * (no upper-casing, no pattern); typing inserts rather than overwrites.
 */
package com.meldavan.platform.gui.baseui;

import javax.swing.text.DefaultFormatter;

public class EOTPlainFormatter extends DefaultFormatter {

	public EOTPlainFormatter() {
		setOverwriteMode(false);
	}
}
