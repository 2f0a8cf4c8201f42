/*
 * Form subclass that only forwards its entity and model id to EOTForm.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTEntity;

public class PrintPlanSetForm extends EOTForm{

	
	public PrintPlanSetForm(EOTEntity entity, String modelId) {
		super(entity, modelId);
	}

}
