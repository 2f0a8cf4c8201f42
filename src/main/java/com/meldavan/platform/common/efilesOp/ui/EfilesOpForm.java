/*
 * Property form for one EfilesOp record. The model id also serves as the component id, no
 * separators are defined, and the init flag is false.
 */
package com.meldavan.platform.common.efilesOp.ui;

import com.meldavan.platform.common.efilesOp.domain.EfilesOp;
import com.meldavan.platform.gui.baseui.EOTForm;

public class EfilesOpForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	public EfilesOpForm(EfilesOp efilesOp, String modelid) {
		super(efilesOp, modelid);
		setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[0];
	}

	@Override
	public boolean getInitFlag() {
		return false;
	}
}
