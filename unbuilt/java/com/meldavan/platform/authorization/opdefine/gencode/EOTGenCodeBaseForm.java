/*
 * An EOTForm over an EOTEntity that supplies its own EOTTableFormBuilder, built from its binding
 * factory, the form itself and the value 2, and answers false to getInitFlag.
 */
package com.meldavan.platform.authorization.opdefine.gencode;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

public class EOTGenCodeBaseForm extends EOTForm {

	public EOTGenCodeBaseForm(EOTEntity obj, String formId) {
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
