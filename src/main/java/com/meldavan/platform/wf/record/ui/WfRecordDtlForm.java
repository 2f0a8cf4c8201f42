/*
 * Property form for a WfRecordDtl that uses the model id as its component id and declares two
 * separators, baseinfo and otherinfo.
 */
package com.meldavan.platform.wf.record.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.wf.record.domain.WfRecordDtl;

public class WfRecordDtlForm extends EOTForm {

	private static final long serialVersionUID = 1L;
	
	public WfRecordDtlForm(WfRecordDtl record,String modelid) {
		super(record, modelid);
		setId(modelid);
	}

	@Override
	public String[] getFormSeparators()
	{
		return new String[]{"baseinfo","otherinfo"};
	}
}
