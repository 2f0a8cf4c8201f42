/*
 * Edit form for one ExpressnoPool record, bound to the given entity under the model id, which is
 * also set as the form's id, with fields in two sections.
 */
package com.meldavan.platform.common.logisticscompany.ui;

import com.meldavan.platform.common.logisticscompany.domain.ExpressnoPool;
import com.meldavan.platform.gui.baseui.EOTForm;

public class ExpressnoPoolForm extends EOTForm {
	private static final long serialVersionUID = 1L;
	
	public ExpressnoPoolForm(ExpressnoPool expressnoPool,String modelid){
		super(expressnoPool, modelid);
		setId(modelid);
	}

	/**
	 * Section keys, in display order.
	 */
	public String[] getFormSeparators(){
		return new String[]{"baseinfo","otherinfo"};
	}


	 
}
