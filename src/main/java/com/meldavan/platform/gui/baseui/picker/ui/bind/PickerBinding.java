/*
 * Binds an AbstractFormattedTextfield to a form property's value model; the constructor casts the
 * control to that type. doBindControl first copies the model value into a PickerField, then
 * attaches an adapter that keeps field and model in sync. The form's read-only and enabled states
 * are mirrored onto the field.
 */
package com.meldavan.platform.gui.baseui.picker.ui.bind;

import com.meldavan.platform.gui.baseui.AbstractFormattedTextfield;
import com.meldavan.platform.gui.baseui.picker.ui.field.PickerField;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.binding.value.swing.FormattedTextFieldAdapter;
import org.springframework.binding.value.swing.ValueCommitPolicy;
import org.springframework.richclient.form.binding.support.AbstractBinding;

public class PickerBinding extends AbstractBinding {

	private final AbstractFormattedTextfield textField;

	public PickerBinding(JComponent control, FormModel formModel,
			String formPropertyPath, Class requiredSourceClass) {
		super(formModel, formPropertyPath, requiredSourceClass);
		textField = (AbstractFormattedTextfield) control;
	}

	@Override
	protected JComponent doBindControl() {
		// Only a PickerField gets this initial copy of the model value.
		if (getValueModel() != null && textField instanceof PickerField) {
			textField.setValue(getValueModel().getValue());
		}
		// With FOCUS_LOST, edits reach the model only when the field loses focus.
		new FormattedTextFieldAdapter(textField, getValueModel(),
				ValueCommitPolicy.FOCUS_LOST);

		return textField;
	}

	protected void controlValueChanged(Object value) {
		getValueModel().setValue(value);
	}

	@Override
	protected void readOnlyChanged() {
		// Read-only turns off editing but leaves the field enabled.
		textField.setEditable(!isReadOnly());
	}

	@Override
	protected void enabledChanged() {
		textField.setEnabled(isEnabled());
	}

}
