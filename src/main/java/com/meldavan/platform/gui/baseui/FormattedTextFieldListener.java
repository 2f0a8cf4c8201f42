/*
 * Callback for reporting an EOTFormattedTextField's changed text to listeners.
 */
package com.meldavan.platform.gui.baseui;

public interface FormattedTextFieldListener {
	public void valueChanged(EOTFormattedTextField comp, String text);
}
