/*
 * Search form backed by an EfilesOp. Only the entity goes to the superclass, and the model id is
 * applied afterwards as the component id.
 */
package com.meldavan.platform.common.efilesOp.ui;

import com.meldavan.platform.common.efilesOp.domain.EfilesOp;
import com.meldavan.platform.gui.baseui.EOTSearchForm;

public class EfilesOpSearchForm extends EOTSearchForm {
	private static final long serialVersionUID = 1L;

	public EfilesOpSearchForm(EfilesOp efilesOp, String modelid) {
		super(efilesOp);
		setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[0];
	}
}
