/*
 * Query form for SELECTINCLUDE searches: it wraps the given query entity under the model id, uses
 * that id as its form id too, and declares no sections.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class SELECTINCLUDEQueryForm extends EOTQueryForm {
	
	private static final long serialVersionUID = 1L;

	public SELECTINCLUDEQueryForm(EOTEntity queryList, String modelid) {
        super(queryList, modelid);
        this.setId(modelid);
    }
  //Form Separator
  	@Override
  	public String[] getFormSeparators() {
  		return new String[] {};
  	}
}
