/*
 * Query form for logistics persons that binds a query entity under the given model id, which also
 * becomes its id.
 */
package com.meldavan.platform.common.logisticsman.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class LogisticsManQueryForm extends EOTQueryForm{
	private static final long serialVersionUID = 1L;

	public LogisticsManQueryForm(EOTEntity queryList,String modelid) {
		super(queryList,modelid);
		setId(modelid);
	}

	public String[] getFormSeparators() {
		// Returns no separators, so the query fields are not split into sections.
		return new String[]{};
	}
}
