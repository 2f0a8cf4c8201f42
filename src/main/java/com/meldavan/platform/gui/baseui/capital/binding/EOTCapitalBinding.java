/*
 * Binds an upper-case text field to a form property declared as String. The field is enabled only
 * while the binding is enabled and not read-only.
 */
package com.meldavan.platform.gui.baseui.capital.binding;

import com.meldavan.platform.gui.baseui.EOTUpperTextField;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.support.CustomBinding;

public class EOTCapitalBinding extends CustomBinding {

	private final EOTUpperTextField upperTextField;

	public EOTCapitalBinding(EOTUpperTextField eotUpperTextField, FormModel formModel, String formPropertyPath) {
		super(formModel, formPropertyPath, String.class);
		upperTextField = eotUpperTextField;
	}

	protected JComponent doBindControl() {
		return upperTextField;
	}

	/**
	 * The body is empty, so changes to the form value are not pushed into the text field.
	 */
	protected void valueModelChanged(Object newValue) {
	}

	protected void readOnlyChanged() {
		upperTextField.setEnabled(isEnabled() && !isReadOnly());
	}

	protected void enabledChanged() {
		upperTextField.setEnabled(isEnabled() && !isReadOnly());
	}

}
