/*
 * Edit form for one RESULTMAP record, grouped into the baseinfo and otherinfo sections. It is laid
 * out by an EOTTableFormBuilder that the form builds from its own binding factory and itself.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

public class RESULTMAPForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public RESULTMAPForm(RESULTMAP eotb, String modelid) {
		super(eotb, modelid);
		this.setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}

	@Override
	protected EOTTableFormBuilder createFormBuilder() {
		return new EOTTableFormBuilder(this.getBindingFactory(), this, 1);
	}

}
