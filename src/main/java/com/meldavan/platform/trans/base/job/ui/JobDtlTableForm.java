/*
 * Table of a job's detail rows, shown as the child table inside JobTableForm. It creates new rows
 * already marked initial and new, opens JobDtlForm to edit them, and names the "job" relation back
 * to the parent.
 */
package com.meldavan.platform.trans.base.job.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.trans.base.job.domain.JobDtl;

import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class JobDtlTableForm extends EOTTableForm implements ApplicationListener {

	public JobDtlTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public JobDtlTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	/**
	 * Every displayed column is offered as a filter.
	 */
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	@SuppressWarnings("rawtypes")
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		EOTDataStore dataStore = new EOTDataStore();
		return null;
	}

	/**
	 * Hides the query and save commands.
	 */
	@Override
	protected Vector<String> getUnVisibleCommand() {
		// Both ids are added on each call, before the inherited vector is returned.
		addUnVisibleCommand(getQueryCommandId());
		addUnVisibleCommand(getSaveCommandId());
		return super.getUnVisibleCommand();
	}

	public EOTEntity beforeNew() {
		// Starts with USESTATUS_INITIAL and EOTSTATUS_NEW, the same pair JobTableForm.beforeNew
		// gives a Job.
		JobDtl dailyInspectionDtl = new JobDtl();
		dailyInspectionDtl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		dailyInspectionDtl.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		dailyInspectionDtl.setParentEntity(getParentForm().getSelectData());
		return dailyInspectionDtl;
	}

	@Override
	public EOTForm getPropertyForm() {
		return new JobDtlForm(new JobDtl(), "jobDtl");
	}

	public String getParentRelateName() throws Exception {
		// The parent Job's key; each detail holds it through its job link (JobDtl.job).
		return "jobid";
	}

	public String getOwnerRelateName() throws Exception {
		return "job.jobid";
	}
}
