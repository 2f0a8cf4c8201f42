/*
 * Query form for print template configurations, built on a query entity with the model id reused
 * as its component id.
 */
package com.meldavan.platform.printtempconfig.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class PrintTempConfigQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;

	public PrintTempConfigQueryForm(EOTEntity queryList,String modelid) {
		super(queryList,modelid);
		setId(modelid);
	}
	 public String[] getFormSeparators() {
			// An empty array gives this query form no section separators.
			return new String[]{
				};
		}

}
