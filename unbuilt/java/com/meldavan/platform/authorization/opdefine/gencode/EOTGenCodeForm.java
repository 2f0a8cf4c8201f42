/*
 * Same setup as EOTGenCodeBaseForm: the superclass gets the entity and form id, createFormBuilder
 * returns a table builder for this form with argument 2, and getInitFlag is false.
 */
package com.meldavan.platform.authorization.opdefine.gencode;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

public class EOTGenCodeForm extends EOTForm {

	public EOTGenCodeForm(EOTEntity obj, String formId) {
		super(obj, formId);
	}

	@Override
	protected EOTTableFormBuilder createFormBuilder() {
		return new EOTTableFormBuilder(getBindingFactory(), this, 2);
	}

	@Override
	public boolean getInitFlag() {
		return false;
	}
}
