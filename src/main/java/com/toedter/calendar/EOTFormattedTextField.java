/*
 * Formatted text field that upper-cases text inserted through replaceSelection while uppercaseFlag
 * is on, which it is by default. Its main shows one such field holding the current date in a
 * frame.
 */
package com.toedter.calendar;

import com.meldavan.platform.gui.baseui.AbstractFormattedTextfield;

import java.util.Date;

import javax.swing.JFrame;

public class EOTFormattedTextField extends AbstractFormattedTextfield {
	protected boolean uppercaseFlag = true;

	public boolean isUppercaseFlag() {
		return uppercaseFlag;
	}

	public void setUppercaseFlag(boolean uppercaseFlag) {
		this.uppercaseFlag = uppercaseFlag;
	}

	@Override
	public void replaceSelection(String content) {
		// The null check keeps toUpperCase from failing. Null input, or any input when the flag is
		// off, goes to super unchanged; for example, typing abc yields ABC.
		if (content != null && isUppercaseFlag()) {
			content = content.toUpperCase();
			super.replaceSelection(content);
		} else
			super.replaceSelection(content);
	}

	public static void main(String[] args) {
		JFrame frame = new JFrame("JDateChooser");
		new JDateChooser();

		EOTFormattedTextField dateField = new EOTFormattedTextField();

		dateField.setValue(new Date());
		frame.getContentPane().add(dateField);
		frame.pack();
		frame.setVisible(true);
	}
}
