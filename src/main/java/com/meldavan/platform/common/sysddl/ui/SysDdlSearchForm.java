/*
 * Search form for SysDdl. The entity goes to the base search form, the model id is used only as
 * the component id, and no separator groups are declared.
 */
package com.meldavan.platform.common.sysddl.ui;

import com.meldavan.platform.common.sysddl.domain.SysDdl;
import com.meldavan.platform.gui.baseui.EOTSearchForm;

public class SysDdlSearchForm extends EOTSearchForm {
	private static final long serialVersionUID = 1L;

	public SysDdlSearchForm(SysDdl sysDdl, String modelid) {
		super(sysDdl);
		this.setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		String[] cmpNames = new String[0];
		return cmpNames;
	}
}
