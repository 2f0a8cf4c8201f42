/*
 * Property form for one EfilesOpClass. The model id also becomes the component id, there are no
 * separators, and getInitFlag reports false.
 */
package com.meldavan.platform.common.efilesOp.ui;

import com.meldavan.platform.common.efilesOp.domain.EfilesOpClass;
import com.meldavan.platform.gui.baseui.EOTForm;

public class EfilesOpClassForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	public EfilesOpClassForm(EfilesOpClass efilesOpClass, String modelid) {
		super(efilesOpClass, modelid);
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
