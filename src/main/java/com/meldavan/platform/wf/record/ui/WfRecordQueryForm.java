/*
 * Query form over any EOTEntity that reuses the model id as its component id and declares no
 * separators.
 */
package com.meldavan.platform.wf.record.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class WfRecordQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;

	public WfRecordQueryForm(EOTEntity record,String modelid) {
		super(record, modelid);
		setId(modelid);
	}
	
	@Override
	public String[] getFormSeparators()
	{
		return new String[]{};
	}
}
