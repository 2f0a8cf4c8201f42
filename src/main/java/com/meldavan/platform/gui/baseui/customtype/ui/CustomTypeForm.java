/*
 * Form for a custom type that passes its entity and form id straight to EOTForm.
 */
package com.meldavan.platform.gui.baseui.customtype.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;

public class CustomTypeForm extends EOTForm{

	public CustomTypeForm(EOTEntity d, String fid) {
		super(d, fid);
	}
	
}
