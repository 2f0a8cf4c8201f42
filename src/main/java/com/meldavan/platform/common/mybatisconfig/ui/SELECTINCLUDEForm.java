/*
 * Property form for one SELECTINCLUDE record, built by EOTForm from that record and a model id;
 * the model id is also set as the form's component id.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.common.mybatisconfig.domain.SELECTINCLUDE;
import com.meldavan.platform.gui.baseui.EOTForm;

public class SELECTINCLUDEForm extends EOTForm {

	private static final long serialVersionUID = 1L;
	
	public SELECTINCLUDEForm(SELECTINCLUDE sELECTINCLUDE, String modelid) {
        super(sELECTINCLUDE, modelid);
        this.setId(modelid);
    }
  //Form Separator
  	@Override
  	public String[] getFormSeparators() {
  		// The baseinfo and otherinfo keys split the form's fields into two sections.
  		return new String[] {"baseinfo","otherinfo"};
  	}

}
