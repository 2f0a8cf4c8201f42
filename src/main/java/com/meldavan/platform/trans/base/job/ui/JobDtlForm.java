/*
 * Edit form for a single JobDtl, using the model id as both the form model id and the component
 * id.
 */
package com.meldavan.platform.trans.base.job.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.trans.base.job.domain.JobDtl;

public class JobDtlForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	public JobDtlForm(JobDtl jobDtl, String modelid) {
		super(jobDtl, modelid);
		setId(modelid);
	}

}
