/*
 * Binder of the platform's combo boxes (EOTTableFormBuilder.addComboBox): makes the component
 * factory's combo box (an EOTComboBox) and binds it with an EOTComboBoxBinding. The choices are
 * the items (EOTComboboxItem: key stored in the property, value shown) of the form's combo box
 * model handed in the context under "comboBoxModel" (the dictionary entries of the field); without
 * it the combo box starts empty and is filled later through the binding's resetBoundModel.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTComboboxItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.Binding;
import org.springframework.richclient.form.binding.support.AbstractBinder;

public class EOTComboBoxBinder extends AbstractBinder {

	public EOTComboBoxBinder() {
		super(null, new String[] { "form", "fieldName", "comboBoxModel" });
	}

	protected JComponent createControl(Map context) {
		return getComponentFactory().createComboBox();
	}

	protected Binding doBind(JComponent control, FormModel formModel, String formPropertyPath, Map context) {
		List<EOTComboboxItem> items = new ArrayList<EOTComboboxItem>();
		Object comboBoxModel = context.get("comboBoxModel");
		if (comboBoxModel instanceof EOTComBoxModel && ((EOTComBoxModel) comboBoxModel).getList() != null) {
			items.addAll(((EOTComBoxModel) comboBoxModel).getList());
		}
		return new EOTComboBoxBinding((JComboBox) control, formModel, formPropertyPath, items);
	}
}
