/*
 * Query form for logistics records that reuses the form name as its id and declares no section
 * separators.
 */
package com.meldavan.platform.common.logisticsrecord.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class LogisticsRecordQueryForm extends EOTQueryForm{
	private static final long serialVersionUID = 1L;
	public LogisticsRecordQueryForm(EOTEntity queryList, String formName) {
		super(queryList,formName);
		setId(formName);
	}
	public String[] getFormSeparators() {
		return new String[] { };
	  }
}
