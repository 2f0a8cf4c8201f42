/*
 * Search form over a VidiochatConfig; the view passes a VidiochatConfigSearch. Unlike the other
 * forms, only the entity goes to the superclass, and the model id is set just as the component id.
 */
package com.meldavan.platform.common.vidiochatconfig.ui;

import com.meldavan.platform.common.vidiochatconfig.domain.VidiochatConfig;
import com.meldavan.platform.gui.baseui.EOTSearchForm;

public class VidiochatConfigSearchForm extends EOTSearchForm {

	private static final long serialVersionUID = 1L;

	public VidiochatConfigSearchForm(VidiochatConfig vidiochatConfig, String modelid) {
		super(vidiochatConfig);
		this.setId(modelid);

	}

	@Override
	public String[] getFormSeparators() {
		return new String[] {};
	}

}
