/*
 * Property form that edits one PrintTempConfigDtl, taking the entity and model id; the model id
 * doubles as the form's component id.
 */
package com.meldavan.platform.printtempconfig.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.printtempconfig.domain.PrintTempConfigDtl;

public class PrintTempConfigDtlForm extends EOTForm {
	
	private static final long serialVersionUID = 1L;
	

    public PrintTempConfigDtlForm(PrintTempConfigDtl printTempConfigDtl, String modelid) {
		    super(printTempConfigDtl,modelid);
		    setId(modelid);
	}
    
    //Form分组
    public String[] getFormSeparators() {
		// A new array is built on each call, so a caller that changes it does not alter later
		// results.
		return new String[]{
				"baseinfo","otherinfo"
				};
	}

}
