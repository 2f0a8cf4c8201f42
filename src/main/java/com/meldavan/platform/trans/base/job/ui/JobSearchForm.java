/*
 * Search form bound to a Job; the model id serves only as the component id, since the superclass
 * receives just the entity.
 */
package com.meldavan.platform.trans.base.job.ui;

import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.trans.base.job.domain.Job;

public class JobSearchForm extends EOTSearchForm {

	private static final long serialVersionUID = 1L;

	public JobSearchForm(Job job, String modelid) {
		super(job);
		setId(modelid);
	}

	public String[] getFormSeparators() {
		return new String[] {};
	}

}
