/*
 * Query form over any EOTEntity that reuses the model id as its component id and returns an empty
 * separator list.
 */
package com.meldavan.platform.wf.record.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class WfRecordDtlQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;

	public WfRecordDtlQueryForm(EOTEntity record,String modelid) {
		super(record, modelid);
		setId(modelid);
	}
	
	@Override
	public String[] getFormSeparators()
	{
		return new String[]{};
	}
}
