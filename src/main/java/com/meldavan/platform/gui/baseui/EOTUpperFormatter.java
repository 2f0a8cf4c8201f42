/*
 * Formatter for text fields that keep their value in upper case: with the flag on, the text
 * becomes the value in upper case; with it off it works like EOTPlainFormatter.
 */
package com.meldavan.platform.gui.baseui;

import java.text.ParseException;

public class EOTUpperFormatter extends EOTPlainFormatter {

	private boolean uppercaseFlag;

	public EOTUpperFormatter(boolean uppercaseFlag) {
		this.uppercaseFlag = uppercaseFlag;
	}

	@Override
	public Object stringToValue(String text) throws ParseException {
		if (uppercaseFlag && text != null) {
			text = text.toUpperCase();
		}
		return super.stringToValue(text);
	}

	@Override
	public String valueToString(Object value) throws ParseException {
		String text = super.valueToString(value);
		if (uppercaseFlag && text != null) {
			text = text.toUpperCase();
		}
		return text;
	}
}
