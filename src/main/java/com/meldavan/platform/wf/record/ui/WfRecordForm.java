/*
 * Property form for a WfRecord that uses the model id as its component id and declares the
 * baseinfo and otherinfo separators.
 */
package com.meldavan.platform.wf.record.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.wf.record.domain.WfRecord;

public class WfRecordForm extends EOTForm {

	private static final long serialVersionUID = 1L;
	
	public WfRecordForm(WfRecord record,String modelid) {
		super(record, modelid);
		setId(modelid);
	}

	@Override
	public String[] getFormSeparators()
	{
		return new String[]{"baseinfo","otherinfo"};
	}
}
