/*
 * A formatted text field, usable as a query field, that upper-cases text inserted through
 * replaceSelection while uppercaseFlag is true, which is its default. The flag is read at each
 * insert, so toggling it affects only later input. The constructors differ only in the formatter
 * they install: the no-argument one installs an EOTPlainFormatter, and the boolean one installs an
 * EOTUpperFormatter only when given true.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.gui.query.field.EOTQueryField;

import java.text.Format;

import javax.swing.JFormattedTextField;
import javax.swing.border.Border;

public class DefaultFormattedTextField extends AbstractFormattedTextfield implements EOTQueryField {
	protected boolean uppercaseFlag = true;

	public boolean isUppercaseFlag() {
		return uppercaseFlag;
	}

	public void setUppercaseFlag(boolean uppercaseFlag) {
		this.uppercaseFlag = uppercaseFlag;
	}

	public DefaultFormattedTextField(JFormattedTextField.AbstractFormatter formatter, boolean uppercaseFlag) {
		super(formatter);
		this.uppercaseFlag = uppercaseFlag;
	}

	public DefaultFormattedTextField() {
		super(new EOTPlainFormatter());
	}

	public DefaultFormattedTextField(JFormattedTextField.AbstractFormatter formatter) {
		super(formatter);
	}

	public DefaultFormattedTextField(boolean uppercaseFlag) {
		super();
		this.uppercaseFlag = uppercaseFlag;
		if (uppercaseFlag) {
			this.setFormatter(new EOTUpperFormatter(true));
		}
	}

	public DefaultFormattedTextField(JFormattedTextField.AbstractFormatterFactory factory) {
		super(factory);
	}

	public DefaultFormattedTextField(Format simpleDateFormat) {
		super(simpleDateFormat);
	}

	/**
	 * Both overrides are empty, so comma and border settings made through the query-field
	 * interface leave this field unchanged.
	 */
	@Override
	public void setAllowcomma(boolean allowcomma) {
	}

	@Override
	public void setFieldBorder(Border textFieldBorder) {

	}

	@Override
	public void replaceSelection(String content) {
		this.getDocument();
		if (content == null){
			super.replaceSelection(content);
		}
		// Upper-casing uses the default locale, so with the flag set, typing or pasting "ab1"
		// inserts "AB1", and with it cleared the text goes in as given.
		if (content != null && this.isUppercaseFlag()) {
			content = content.toUpperCase();
			super.replaceSelection(content);
		} else {
			super.replaceSelection(content);
		}
	}
}
