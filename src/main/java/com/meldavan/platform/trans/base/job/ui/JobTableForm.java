/*
 * Master table of jobs that builds the JobDtl child table, creates new jobs with initial status
 * flags, and edits rows through JobForm.
 */
package com.meldavan.platform.trans.base.job.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.trans.base.job.domain.Job;
import com.meldavan.platform.trans.base.job.domain.JobDtl;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class JobTableForm extends EOTTableForm implements ApplicationListener {

	public JobTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public JobTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	@SuppressWarnings("rawtypes")
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		EOTDataStore dataStore = new EOTDataStore();
		// The form id "jobDtl" must match the child id that Job returns from getChildsID and
		// checks in getChildDataByFormId and distributeChild.
		JobDtlTableForm childForm = new JobDtlTableForm(dataStore, "jobDtl");
		childForm.setPropertyForm(new JobDtlForm(new JobDtl(), "jobDtl"));
		// Links the child back to this table and registers it before returning, so the caller
		// receives an already attached child form.
		childForm.setParentForm(this);
		addChildForm(childForm);
		return childForm;
	}

	public EOTEntity beforeNew() {
		Job job = new Job();
		// Same status pair as JobDtlTableForm.beforeNew.
		job.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		job.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return job;
	}

	@Override
	public EOTForm getPropertyForm() {
		return new JobForm(new Job(), "job");
	}
}
