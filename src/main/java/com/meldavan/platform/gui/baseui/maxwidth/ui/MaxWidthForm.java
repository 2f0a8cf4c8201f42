/*
 * Form that passes the entity and model id straight to EOTForm and adds nothing else.
 */
package com.meldavan.platform.gui.baseui.maxwidth.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;

public class MaxWidthForm extends EOTForm {

    public MaxWidthForm(EOTEntity entity, String modelid) {
		super(entity, modelid);
	}

}
