/*
 * Same shape as EOTGenCodeBaseForm: an EOTForm over an entity, laid out by an EOTTableFormBuilder
 * given the value 2, with getInitFlag fixed at false.
 */
package com.meldavan.platform.authorization.opdefine.gencode;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

public class EOTGenCodeForm extends EOTForm {

	/**
	 * The second argument goes to EOTForm in the same position the base form uses for its form id.
	 */
	public EOTGenCodeForm(EOTEntity entity, String modelid) {
		super(entity, modelid);
		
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
