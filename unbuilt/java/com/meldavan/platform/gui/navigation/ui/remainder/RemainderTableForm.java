/*
 * Table form for Remainder records. The data store and form id go straight to EOTTableForm. Each
 * row's property form is a new RemainderForm built over a fresh Remainder. No child table form is
 * ever created, since createChildForm returns null.
 */
package com.meldavan.platform.gui.navigation.ui.remainder;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;

public class RemainderTableForm extends EOTTableForm {

	public RemainderTableForm(EOTDataStore daoEntity, String formId) {
		super(daoEntity, formId);
	}

	@Override
	public EOTForm getPropertyForm() {
		return  new RemainderForm(new Remainder(),"remainder");
	}

	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList finalEventList) {
		return null;
	}


}
