/*
 * Text field that forces its content to upper case: it is built with an EOTUpperFormatter, and
 * both whole-text replacement and inserted text are upper-cased before reaching the superclass.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.gui.baseui.textField.EOTPickerTextField;

public class EOTUpperTextField extends EOTPickerTextField {

	public EOTUpperTextField() {
		super(new EOTUpperFormatter(true));
	}

	@Override
	public void setText(String t) {
		// A null argument is ignored, so the previous text stays.
		if (t != null) {
			super.setText(t.toUpperCase());
		}
	}

	@Override
	public void replaceSelection(String content) {
		if (content != null) {
			content = content.toUpperCase();
			super.replaceSelection(content);
		}
	}

	public EOTUpperTextField(EOTUpperFormatter eotUpperFormatter,
			boolean allowcomma, boolean isNum) {
		super(eotUpperFormatter, allowcomma, isNum);
	}

}
