/*
 * Property form that edits one PrintTempConfig, taking the entity and model id and reusing the
 * model id as its component id.
 */
package com.meldavan.platform.printtempconfig.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.printtempconfig.domain.PrintTempConfig;

public class PrintTempConfigForm extends EOTForm {
	
	private static final long serialVersionUID = 1L;
	

    public PrintTempConfigForm(PrintTempConfig printTempConfig, String modelid) {
		    super(printTempConfig,modelid);
		    setId(modelid);
	}
    
    //Form分组
    public String[] getFormSeparators() {
		// Two section keys, baseinfo and otherinfo, in a fresh array per call, the same keys the
		// detail form uses.
		return new String[]{
				"baseinfo","otherinfo"
				};
	}

}
