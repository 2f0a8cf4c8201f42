/*
 * Query form for LogisticscomTransfer searches; it binds the given query entity under the model
 * id, which is also set as the component id, and has no sections.
 */
package com.meldavan.platform.common.logisticscompany.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class LogisticscomTransferQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;

	public LogisticscomTransferQueryForm(EOTEntity queryList, String modelid){
		super(queryList, modelid);
		setId(modelid);
	}

	public String[] getFormSeparators(){
		return new String[]{};
	}
}
