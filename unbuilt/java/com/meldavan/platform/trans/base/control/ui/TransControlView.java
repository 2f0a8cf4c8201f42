/*
 * Page view for job control records that ties together the master table, property, search and
 * query forms under the model id transControl. When the page opens, it queries all jobs. It then
 * sets each row's status from the running jobs cached in the application context before handing
 * control to the superclass.
 */
package com.meldavan.platform.trans.base.control.ui;

import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EgspView;
import com.meldavan.platform.job.imp.AbstractJob;
import com.meldavan.platform.trans.base.control.domain.TransControl;
import com.meldavan.platform.trans.base.control.domain.TransControlQuery;
import com.meldavan.platform.trans.base.control.domain.TransControlSearch;
import com.meldavan.platform.trans.constrant.JobStatus;
import com.meldavan.platform.util.ObjectHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TransControlView extends EgspView {

	public String getModelId() {
		return "transControl";
	}

	public EOTForm getPropertyForm() {
		return new TransControlForm(new TransControl(), this.getModelId());
	}

	/**
	 * Only getTableForm sets this field, and pageOpened uses it. getTableForm must therefore run
	 * before the page opens, or the call in pageOpened throws a NullPointerException.
	 */
	private TransControlTableForm transControlTableForm = null;

	/**
	 * Each call builds a fresh table form with its own empty data store and replaces the stored
	 * reference.
	 */
	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		this.transControlTableForm = new TransControlTableForm(dataStore, this
				.getModelId());
		return this.transControlTableForm;
	}

	@Override
	public void pageOpened(Map params) {
		this.transControlTableForm.doQuery(new ArrayList());
		List<TransControl> transControlList = this.transControlTableForm
		.getFinalEventList();

		if (!ObjectHelper.isNULL(transControlList)) {
			for (TransControl transControl : transControlList) {
				// This is the same lookup as in TransControlTableForm.doQuery. A started job found
				// under its jobid string in the cached map gives START, and every other case gives
				// STOPPED.
				String cacheName = transControl.getCacheName();
				if (!ObjectHelper.isNULL(cacheName)) {
					Map<String, AbstractJob> map = (Map<String, AbstractJob>) EOTApplicationContext
							.getAttribute(cacheName);
					Long jobid = transControl.getJobid();
					if (!ObjectHelper.isNULL(map)) {
						AbstractJob job = map.get(jobid.toString());
						if (!ObjectHelper.isNULL(job) && job.isStart()) {
							transControl.setStatus(JobStatus.START);
							continue;
						}
					}
				}
				transControl.setStatus(JobStatus.STOPPED);
			}
		}
		super.pageOpened(params);
	}

	protected void clearSearch() {

	}

	public EOTSearchForm createSearchForm() {
		return new TransControlSearchForm(new TransControlSearch(), this
				.getModelId());
	}

	public EOTEntity getEOTEntity() {
		return new TransControl();
	}

	public EOTForm createQueryForm() {
		return new TransControlQueryForm(new TransControlQuery(), this
				.getModelId());
	}

}
