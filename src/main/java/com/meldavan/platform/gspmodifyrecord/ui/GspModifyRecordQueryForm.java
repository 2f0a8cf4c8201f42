/*
 * Query form for modification records on the base query form, reusing the model id as its form id
 * and declaring no separator groups.
 */
package com.meldavan.platform.gspmodifyrecord.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

/**<p>功能说明：修改记录查询表单</p> */
public class GspModifyRecordQueryForm extends EOTQueryForm  {

	private static final long serialVersionUID = 1L;

	public GspModifyRecordQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		this.setId(modelid);
	}
	
	@Override
	public String[] getFormSeparators() {
		return new String[] { };
	}

}
