/*
 * Form bound to a WfConfigPk and used as the content of the cleanByPkid dialog. Its id is set to
 * modelid, and its builder gets the binding factory, this form and the value 2.
 */
package com.meldavan.platform.wfconfig.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

public class WfConfigPkForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	public WfConfigPkForm(WfConfigPk wfConfigPk, String modelid) {
		super(wfConfigPk, modelid);
		this.setId(modelid);
	}

	protected EOTTableFormBuilder createFormBuilder() {
		return new EOTTableFormBuilder(this.getBindingFactory(),this, 2);
	}

}
