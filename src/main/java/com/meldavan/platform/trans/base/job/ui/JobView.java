/*
 * Assembles the job master screen. Every form it builds shares the model id "job", and each getter
 * returns a new form or entity on every call rather than caching one. The search form is backed by
 * JobSearch and the query form by JobQuery.
 */
package com.meldavan.platform.trans.base.job.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.trans.base.job.domain.Job;
import com.meldavan.platform.trans.base.job.domain.JobQuery;
import com.meldavan.platform.trans.base.job.domain.JobSearch;

public class JobView extends AbstractMasterView {

	public String getModelId() {
		return "job";
	}

	public EOTForm getPropertyForm() {
		return new JobForm(new Job(), getModelId());
	}

	public EOTTableForm getTableForm() {
		// Each table gets its own empty data store.
		EOTDataStore dataStore = new EOTDataStore();
		return new JobTableForm(dataStore, getModelId());
	}

	protected void clearSearch() {
	}

	public EOTSearchForm createSearchForm() {
		return new JobSearchForm(new JobSearch(), getModelId());
	}

	public EOTEntity getEOTEntity() {
		return new Job();
	}

	public EOTForm createQueryForm() {
		return new JobQueryForm(new JobQuery(), getModelId());
	}

}
