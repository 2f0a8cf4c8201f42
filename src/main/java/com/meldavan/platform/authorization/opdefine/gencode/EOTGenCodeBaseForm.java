/*
 * A form over an EOTEntity and a form id whose builder is an EOTTableFormBuilder built with the
 * value 2, with getInitFlag always false.
 */
package com.meldavan.platform.authorization.opdefine.gencode;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

public class EOTGenCodeBaseForm extends EOTForm {

	public EOTGenCodeBaseForm(EOTEntity object, String formId) {
		super(object, formId);
	}

	@Override
	protected EOTTableFormBuilder createFormBuilder() {
		return new EOTTableFormBuilder(this.getBindingFactory(), this, 2);
	}

	@Override
	public boolean getInitFlag() {
		return false;
	}
	
}
