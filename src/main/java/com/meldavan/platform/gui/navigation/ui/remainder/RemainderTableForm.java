/*
 * Table form over an EOTDataStore whose property page is a RemainderForm on a new, empty
 * Remainder, and which supplies no child table form.
 */
package com.meldavan.platform.gui.navigation.ui.remainder;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;

public class RemainderTableForm extends EOTTableForm {

	public RemainderTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	/**
	 * 创建属性页面 RemainderForm
	 */
	@Override
	public EOTForm getPropertyForm() {
		// Each call builds a new Remainder and a new form, so no entity state is shared between
		// property pages.
		return new RemainderForm(new Remainder(), "remainder");
	}
	
	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueModel,
			EventList eventList) {
		// No nested table form is supplied here; callers always get null.
		return null;
	}


}
