/*
 * Document filter of the picker and query text fields: for a numeric field (isNum) only digits
 * get through, and commas as well when allowcomma is set (several values for an "in" query);
 * other fields take any text.
 */
package com.meldavan.platform.gui.baseui.textField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class IntFilter extends DocumentFilter {

	private boolean allowcomma;

	private boolean isNum;

	public IntFilter(boolean allowcomma, boolean isNum) {
		this.allowcomma = allowcomma;
		this.isNum = isNum;
	}

	public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
			throws BadLocationException {
		super.insertString(fb, offset, filter(string), attr);
	}

	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
			throws BadLocationException {
		super.replace(fb, offset, length, filter(text), attrs);
	}

	private String filter(String text) {
		if (!isNum || text == null) {
			return text;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c >= '0' && c <= '9') || (allowcomma && c == ',')) {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
