/*
 * Property form for one SELECTRESULTMAP record, split into baseinfo and otherinfo sections. Its
 * fields are laid out by an EOTTableFormBuilder, which this class returns in place of the
 * inherited form builder.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.common.mybatisconfig.domain.SELECTRESULTMAP;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

public class SELECTRESULTMAPForm extends EOTForm {

	private static final long serialVersionUID = 1L;
	
	public SELECTRESULTMAPForm(SELECTRESULTMAP sELECTRESULTMAP, String modelid) {
        super(sELECTRESULTMAP, modelid);
        this.setId(modelid);
    }
  //Form Separator
  	@Override
  	public String[] getFormSeparators() {
  		// These section keys group the form's fields into two parts.
  		return new String[] {"baseinfo","otherinfo"};
  	}
  	
@Override
protected EOTTableFormBuilder createFormBuilder() {
  		return new EOTTableFormBuilder(getBindingFactory(),this,1);
  	}

}
