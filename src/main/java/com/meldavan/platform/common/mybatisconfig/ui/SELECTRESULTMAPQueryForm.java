package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class SELECTRESULTMAPQueryForm extends EOTQueryForm {
	
	private static final long serialVersionUID = 1L;

	public SELECTRESULTMAPQueryForm(EOTEntity queryList, String modelid) {
        super(queryList, modelid);
        this.setId(modelid);
    }
  //Form Separator
  	@Override
  	public String[] getFormSeparators() {
  		// Query form for SELECTRESULTMAP searches: it wraps the given query entity under the model
  		// id, uses that id as its form id, and declares no sections.
  		return new String[] {};
  	}
}
